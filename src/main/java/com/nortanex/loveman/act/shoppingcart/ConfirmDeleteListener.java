/*
 * Handles the confirm button of the delete dialog: it dismisses the dialog, then deletes the items
 * collected in pendingDeleteItems through deleteSelected.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmDeleteListener implements OnClickListener {
	final MainShoppingCartFragment fragment;

	private final AlertDialog dialog;

	ConfirmDeleteListener(MainShoppingCartFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.deleteSelected();
	}
}
