/*
 * Frame layout that stacks a ViewPager and a row of indicator dots at the bottom centre. setPages
 * supplies a HolderCreator and the data, and the inner adapter asks the creator for a fresh
 * BannerHolderCreator for each page. The dots are rebuilt whenever the pages, the drawables or the
 * selected page change. Auto turning is a Runnable that reposts itself on this view's queue after
 * startTurning.
 */
package com.nortanex.loveman.ui.banner.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Slide banner: pages made by a HolderCreator (each page view carries its holder as tag),
 * indicator dots and optional auto turning.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private List<T> pages = new ArrayList<>();
    private HolderCreator creator;
    private int[] indicator;
    private long interval;

    /**
     * Advances one page and wraps: with 3 pages and page 2 shown, (2 + 1) % 3 = 0. It reposts
     * itself only while interval is positive and there are at least two pages; once that fails it
     * stays stopped until startTurning runs again.
     */
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (interval > 0 && pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
                postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    public ConvenientBanner<T> setPages(HolderCreator holderCreator, List<T> data) {
        creator = holderCreator;
        pages = data != null ? data : new ArrayList<T>();
        pager.getAdapter().notifyDataSetChanged();
        showDots();
        return this;
    }

    /** {normal, selected} drawables of the dots. */
    public ConvenientBanner<T> setPageIndicator(int[] drawables) {
        indicator = drawables;
        showDots();
        return this;
    }

    public ConvenientBanner<T> startTurning(long millis) {
        interval = millis;
        // Removing any pending turner first keeps repeated calls from running two turning loops at
        // once.
        removeCallbacks(turner);
        postDelayed(turner, millis);
        return this;
    }

    private void showDots() {
        dots.removeAllViews();
        // Dots show only when drawables are set and there are at least two pages.
        if (indicator == null || pages.size() < 2) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Index 1 of the drawable array marks the current page, index 0 every other page.
            dot.setImageResource(indicator[i == pager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(5, 5, 5, 5);
            dots.addView(dot);
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Zero until a creator is set, so instantiateItem never runs without one.
            return creator == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so new data always
            // shows.
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new holder; its view is the page key, and the holder is kept as the
            // view's tag.
            BannerHolderCreator<T> holder = (BannerHolderCreator<T>) creator.createHolder();
            View view = holder.createView(getContext());
            view.setTag(holder);
            holder.updateView(getContext(), position, pages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
