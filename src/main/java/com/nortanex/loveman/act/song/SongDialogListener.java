/*
 * Routes the choice dialog that SongItemClickListener opens when a song's charge flag is 0:
 * position 1 starts WeChat payment and any other position reloads the album detail.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.ui.view.ChoiceDialogListener;

class SongDialogListener implements ChoiceDialogListener {
	final SongItemClickListener clickHandler;

	SongDialogListener(SongItemClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onConfirm(int position) {
		if (1 == position) {
			// The activity is reached through the click listener that opened the dialog.
			clickHandler.activity.requestWxPay();
		} else {
			clickHandler.activity.requestAlbumDetail();
		}
	}

	@Override
	public void onCancel() {

	}
}
