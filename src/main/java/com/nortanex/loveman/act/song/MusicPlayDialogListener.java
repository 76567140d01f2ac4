package com.nortanex.loveman.act.song;

import com.nortanex.loveman.ui.view.ChoiceDialogListener;

class MusicPlayDialogListener implements ChoiceDialogListener {

	final MusicPlayActivity activity;
	
	MusicPlayDialogListener(MusicPlayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(int tag) {
		if (1 == tag) {
			activity.requestWxPay();
		} else {
			activity.requestPurchase();
		}
	}

	@Override
	public void onCancel() {

	}
}
