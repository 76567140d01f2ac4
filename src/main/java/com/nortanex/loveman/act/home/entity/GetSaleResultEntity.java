/*
 * Holds one page of flash-sale goods; the dataList field is exposed as getGoodsList, and hasNext
 * is an int flag for whether a further page exists.
 */
package com.nortanex.loveman.act.home.entity;

import java.util.List;

/**
 * Description:限时抢购列表结果实体
 */
public class GetSaleResultEntity {

    /**
     * 限时抢购商品列表
     */
    private List<SaleGoodsEntity> dataList;
    /**
     * 是否有下一页
     */
    private int hasNext;

    public List<SaleGoodsEntity> getGoodsList() {
        return dataList;
    }

    public int getHasNext() {
        return hasNext;
    }

}
