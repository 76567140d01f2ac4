/*
 * Holds the three injected views of one order list row: a name text, a tips text and an image. The
 * constructor fills them from the row view via FinalActivity.initInjectedView and keeps the
 * adapter.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class GoodsInfoViewHolder extends RecyclerView.ViewHolder {
    @ViewInject(id = R.id.txt_paytype_name)
    TextView nameView;
    @ViewInject(id = R.id.txt_paytype_tips)
    TextView priceView;
    @ViewInject(id = R.id.image_paytype_checkbox)
    ImageView productImage;
    final GoodsDetailOrderAdapter adapter;

    public GoodsInfoViewHolder(GoodsDetailOrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        FinalActivity.initInjectedView(this, view);
    }
}
