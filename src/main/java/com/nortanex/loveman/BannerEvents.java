/*
 * Banner event and tag name constants, both "BANNER", plus a BroadcastActions reference that is
 * set once in the constructor.
 */
package com.nortanex.loveman;

public class BannerEvents {
    // 广告事件
    public final static String BANNER_EVENT = "BANNER";
    // 广告标签
    public final static String BANNER_TAG = "BANNER";

    final BroadcastActions eventNames;

    public BannerEvents(BroadcastActions actions) {
        this.eventNames = actions;
    }
}
