/*
 * Holds the button of one grid item. The constructor binds the annotated field from the item view
 * through initInjectedView, so the field is null before that call.
 */
package com.nortanex.loveman.act.search;

import android.view.View;
import android.widget.Button;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class HistoryViewHolder {
	
	@ViewInject(id = R.id.hot_keyword_btn)
	Button button;
	final HistoryAdapter adapter;

	HistoryViewHolder(HistoryAdapter adap, View view) {
		adapter = adap;
		FinalActivity.initInjectedView(this, view);
	}
}
