/*
 * Callback that EndlessScrollListener invokes when scrolling stops near the end of the list.
 */
package com.nortanex.loveman.util;

public interface LoadMoreListener {
    void onLoadMore();
}
