/*
 * Holds the title view of one post row, injected by id and kept in the row's tag by
 * SectionPostAdapter.
 */
package com.nortanex.loveman.act.forum;

import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class SectionPostViewHolder {
	final SectionPostAdapter adapter;
	@ViewInject(id=R.id.post_title)
	TextView titleText;
	
	SectionPostViewHolder(SectionPostAdapter adapter) {
		this.adapter = adapter;
	}
}
