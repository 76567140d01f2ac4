/*
 * Handles taps on a photo's delete button. It turns the Integer position tag into the adapter's
 * photo and passes it to the remove listener, if one is set.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import com.nortanex.loveman.act.common.PhotoItemEntity;

class PhotoGridClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;
	
	PhotoGridClickListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		int position = (Integer)v.getTag();
		PhotoItemEntity photo = adapter.getPhoto(position);
		if(adapter.removeListener != null) {
			adapter.removeListener.onRemove(photo);
		}
	}

}
