/*
 * Callback for ConfirmDialog reporting which of its two buttons was tapped.
 */
package com.nortanex.loveman.ui.view;

public interface ConfirmDialogListener {
	
	public abstract void onConfirm();
	
	public abstract void onCancel();
	
}
