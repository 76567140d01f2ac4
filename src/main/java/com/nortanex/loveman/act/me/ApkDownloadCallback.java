/*
 * Handles the result of an APK download started from AboutActivity. A successful File from afinal
 * arrives in onSuccess, which passes it to onDownloaded to hide the loading view and install the
 * APK at apkPath. On failure the loading view is hidden, then either the update check runs again
 * (when UpdateManager reports a forced update) or a failure toast is shown.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.util.UpdateManager;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class ApkDownloadCallback extends AjaxCallBack {

  final AboutActivity activity;
  private final String apkPath;

  ApkDownloadCallback(AboutActivity activity, String apkPath) {
    super();
    this.activity = activity;
    this.apkPath = apkPath;
  }

  public void onDownloaded(File result) {
    super.onSuccess(result);

    activity.hideLoading();
    // The install uses the stored apkPath, not the File handed in.
    activity.installApk(apkPath);
  }

  @Override
  public void onFailure(Throwable t, int errorCode, String strMsg) {
    super.onFailure(t, errorCode, strMsg);
    // HTTP 416 is Range Not Satisfiable; only in that case is the file at apkPath deleted before
    // the failure is handled.
    if (416 == errorCode) {
      new File(apkPath).delete();
    }
    activity.hideLoading();
    if (UpdateManager.getInstance().isForcedUpdate()) {
      activity.checkUpdate();
    } else {
      activity.showToast("更新失败");
    }
  }

  @Override
  public void onSuccess(Object t) {
    onDownloaded((File) t);
  }

}
