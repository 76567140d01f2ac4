/*
 * Constants for the WeChat and QQ app ids, the tip shown when WeChat is not available for payment,
 * and a market URL prefix.
 */
package com.nortanex.loveman;

public class ThirdPartyConfig {
    // 微信AppID
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    // QQ AppID
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    // 微信未安装提示
    public static final String WECHAT_NOT_INSTALLED_TIP = "请下载最新版本微信或打开微信后再尝试支付";
    public static final String MARKET_URL = "market.example/";

}
