/*
 * Holds one photo cell's views, bound through @ViewInject ids, and is kept in the row view's tag
 * so PhotoGridAdapter can reuse it.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;
import android.widget.ImageView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class PhotoGridViewHolder {
	final PhotoGridAdapter adapter;
	@ViewInject(id=R.id.photo_placeholder)
	View placeholderView;
	@ViewInject(id=R.id.photo_image)
	ImageView photoImage;
	@ViewInject(id=R.id.photo_delete)
	ImageView deleteButton;
	
	PhotoGridViewHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
