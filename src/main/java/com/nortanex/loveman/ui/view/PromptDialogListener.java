/*
 * Callback for PromptDialog reporting which of its two buttons was tapped.
 */
package com.nortanex.loveman.ui.view;

public interface PromptDialogListener {
	
	public abstract void onConfirm();
	
	public abstract void onCancel();
	
}
