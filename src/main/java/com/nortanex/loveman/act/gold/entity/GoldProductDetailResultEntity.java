/*
 * Wraps the one goods item of a gold-goods detail result; there is no setter, so getGoodsInfo
 * returns whatever was filled in, or null.
 */
package com.nortanex.loveman.act.gold.entity;

/**
 * Description:爱咪豆商品详细信息结果实体
 */
public class GoldProductDetailResultEntity {

    /**
     * 兑换的商品信息
     */
    private GoldProductItemEntity goodsInfo;

    public GoldProductItemEntity getGoodsInfo() {
        return goodsInfo;
    }
}
