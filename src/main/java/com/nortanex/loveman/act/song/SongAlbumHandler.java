/*
 * Dispatches messages for SongAlbumActivity on the handler's thread: UI refreshes, the buffering
 * indicator, playback bar visibility and the Alipay payment result. Senders such as
 * PlaybackStateListener and AlipayPaymentTask post only a what code, plus the result string for 6.
 * This switch turns each code into calls on the activity. Codes without a case, including 4, are
 * ignored.
 */
package com.nortanex.loveman.act.song;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.nortanex.loveman.act.goodsdetail.entity.PayResult;
import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.service.MusicPlayService;

import java.util.List;

class SongAlbumHandler extends Handler {
    final SongAlbumActivity activity;

    SongAlbumHandler(SongAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // 刷新界面, 500毫秒后再次刷新
                activity.updateUi();
                // Once a 0 message is handled it keeps re-posting itself, refreshing every 500 ms
                // until the pending message is removed.
                activity.handler.sendEmptyMessageDelayed(0, 500);
                break;
            case 1:
                // 刷新界面
                activity.updateUi();
                break;
            case 2:
                // 缓冲开始
                activity.loading = true;
                activity.showLoading("音乐缓冲中...");
                break;
            case 3:
                // 缓冲结束
                activity.loading = false;
                activity.hideLoading();
                break;
            case 5:
                // 根据播放列表是否为空显示或隐藏播放条
                List<SongItemEntity> list = MusicPlayService.instance == null ? null : MusicPlayService.instance.getPlaylist();

                // A missing service instance is treated like an empty playlist and hides the bar.
                if (list == null || list.size() == 0) {
                    activity.playbackBar.setVisibility(View.GONE);
                } else {
                    activity.playbackBar.setVisibility(View.VISIBLE);
                }
                break;
            case 6: {
                // 支付宝支付结果
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // Requires activity.currentSong to be set, because that song's album fee is
                    // the amount submitted.
                    activity.submitPurchase(activity.currentSong.getAlbumFee());
                } else if (TextUtils.equals(resultInfo, "8000")) {
                    // 8000 means the result is still being confirmed, so no purchase is submitted
                    // yet.
                    activity.showToast("支付结果确认中");
                } else {
                    activity.showToast("支付失败");
                }
                break;
            }
            default:
                break;
        }
    }
}
