/*
 * Callback for ChoiceDialog: confirm with the chosen option number, or cancel.
 */
package com.nortanex.loveman.ui.view;

public interface ChoiceDialogListener {
	
	public abstract void onConfirm(int selectedOption);
	
	public abstract void onCancel();
	
}
