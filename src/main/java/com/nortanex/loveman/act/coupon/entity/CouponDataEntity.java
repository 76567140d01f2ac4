/*
 * Holds one page of coupon results: a general list, separate effective and expired lists, and a
 * hasNext paging value. It has plain getters and setters only, and arrays are stored and returned
 * as the same references, without copies.
 */
package com.nortanex.loveman.act.coupon.entity;

public class CouponDataEntity {
    private CouponItemEntity[] dataList;

    /**
     * 生效
     */
    private CouponItemEntity[] effectiveDataList;

    /**
     * 过期
     */
    private CouponItemEntity[] expireDataList;

    /**
     * hasNext is an int rather than a boolean, and nothing here interprets its values.
     */
    private int hasNext;

    public CouponItemEntity[] getDataList() {
        return dataList;
    }

    public CouponItemEntity[] getEffectiveDataList() {
        return effectiveDataList;
    }

    public CouponItemEntity[] getExpireDataList() {
        return expireDataList;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setDataList(CouponItemEntity[] dataList) {
        this.dataList = dataList;
    }

    public void setEffectiveDataList(CouponItemEntity[] effectiveDataList) {
        this.effectiveDataList = effectiveDataList;
    }

    public void setExpireDataList(CouponItemEntity[] expireDataList) {
        this.expireDataList = expireDataList;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
