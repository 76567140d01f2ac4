/*
 * Handles the broadcasts MainActivity registers for. The login action resets the cart badge to
 * zero and clears the cart fragment, and the go-shopping action switches to the first tab.
 */
package com.nortanex.loveman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivityReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MainActivityReceiver(MainActivity mainActivity) {
		this.activity = mainActivity;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (MainActivity.LOGIN_ACTION.equals(intent.getAction())) {
			activity.cartBadgeCount = 0;
			// Index 3 is the cart tab and matches MainActivity.CART_TAB_INDEX.
			activity.tabIndicator.setBadgeCount(3, activity.cartBadgeCount);
			if (activity.cartFragment != null) {
				activity.cartFragment.clearCart();
			}
		} else if (MainActivity.GO_SHOPPING_ACTION
				.equals(intent.getAction())) {
			// 跳转至首页
			activity.setCurrentTab(0);
		}
	}
}
