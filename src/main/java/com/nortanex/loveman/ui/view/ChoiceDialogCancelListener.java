/*
 * Cancel button handler: dismisses the ChoiceDialog first, then calls onCancel on its listener if
 * one is set.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

class ChoiceDialogCancelListener implements android.view.View.OnClickListener
{

	ChoiceDialogCancelListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    
    final ChoiceDialog dialog;
    
    
    public void onClick(View v)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        	dialog.listener.onCancel();
    }
}
