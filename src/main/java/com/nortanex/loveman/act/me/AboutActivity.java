/*
 * Shows the app's about screen with the version name and drives the update flow from it. Opening
 * the screen asks the server for update information, using the channel and version code, through
 * UpdateCheckCallback. The update button either shows an update dialog at once, when UpdateManager
 * already reports an update, or repeats that check. checkUpdate chooses between a forced full
 * update, an optional one, downloading a newer patch, and applying a patch already on disk. The
 * download helpers save into UpdateManager's update directory and pass the saved path to their
 * callbacks. The phone, email and share rows each hand off to another app.
 */
package com.nortanex.loveman.act.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.ui.view.ConfirmDialog;
import com.nortanex.loveman.update.AppUpdateRequest;
import com.nortanex.loveman.util.ShareHelper;
import com.nortanex.loveman.util.UpdateManager;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 关于我们
 */
public class AboutActivity extends BaseTitleActivity
{

	@ViewInject(id = R.id.about_version, click = "onClick")
	private TextView versionText;
	@ViewInject(id = R.id.about_tel, click = "onClick")
	private TextView callText;
	@ViewInject(id = R.id.about_email, click = "onClick")
	private TextView emailText;
	@ViewInject(id = R.id.about_share, click = "onClick")
	private TextView shareText;
	@ViewInject(id = R.id.about_update, click = "onClick")
	private Button updateButton;

	@Override
	protected void handleRight()
	{
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.about_update:
			// When update data is already known, the dialog appears straight away; otherwise a
			// fresh server check runs first.
			if (UpdateManager.getInstance().hasUpdate())
			{
				checkUpdate();
			}
			else
			{
				checkVersion();
			}
			break;
		case R.id.about_tel:
			// ACTION_CALL places the call directly instead of only opening the dialer.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:00000000000"));
			startActivity(intent);
			break;
		case R.id.about_email:
			Intent data = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type limits the chooser to apps that handle email. startActivity
			// throws when no such app is installed, which is why the toast appears.
			data.setType("message/rfc822");
			data.putExtra(Intent.EXTRA_EMAIL, new String[] { "bd@company.example" });
			try
			{
				startActivity(data);
			}
			catch (Exception e)
			{
				showToast("未找到可用的邮件应用");
			}
			break;
		case R.id.about_share:
			ShareHelper.share(AboutActivity.this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_act);
		setTitleText("关于我们");
		versionText.setText("Ver  " + application.getVersionName());
		checkVersion();
	}

	final void checkVersion()
	{
		AppUpdateRequest request = new AppUpdateRequest();
		request.setChannel(MyApplication.channelName);
		request.setVersion(String.valueOf(application.getVersionCode()));
		request.setNetworkListener(new UpdateCheckCallback(this));
		showLoading();
		request.getDataFromServer();
	}

	final void checkUpdate()
	{
		// The order of the branches matters: a forced update wins over an optional one, and
		// patches are only considered when no full update is pending. The forced dialog offers
		// exit instead of cancel.
		if (UpdateManager.getInstance().isForcedUpdate())
		{
			ConfirmDialog dialog = new ConfirmDialog(this, new AboutUpdateListener(this));
			dialog.setMessageText("更新提示");
			dialog.setConfirmText("更新");
			dialog.setCancelText("退出");
			dialog.setTitleText(UpdateManager.getInstance().getUpdateResult().getBrief());
			dialog.show();
			updateButton.setText("更新最新版本");
		}
		else if (UpdateManager.getInstance().hasUpdate())
		{
			ConfirmDialog dialog = new ConfirmDialog(this, new PluginDownloadListener(this));
			dialog.setMessageText("更新提示");
			dialog.setConfirmText("更新");
			dialog.setCancelText("取消");
			dialog.setTitleText(UpdateManager.getInstance().getUpdateResult().getBrief());
			dialog.show();
			updateButton.setText("更新最新版本");
		} else if (UpdateManager.getInstance().isNewerVersion(UpdateManager.getInstance().getUpdateResult().getCurAppPlugNo())) {
			downloadPatch(UpdateManager.getInstance().getUpdateResult().getCurAppPlugDownUrl());
		}else
		{
			String path = UpdateManager.getInstance().getPluginPath();
			if(path!=null){
				applyPatch(path);
			}
		}
	}

	final void applyPatch(String patchFilePath){
		application.loadPatch(patchFilePath);
	}
	
	private boolean isSdCardMounted()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	final void downloadApk(String url)
	{
		// Without mounted external storage, the APK URL is opened in another app through
		// ACTION_VIEW instead of being downloaded here.
		if (this.isSdCardMounted())
		{
			showLoading();
			String updateDir = UpdateManager.getInstance().getUpdateDir();
			String cacheFileName = UpdateManager.getInstance().buildCacheFileName(url, ".apk");
			// The directory and the cache name are joined directly, so the directory string must
			// end with its own separator.
			String apkPath = updateDir + cacheFileName;
			FinalHttp httpApi = new FinalHttp();
			httpApi.download(url, apkPath, false, new ApkDownloadCallback(this, apkPath));
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	}

	final void downloadPatch(String patchUrl)
	{
		// Unlike downloadApk there is no fallback here: with no mounted storage the patch is
		// simply not fetched.
		if (this.isSdCardMounted())
		{
			showLoading();
			String updateDir = UpdateManager.getInstance().getUpdateDir();
			String cacheFileName = UpdateManager.getInstance().buildCacheFileName(patchUrl, ".apatch");
			String patchPath = updateDir + cacheFileName;
			FinalHttp httpApi = new FinalHttp();
			httpApi.download(patchUrl, patchPath, false, new PatchDownloadCallback(this, patchPath));
		}
	}
	
	final void installApk(String apkFilePath)
	{

		Intent install = new Intent();
		install.setAction(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.parse("file://" + apkFilePath), "application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
	}

}
