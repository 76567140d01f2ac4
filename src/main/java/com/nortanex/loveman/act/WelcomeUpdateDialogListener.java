/*
 * Answers the app-update dialog: confirming downloads the APK from the URL in the saved update
 * result, and cancelling closes the welcome activity.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.ui.view.ConfirmDialogListener;
import com.nortanex.loveman.util.UpdateManager;

class WelcomeUpdateDialogListener implements ConfirmDialogListener
{
	final WelcomeActivity activity;

	WelcomeUpdateDialogListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onConfirm() {
		activity.downloadApk(UpdateManager.getInstance().getUpdateResult()
				.getAppVersionDownUrl());
	}
	@Override
	public void onCancel() {
		activity.finish();
	}
}
