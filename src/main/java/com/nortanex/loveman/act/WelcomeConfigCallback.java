/*
 * Handles the welcome screen's configuration response: success starts the update request and saves
 * the config through AppConfig; failure shows the message and passes control to delayHandler.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.entity.ConfigResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.AppConfig;

import net.tsz.afinal.exception.HttpException;

class WelcomeConfigCallback implements NetworkListener
{
	final WelcomeActivity activity;

	WelcomeConfigCallback(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	public void handleConfigResult(ConfigResultEntity result) {
		activity.hideLoading();
		
		// The update request goes out before AppConfig.saveConfig runs.
		activity.requestAppUpdate();

		AppConfig.saveConfig(result);
	}
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		activity.hideLoading();
		activity.showToast(message);
		
		activity.delayHandler.sendEmptyMessage(0);
	}
	
	@Override
	public void onSuccess(Object result) {
		handleConfigResult((ConfigResultEntity) result);
	}
}
