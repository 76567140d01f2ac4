/*
 * JSON holder for one song and its billing data. Every field is read through a getter. Only
 * isCharge and localFileName have setters, so those two are the values callers can change after
 * parsing. albumFee is the amount both payment paths submit on success.
 */
package com.nortanex.loveman.act.song.entity;

/**
 * JSON实体:歌曲信息
 */
public class SongItemEntity {
    private String songId;
    private String songName;
    private String songFileUrl;
    private String songIntroduction;
    private String songPictureUrl;
    /**
     * An integer flag, not a boolean. setIsCharge lets callers update it in place.
     */
    private int isCharge;
    /**
     * Fees are whole ints, and getAlbumFee is passed unchanged to submitPurchase.
     */
    private int albumFee;
    private int songFee;
    private String albumId;
    private String billingId;
    private int position;
    private String localFileName;

    public int getAlbumFee() {
        return albumFee;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getBillingId() {
        return billingId;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public int getPosition() {
        return position;
    }

    public int getSongFee() {
        return songFee;
    }

    public String getSongFileUrl() {
        return songFileUrl;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongIntroduction() {
        return songIntroduction;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongPictureUrl() {
        return songPictureUrl;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }
}
