package com.nortanex.loveman.act.me;

import com.nortanex.loveman.ui.view.ConfirmDialogListener;
import com.nortanex.loveman.util.UpdateManager;

class PluginDownloadListener implements ConfirmDialogListener {
    final AboutActivity aboutActivity;

    PluginDownloadListener(AboutActivity aboutActivity2) {
        this.aboutActivity = aboutActivity2;
    }

    public void onConfirm() {
        AboutActivity aboutActivity2 = this.aboutActivity;
        aboutActivity2.downloadApk(UpdateManager.getInstance().getUpdateResult().getAppVersionDownUrl());
    }

    // Skipping the app update still fetches a newer plugin if there is one
    public void onCancel() {
        if (UpdateManager.getInstance().isNewerVersion(UpdateManager.getInstance().getUpdateResult().getCurAppPlugNo())) {
            AboutActivity aboutActivity2 = this.aboutActivity;
            aboutActivity2.downloadPatch(UpdateManager.getInstance().getUpdateResult().getCurAppPlugDownUrl());
        }
    }
}
