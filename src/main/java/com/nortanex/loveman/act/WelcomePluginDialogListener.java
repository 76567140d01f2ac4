/*
 * Answers a confirm dialog on the welcome screen. Confirming downloads the full APK and also posts
 * to delayHandler straight away. Cancelling starts a patch download when the saved plugin number
 * is newer, and otherwise posts to delayHandler.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.ui.view.ConfirmDialogListener;
import com.nortanex.loveman.util.UpdateManager;

class WelcomePluginDialogListener implements ConfirmDialogListener
{
	final WelcomeActivity activity;

	WelcomePluginDialogListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onConfirm() {
		activity.downloadApk(UpdateManager.getInstance().getUpdateResult().getAppVersionDownUrl());	
		activity.delayHandler.sendEmptyMessage(0);
	}
	@Override
	public void onCancel() {
		
		if (UpdateManager.getInstance().isNewerVersion(
				UpdateManager.getInstance().getUpdateResult().getCurAppPlugNo()))
		{
			activity.downloadPatch(UpdateManager.getInstance().getUpdateResult()
					.getCurAppPlugDownUrl());
		}
		else
		{
			activity.delayHandler.sendEmptyMessage(0);
		}
	}
}
