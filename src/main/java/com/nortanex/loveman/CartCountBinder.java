/*
 * Passes cart item counts from the shopping-cart fragment into MainActivity. Each count is stored
 * in cartBadgeCount and shown as the badge on tab index 3, the cart tab.
 */
package com.nortanex.loveman;

import com.nortanex.loveman.act.shoppingcart.CartCountListener;

class CartCountBinder implements CartCountListener {
	final MainActivity activity;

	CartCountBinder(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onCountChanged(int count) {
		activity.cartBadgeCount = count;
		activity.tabIndicator.setBadgeCount(3, count);
	}
}
