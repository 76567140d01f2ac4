/*
 * Adapter for the photo grid. Position 0 always renders as the add-photo tile, and later positions
 * show the photo from its URL or local path with a delete button. Delete taps go through one
 * shared PhotoGridClickListener, which maps the button's position tag back to a photo and reports
 * it to the optional removeListener.
 */
package com.nortanex.loveman.act.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter implements ListAdapter {
	/**
	 * Held by reference and not copied, so callers that change the list must call
	 * notifyDataSetChanged.
	 */
	private List<PhotoItemEntity> photos = null;
	/**
	 * Package-private so that PhotoGridClickListener can read it; while it is null, delete taps do
	 * nothing.
	 */
	PhotoRemoveListener           removeListener = null;
	
	/**
	 * One listener instance serves every row, and the row is identified by the position tag that
	 * getView puts on the delete button.
	 */
	private View.OnClickListener clickListener = new PhotoGridClickListener(this);
	
	public PhotoItemEntity getPhoto(int position) {
		return (photos != null) ? photos.get(position) : null;
	}
	
	public void setRemoveListener(PhotoRemoveListener removeListener) {
		this.removeListener = removeListener;
	}
	
	public void setPhotos(List<PhotoItemEntity> photos) {
		this.photos = photos;
	}
	
	@Override
	public int getCount() {
		return (photos != null) ? photos.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return getPhoto(index);
	}

	@Override
	public long getItemId(int index) {
		// The id is simply the position, or 0 when no list is set.
		return (photos != null) ? index : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		PhotoGridViewHolder holder = null;
		
		// A new row is inflated, its holder's views are injected and the click listener is
		// attached once. A recycled row reuses the holder from its tag and keeps its listener.
		if(convertView == null) {
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_publish_photo, null);
			holder = new PhotoGridViewHolder(this);
			
			FinalActivity.initInjectedView(holder, convertView);
			holder.deleteButton.setOnClickListener(clickListener);
			
			convertView.setTag(holder);
		} else {
			holder = (PhotoGridViewHolder)convertView.getTag();
		}
		
		// Set delete tag
		holder.deleteButton.setTag(position);
		
		// Position 0 is drawn as the add tile whatever the list holds there. INVISIBLE hides the
		// delete button but keeps its layout space.
		if(position == 0) {
			holder.placeholderView.setVisibility(View.VISIBLE);
			holder.photoImage.setImageResource(R.drawable.icon_add_photo);
			holder.deleteButton.setVisibility(View.INVISIBLE);
		} else {
			PhotoItemEntity photo = getPhoto(position);
		
			holder.placeholderView.setVisibility(View.GONE);
			// The remote URL wins, and the local path is used only when the URL is null.
			if(photo.getUrl() != null) {
				ImageUtils.displayDefaultImage(photo.getUrl(), holder.photoImage);
			} else {
				ImageUtils.displayDefaultImage(photo.getLocalUrl(), holder.photoImage);
			}
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
