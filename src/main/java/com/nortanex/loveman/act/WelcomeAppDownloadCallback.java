/*
 * Reacts to the end of an APK download started from the welcome screen: success installs the file
 * at apkPath. On failure, a forced update returns to checkForUpdates; otherwise an error is shown
 * and control passes to delayHandler.
 */
package com.nortanex.loveman.act;

import java.io.File;

import com.nortanex.loveman.util.UpdateManager;

import net.tsz.afinal.http.AjaxCallBack;

class WelcomeAppDownloadCallback extends AjaxCallBack
{
	final WelcomeActivity activity;
	private final String apkPath;

	WelcomeAppDownloadCallback(WelcomeActivity activity, String apkPath)
	{
		this.activity = activity;
		this.apkPath = apkPath;
	}

	public void handleDownloaded(File result)
	{
		super.onSuccess(result);
		activity.hideLoading();

		activity.installApk(apkPath);

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg)
	{
		super.onFailure(t, errorNo, strMsg);
		// HTTP 416 means the requested byte range could not be served, so the existing file at
		// apkPath is removed.
		if (416 == errorNo)
		{
			File apkFile = new File(apkPath);
			apkFile.delete();
		}
		activity.hideLoading();
		if (UpdateManager.getInstance().isForcedUpdate())
		{
			activity.checkForUpdates();
		}
		else
		{
			activity.showToast("更新失败");
			activity.delayHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onSuccess(Object result)
	{
		handleDownloaded((File) result);
	}
}
