/*
 * Shows a list of collected products, each with a thumbnail, a title and a selection icon that
 * appears only in selection mode. This adapter holds the list and the mode. Each row's views sit
 * in a CollectViewHolder, stored as both the row's tag and the thumbnail's tag. Thumbnail taps go
 * through CollectItemClickListener, which reads the mode, the item and the listener back from this
 * adapter.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.info.CollectInfoBean;
import com.nortanex.loveman.util.ImageUtils;

import java.util.ArrayList;

public class CollectAdapter extends BaseAdapter {

	private ArrayList<CollectInfoBean> collectList;
	
	/**
	 * Package-visible so CollectItemClickListener can report thumbnail taps through it; while it
	 * is null, taps are reported to no one.
	 */
	AdapterView.OnItemClickListener     itemClickListener = null;
	boolean                 selectionMode;
	
	public CollectAdapter(ArrayList<CollectInfoBean> collectList) {
		this.collectList = collectList;
		this.selectionMode = false;
	}

	public CollectInfoBean getCollectItem(int position) {
		return collectList == null ? null : collectList.get(position);
	}
	public ArrayList<CollectInfoBean> getCollectList(){
		return collectList;
	}
	
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Does not refresh the list, so the caller must call notifyDataSetChanged afterwards for the
	 * new data to show.
	 */
	public void setCollectList(ArrayList<CollectInfoBean> collectList) {
		this.collectList = collectList;
	}
	/**
	 * Entering selection mode clears every item's selected flag, so selection starts empty;
	 * leaving it keeps the flags. Either way the list is redrawn to show or hide the icons.
	 */
	public void setSelectionMode(boolean enable) {
		selectionMode = enable;
		if(selectionMode)
		{
			for(CollectInfoBean item : collectList)
			{
				item.setSel(false);
			}
		}
		this.notifyDataSetChanged();
	}
	public boolean isSelectionMode(){
		return selectionMode;
	}
	@Override
	public int getCount() {
		return collectList == null ? 0 : collectList.size();
	}

	@Override
	public Object getItem(int position) {
		return getCollectItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.good_collect_item, parent, false);
			holder = new CollectViewHolder(this);
			holder.itemView = convertView;
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.select_icon);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.collect_pic);
			holder.title = (TextView) convertView.findViewById(R.id.collect_title);
			// Each inflated row gets its own listener, which finds the item through the holder
			// stored as the thumbnail's tag.
			holder.thumbnail.setOnClickListener(new CollectItemClickListener(this));
			holder.thumbnail.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (CollectViewHolder) convertView.getTag();
		}

		CollectInfoBean collectInfo = collectList.get(position);

		if (collectInfo != null) {
			if(collectInfo.getSel()){
				holder.selectIcon.setBackgroundResource(R.drawable.selected);
	        }else{
	        	holder.selectIcon.setBackgroundResource(R.drawable.select);
	        }
			if(selectionMode)
			{	
				holder.selectIcon.setVisibility(View.VISIBLE);
			}else
			{
				holder.selectIcon.setVisibility(View.GONE);
			}
			// Rows at positions 0, 3 and 6 use the first background; every other row, such as 1, 2
			// or 4, uses the second.
			if(position%3==0){
            	holder.itemView.setBackgroundResource(R.drawable.shopcart_background_deletable);
            }else{
            	holder.itemView.setBackgroundResource(R.drawable.shopcart_background_deletable_pressed);
            }
			holder.title.setText(collectInfo.getProductBaseTitle());
			ImageUtils.displayListImage(collectInfo.getProductBaseInfoUrl(), 
					holder.thumbnail);
			// Updated on each bind so the thumbnail listener of a recycled row reports the row it
			// currently shows.
			holder.position = position;
		}
		return convertView;
	}

}
