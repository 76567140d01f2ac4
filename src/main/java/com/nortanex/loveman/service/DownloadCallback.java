/*
 * Handles the end of a song download that MusicPlayService.playSong starts, reading the service's
 * package-private fields. On success it records the file path on the song and may queue the song
 * for play. Success and failure both end with onDownloadFinished.
 */
package com.nortanex.loveman.service;

import android.os.Message;

import com.nortanex.loveman.act.song.entity.SongItemEntity;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class DownloadCallback extends AjaxCallBack {
    final MusicPlayService service;
    private final SongItemEntity song;

    DownloadCallback(MusicPlayService musicPlayService, SongItemEntity songEntity) {
        this.service = musicPlayService;
        this.song = songEntity;
    }

    public void onFileDownloaded(File file) {
        super.onSuccess(file);
        // Checks only that the service has some current song, not that it is this one.
        if (service.currentSong != null) {
            song.setLocalFileName(file.getAbsolutePath());

            // Queued only while autoPlay is false, as ACTION_SET_SONGS leaves it.
            if (!service.autoPlay) {
                Message msg = service.handler.obtainMessage();
                // play the downloaded song
                msg.what = 100;
                msg.obj = song;
                service.handler.sendMessage(msg);
            }
        }

        if (service.listener != null) {
            service.listener.onDownloadFinished();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (service.listener != null) {
            service.listener.onDownloadFinished();
        }
    }

    @Override
    public void onSuccess(Object t) {
        // onFileDownloaded itself calls super.onSuccess.
        onFileDownloaded((File) t);
    }
}
