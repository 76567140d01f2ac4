/*
 * Handles the cancel button of the delete confirmation dialog: it only dismisses the dialog, so
 * pendingDeleteItems and the cart stay as they were.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelDeleteListener implements OnClickListener {
	final MainShoppingCartFragment fragment;

	private final AlertDialog dialog;

	CancelDeleteListener(MainShoppingCartFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
