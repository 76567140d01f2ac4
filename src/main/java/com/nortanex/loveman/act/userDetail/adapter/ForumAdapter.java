/*
 * Adapter for a sticky-header list of one user's forum posts, where each row shows the title, the
 * content and the formatted creation time. A tap on a row reports its post to the listener. Every
 * row has header id 0, so all posts sit under one fixed title built by SectionHeader.
 */
package com.nortanex.loveman.act.userDetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.util.DateUtils;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 用户发的帖子
 */
public class ForumAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	public interface Listener {
		void onPostClick(ForumPostItemEntity post);
	}

	/**
	 * The caller's list is held by reference, so items the caller adds appear after
	 * notifyDataSetChanged without another setData call.
	 */
	private List<ForumPostItemEntity> posts;
	private Listener listener;

	public void setData(List<ForumPostItemEntity> posts) {
		this.posts = posts;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list yields no rows, so the adapter can be attached before setData.
		return posts == null ? 0 : posts.size();
	}

	@Override
	public ForumPostItemEntity getItem(int position) {
		return posts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a null convertView is inflated. Every text and the click listener are rewritten
			// on each call, so a recycled row never shows an old post.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_post, parent, false);
		}
		final ForumPostItemEntity post = getItem(position);
		((TextView) convertView.findViewById(R.id.moment_topic)).setText(post.getTitle());
		((TextView) convertView.findViewById(R.id.moment_content)).setText(post.getContent());
		((TextView) convertView.findViewById(R.id.moment_time)).setText(DateUtils.formatDate(post.getCreateTime()));
		// A new listener is set on each bind and captures this row's post. The listener field is
		// read at click time, so a setListener call made after binding still takes effect, and a
		// null listener ignores taps.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onPostClick(post);
				}
			}
		});
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		return SectionHeader.get(convertView, parent, "TA的帖子");
	}

	@Override
	public long getHeaderId(int position) {
		// The constant 0 puts every row in the same section, so the list shows only one header.
		return 0;
	}
}
