/*
 * Receives the Alipay result that AlipayPayTask posts as message 6 and acts on the parsed result
 * status. On success it completes the album purchase; otherwise it shows a pending or failure
 * toast. Other message codes are ignored.
 */
package com.nortanex.loveman.act.song;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nortanex.loveman.act.goodsdetail.entity.PayResult;

class PayHandler extends Handler {
	final SongListActivity activity;
	
	PayHandler(SongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 支付宝支付结果
		case 6: {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultInfo, "9000")) {
				// On success this handler calls purchaseAlbum, while MusicPlayHandler reloads the
				// album detail instead.
				activity.purchaseAlbum();
			} else {
				// "8000"代表支付结果还在等待确认
				if (TextUtils.equals(resultInfo, "8000")) {
					activity.showToast("支付结果确认中");

				} else {
					activity.showToast("支付失败");
				}
			}
			break;
		}
		default:
			break;
		}
	}

}
