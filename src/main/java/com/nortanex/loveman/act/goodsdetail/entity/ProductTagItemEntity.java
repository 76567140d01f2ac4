/*
 * Holds one product tag as a name plus introduction text, both strings returned as stored.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

/**
 * Description:标签条目实体
 */
public class ProductTagItemEntity {
    /**
     * 标签介绍
     */
    private String tagIntroduce;
    /**
     * 标签名称
     */
    private String tagName;

    public String getTagIntroduce() {
        return tagIntroduce;
    }

    public String getTagName() {
        return tagName;
    }
}
