/*
 * Closes the hosting activity when the back button, which is shown only in standalone mode, is
 * tapped.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	final MainShoppingCartFragment fragment;
	
	BackClickListener(MainShoppingCartFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
