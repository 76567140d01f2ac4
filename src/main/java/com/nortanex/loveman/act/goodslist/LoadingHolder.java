/*
 * Holds the footer row's loading and no-more views. GoodsListAdapter shows or hides them, together
 * with the row itself, according to its footer flag. The constructor injects both views from the
 * row view.
 */
package com.nortanex.loveman.act.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class LoadingHolder extends RecyclerView.ViewHolder {

	final GoodsListAdapter adapter;
	
    @ViewInject(id=R.id.common_loading_layout)
    View loadingView;
    
    @ViewInject(id=R.id.common_no_more_layout)
    View noMoreView;
    
	public LoadingHolder(GoodsListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
        FinalActivity.initInjectedView(this, itemView);
	}

}
