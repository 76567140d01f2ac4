/*
 * Network callback for string responses in SongListActivity. Success only hides the loading
 * indicator without reading the body; failure hides it and shows the server message as a toast.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class StringResponseCallback implements NetworkListener<String> {
	final SongListActivity activity;

	StringResponseCallback(SongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(int status, HttpException t, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}

	public void onResult(String result) {
		activity.hideLoading();
	}

	@Override
	public void onSuccess(String result) {
		onResult(result);
	}
}
