/*
 * Lists product reviews, showing each review's user name, content and date. A null list counts as
 * empty. Rows are recycled through GoodAssessViewHolder, which keeps the three text views found
 * once when the row is inflated.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.info.GoodAssessBean;

import java.util.ArrayList;

public class GoodAssessAdapter extends BaseAdapter {

	private ArrayList<GoodAssessBean> assessList;

	public GoodAssessAdapter(ArrayList<GoodAssessBean> assessList) {
		this.assessList = assessList;
	}

	@Override
	public int getCount() {
		return assessList == null ? 0 : assessList.size();
	}

	@Override
	public Object getItem(int position) {
		// Null-safe like getCount, though with no list getCount is 0 and the list never asks for a
		// position.
		return assessList == null ? null : assessList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position; nothing here gives reviews a stable id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodAssessViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.good_assess_item, parent, false);
			holder = new GoodAssessViewHolder(this);
			holder.userName = (TextView) convertView.findViewById(R.id.username_tv);
			holder.content = (TextView) convertView.findViewById(R.id.assess_content_tv);
			holder.date = (TextView) convertView.findViewById(R.id.assess_date_tv);
			convertView.setTag(holder);
		}else {
			holder = (GoodAssessViewHolder) convertView.getTag();
		}
		GoodAssessBean bean = (GoodAssessBean) getItem(position);
		// A null entry skips binding, so a recycled row keeps the text it showed before.
		if (bean != null) {
			holder.userName.setText(bean.getUserName());
			holder.content.setText(bean.getReviewContent());
			holder.date.setText(bean.getReviewDate());
		}
		return convertView;
	}

}
