/*
 * Finishes a plugin patch download on the welcome screen: success applies the patch from
 * pluginPath, records the plugin number and path in UpdateManager, then posts to delayHandler.
 * Failure also posts to delayHandler, so both outcomes end there.
 */
package com.nortanex.loveman.act;

import java.io.File;

import com.nortanex.loveman.util.UpdateManager;

import net.tsz.afinal.http.AjaxCallBack;

class WelcomePluginDownloadCallback extends AjaxCallBack
{
	final WelcomeActivity activity;
	private final String pluginPath;

	WelcomePluginDownloadCallback(WelcomeActivity activity,String pluginPath)
	{
		this.activity = activity;
		this.pluginPath = pluginPath;
	}

	public void handleDownloaded(File result) {
		super.onSuccess(result);
		activity.hideLoading();
		activity.applyLocalPatch(pluginPath);
		// The number recorded is the one in the stored update result, the same value compared
		// before the download was started.
		UpdateManager.getInstance().savePluginInfo(UpdateManager.getInstance().getUpdateResult().getCurAppPlugNo(),pluginPath);
		activity.delayHandler.sendEmptyMessage(0);
	
	}
	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		activity.hideLoading();
		activity.delayHandler.sendEmptyMessage(0);
	}
	
	@Override
	public void onSuccess(Object result) {		
		handleDownloaded((File) result);
	}
}
