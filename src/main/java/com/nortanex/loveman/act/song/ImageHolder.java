/*
 * Holds the left and right cover image views for a song item, tied to the SongItemAdapter that
 * created it; the fields carry ViewInject ids for injection.
 */
package com.nortanex.loveman.act.song;

import android.widget.ImageView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class ImageHolder {
	final SongItemAdapter owner;
	
	ImageHolder(SongItemAdapter adapter) {
		owner = adapter;
	}

	@ViewInject(id = R.id.cover_image_left)
	ImageView leftImage;
	@ViewInject(id = R.id.cover_image_right)
	ImageView rightImage;
}
