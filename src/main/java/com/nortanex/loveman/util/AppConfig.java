/*
 * Stores selected fields of the server config in the private "APP_CONFIG" preferences file and
 * reads them back with fixed defaults. Call init first, because every other method uses the prefs
 * field it sets.
 */
package com.nortanex.loveman.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortanex.loveman.act.entity.ConfigResultEntity;

/**
 * 服务器下发的公共配置（s_1），保存在SharedPreferences中
 */
public class AppConfig {

    private static final String PREF_FILE = "APP_CONFIG";

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static void saveConfig(ConfigResultEntity config) {
        // A null config leaves all stored values as they were.
        if (config == null) {
            return;
        }
        // All six keys go through one editor and are committed synchronously, so getters called
        // afterwards see the new values.
        prefs.edit()
                .putString("cdnPrefix", config.getCdnPrefix())
                .putString("wifiSuffix", config.getWifiSuffix())
                .putString("notWifiSuffix", config.getNotWifiSuffix())
                .putString("soundPayTips", config.getSoundPayTips())
                .putString("registerGetgoldMoney", config.getRegisterGetgoldMoney())
                .putString("defaultTabIndex", config.getDefaultTabIndex())
                .commit();
    }

    /** 启动时打开的tab（1-5），没有配置时为null */
    public static String getStartTab() {
        // Returns null rather than a default, so callers can tell a missing setting from any tab
        // index.
        return prefs.getString("defaultTabIndex", null);
    }

    /** 注册赠送的金币数 */
    public static String getRegisterGold() {
        // Falls back to the text "0"; the value stays a String.
        return prefs.getString("registerGetgoldMoney", "0");
    }

    /** 付费歌曲的支付提示 */
    public static String getOptions() {
        return prefs.getString("soundPayTips", "");
    }

    public static String getCdnPrefix() {
        return prefs.getString("cdnPrefix", "");
    }

    public static String getWifiSuffix() {
        return prefs.getString("wifiSuffix", "");
    }

    public static String getNotWifiSuffix() {
        return prefs.getString("notWifiSuffix", "");
    }
}
