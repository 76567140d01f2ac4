/*
 * Holds the name, subtitle, price and divider views for one order row, filling the annotated
 * fields from the row view inside the constructor.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class OrderItemViewHolder extends RecyclerView.ViewHolder {
    final GoodsDetailAdapter outerAdapter;

    @ViewInject(id = R.id.goods_name)
    TextView nameText;
    @ViewInject(id = R.id.goods_subtitle)
    TextView subtitleText;
    @ViewInject(id = R.id.sku_price)
    TextView priceText;
    @ViewInject(id = R.id.divider)
    View divider;

    public OrderItemViewHolder(GoodsDetailAdapter outerAdapter, View itemView) {
        super(itemView);
        this.outerAdapter = outerAdapter;
        // The fields are set here once; later binding code only reuses them.
        FinalActivity.initInjectedView(this, itemView);
    }
}
