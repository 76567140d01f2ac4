/*
 * Routes MusicPlayActivity's payment choice dialog: tag 1 calls requestPurchase and any other tag
 * calls requestWxPay. Cancelling does nothing.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.ui.view.ChoiceDialogListener;

class MusicPlayDialogListener implements ChoiceDialogListener {

	final MusicPlayActivity activity;
	
	MusicPlayDialogListener(MusicPlayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(int tag) {
		// 选项1为微信支付(requestPurchase), 选项2为支付宝(requestWxPay)
		if (1 == tag) {
			activity.requestPurchase();
		} else {
			activity.requestWxPay();
		}
	}

	@Override
	public void onCancel() {

	}
}
