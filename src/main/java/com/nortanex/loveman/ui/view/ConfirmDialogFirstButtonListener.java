/*
 * Confirm button handler: dismisses the ConfirmDialog before calling onConfirm on its listener;
 * with no listener set, the tap only dismisses.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

class ConfirmDialogFirstButtonListener implements android.view.View.OnClickListener
{

	ConfirmDialogFirstButtonListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    
    final ConfirmDialog dialog;
    
    
    public void onClick(View v)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        	dialog.listener.onConfirm();
    }
}
