/*
 * Network states that AppNetworkListener stores on MyApplication.networkMonitor.
 */
package com.nortanex.loveman;

/**
 * 网络类型枚举
 *
 */
public enum NetworkType {
    NET_NO, NET_2G, NET_3G, NET_4G, NET_WIFI, NET_UNKNOWN
}
