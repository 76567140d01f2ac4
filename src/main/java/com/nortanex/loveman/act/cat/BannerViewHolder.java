package com.nortanex.loveman.act.cat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Holder for a banner item of MainCatAdapter; bannerImage is filled by annotation injection from
 * itemView.
 */
class BannerViewHolder extends RecyclerView.ViewHolder {
	
	@ViewInject(id = R.id.image_view)
	ImageView bannerImage;
	final MainCatAdapter owner;
	
	public BannerViewHolder(MainCatAdapter mainCatAdapter, View itemView) {
		super(itemView);
		this.owner = mainCatAdapter;
		FinalActivity.initInjectedView(this, itemView);
	}
	

}
