/*
 * Lists category titles, binding each row's text to the category name at its position. Rows are
 * recycled through SortTitleViewHolder. getItem returns the position rather than the bean, so
 * callers read the bean from the public titles list.
 */
package com.nortanex.loveman.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.info.SortGoodTitleBean;

import java.util.ArrayList;

public class SortTitleAdapter extends BaseAdapter {


	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * The initial empty list is replaced by the constructor argument, so this field holds whatever
	 * list the caller passed.
	 */
	public ArrayList<SortGoodTitleBean> titles = new ArrayList<SortGoodTitleBean>();

	public SortTitleAdapter(Context context, ArrayList<SortGoodTitleBean> titles) {
		super();
		this.context = context;
		this.titles = titles;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Both branches yield titles.size(): an empty list gives 0 and three titles give 3.
		return titles.size() == 0 ? 0 : titles.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortTitleViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_sort_title_item,
					null);
			viewHolder = new SortTitleViewHolder(this);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.title_item);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.icon_title_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SortTitleViewHolder) convertView.getTag();
		}
		// Reads the bean from the list rather than through getItem, since getItem returns only the
		// position.
		viewHolder.title.setText(titles.get(position).getCategoryInfoName());

		return convertView;
	}

}
