package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Row holder for a cart line. The adapter is kept so the click listeners can reach its listener
 * field at click time.
 */
public class GoodsCartViewHolder extends RecyclerView.ViewHolder {
    @ViewInject(id = 2131362410)
    TextView productName;
    @ViewInject(id = 2131362415)
    TextView productCount;
    @ViewInject(id = 2131362409)
    ImageView productImage;

    @ViewInject(id = 2131362412)
    TextView productPrice;
    @ViewInject(id = 2131362411)
    TextView productSpec;
    @ViewInject(id = 2131362414)
    View decreaseButton;
    @ViewInject(id = 2131362416)
    View increaseButton;
    @ViewInject(id = 2131362413)
    TextView subtotalView;
    @ViewInject(id = 2131362066)
    View headerView;
    @ViewInject(id = 2131362067)
    TextView titleView;
    final GoodsDetailOrderAdapter adapter;


    public GoodsCartViewHolder(GoodsDetailOrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Must run before the listeners are set. The buttons are still null until this call fills
        // them.
        FinalActivity.initInjectedView(this, view);
        // Listeners are attached once per holder and read the row from the clicked view's tag, so
        // a recycled holder needs no new listeners.
        this.decreaseButton.setOnClickListener(new DecreaseClickListener(this));
        this.increaseButton.setOnClickListener(new IncreaseClickListener(this));
    }

}
