package com.nortanex.loveman.act.me;

import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheTask implements Runnable {
    final ClearCacheListener listener;

    ClearCacheTask(ClearCacheListener clearCacheListener) {
        this.listener = clearCacheListener;
    }

    public void run() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        // Back to the UI thread to show the new cache size
        this.listener.fragment.refreshHandler.sendEmptyMessage(0);
    }
}
