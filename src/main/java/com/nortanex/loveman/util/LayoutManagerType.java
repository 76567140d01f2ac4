/*
 * The layout kinds EndlessScrollListener tells apart when it finds its last visible position.
 */
package com.nortanex.loveman.util;

public enum LayoutManagerType {
    LINEAR,
    GRID,
    STAGGERED_GRID
}
