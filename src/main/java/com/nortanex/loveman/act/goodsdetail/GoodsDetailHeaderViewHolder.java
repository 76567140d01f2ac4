/*
 * Holds the header row of the goods detail list: the image banner, prices, freight, rating, sales,
 * favourite and comment counts, titles, discount and stock. The constructor binds the annotated
 * views. It then makes the banner a square as tall as the screen is wide. Finally it routes taps
 * on contentView to the owner's clickListener.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.ui.banner.convenientbanner.ConvenientBanner;

import net.tsz.afinal.annotation.view.ViewInject;

class GoodsDetailHeaderViewHolder extends RecyclerView.ViewHolder {

	@ViewInject(id = R.id.banner)
	ConvenientBanner banner;

	@ViewInject(id = R.id.priceView)
	TextView priceView;

	@ViewInject(id = R.id.originalPriceView)
	TextView originalPriceView;

	@ViewInject(id = R.id.freightView)
	TextView freightView;

	@ViewInject(id = R.id.expiredView)
	TextView expiredView;

	@ViewInject(id = R.id.ratingView)
	TextView ratingView;

	@ViewInject(id = R.id.salesView)
	TextView salesView;

	@ViewInject(id = R.id.favoriteView)
	TextView favoriteView;

	@ViewInject(id = R.id.commentCountView)
	TextView commentCountView;

	@ViewInject(id = R.id.subTitleView)
	TextView subtitleView;

	@ViewInject(id = R.id.titleView)
	TextView titleView;

	@ViewInject(id = R.id.contentView)
	View contentView;

	@ViewInject(id = R.id.discountView)
	TextView discountView;

	@ViewInject(id = R.id.stockView)
	TextView stockView;

	final GoodsDetailAdapter owner;

	public GoodsDetailHeaderViewHolder(GoodsDetailAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		FinalActivity.initInjectedView(this, itemView);
		// widthPixels is the full display width, so 1080 px gives a 1080 by 1080 banner, on the
		// assumption that the row spans the screen.
		int screenSize = itemView.getContext().getResources()
				.getDisplayMetrics().widthPixels;
		LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) banner
				.getLayoutParams();
		// square banner: as high as the screen is wide
		bannerLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, screenSize);
		// New LinearLayout params require the banner's parent to be a LinearLayout, as the cast
		// above already does.
		banner.setLayoutParams(bannerLayoutParams);
		// clickListener is a field of the adapter, so every header holder of one adapter shares
		// that listener.
		contentView.setOnClickListener(owner.clickListener);
	}

}
