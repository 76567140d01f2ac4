/*
 * Supplies the button items of the search screen's keyword grid from a String array, and marks the
 * button whose text equals the selected key. A button click is turned into an item-click callback:
 * each button carries its position as its tag, and HistoryButtonClickListener reads that tag and
 * calls the listener given to setOnItemClickListener.
 */
package com.nortanex.loveman.act.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;

public class HistoryAdapter extends BaseAdapter {


	private String[] keywords = null;
	private String selectedKey = null;
	/**
	 * Package-private so HistoryButtonClickListener can read it at click time; while it is null,
	 * button clicks do nothing.
	 */
	AdapterView.OnItemClickListener itemClickListener = null;
	/**
	 * One listener instance is shared by every button this adapter creates.
	 */
	private View.OnClickListener buttonClickListener = new HistoryButtonClickListener(this);
	
	public String getKeyword(int index) {
		if (keywords != null) {
			// The index is not range-checked, so a position outside the array throws.
			return keywords[index];
		}
		return null;
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}
	
	public void setSelectedKey(String key) {
		selectedKey = key;
	}
	
	public void setKeywords(String[] keys) {
		keywords = keys;
		// Unlike KeywordAdapter, this setter refreshes the grid itself.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (keywords != null ? keywords.length :  0);
	}

	@Override
	public Object getItem(int position) {
		return getKeyword(position);
	}

	@Override
	public long getItemId(int position) {
		return (keywords != null ? position : 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder dataHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.view_hot_keyword_item, null);
			dataHolder = new HistoryViewHolder(this, convertView);
			convertView.setTag(dataHolder);
			// The listener is attached only when a view is first inflated; recycled views keep it,
			// and only the tag changes per position.
			dataHolder.button.setOnClickListener(buttonClickListener);
		} else {  
			dataHolder = (HistoryViewHolder) convertView.getTag();
		}
		
		String keyword = getKeyword(position);
		dataHolder.button.setText(keyword);
		if (selectedKey == null) {
			dataHolder.button.setSelected(false);
		} else {  
			// With selected key "a", only the button showing "a" is drawn selected; a null keyword
			// never matches.
			dataHolder.button.setSelected(selectedKey.equals(keyword));
		}
		// The button's position is read back by the click listener.
		dataHolder.button.setTag(position);
		
		
		return convertView;
	}

}
