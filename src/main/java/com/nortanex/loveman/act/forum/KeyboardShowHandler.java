/*
 * Android Handler that shows the soft keyboard for the activity's comment input whenever it
 * handles a message. It ignores the message's what, arg and object values.
 */
package com.nortanex.loveman.act.forum;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class KeyboardShowHandler extends Handler {

    final ForumPostDetailActivity activity;

    KeyboardShowHandler(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 弹出系统输入法 可以输入文字
        InputMethodManager imm = (InputMethodManager) activity.commentInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Flags 0 requests the keyboard with no extra show options.
        imm.showSoftInput(activity.commentInput, 0);
    }

}
