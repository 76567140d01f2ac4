/*
 * Adapter that lists posts by title, using item_section_top_post rows. The post list is taken by
 * reference through setPosts. Ids are positions, and getCount stays 0 until a list is set.
 */
package com.nortanex.loveman.act.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;

import java.util.List;

public class SectionPostAdapter extends BaseAdapter {

	private List<ForumPostItemEntity> posts = null;
	
	public ForumPostItemEntity getPost(int index) {
		return (posts != null) ? posts.get(index) : null;
	}
	
	public void setPosts(List<ForumPostItemEntity> posts) {
		this.posts = posts;
	}

	@Override
	public int getCount() {
		return (posts != null) ? posts.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return getPost(index);
	}

	@Override
	public long getItemId(int index) {
		return (posts != null) ? index : 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		SectionPostViewHolder holder = null;
		
		// A new row is inflated and gets a holder with injected views, stored in the tag. Recycled
		// rows take the holder back from the tag, so inflation happens once per row.
		if(convertView == null) {
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section_top_post, null);
			holder = new SectionPostViewHolder(this);
			FinalActivity.initInjectedView(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SectionPostViewHolder)convertView.getTag();
		}
		
		// Only the title is bound, and any other post fields are not shown in this row.
		ForumPostItemEntity post = getPost(index);
		holder.titleText.setText(post.getTitle());
		
		return convertView;
	}

}
