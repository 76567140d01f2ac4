/*
 * JSON data holder for an album's songs, read-only after parsing.
 */
package com.nortanex.loveman.act.song.entity;

/**
 * JSON实体:专辑详细信息 - Data
 */
public class AlbumDetailDataEntity {
    private SongItemEntity[] dataList;

    public SongItemEntity[] getDataList() {
        return dataList;
    }
}
