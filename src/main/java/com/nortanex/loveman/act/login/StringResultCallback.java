/*
 * Receives the PersonaldataRequest response sent by registerAccount. Both its success and failure
 * paths are empty, so either outcome has no visible effect.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class StringResultCallback implements NetworkListener {
	final LoginRegActivity activity;

	StringResultCallback(LoginRegActivity activity) {
		this.activity = activity;
	}

	public void onTextResult(String string) {
		
	}

	@Override
	public void onFailed(int arg0, HttpException arg1, String arg2) {
		
	}

	@Override
	public void onSuccess(Object arg0) {
		// Casts the parsed result to String before passing it on.
		onTextResult((String) arg0);
	}
}
