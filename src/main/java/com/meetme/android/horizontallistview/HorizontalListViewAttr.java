/*
 * Holds the resource id of the custom dividerWidth attribute as a constant.
 */
package com.meetme.android.horizontallistview;

/**
 * Attribute resource ids.
 */
public final class HorizontalListViewAttr {
    public static final int dividerWidth = 2130772078;
}
