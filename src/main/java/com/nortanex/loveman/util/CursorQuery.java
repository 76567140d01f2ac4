/*
 * Bundles the arguments of a content resolver query so the same query can be run again against any
 * ContentResolver.
 */
package com.nortanex.loveman.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class CursorQuery{

    public Uri uri;

    public final String[] projection;

    public final String selection;

    public final String[] selectionArgs;

    public String sortOrder;

    public long timestamp;

    public int limit;

    public int offset;

    public CursorQuery(Uri uri, String[] projection,
                       String selection, String[] selectionArgs, String sortOrder) {
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /**
     * Passes uri, projection, selection, selectionArgs and sortOrder straight to
     * ContentResolver.query; the Cursor it returns may be null, and the caller must close it.
     */
    public Cursor query(ContentResolver resolver) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
