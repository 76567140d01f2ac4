/*
 * Confirm button handler: dismisses the ChoiceDialog, then passes its current selectedOption, 1 or
 * 2, to the listener's onConfirm when a listener is set.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

class ChoiceDialogConfirmListener implements android.view.View.OnClickListener
{

	ChoiceDialogConfirmListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    
    final ChoiceDialog dialog;
    
    
    public void onClick(View v)
    {
        dialog.dismiss();
        if(dialog.listener != null)
        	dialog.listener.onConfirm(dialog.selectedOption);
    }
}
