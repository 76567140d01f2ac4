/*
 * Receives network type changes, records the latest one on the shared MyApplication instance, then
 * hands it to ImageUtils.
 */
package com.nortanex.loveman;

import com.nortanex.loveman.util.ImageUtils;

/**
 * 网络状态变更监听器，记录当前网络类型并交给图片工具处理
 */

class AppNetworkListener implements NetworkChangeListener {

    final MyApplication application;

    AppNetworkListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onNetworkChanged(NetworkType networkType) {
        this.application.networkMonitor = networkType;
        // Reads back the field just written; any return value of this call is ignored.
        ImageUtils.getImageKeyName(application.networkMonitor);
    }
}
