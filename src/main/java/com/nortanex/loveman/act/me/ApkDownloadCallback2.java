package com.nortanex.loveman.act.me;

import com.nortanex.loveman.util.UpdateManager;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class ApkDownloadCallback2 extends AjaxCallBack {
    final AboutActivity aboutActivity;
    private final String pluginVersion;

    ApkDownloadCallback2(AboutActivity aboutActivity2, String pluginVersion2) {
        this.aboutActivity = aboutActivity2;
        this.pluginVersion = pluginVersion2;
    }

    public void onDownloaded(File file) {
        super.onSuccess(file);
        this.aboutActivity.hideLoading();
        this.aboutActivity.applyPatch(this.pluginVersion);
        UpdateManager.getInstance().savePluginInfo(UpdateManager.getInstance().getUpdateResult().getCurAppPlugNo(), this.pluginVersion);
    }

    public void onFailure(Throwable throwable, int errno, String err) {
        super.onFailure(throwable, errno, err);
        this.aboutActivity.hideLoading();
        this.aboutActivity.checkVersion();
    }

    @Override
    public void onSuccess(Object o) {
        onDownloaded((File) o);
    }
}
