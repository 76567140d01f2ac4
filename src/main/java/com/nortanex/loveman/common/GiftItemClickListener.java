/*
 * Marks the tapped gift as chosen in GiveGiftActivity. It stores the gift, enables the send
 * button, shows the hint view and writes the gift's name and gold price.
 */
package com.nortanex.loveman.common;

import android.view.View;
import android.widget.AdapterView;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final GiveGiftActivity activity;

	GiftItemClickListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes giftList directly, so the grid must show giftList in the same order.
		activity.gift = activity.giftList.get(position);
		activity.sendButton.setEnabled(true);
		activity.hintView.setVisibility(View.VISIBLE);
		// For example, a gift costing 50 gold shows its name followed by "（50金币）".
		activity.infoText.setText(activity.gift.getGiftName() + "（" + activity.gift.getGoldMoney() + "金币）");
	}
}
