/*
 * Answers the clear-cache prompt on the Me screen: confirming runs ClearCacheTask on a new thread,
 * and cancelling does nothing.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.ui.view.PromptDialogListener;

class ClearCacheListener implements PromptDialogListener {
    final MeFragment fragment;

    ClearCacheListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public void onConfirm() {
        new Thread(new ClearCacheTask(this)).start();
    }

    public void onCancel() {
    }
}
