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
        if (1 == mode) {
            activity.requestAlbumDetail();
        } else {
            activity.requestWxPay();
        }
    }

    @Override
    public void onCancel() {

    }
}
