/*
 * Handles the About screen's patch download: on success it applies the patch at patchPath and
 * records it with the current plugin number, and on failure it runs a version check again. Loading
 * is hidden in both branches.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.util.UpdateManager;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class PatchDownloadCallback extends AjaxCallBack {
    final AboutActivity aboutActivity;
    private final String patchPath;

    PatchDownloadCallback(AboutActivity aboutActivity, String patchPath) {
        this.aboutActivity = aboutActivity;
        this.patchPath = patchPath;
    }

    public void onDownloaded(File file) {
        // onSuccess arrives here with the object cast to File; the file argument is not read,
        // since the patch is applied from patchPath.
        super.onSuccess(file);
        this.aboutActivity.hideLoading();
        this.aboutActivity.applyPatch(this.patchPath);
        // The plugin number comes from UpdateManager's stored update result and is saved only
        // after applyPatch returns.
        UpdateManager.getInstance().savePluginInfo(UpdateManager.getInstance().getUpdateResult().getCurAppPlugNo(), this.patchPath);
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
