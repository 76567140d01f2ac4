package com.nortanex.loveman.act.search;

import android.view.View;
import android.widget.AdapterView;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;
	
	KeywordItemClickListener(SearchActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item id skips the header and footer rows of the list.
		if (activity.historyKeys == null || id < 0 || id >= activity.historyKeys.length) {
			return;
		}
		
		// The id is the keyword's index, because KeywordAdapter.getItemId returns the position.
		// Opening an item from history does not save it again.
		String item = activity.historyKeys[(int)id];
		activity.openResult(item);
	}
	
}
