package com.nortanex.loveman.act.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class ProductViewHolder {
    final ProductInfoAdapter adapter;
    @ViewInject(id = 2131362417)
    ImageView image;
    @ViewInject(id = 2131362418)
    TextView title;
    @ViewInject(id = 2131362421)
    TextView quantity;
    @ViewInject(id = 2131362420)
    TextView price;
    @ViewInject(id = 2131362419)
    TextView skuName;

    public ProductViewHolder(ProductInfoAdapter productInfoAdapter, View view) {
        this.adapter = productInfoAdapter;
        FinalActivity.initInjectedView(this, view);
    }
}
