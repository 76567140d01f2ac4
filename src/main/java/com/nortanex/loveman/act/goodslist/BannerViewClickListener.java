package com.nortanex.loveman.act.goodslist;

import android.view.View;

import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;

class BannerViewClickListener implements View.OnClickListener {

	final BannerHolder holder;

	BannerViewClickListener(BannerHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view) {
		// the banner entity is stored as the view tag when binding
		CategoryBannerItemEntity item = (CategoryBannerItemEntity) view.getTag();
		// With no listener set, banner taps do nothing. The item may be null when no banner was
		// bound.
		if(holder.adapter.bannerListener != null) {
			holder.adapter.bannerListener.onBannerClick(item);
		}		
	}

}
