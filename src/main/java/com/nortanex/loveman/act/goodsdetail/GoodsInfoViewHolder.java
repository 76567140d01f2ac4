package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Row holder for the product summary.
 */
public class GoodsInfoViewHolder extends RecyclerView.ViewHolder {
    @ViewInject(id = 2131362422)
    TextView nameView;
    @ViewInject(id = 2131362423)
    TextView priceView;
    @ViewInject(id = 2131362424)
    ImageView productImage;
    final GoodsDetailOrderAdapter adapter;

    /**
     * The view fields stay null until initInjectedView has run.
     */
    public GoodsInfoViewHolder(GoodsDetailOrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        FinalActivity.initInjectedView(this, view);
    }
}
