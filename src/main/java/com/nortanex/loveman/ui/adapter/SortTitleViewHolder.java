/*
 * Holds the title and icon views of one category row. SortTitleAdapter assigns the fields
 * directly, and the getters and setters read and write the same fields.
 */
package com.nortanex.loveman.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches references to one sort title item
 * 
 */
class SortTitleViewHolder {
	SortTitleViewHolder(SortTitleAdapter owner){
		this.owner = owner;
		title = null;
		icon = null;
	}
	public TextView getTitle() {
		return title;
	}

	public void setIcon(ImageView icon) {
		this.icon = icon;
	}
	public void setTitle(TextView title) {
		this.title = title;
	}

	public ImageView getIcon() {
		return icon;
	}

	final SortTitleAdapter owner;
	TextView title;
	ImageView icon;
}
