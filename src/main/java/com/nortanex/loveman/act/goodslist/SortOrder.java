/*
 * Sort direction; GoodsListRequest sends DESC as "1" and anything else as "2".
 */
package com.nortanex.loveman.act.goodslist;

public enum SortOrder {
    SortOrder_DESC, //降序
    SortOrder_ASC //升序
}
