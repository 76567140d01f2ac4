/*
 * Holds the text view of one history row, bound from the row view by initInjectedView in the
 * constructor, and keeps a reference to the owning adapter.
 */
package com.nortanex.loveman.act.search;

import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class KeywordViewHolder {
	@ViewInject(id = R.id.search_history_text)
	TextView text;
	final KeywordAdapter adapter;
	
	public KeywordViewHolder(KeywordAdapter act, View view) {
		adapter = act;
		FinalActivity.initInjectedView(this, view);
		return;
	}
	
}
