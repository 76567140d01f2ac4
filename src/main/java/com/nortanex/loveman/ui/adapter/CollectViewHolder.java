/*
 * Holds the views of one collected-product row and the position it was last bound to, which
 * CollectItemClickListener reads to find the item.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches references to one collected product item
 * 
 */
class CollectViewHolder {
	CollectViewHolder(CollectAdapter owner)
	{
		this.owner = owner;
		itemView = null;
		selectIcon = null;
		thumbnail = null;
		title = null;
	}

	final CollectAdapter owner;
	View  itemView;
	ImageView selectIcon;
	ImageView thumbnail;
	TextView  title;
	int       position;
}
