/*
 * First button handler: dismisses the PromptDialog before calling onConfirm on its listener; with
 * no listener set, the tap only dismisses.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

class PromptDialogFirstButtonListener implements android.view.View.OnClickListener
{

	PromptDialogFirstButtonListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    
    final PromptDialog dialog;
    
    
    public void onClick(View v)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        	dialog.listener.onConfirm();
    }
}
