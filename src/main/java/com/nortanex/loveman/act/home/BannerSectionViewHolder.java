/*
 * Holds the first row of the home list: the image carousel, the ticker strip, four shortcut cells
 * and three secondary cells. The constructor injects the views and hands the ticker text view to
 * the adapter. It also attaches the adapter's ticker click listener and numbers the cells, so that
 * BannerCellClickListener can map a tap back to a list entry. Finally it sizes the carousel from
 * the screen width.
 */
package com.nortanex.loveman.act.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.ui.banner.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

class BannerSectionViewHolder extends BaseHomeViewHolder {
    final HomeBannerAdapter adapter;
    @ViewInject(id = R.id.bannerView)
    ConvenientBanner bannerView;

    @ViewInject(id = R.id.tickerArea)
    private View tickerArea;
    @ViewInject(id = R.id.tickerView)
    TextView tickerView;

    @ViewInject(id = R.id.shortcutContainer1)
    private View shortcutContainer1;
    @ViewInject(id = R.id.shortcutContainer2)
    private View shortcutContainer2;
    @ViewInject(id = R.id.shortcutContainer3)
    private View shortcutContainer3;
    @ViewInject(id = R.id.shortcutContainer4)
    private View shortcutContainer4;

    @ViewInject(id = R.id.secondaryContainer1)
    private View secondaryContainer1;
    @ViewInject(id = R.id.secondaryContainer2)
    private View secondaryContainer2;
    @ViewInject(id = R.id.secondaryContainer3)
    private View secondaryContainer3;

    List<BannerCellHolder> shortcutCells = new ArrayList<>();
    List<BannerCellHolder> secondaryCells = new ArrayList<>();

    public BannerSectionViewHolder(HomeBannerAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        // Injection must run first, because every annotated field used below is null until it
        // does.
        FinalActivity.initInjectedView(this, view);
        // The adapter's ticker handler writes into this view; bindHolder points the adapter at it
        // again on each bind.
        adapter.tickerView = tickerView;
        tickerArea.setOnClickListener(adapter.tickerClickListener);

        // List order matters: bindHolder fills shortcutCells by index 0–3, and tags 0–3 are the
        // shortcut indexes the click listener reads back.
        shortcutCells.add(new BannerCellHolder(this, R.id.shortcutTitle1, R.id.shortcut1, shortcutContainer1, 0));
        shortcutCells.add(new BannerCellHolder(this, R.id.shortcutTitle2, R.id.shortcut2, shortcutContainer2, 1));
        shortcutCells.add(new BannerCellHolder(this, R.id.shortcutTitle3, R.id.shortcut3, shortcutContainer3, 2));
        shortcutCells.add(new BannerCellHolder(this, R.id.shortcutTitle4, R.id.shortcut4, shortcutContainer4, 3));

        // Tags continue at 4 so the click listener can tell these cells apart; the tag minus 4
        // gives the secondary index.
        secondaryCells.add(new BannerCellHolder(this, R.id.secondaryTitle1, R.id.secondary1, secondaryContainer1, 4));
        secondaryCells.add(new BannerCellHolder(this, R.id.secondaryTitle2, R.id.secondary2, secondaryContainer2, 5));
        secondaryCells.add(new BannerCellHolder(this, R.id.secondaryTitle3, R.id.secondary3, secondaryContainer3, 6));

        // The carousel gets full parent width and a height of 40% of the screen width, so a 1080
        // px wide screen gives 432 px.
        int height = (int) (view.getContext().getResources().getDisplayMetrics().widthPixels * 0.4);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        bannerView.setLayoutParams(layoutParams);
    }
}
