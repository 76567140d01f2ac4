/*
 * Read-only JSON holder for one album's ID, name and picture URL. AlbumClickListener serializes it
 * back to JSON for SongListActivity.
 */
package com.nortanex.loveman.act.song.entity;

/**
 * JSON实体:专辑信息
 */
public class AlbumItemEntity {
    private String albumId;
    private String albumName;
    private String albumPictureUrl;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumPictureUrl() {
        return albumPictureUrl;
    }
}
