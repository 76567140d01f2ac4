/*
 * String constants that name app actions and events: welcome, network, main page, goods detail,
 * the order steps, mall, category, cart, packed goods, search and the two payment methods. The
 * class holds no state. Callers compare against or pass along the literal values, so code that
 * stores or sends these strings depends on the exact spelling of each value, not on the constant
 * name.
 */
package com.nortanex.loveman;

public class BroadcastActions {
    public final static String WELCOME = "WELCOME";
    // 网络事件
    public final static String NETWORK_EVENT = "NETWORK_EVENT";
    /**
     * These two differ from GOODS_DETAIL ("GOODSDETAIL") only by suffix, so each needs its own
     * match.
     */
    public final static String GOODS_DETAIL_ID = "GOODSDETAILID";
    public final static String GOODS_DETAIL_WEB = "GOODSDETAIL_WEB";

    public final static String MAIN = "MAIN";
    public final static String MAIN_NETWORK_SUCCESS = "MAIN_NETWORK_SUCCESS";

    public final static String GOODS_DETAIL = "GOODSDETAIL";
    public final static String CONFIRM_ORDER = "CONFIRMORDER";
    public final static String COMMIT_ORDER = "COMMITORDER";
    public final static String CANCEL_ORDER = "CANCELORDER";
    public final static String MALL = "MALL";
    public final static String CATEGORY = "CATRGORY";
    public final static String ADD_SHOPPING_CART = "ADDSHOPPINGCART";
    public final static String PACK_GOODS = "PACKGOODS";

    public final static String SEARCH = "SEARCH";
    
    public final static String ALIPAY = "ALIPAY";
    public final static String WECHATPAY = "WECHATPAY";

}
