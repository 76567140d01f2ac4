/*
 * Turns the input text into a search when the keyboard's search action or an enter key-down
 * arrives. Runs of spaces are collapsed, one trailing space is dropped, and blank input is
 * ignored. A non-blank key is saved to history, the history list is refreshed, the results screen
 * is opened and the keyboard is hidden.
 */
package com.nortanex.loveman.act.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;
	
	SearchEditorActionListener(SearchActivity act) {
		activity = act;
	}
	
	// Handles both the IME search action and a pressed enter key.
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String key = activity.searchInput.getText().toString();
			// For example, "  red   shoe  " becomes " red shoe " here and " red shoe" below; the
			// leading space is kept.
			key = key.replaceAll(" {2,}", " ");
			if (key.endsWith(" ")) {
				// A lone space becomes empty and is then rejected by the blank check.
				if (" ".equals(key)) {
					key = "";
				} else {
					key = key.substring(0, key.length() - 1);
				}
			}

			if (key == null || key.trim().equals("")) {
				// Returning true consumes the action even when nothing is searched.
				return true;
			}
			
			activity.saveHistory(key);
			activity.historyKeys = activity.loadHistory();
			activity.keywordAdapter.setKeywords(activity.historyKeys);
			activity.keywordAdapter.notifyDataSetChanged();
			
			activity.openResult(key);
			activity.hideSoftKeyboard();
			
			return true;
		} else if(event != null) {
			if ((actionId == EditorInfo.IME_ACTION_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) 
					|| (event.getAction() == KeyEvent.ACTION_DOWN 
					&& KeyEvent.KEYCODE_ENTER  == event.getKeyCode())) {
				String key = activity.searchInput.getText().toString();
				key = key.replaceAll(" {2,}", " ");
				if (key.endsWith(" ")) {
					if (" ".equals(key)) {
						key = "";
					} else {
						key = key.substring(0, key.length() - 1);
					}
				}
				
				if (key == null || key.trim().equals("")) {
					// On this path blank input returns false, so the key event is not consumed.
					return false;
				}
				activity.saveHistory(key);
				activity.historyKeys = activity.loadHistory();
				activity.keywordAdapter.setKeywords(activity.historyKeys);
				activity.keywordAdapter.notifyDataSetChanged();
				
				activity.openResult(key);
				activity.hideSoftKeyboard();
				return true;
			}
		}
		return false;
	}

}
