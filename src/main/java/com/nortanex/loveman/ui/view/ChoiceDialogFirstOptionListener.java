/*
 * Tap handler for the first option: sets the dialog's selectedOption to 1 and refreshes which icon
 * shows as selected.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

class ChoiceDialogFirstOptionListener implements android.view.View.OnClickListener
{

	ChoiceDialogFirstOptionListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    
    final ChoiceDialog dialog;
    
    
    public void onClick(View v)
    {
        dialog.selectedOption = 1;
        dialog.updateSelection();
    }
}
