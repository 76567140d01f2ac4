/*
 * Broadcast receiver that, on each broadcast, classifies the current connection once and passes
 * that one result to every registered listener in list order. The check goes from no connection,
 * to Wi-Fi, to non-mobile, and finally to the mobile subtype.
 */
package com.nortanex.loveman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播接收者：计算当前网络类型并通知各监听器
 */
public class NetReceiver extends BroadcastReceiver {

    /**
     * Shared by all receiver instances; onReceive iterates it directly, so adding or removing
     * listeners from inside a callback can throw ConcurrentModificationException.
     */
    static List<NetworkChangeListener> listeners = new ArrayList<NetworkChangeListener>();

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkType type = createMonitor(context);
        for (NetworkChangeListener listener : listeners) {
            listener.onNetworkChanged(type);
        }
    }

    /**
     * 当前的网络类型
     */
    static NetworkType createMonitor(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both fall to NET_NO below.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NET_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NET_WIFI;
        }
        // A connected type that is neither Wi-Fi nor mobile, such as Ethernet, reports
        // NET_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NET_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NET_4G;
            // Every mobile subtype not listed above lands here, including unknown ones; e.g. EDGE
            // gives NET_2G, LTE gives NET_4G and HSPA gives NET_3G.
            default:
                return NetworkType.NET_3G;
        }
    }
}
