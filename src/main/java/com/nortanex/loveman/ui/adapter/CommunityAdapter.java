/*
 * Shows a fixed menu of four community entries built from the parallel icon, title and description
 * arrays below; nothing is loaded from elsewhere. Rows are recycled through CommunityViewHolder.
 * Both getItem and getItemId simply return the position.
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
import com.nortanex.loveman.util.LogUtil;

public class CommunityAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	/**
	 * Entry i of each of these three arrays fills row i.
	 */
	private int[] iconIds = { R.drawable.moreimg_1,
			R.drawable.moreimg_2, R.drawable.moreimg_3,
			R.drawable.moreimg_4 };
	private String[] titles = {"胸和腿的诱惑","情趣研究社","自拍交友","情爱宝典"};
	private String[] descriptions = {"无沟不火！有腿必火！","情趣用品体验晒单，人人都是爱爱侠","无自拍，不交友！","你不能不知道的性健康知识"};
	
	public CommunityAdapter(Context context)
	{
		super();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// The row count comes from titles alone, so the icon and description arrays need at least
		// as many entries, or binding the last rows would throw.
		return titles.length;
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
		// Logs each bind with its position under an empty tag.
		LogUtil.info("", "---CommunityAdapter----getView---"+position);
		CommunityViewHolder holder = null;
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.community_item, parent, false);
			holder = new CommunityViewHolder(this);
			holder.image = (ImageView)convertView.findViewById(R.id.community_item_icon);
			holder.title = (TextView)convertView.findViewById(R.id.community_item_title);
			holder.description = (TextView)convertView.findViewById(R.id.community_item_description);
			convertView.setTag(holder);
		}
		else
		{
			holder = (CommunityViewHolder)convertView.getTag();
		}
		holder.title.setText(titles[position]);
		holder.description.setText(descriptions[position]);
		holder.image.setImageResource(iconIds[position]);
		return convertView;
	}

}
