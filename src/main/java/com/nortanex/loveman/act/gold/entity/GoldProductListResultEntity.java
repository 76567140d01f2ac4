/*
 * Holds one page of gold goods items plus hasNext, an int flag for whether more pages follow; both
 * getters return the stored values.
 */
package com.nortanex.loveman.act.gold.entity;

/**
 * Description:爱咪豆商品列表结果实体
 */
public class GoldProductListResultEntity {
    /**
     * 商品列表
     */
    private GoldProductItemEntity[] dataList;
    /**
     * 是否还有更多数据
     */
    private int hasNext;

    public GoldProductItemEntity[] getDataList() {
        return dataList;
    }

    public int getHasNext() {
        return hasNext;
    }
}
