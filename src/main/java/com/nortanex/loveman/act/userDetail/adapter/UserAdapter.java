/*
 * Sticky-header adapter for profile rows, where each row shows a labelled nickname, sex and age. A
 * tap on a row reports its user to the Listener. Every row shares header id 0, so all rows sit
 * under one fixed title.
 */
package com.nortanex.loveman.act.userDetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.beans.UserInfoEntity;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 用户资料行
 */
public class UserAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	public interface Listener {
		void onUserClick(UserInfoEntity user);
	}

	/**
	 * The list reference from setData; null counts as empty.
	 */
	private List<UserInfoEntity> users;
	private Listener listener;

	public void setData(List<UserInfoEntity> users) {
		this.users = users;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public UserInfoEntity getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a null convertView is inflated; all three labels and the click listener are
			// rewritten on each bind.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info, parent, false);
		}
		// A userSex of 2 shows 女 (female); any other value, such as 0 or 1, shows 男 (male).
		final UserInfoEntity user = getItem(position);
		((TextView) convertView.findViewById(R.id.tvInfo1)).setText("昵称：" + user.getNickname());
		((TextView) convertView.findViewById(R.id.tvInfo2)).setText("性别：" + (user.getUserSex() == 2 ? "女" : "男"));
		((TextView) convertView.findViewById(R.id.tvInfo3)).setText("年龄：" + user.getAge());
		// The listener is rebound every time, so recycled rows report their current user; a null
		// listener ignores taps.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onUserClick(user);
				}
			}
		});
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		return SectionHeader.get(convertView, parent, "TA的资料");
	}

	@Override
	public long getHeaderId(int position) {
		// Every row returns the same id, so only one header appears.
		return 0;
	}
}
