/*
 * Answers the update dialog on the About screen: confirming downloads the APK from the update
 * result stored in UpdateManager, and cancelling closes the screen.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.ui.view.ConfirmDialogListener;
import com.nortanex.loveman.util.UpdateManager;

class AboutUpdateListener implements ConfirmDialogListener {
    final AboutActivity aboutActivity;

    AboutUpdateListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    public void onConfirm() {
        // This relies on an update result already saved in UpdateManager, as UpdateCheckCallback
        // does.
        this.aboutActivity.downloadApk(UpdateManager.getInstance().getUpdateResult().getAppVersionDownUrl());
    }

    public void onCancel() {
        this.aboutActivity.finish();
    }
}
