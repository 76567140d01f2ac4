/*
 * Supplies the text rows of the search history list from a String array, one row per keyword. The
 * holder for each row is kept as the row view's tag, so recycled views skip the lookup.
 */
package com.nortanex.loveman.act.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;

public class KeywordAdapter extends BaseAdapter {

	private String[] keywords = null;
	
	public String getKeyword(int index) {
		if (keywords != null) {
			// The index is not range-checked; a position outside the array throws.
			return keywords[index];
		}
		return null;
	}
	
	public void setKeywords(String[] keys) {
		// No redraw happens here; callers call notifyDataSetChanged after setting the keys.
		keywords = keys;
	}
	
	@Override
	public int getCount() {
		return (keywords != null ? keywords.length : 0);
	}

	@Override
	public Object getItem(int position) {
		return getKeyword(position);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position in the keyword array, which KeywordItemClickListener uses to
		// index historyKeys.
		return (keywords != null ? position : 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeywordViewHolder dataHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.view_search_history_item, null);
			dataHolder = new KeywordViewHolder(this, convertView);
			convertView.setTag(dataHolder);  
		} else {  
			dataHolder = (KeywordViewHolder) convertView.getTag();
		}
		dataHolder.text.setText(getKeyword(position));
		
		return convertView;
	}

}
