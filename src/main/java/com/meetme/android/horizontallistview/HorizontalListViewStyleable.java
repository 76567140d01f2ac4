/*
 * Lists the attribute ids HorizontalListView reads from XML, with the position of each in that
 * array for TypedArray lookups.
 */
package com.meetme.android.horizontallistview;

/**
 * Styleable attribute ids and their indices.
 */
public final class HorizontalListViewStyleable {
  /**
   * The last entry equals HorizontalListViewAttr.dividerWidth, and index 3 selects it.
   */
  public static final int[] HorizontalListView = { 16842976, 16843049, 16843685, 2130772078 };
  public static final int HorizontalListView_android_divider = 1;
  public static final int HorizontalListView_android_fadingEdgeLength = 0;
  public static final int HorizontalListView_android_requiresFadingEdge = 2;
  public static final int HorizontalListView_dividerWidth = 3;
}
