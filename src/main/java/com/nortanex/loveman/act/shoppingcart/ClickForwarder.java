/*
 * Passes a click on to the fragment's onClick; it is attached to the mall button inside the
 * empty-cart view.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.view.View;
import android.view.View.OnClickListener;

class ClickForwarder implements OnClickListener {
	final MainShoppingCartFragment fragment;

	ClickForwarder(MainShoppingCartFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.onClick(v);
	}
}
