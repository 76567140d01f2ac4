/*
 * Startup screen that loads configuration, checks for app and patch updates, and then moves on to
 * the main screen. onCreate initializes the SDK context and event tracking, records startTime, and
 * sends either a public user-info request or, when logged in, a config request. The
 * package-visible methods are entry points for listener and callback objects it creates with
 * itself as argument, such as update dialogs and download callbacks. Paths that skip both dialog
 * and download end by sending message 0 to delayHandler.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.ui.view.ConfirmDialog;
import com.nortanex.loveman.update.AppUpdateRequest;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.UpdateManager;
import com.nortanex.loveman.util.UserSession;
import com.vendor.sdk.core.ContextHolder;

import net.tsz.afinal.FinalHttp;

public class WelcomeActivity extends BaseActivity {

	private static final int SPLASH_DELAY_MS = 1000;

	/**
	 * Creation time in milliseconds, set in onCreate.
	 */
	long startTime = 0;

	Handler delayHandler = new WelcomeTimerHandler(this);

	/**
	 * 安装指定路径的应用
	 * 
	 * @param path
	 *            不能为空的路径
	 */
	final void installApk(String path) {
		// Opens the APK at the given file path with the package installer; FLAG_ACTIVITY_NEW_TASK
		// starts the install screen in its own task.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + path),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Reads the result held by UpdateManager in priority order: a forced update shows a dialog
	 * whose cancel button reads exit, an optional update shows one with a plain cancel, and
	 * otherwise a newer patch number triggers a patch download. With none of these, a stored patch
	 * is applied if its path is known and delayHandler gets message 0.
	 */
	final void checkForUpdates() {
		if (UpdateManager.getInstance().isForcedUpdate()) {
			ConfirmDialog dialog = new ConfirmDialog(WelcomeActivity.this,
					new WelcomeUpdateDialogListener(this));
			dialog.setMessageText("更新提示");
			dialog.setConfirmText("更新");
			dialog.setCancelText("退出");
			dialog.setTitleText(UpdateManager.getInstance().getUpdateResult()
					.getBrief());
			dialog.show();

		} else {
			if (UpdateManager.getInstance().hasUpdate()) {

				ConfirmDialog dialog = new ConfirmDialog(WelcomeActivity.this,
						new WelcomePluginDialogListener(this));
				dialog.setMessageText("更新提示");
				dialog.setConfirmText("更新");
				dialog.setCancelText("取消");
				dialog.setTitleText(UpdateManager.getInstance()
						.getUpdateResult().getBrief());
				dialog.show();

			} else {
				if (UpdateManager.getInstance().isNewerVersion(
						UpdateManager.getInstance().getUpdateResult()
								.getCurAppPlugNo())) {
					downloadPatch(UpdateManager.getInstance().getUpdateResult()
							.getCurAppPlugDownUrl());
				} else {
					String path = UpdateManager.getInstance().getPluginPath();
					if (path != null) {
						applyLocalPatch(path);
					}
					delayHandler.sendEmptyMessage(0);
				}
			}
		}
	}

	/**
	 * 应用补丁文件
	 * 
	 * @param path
	 *            不能为空
	 */
	final void applyLocalPatch(String path) {
		application.loadPatch(path);
	}

	/**
	 * Asks the server about updates for this install's channel and numeric version code;
	 * WelcomeCheckVersionCallback receives the answer.
	 */
	final void requestAppUpdate() {
		AppUpdateRequest request = new AppUpdateRequest();
		request.setChannel(MyApplication.channelName);
		request.setVersion(String.valueOf(application.getVersionCode()));

		request.setNetworkListener(new WelcomeCheckVersionCallback(this));
		request.getDataFromServer();
	}

	/**
	 * With external storage mounted, shows loading and downloads the given URL into the update
	 * directory under a cache name built from the URL with an .apk suffix;
	 * WelcomeAppDownloadCallback gets the target path. Without storage the URL is opened in a
	 * viewing app instead.
	 */
	final void downloadApk(String newVer) {
		if (isSdCardMounted()) {
			showLoading();
			final String path = UpdateManager.getInstance().getUpdateDir()
					+ UpdateManager.getInstance().buildCacheFileName(newVer,
							".apk");
			FinalHttp final_http = new FinalHttp();
			final_http.download(newVer, path, false,
					new WelcomeAppDownloadCallback(this, path));

		} else {
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.addCategory(Intent.CATEGORY_DEFAULT);
			it.setData(Uri.parse(newVer));
			startActivity(it);
		}

	}

	/**
	 * Finishing after the start keeps the welcome screen off the back stack.
	 */
	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Same storage check as downloadApk but saving with an .apatch suffix; without storage the
	 * patch is skipped and delayHandler gets message 0 so startup continues.
	 */
	final void downloadPatch(String url) {
		if (isSdCardMounted()) {
			showLoading();
			final String path = UpdateManager.getInstance().getUpdateDir()
					+ UpdateManager.getInstance().buildCacheFileName(url,
							".apatch");
			FinalHttp final_http = new FinalHttp();
			final_http.download(url, path, false,
					new WelcomePluginDownloadCallback(this, path));

		} else
			delayHandler.sendEmptyMessage(0);
	}

	private void requestPublicConfig() {
		UserInfoRequest config_request = new UserInfoRequest();
		config_request.setNetworkListener(new WelcomeUserInfoCallback(this));
		config_request.getDataFromServer();
	}

	final void requestUserConfig() {
		ConfigRequest config_request = new ConfigRequest();
		config_request.setNetworkListener(new WelcomeConfigCallback(this));
		config_request.getDataFromServer();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, otherwise the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ContextHolder.getInstance().init(getApplicationContext());
		EventTracker.trackEvent(this, "WELCOME");
		EventTracker.init();
		EventTracker.start();
		setContentView(R.layout.welcome_activity);
		startTime = System.currentTimeMillis();
		// Logged-out users get the public user-info request, logged-in users the config request.
		if (!UserSession.isLoggedIn())
			requestPublicConfig();
		else
			requestUserConfig();
	}

}
