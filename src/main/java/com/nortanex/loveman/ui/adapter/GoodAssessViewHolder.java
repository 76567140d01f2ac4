package com.nortanex.loveman.ui.adapter;

import android.widget.TextView;

/**
 * Caches references to one product review item
 * 
 */
class GoodAssessViewHolder {
	/**
	 * Holds the name, content and date views of one review row.
	 */
	GoodAssessViewHolder(GoodAssessAdapter owner) {
		this.owner = owner;
		userName = null;
		content = null;
		date = null;
	}

	final GoodAssessAdapter owner;
	TextView userName;
	TextView content;
	TextView date;
}
