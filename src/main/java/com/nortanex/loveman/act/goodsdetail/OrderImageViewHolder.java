/*
 * Holds the product image and title views for one list row, filling its annotated fields from the
 * row view inside the constructor.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class OrderImageViewHolder extends RecyclerView.ViewHolder {
    final GoodsDetailAdapter outerAdapter;

    @ViewInject(id = R.id.product_image)
    ImageView productImage;
    @ViewInject(id = R.id.product_title)
    TextView titleText;

    public OrderImageViewHolder(GoodsDetailAdapter outerAdapter, View itemView) {
        super(itemView);
        this.outerAdapter = outerAdapter;
        // Injection happens in the constructor, so the fields are bound as soon as the holder
        // exists.
        FinalActivity.initInjectedView(this, itemView);
    }
}
