/*
 * Describes one flash-sale goods item: sale window strings, several int prices, stock and sold
 * counts, and product ids, titles and URLs. SaleTimeActivity.startCountdown reads effectiveDate
 * and expireDate from one item, taking the clock time after the space in effectiveDate and turning
 * expireDate into milliseconds through DateUtils, so both strings have to keep the format those
 * steps parse.
 */
package com.nortanex.loveman.act.home.entity;

/**
 * Description:限时抢购商品条目实体
 */
public class SaleGoodsEntity {
    /**
     * 数量
     */
    private int amount;
    /**
     * 生效开始时间
     */
    private String effectiveDate;
    /**
     * 生效结束时间
     */
    private String expireDate;
    /**
     * 市场价
     */
    private int marketPrice;
    /**
     * 商品原价
     */
    private int price;
    /**
     * 产品基本信息id
     */
    private String productBaseId;
    /**
     * 产品基本信息详情url
     */
    private String productBaseInfoUrl;
    /**
     * 产品标题
     */
    private String productBaseTitle;
    /**
     * 产品推荐理由
     */
    private String productRecommendReason;
    /**
     * 该产品已售多少件
     */
    private int productSaledAmount;
    /**
     * 商品抢购实付
     */
    private int realPrice;
    /**
     * 标签图片
     */
    private String tagPictureUrl;

    public int getAmount() {
        return amount;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getProductBaseId() {
        return productBaseId;
    }

    public String getProductBaseInfoUrl() {
        return productBaseInfoUrl;
    }

    public String getProductBaseTitle() {
        return productBaseTitle;
    }

    public String getProductRecommendReason() {
        return productRecommendReason;
    }

    public int getProductSaledAmount() {
        return productSaledAmount;
    }

    /**
     * realPrice is the amount paid in the sale, held next to price and marketPrice; all three are
     * ints with no unit fixed here.
     */
    public int getRealPrice() {
        return realPrice;
    }

    public String getTagPictureUrl() {
        return tagPictureUrl;
    }

}
