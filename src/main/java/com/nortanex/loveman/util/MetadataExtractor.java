/*
 * Opens a media file with MediaMetadataRetriever at construction and reads metadata fields from it
 * until release() is called.
 */
package com.nortanex.loveman.util;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

@TargetApi(10)
public class MetadataExtractor {

    private final MediaMetadataRetriever retriever;

    public MetadataExtractor(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            throw e;
        }
        this.retriever = retriever;
    }

    /**
     * Returns null when the file has no value for the given key.
     */
    public String extractMetadata(int keyCode) {
        return retriever.extractMetadata(keyCode);
    }

    public void release() throws IOException {
        retriever.release();
    }
}
