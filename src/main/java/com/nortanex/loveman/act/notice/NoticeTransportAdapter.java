/*
 * Backs a list of logistics notices, showing each entry's creation date and message in an
 * item_notice_transport row.
 */
package com.nortanex.loveman.act.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.notice.entity.TransportItemEntity;

import java.util.List;

/**
 * 物流消息列表
 */
public class NoticeTransportAdapter extends BaseAdapter {

	private List<TransportItemEntity> datas = null;

	/**
	 * Only stores the reference; the adapter does not call notifyDataSetChanged itself.
	 */
	public void setDatas(List<TransportItemEntity> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows show before setDatas.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public TransportItemEntity getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused and only new rows are inflated; the two text views are looked
		// up again on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_transport, parent, false);
		}
		TransportItemEntity entity = getItem(position);
		((TextView) convertView.findViewById(R.id.moment_time)).setText(entity.getCreateDate());
		((TextView) convertView.findViewById(R.id.moment_content)).setText(entity.getLogisticsMessage());
		return convertView;
	}
}
