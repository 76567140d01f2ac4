/*
 * Holds the views of one cart goods row in the order confirm list. The constructor fills the
 * @ViewInject fields from the row view through FinalActivity.initInjectedView. It then wires the
 * decrease and increase buttons to listeners that reach the adapter's CartItemListener through
 * this holder.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class GoodsCartViewHolder extends RecyclerView.ViewHolder {
    @ViewInject(id = R.id.txt_orderconfirm_title)
    TextView productName;
    @ViewInject(id = R.id.txt_orderconfirm_count)
    TextView productCount;
    @ViewInject(id = R.id.image_orderconfirm_icon)
    ImageView productImage;

    @ViewInject(id = R.id.txt_orderconfirm_price)
    TextView productPrice;
    @ViewInject(id = R.id.txt_orderconfirm_size)
    TextView productSpec;
    @ViewInject(id = R.id.image_orderconfirm_decrease)
    View decreaseButton;
    @ViewInject(id = R.id.image_orderconfirm_add)
    View increaseButton;
    @ViewInject(id = R.id.txt_orderconfirm_showcount)
    TextView subtotalView;
    @ViewInject(id = R.id.layout_orderconfirm_depotinfo)
    View headerView;
    @ViewInject(id = R.id.txt_orderconfirm_errtips)
    TextView titleView;
    /**
     * Kept so the click listeners look up adapter.listener at click time, which lets the listener
     * be set after the holder is built.
     */
    final GoodsDetailOrderAdapter adapter;


    public GoodsCartViewHolder(GoodsDetailOrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Injection has to run before the setOnClickListener calls below, because the button
        // fields stay null until then.
        FinalActivity.initInjectedView(this, view);
        this.decreaseButton.setOnClickListener(new DecreaseClickListener(this));
        this.increaseButton.setOnClickListener(new IncreaseClickListener(this));
    }

}
