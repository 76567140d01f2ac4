/*
 * Handles the reply to the update check on the About screen. On success the result is saved in
 * UpdateManager before checkUpdate runs, so checkUpdate and the dialog listeners can read it, and
 * a toast appears when there is no update. On failure it hides the loading indicator and shows the
 * error text.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UpdateManager;
import com.nortanex.loveman.update.entity.UpdateResultEntity;

import net.tsz.afinal.exception.HttpException;

class UpdateCheckCallback implements NetworkListener {
    final AboutActivity aboutActivity;

    UpdateCheckCallback(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    public void onUpdateResult(UpdateResultEntity entity) {
        this.aboutActivity.hideLoading();
        UpdateManager.getInstance().saveUpdateResult(entity);
        this.aboutActivity.checkUpdate();
        if (!UpdateManager.getInstance().hasUpdate()) {
            this.aboutActivity.showToast("当前已是最新版本");
        }
    }

    public void onFailed(int errno, HttpException e, String err) {
        this.aboutActivity.hideLoading();
        this.aboutActivity.showToast(err);
    }

    @Override
    public void onSuccess(Object o) {
        onUpdateResult((UpdateResultEntity) o);
    }
}
