/*
 * Holds the views of one large product row. The countdown, market price, flash price and buy
 * button views are extras that GoodsListAdapter fills and shows only in countdown mode. The
 * constructor injects every annotated field from the row view, so the fields are usable as soon as
 * the holder exists.
 */
package com.nortanex.loveman.act.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class FlashSaleHolder extends RecyclerView.ViewHolder {
		
    final GoodsListAdapter adapter;
    
    @ViewInject(id=R.id.flashsale_product_image)
    ImageView productImage;
    @ViewInject(id=R.id.flashsale_product_price_title)
    TextView titleText;
    @ViewInject(id=R.id.flashsale_product_price_reason)
    TextView reasonText;
    @ViewInject(id=R.id.flashsale_product_price)
    TextView priceText;
    @ViewInject(id=R.id.flashsale_sales)
    TextView salesText;
    
    /**
     * The adapter makes these views visible only in countdown mode. In the same step it hides
     * priceText and salesText.
     */
    @ViewInject(id=R.id.flashsale_countdown_layout)
    View countdownLayout;
    @ViewInject(id=R.id.flashsale_market_price)
    TextView marketPriceText;
    @ViewInject(id=R.id.flashsale_countdown_hours)
    TextView hoursText;
    @ViewInject(id=R.id.flashsale_countdown_minutes)
    TextView minutesText;
    @ViewInject(id=R.id.flashsale_countdown_seconds)
    TextView secondsText;
    @ViewInject(id=R.id.flashsale_action)
    Button buyButton;
    @ViewInject(id=R.id.flashsale_flash_price)
    TextView flashPriceText;
    
	public FlashSaleHolder(GoodsListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
        FinalActivity.initInjectedView(this, itemView);
	}

}
