/*
 * Watches a RecyclerView's scrolling and calls a LoadMoreListener when scrolling comes to rest
 * near the end of the list. onScrolled records the last visible adapter position on every scroll,
 * using the lookup that fits the attached layout manager. onScrollStateChanged compares that
 * stored position with a threshold whenever the scroll state changes. The two callbacks share
 * lastVisiblePosition, so the check sees the position from the most recent onScrolled call, or 0
 * if none has happened yet.
 */
package com.nortanex.loveman.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LoadMoreListener listener = null;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int loadMoreThreshold = 1;

    private int lastVisiblePosition;

    private int scrollState = 0;

    /**
     * Detected on the first onScrolled call and kept afterwards, so a layout manager swapped in
     * later is still treated as the first type found.
     */
    protected LayoutManagerType layoutType;

    /**
     * 用于保存StaggeredGridLayoutManager的last visible position
     */
    private int[] lastPositions;

    private String logTag = getClass().getSimpleName();

    public EndlessScrollListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the largest entry, one entry per span; the array must hold at least one element.
     */
    private int findMax(int[] lastPositions) {
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
    }

    public void setLoadMoreThreshold(int loadMoreThreshold) {
        this.loadMoreThreshold = loadMoreThreshold;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getChildCount();
        // Example: with 20 items and a threshold of 1 this is 18, so the listener fires once
        // position 18 or 19 is the last visible item.
        int loadThresholdPosition = layoutManager.getItemCount() - this.loadMoreThreshold - 1;
        // The count is of attached child views, not adapter items, so a list with no children
        // never triggers; the listener is called again on each later idle state while the
        // condition holds, so it must tolerate repeated calls.
        if (totalItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= loadThresholdPosition) {
            if (this.listener != null) {
                this.listener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // 要区分LayoutManager类型
        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutManagerType.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = LayoutManagerType.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutManagerType.STAGGERED_GRID;
            } else {
                // Any other layout manager fails with this exception on the first scroll event.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutType) {
            case LINEAR:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                break;
            case GRID:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The array is reused on every scroll and reallocated when the span count changes.
                if (lastPositions == null || lastPositions.length != staggeredGridLayoutManager.getSpanCount()) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisiblePosition = findMax(lastPositions);
                break;
        }
    }


    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }
}
