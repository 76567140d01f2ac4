/*
 * Renders friend applications from a list given by setData, reusing row views. Each row shows the
 * nickname, a status text and two buttons that carry the entity as their tag and forward clicks to
 * the listeners the caller set. The buttons show only while state is 0.
 */
package com.nortanex.easeim.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.easeim.R;
import com.nortanex.easeim.domain.ApplyFriendEntity;

import java.util.List;

/**
 * 好友申请列表Adapter, 同意/拒绝按钮的tag为对应的申请实体
 */
public class FriendRequestAdapter extends BaseAdapter {
	private List<ApplyFriendEntity> data;
	private View.OnClickListener acceptListener;
	private View.OnClickListener rejectListener;

	public void setData(List<ApplyFriendEntity> data) {
		this.data = data;
	}

	public void setOnAcceptListener(View.OnClickListener listener) {
		this.acceptListener = listener;
	}

	public void setOnRejectListener(View.OnClickListener listener) {
		this.rejectListener = listener;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the adapter can be attached before setData.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with the parent but attachToRoot false keeps the parent's layout params
			// without adding the row twice.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.em_row_friend_request, parent, false);
		}
		ApplyFriendEntity entity = data.get(position);
		((TextView) convertView.findViewById(R.id.row_title)).setText(entity.getNickName());
		TextView stateText = (TextView) convertView.findViewById(R.id.row_content);
		View accept = convertView.findViewById(R.id.btn_accept);
		View reject = convertView.findViewById(R.id.btn_reject);
		// Tags and listeners are set on every bind because a recycled row still carries the
		// previous entity.
		accept.setTag(entity);
		reject.setTag(entity);
		accept.setOnClickListener(acceptListener);
		reject.setOnClickListener(rejectListener);
		int visibility = entity.getState() == 0 ? View.VISIBLE : View.GONE;
		accept.setVisibility(visibility);
		reject.setVisibility(visibility);
		// States 1 and 2 get their own text; any other value, including 0, shows the request
		// prompt.
		stateText.setText(entity.getState() == 1 ? "已同意" : entity.getState() == 2 ? "已拒绝" : "请求加为好友");
		return convertView;
	}
}
