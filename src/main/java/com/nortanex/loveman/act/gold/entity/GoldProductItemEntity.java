/*
 * Describes one goods item bought with gold, holding counts, prices and ids next to two picture
 * descriptions kept as JSON strings. The two picture getters parse their string into a
 * PhotoItemEntity through JsonUtils on first call and cache the result in a field, so later calls
 * return that same object without parsing again.
 */
package com.nortanex.loveman.act.gold.entity;

import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.json.JsonUtils;

/**
 * Description:爱咪豆商品信息条目实体
 */
public class GoldProductItemEntity {

    /**
     * 商品详细说明图片实体
     */
    private PhotoItemEntity detailEntity;
    /**
     * 爱咪豆数量
     */
    private int goldCount;
    /**
     * 商品描述
     */
    private String goodsDesc;
    /**
     * 商品详细说明图片json
     */
    private String goodsDetailPictureUrl;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品图片实体json
     */
    private String goodsPictureUrl;
    /**
     * 商品兑换类型
     */
    private int goodsType;
    /**
     * Carried as received; no other member of this class reads it.
     */
    private String logId;
    /**
     * 商品图片实体
     */
    private PhotoItemEntity photoEntity;
    /**
     * 商品价格
     */
    private int price;

    public PhotoItemEntity getDetailEntity() {
        // Only a non-null result is cached, so a parse that yields null leaves the field empty and
        // the next call parses goodsDetailPictureUrl again.
        if (detailEntity == null) {
            detailEntity = JsonUtils.fromJson(goodsDetailPictureUrl, PhotoItemEntity.class);
        }
        return detailEntity;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsDetailPictureUrl() {
        return goodsDetailPictureUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPictureUrl() {
        return goodsPictureUrl;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getLogId() {
        return logId;
    }

    public PhotoItemEntity getPhotoEntity() {
        // Same lazy pattern as getDetailEntity, but it parses goodsPictureUrl; a null result is
        // re-parsed on every call.
        if (photoEntity == null) {
            photoEntity = JsonUtils.fromJson(goodsPictureUrl, PhotoItemEntity.class);
        }
        return photoEntity;
    }

    public int getPrice() {
        return price;
    }

}
