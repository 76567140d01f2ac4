package com.nortanex.loveman;

/**
 * 网络状态变化监听器接口
 */
interface NetworkChangeListener {
    /**
     * 网络变更回调方法，处理网络变更事件
     *
     * @param networkType 网络类型
     */
    void onNetworkChanged(NetworkType networkType);
}
