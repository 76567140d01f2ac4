/*
 * Tap handler for the second option: sets the dialog's selectedOption to 2 and refreshes which
 * icon shows as selected.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

class ChoiceDialogSecondOptionListener implements android.view.View.OnClickListener
{

	ChoiceDialogSecondOptionListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    
    final ChoiceDialog dialog;
    
    
    public void onClick(View v)
    {
        dialog.selectedOption = 2;
        dialog.updateSelection();
    }
}
