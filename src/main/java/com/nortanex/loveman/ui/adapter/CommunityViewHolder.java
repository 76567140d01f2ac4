/*
 * Holds the icon, title and description views of one community row, so recycled rows skip
 * findViewById.
 */
package com.nortanex.loveman.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches references to community
 * 
 */
class CommunityViewHolder {
	CommunityViewHolder(CommunityAdapter owner)
	{
		this.owner = owner;
		image = null;
		title = null;
		description = null;
	}
	final CommunityAdapter owner;
	ImageView image;
	TextView  title;
	TextView  description;
}
