/*
 * Holds the header row of the goods list: a banner image, an alternate banner image and a category
 * grid. The constructor injects the annotated views, sends taps on bannerImage to
 * BannerViewClickListener, and gives the grid a CategoryAdapter that GoodsListAdapter refills on
 * every bind.
 */
package com.nortanex.loveman.act.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class BannerHolder extends RecyclerView.ViewHolder {

    final GoodsListAdapter adapter;
    
    @ViewInject(id=R.id.category_banner)
	ImageView bannerImage;
    @ViewInject(id=R.id.category_altbanner)
	ImageView altBannerImage;
    
    @ViewInject(id=R.id.category_gv_container)
    View categoryContainer;
    
    @ViewInject(id=R.id.category_gv)
    GridView categoryGrid;
    
    CategoryAdapter categoryAdapter = null;

    public BannerHolder(GoodsListAdapter adapter, View itemView) {
		super(itemView);
    	this.adapter = adapter;
        // Injection has to run first, because the next lines use the injected views.
        FinalActivity.initInjectedView(this, itemView);
        bannerImage.setOnClickListener(new BannerViewClickListener(this));
        categoryAdapter = new CategoryAdapter();
        categoryGrid.setAdapter(categoryAdapter);
	}
	
}
