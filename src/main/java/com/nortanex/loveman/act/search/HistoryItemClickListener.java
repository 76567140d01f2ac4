/*
 * Handles a click on a grid keyword. It stores the keyword as the newest history entry, reloads
 * the history into the activity and refreshes the history list, then opens the results screen for
 * that keyword.
 */
package com.nortanex.loveman.act.search;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;
	
	HistoryItemClickListener(SearchActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
		String keyword = activity.historyAdapter.getKeyword(position);
		activity.saveHistory(keyword);
		activity.historyKeys = activity.loadHistory();
		activity.keywordAdapter.setKeywords(activity.historyKeys);
		// KeywordAdapter.setKeywords does not notify, so this call is what redraws the history
		// list.
		activity.keywordAdapter.notifyDataSetChanged();
		activity.openResult(keyword);
	}
	
}
