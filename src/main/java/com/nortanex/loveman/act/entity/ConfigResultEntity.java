/*
 * Read-only holder of configuration values: a CDN prefix, suffixes for Wi-Fi and non-Wi-Fi
 * connections, tip and reward texts, and a default tab index. No method here assigns a field, so
 * each value stays null unless filled from outside these getters.
 */
package com.nortanex.loveman.act.entity;

public class ConfigResultEntity {

    private String cdnPrefix;
    private String notWifiSuffix;
    private String wifiSuffix;
    private String soundPayTips;
    private String registerGetgoldMoney;
    /**
     * The tab index is a string and must be parsed before it can be used as an index.
     */
    private String defaultTabIndex;

    public String getCdnPrefix() {
        return cdnPrefix;
    }

    public String getDefaultTabIndex() {
        return defaultTabIndex;
    }

    public String getNotWifiSuffix() {
        return notWifiSuffix;
    }

    public String getRegisterGetgoldMoney() {
        return registerGetgoldMoney;
    }

    public String getSoundPayTips() {
        return soundPayTips;
    }

    public String getWifiSuffix() {
        return wifiSuffix;
    }
}
