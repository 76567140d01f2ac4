/*
 * Holds a product cell's name, cover image, sales and price views; HomeBannerAdapter.bindHolder
 * fills them from the ProductInfoItemEntity at the row's position.
 */
package com.nortanex.loveman.act.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class ProductViewHolder extends BaseHomeViewHolder {
    final HomeBannerAdapter adapter;
    @ViewInject(id = R.id.nameText)
    TextView nameText;
    @ViewInject(id = R.id.coverImage)
    ImageView coverImage;
    @ViewInject(id = R.id.salesText)
    TextView salesText;
    @ViewInject(id = R.id.priceText)
    TextView priceText;

    public ProductViewHolder(HomeBannerAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        // Injection must run here, otherwise the fields stay null and bindHolder fails on the
        // first product.
        FinalActivity.initInjectedView(this, view);
    }
}
