/*
 * Supplies one page of the top carousel. createView builds an image view wired to the adapter's
 * shared banner click listener. updateView loads the item's image and records the page position
 * that the listener reports.
 */
package com.nortanex.loveman.act.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.ui.banner.convenientbanner.BannerHolderCreator;
import com.nortanex.loveman.ui.view.FixImageView;
import com.nortanex.loveman.util.ImageUtils;

public class BannerImageHolder implements BannerHolderCreator<BannerItemEntity> {
    final HomeBannerAdapter adapter;
    private FixImageView imageView;
    int position;

    public BannerImageHolder(HomeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View createView(Context context) {
        imageView = new FixImageView(context);
        // 0.4 is the same height-to-width ratio that BannerSectionViewHolder gives the carousel.
        imageView.setScaleFactor(0.4f);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(adapter.bannerImageClickListener);
        return imageView;
    }

    @Override
    public void updateView(Context context, int position, BannerItemEntity data) {
        // Until updateView has run, position keeps its default of 0.
        this.position = position;
        ImageUtils.displayBannerImage(data.getBaseActivityUrl(), imageView);
    }
}
