/*
 * Holds the order screen's fee row: total price, shipping fee, coupon hint and button, and the
 * remark input. GoodsDetailOrderAdapter fills it when binding the last position.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class OrderFeeViewHolder extends RecyclerView.ViewHolder {

    @ViewInject(id = R.id.totalPriceView)
    TextView totalPriceView;

    @ViewInject(id = R.id.shippingFeeView)
    TextView shippingFeeView;

    @ViewInject(id = R.id.couponHintView)
    TextView couponHintView;

    @ViewInject(id = R.id.couponButton)
    View couponButton;

    @ViewInject(id = R.id.remarkEdit)
    EditText remarkEdit;

    final GoodsDetailOrderAdapter owner;

    public OrderFeeViewHolder(GoodsDetailOrderAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        FinalActivity.initInjectedView(this, itemView);
        // The watcher is added once per holder rather than per bind, so rebinding a recycled
        // holder does not stack watchers, though the adapter's setText on each bind still fires
        // it.
        remarkEdit.addTextChangedListener(new RemarkTextWatcher(OrderFeeViewHolder.this));
    }

}
