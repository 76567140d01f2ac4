package com.nortanex.loveman.act.me;

import com.nortanex.loveman.ui.view.ConfirmDialogListener;
import com.nortanex.loveman.util.UpdateManager;

class AboutUpdateListener implements ConfirmDialogListener {
    final AboutActivity aboutActivity;

    AboutUpdateListener(AboutActivity aboutActivity2) {
        this.aboutActivity = aboutActivity2;
    }

    public void onConfirm() {
        AboutActivity aboutActivity2 = this.aboutActivity;
        aboutActivity2.downloadApk(UpdateManager.getInstance().getUpdateResult().getAppVersionDownUrl());
    }

    public void onCancel() {
        this.aboutActivity.finish();
    }
}
