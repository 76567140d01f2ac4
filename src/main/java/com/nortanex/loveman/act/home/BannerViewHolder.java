/*
 * Holds the title, subtitle and image views of one banner row. The constructor fills them through
 * @ViewInject ids found inside the given row view.
 */
package com.nortanex.loveman.act.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class BannerViewHolder {
    final BannerAdapter adapter;

    @ViewInject(id=R.id.bannerTitle)  
    TextView title;
    @ViewInject(id=R.id.bannerSubTitle)
    TextView subtitle;  
    @ViewInject(id=R.id.bannerImg)
    ImageView image;
    
    public BannerViewHolder(BannerAdapter adapter, View view) {
    	super();
        this.adapter = adapter;
        // Until this call the three view fields are null, so BannerAdapter reads them only after
        // the holder has been built.
        FinalActivity.initInjectedView(this, view);
    }
}
