/*
 * Event name constants for the mall screen: banner, first and second floors, the special section,
 * and the all-buy and all-talk sections. It also holds a BroadcastActions reference set once in
 * the constructor.
 */
package com.nortanex.loveman;

public class MallEvents {
    public final static String MALL_BANNER = "MALL_BANNER";
    public final static String MALL_FIRST_FLOOR = "MALL_FIRSTFLOOR";
    public final static String MALL_SECOND_FLOOR = "MALL_SECONDFLOOR";
    // 专题
    public final static String MALL_SPECIAL = "MALL_ZHUANTI";
    public final static String MALL_ALL_BUY = "MALL_ALLBUY";
    public final static String MALL_ALL_TALK = "MALL_ALLTALK";

    /**
     * Assigned only in the constructor and not read in this class.
     */
    final BroadcastActions eventNames;

    public MallEvents(BroadcastActions actions) {
        this.eventNames = actions;
    }
}
