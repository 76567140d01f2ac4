/*
 * Shows the soft keyboard on one of the two login inputs after a delay. LoginRegActivity posts
 * what=0 for the account field and what=1 for the phone field from onCreate; any other value is
 * ignored.
 */
package com.nortanex.loveman.act.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class FocusInputHandler extends Handler {
	final LoginRegActivity activity;

	/**
	 * Uses the no-looper Handler constructor, so it binds to the looper of the thread that builds
	 * the activity field.
	 */
	FocusInputHandler(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Gets the input method service through the field's own context and asks it to show
			// the keyboard for that view.
			InputMethodManager imm = (InputMethodManager) activity.passwordAccountInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.passwordAccountInput, 0);
			break;
		case 1:
			InputMethodManager imm1 = (InputMethodManager) activity.codePhoneInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm1.showSoftInput(activity.codePhoneInput, 0);
			break;
		}
	}

}
