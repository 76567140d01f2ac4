/*
 * Callback for requests whose string response is not inspected. Success only hides the loading
 * indicator, while failure also shows the server message as a toast.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 请求结果回调
 */
class SongResultCallback implements NetworkListener<String> {
    final SongAlbumActivity activity;

    SongResultCallback(SongAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorNo, HttpException exception, String msg) {
        activity.hideLoading();
        activity.showToast(msg);
    }

    /**
     * result is not read, so any successful reply, even an empty one, ends the loading state.
     */
    public void handleStringResult(String result) {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(String obj) {
        handleStringResult(obj);
    }
}
