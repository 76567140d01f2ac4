/*
 * Decides the welcome screen's next step from the version check. The result is saved in
 * UpdateManager first, because the checks below query UpdateManager rather than the result itself.
 * A full update goes to checkForUpdates. Otherwise a newer plugin number starts a patch download,
 * and with neither, control passes to delayHandler.
 */
package com.nortanex.loveman.act;

import android.util.Log;

import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.update.entity.UpdateResultEntity;
import com.nortanex.loveman.util.UpdateManager;

import net.tsz.afinal.exception.HttpException;

class WelcomeCheckVersionCallback implements NetworkListener
{
	final WelcomeActivity activity;

	WelcomeCheckVersionCallback(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	public void handleVersionResult(UpdateResultEntity result) {
		activity.hideLoading();
		Log.d(getClass().getSimpleName(), "onSuccess checkversion---start");
		UpdateManager.getInstance().saveUpdateResult(result);
		Log.d(getClass().getSimpleName(), "onSuccess checkversion---step1");
		if (UpdateManager.getInstance().hasUpdate())
		{
			// 发现新版本
			Log.d(getClass().getSimpleName(), "onSuccess checkversion---step2");
			activity.checkForUpdates();
			Log.d(getClass().getSimpleName(), "onSuccess checkversion---step3");
		}
		else
		{
			Log.d(getClass().getSimpleName(), "onSuccess checkversion---step4");
			// 不是新版本,但是可能有patch补丁
			if (UpdateManager.getInstance().isNewerVersion(
					UpdateManager.getInstance().getUpdateResult()
							.getCurAppPlugNo()))
			{
				// 有Patch
				Log.d(getClass().getSimpleName(), "onSuccess checkversion---step5");
				// The download URL comes from the saved result, paired with the plugin number just
				// compared.
				activity.downloadPatch(UpdateManager.getInstance()
						.getUpdateResult().getCurAppPlugDownUrl());
			}
			else  
			{
				Log.d(getClass().getSimpleName(), "onSuccess checkversion---step6");
				// 没有Patch
				activity.delayHandler.sendEmptyMessage(0);
			}
		}
		Log.d(getClass().getSimpleName(), "onSuccess checkversion---start");
	}
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		// A failed check does not stop startup: after the message, delayHandler takes over just as
		// in the case with no update.
		activity.hideLoading();
		activity.showToast(message);
		activity.delayHandler.sendEmptyMessage(0);
	}
	
	@Override
	public void onSuccess(Object result) {
		handleVersionResult((UpdateResultEntity) result);
	}
}
