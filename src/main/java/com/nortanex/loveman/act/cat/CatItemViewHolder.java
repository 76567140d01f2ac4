/*
 * Holds the name TextView of one category row, filled by annotation injection from the row view;
 * CatItemAdapter keeps it in the row's tag for reuse.
 */
package com.nortanex.loveman.act.cat;

import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class CatItemViewHolder {

	final CatItemAdapter adapter;
	
	@ViewInject(id = R.id.text_view)
	TextView nameView;
	
	CatItemViewHolder(CatItemAdapter adapter, View itemView) {
		this.adapter = adapter;
		FinalActivity.initInjectedView(this, itemView);
	}
	
}
