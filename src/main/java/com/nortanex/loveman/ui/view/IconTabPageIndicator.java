/*
 * Shows a horizontal row of tabs, one per page of a bound ViewPager, and keeps the row in step
 * with the pager. setViewPager must come first: it registers this view as the pager's page-change
 * listener and builds the tabs through notifyDataChanged. setCurrentItem then selects both the
 * page and its tab and posts a deferred scroll toward that tab. Page events are forwarded to at
 * most one outside listener.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class IconTabPageIndicator extends LinearLayout implements PageIndicator {

    /**
     * Null until setViewPager succeeds; setCurrentItem throws while it is null.
     */
    ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private final LinearLayout tabContainer;

    /**
     * All tabs share this one listener and are told apart by the index stored on each tab.
     */
    private final OnClickListener tabClickListener = new IconTabClickListener(this);

    /**
     * Stands in for null page titles so that every tab receives a label.
     */
    private static final CharSequence emptyTitle = "";
    private int selectedIndex;

    public IconTabPageIndicator(Context context) {
        this(context, null);
    }

    public IconTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A resId of 0 or less leaves the tab without an icon. Width 0 with weight 1 makes every tab
     * take an equal share of the row.
     */
    private void addTab(int index, CharSequence text, int resId, int numBadged) {
        IconTabView tabView = new IconTabView(this, getContext());
        tabView.index = index;
        tabView.setOnClickListener(tabClickListener);
        tabView.setLabel(text);
        tabView.setBadgeCount(numBadged);
        if (resId > 0) {
            tabView.setIconResource(resId);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The copy keeps only the width and height, so the weight is set on the copy.
        LinearLayout.LayoutParams nparams = new LinearLayout.LayoutParams((ViewGroup.LayoutParams) params);
        nparams.weight = 1;
        tabContainer.addView(tabView, nparams);
    }

    /**
     * At most one scroll is queued at a time. The runnable is kept after it is posted so that
     * re-attaching to a window can post it again.
     */
    Runnable pendingScroll;
    private void scrollToTab(final int index) {
        final View tabView = tabContainer.getChildAt(index);
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        pendingScroll = new ScrollToTabRunnable(this, tabView);
        // Posting defers the scroll to a later message on the UI thread, after the layout
        // triggered by the tab changes.
        post(pendingScroll);
    }

    @Override
    public void notifyDataChanged() {
        // The tabs are rebuilt from scratch on every call.
        tabContainer.removeAllViews();

        final PagerAdapter adapter = viewPager.getAdapter();
        // Only a SectionAdapter supplies an icon and a badge; with any other adapter, every tab
        // gets no icon and a badge count of 0.
        final SectionAdapter sadapter = adapter instanceof SectionAdapter ? (SectionAdapter) adapter
                : null;

        final int count = adapter.getCount();
        CharSequence title;
        int resId;
        int numBadged;
        for (int i = 0; i < count; i++) {
            title = adapter.getPageTitle(i);
            if (title == null) {
                title = emptyTitle;
            }
            if (sadapter != null) {
                // For a SectionAdapter, getPositionForSection(i) is used as the tab's icon
                // resource and getSectionForPosition(i) as its badge count.
                resId = sadapter.getPositionForSection(i);
                numBadged = sadapter.getSectionForPosition(i);
            } else {
                resId = 0;
                numBadged = 0;
            }
            addTab(i, title, resId, numBadged);
        }

        // Clamps a selection that fell past the end: with 3 pages and selectedIndex 5, the
        // selection becomes 2. With 0 pages it becomes -1, and no tab is selected.
        if (selectedIndex >= count) {
            selectedIndex = count - 1;
        }
        setCurrentItem(selectedIndex);

        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-queues a scroll that was removed on detach, so the scroll still happens once the view
        // is back in a window.
        if (pendingScroll != null) {
            post(pendingScroll);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    }

    /**
     * Equal share of the width per tab. For example, 720 px across 3 tabs gives 240. It is -1 when
     * there is at most one tab or the width is UNSPECIFIED.
     */
    int forcedTabWidth;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only an EXACTLY width spec counts as a settled width here.
        final boolean firstMeasureDone = widthMode == MeasureSpec.EXACTLY;

        // Split the available width evenly between the tabs.
        final int count = tabContainer.getChildCount();
        if (count > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            forcedTabWidth = MeasureSpec.getSize(widthMeasureSpec) / count;
        } else {
            forcedTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // When a settled width changes, for example on rotation, the current tab is selected again
        // so the scroll toward it is redone.
        if (firstMeasureDone && oldWidth != newWidth) {
            setCurrentItem(selectedIndex);
        }
    }

    public void setBadgeCount(int index, int numBadges) {
        // An index at or past the tab count is silently ignored.
        if (tabContainer.getChildCount() > index) {
            ((IconTabView) tabContainer.getChildAt(index)).setBadgeCount(numBadges);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedIndex = item;
        // The pager is moved before the tabs are updated. An item with no matching tab leaves
        // every tab unselected and posts no scroll.
        viewPager.setCurrentItem(item);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(item);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This view is the pager's own listener, so outside code must register here to receive
        // page events.
        pageListener = listener;
    }

    OnTabReselectedListener reselectedListener;

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing, so its tabs are not rebuilt.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Unhooks the previous pager before the adapter check. If the check throws, that pager
            // no longer reports to this view, although viewPager still refers to it.
            viewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // Binding comes first because setCurrentItem requires a bound pager.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }
}
