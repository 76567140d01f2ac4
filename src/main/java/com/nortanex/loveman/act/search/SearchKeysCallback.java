/*
 * Receives the keyword list for the search screen's grid. In both outcomes it hides the loading
 * indicator shown by loadHotKeys, then either fills historyAdapter or shows the error text as a
 * toast.
 */
package com.nortanex.loveman.act.search;

import com.nortanex.loveman.act.search.entity.SearchKeysDataEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class SearchKeysCallback implements NetworkListener {
	final SearchActivity activity;
	
	SearchKeysCallback(SearchActivity act) {
		activity = act;
	}
	
	public void onKeysLoaded(SearchKeysDataEntity data) {
		activity.hideLoading();
		// A null result leaves the grid showing whatever it had before.
		if (data == null) {
			return;
		}
		activity.historyAdapter.setKeywords(data.getDataList());
		activity.historyAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onFailed(int errCode, HttpException exc, String errMsg) {
		activity.hideLoading();
		activity.showToast(errMsg);
	}

	@Override
	public void onSuccess(Object entity) {
		// The result is cast to SearchKeysDataEntity; any other type throws ClassCastException.
		onKeysLoaded((SearchKeysDataEntity)entity);
	}
}
