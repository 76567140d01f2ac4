/*
 * Routes the payment-method choice from the confirm dialog to the activity's matching request
 * method.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.ui.view.ChoiceDialogListener;

/**
 * 支付方式选择回调
 */
class ConfirmDialogAdapter implements ChoiceDialogListener {
    final SongAlbumActivity activity;

    ConfirmDialogAdapter(SongAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int mode) {
        // 选项1为微信支付, 选项2为支付宝
        if (1 == mode) {
            activity.requestWxPay();
        } else {
            // Any mode other than 1, not only 2, takes this branch.
            activity.requestAlbumDetail();
        }
    }

    /**
     * Cancelling the dialog starts no request and changes no state.
     */
    @Override
    public void onCancel() {

    }
}
