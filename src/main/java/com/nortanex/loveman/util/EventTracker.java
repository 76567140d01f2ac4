/*
 * Static analytics front. Methods that take a Context send an event through Umeng's MobclickAgent;
 * methods without one only write the event id and label to LogUtil.debug. init and start are
 * empty, so nothing here needs setting up first.
 */
package com.nortanex.loveman.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计事件：有Context的事件交给友盟统计，其余只在调试日志中记录
 */
public class EventTracker {

    public static void init() {
    }

    public static void start() {
    }

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onPageStart(Context context, String page) {
        // Page starts go out as event "PAGE_START" with the page as label; page ends are only
        // logged.
        MobclickAgent.onEvent(context, "PAGE_START", page);
    }

    public static void onPageEnd() {
        log("PAGE_END", null);
    }

    public static void track(Context context, String eventId, Object value) {
        // The value goes through String.valueOf, so null becomes the label "null".
        MobclickAgent.onEvent(context, eventId, String.valueOf(value));
    }

    public static void trackItem(Object id, String name, String label) {
        // The label serves as the logged event id and the pair is written as id:name, for example
        // 7:Shoes.
        log(label, id + ":" + name);
    }

    public static void trackGoodsDetail(Context context, Object productId, String title) {
        MobclickAgent.onEvent(context, "GOODSDETAIL", productId + ":" + title);
    }

    public static void trackCartChange(Object productId) {
        log("CARTCHANGE", String.valueOf(productId));
    }

    public static void trackCancelledOrder(String orderCode) {
        log("CANCELORDER", orderCode);
    }

    public static void recordOrder(String orderCode) {
        log("ORDER", orderCode);
    }

    public static void trackPayEvent(Context context, String payWay, Object amount) {
        MobclickAgent.onEvent(context, payWay, String.valueOf(amount));
    }

    public static void trackPaySuccess(Context context, String payWay, Object amount) {
        // The event id is the pay way plus "_SUCCESS", so pay way X yields X_SUCCESS with the
        // amount as label.
        MobclickAgent.onEvent(context, payWay + "_SUCCESS", String.valueOf(amount));
    }

    public static void recordSearchKey(String key) {
        // Only logged; reportSearchKey is the variant that sends "SEARCH" to Umeng.
        log("SEARCH", key);
    }

    public static void reportSearchKey(Context context, String key) {
        MobclickAgent.onEvent(context, "SEARCH", key);
    }

    private static void log(String eventId, String label) {
        // Tag "EventTracker" with the message "eventId label"; a null label prints as "null", as
        // in onPageEnd.
        LogUtil.debug("EventTracker", eventId + " " + label);
    }
}
