/*
 * Answers the delete confirmation dialog on the collection screen: confirming starts deleting the
 * collections, and cancelling does nothing.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.ui.view.PromptDialogListener;

class MyCollectActivityListener implements PromptDialogListener
{

    final MyCollectActivity activity;

    MyCollectActivityListener(MyCollectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        activity.deleteCollections();
    }

    @Override
    public void onCancel()
    {
    }
}
