/*
 * JSON data holder for one album list page. dataList may be null when absent, which
 * AlbumListCallback guards against.
 */
package com.nortanex.loveman.act.song.entity;

/**
 * JSON实体:Data
 */
public class AlbumDataEntity {
    private int hasNext;
    private AlbumItemEntity[] dataList;

    public AlbumItemEntity[] getDataList() {
        return dataList;
    }

    public int getHasNext() {
        return hasNext;
    }
}
