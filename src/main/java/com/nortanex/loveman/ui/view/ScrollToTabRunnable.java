/*
 * Runnable holding an IconTabPageIndicator and a tab view; when run, its one action is setting the
 * indicator's pendingScroll to null.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

/**
 * 滚动到选中的tab：标签栏是等分宽度的LinearLayout，所有tab都已可见，只需清除待处理的请求
 */
class ScrollToTabRunnable implements Runnable {
    final IconTabPageIndicator indicator;
    final View tabView;

    ScrollToTabRunnable(IconTabPageIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        indicator.pendingScroll = null;
    }
}
