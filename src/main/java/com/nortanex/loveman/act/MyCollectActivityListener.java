package com.nortanex.loveman.act;

import com.nortanex.loveman.ui.view.DialogListener;

/**
 * Confirming the dialog deletes the selected collect items; cancelling does nothing.
 */
class MyCollectActivityListener implements DialogListener
{

    final MyCollectActivity activity;

    MyCollectActivityListener(MyCollectActivity mycollectactivity)
    {
        activity = mycollectactivity;
    }

    @Override
    public void onConfirm()
    {
        activity.deleteSelected();
    }

    @Override
    public void onCancel()
    {
    }
}
