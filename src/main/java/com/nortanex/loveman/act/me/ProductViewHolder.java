/*
 * Holds the views of one order product row. The constructor fills the ViewInject fields from the
 * given row view through FinalActivity.initInjectedView, so the holder is usable as soon as it is
 * built.
 */
package com.nortanex.loveman.act.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class ProductViewHolder {
    final ProductInfoAdapter adapter;
    @ViewInject(id = R.id.image_orderlist_icon)
    ImageView image;
    @ViewInject(id = R.id.txt_orderlist_name)
    TextView title;
    @ViewInject(id = R.id.txt_orderlist_count)
    TextView quantity;
    @ViewInject(id = R.id.txt_orderlist_price)
    TextView price;
    @ViewInject(id = R.id.txt_orderlist_spec)
    TextView skuName;

    public ProductViewHolder(ProductInfoAdapter productInfoAdapter, View view) {
        this.adapter = productInfoAdapter;
        // This must run in the constructor, because getView sets a listener on image right after
        // building the holder.
        FinalActivity.initInjectedView(this, view);
    }
}
