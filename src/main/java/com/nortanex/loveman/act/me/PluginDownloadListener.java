/*
 * Answers the update dialog on the About screen: confirming downloads the new APK, and declining
 * may still download a plugin patch. Both paths read the result held by UpdateManager, so a result
 * must be saved first.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.ui.view.ConfirmDialogListener;
import com.nortanex.loveman.util.UpdateManager;

class PluginDownloadListener implements ConfirmDialogListener {
    final AboutActivity aboutActivity;

    PluginDownloadListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    public void onConfirm() {
        AboutActivity aboutActivity = this.aboutActivity;
        aboutActivity.downloadApk(UpdateManager.getInstance().getUpdateResult().getAppVersionDownUrl());
    }

    // Skipping the app update still fetches a newer plugin if there is one
    public void onCancel() {
        // The patch is fetched only when isNewerVersion accepts the plugin number from the saved
        // result.
        if (UpdateManager.getInstance().isNewerVersion(UpdateManager.getInstance().getUpdateResult().getCurAppPlugNo())) {
            AboutActivity aboutActivity = this.aboutActivity;
            aboutActivity.downloadPatch(UpdateManager.getInstance().getUpdateResult().getCurAppPlugDownUrl());
        }
    }
}
