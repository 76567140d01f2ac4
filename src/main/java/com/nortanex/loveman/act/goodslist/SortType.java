/*
 * Sort key; GoodsListRequest sends RATE as "1" and all others as "2".
 */
package com.nortanex.loveman.act.goodslist;

public enum SortType {
    SortType_RATE,
    SortType_PRICE //按价格排序
}
