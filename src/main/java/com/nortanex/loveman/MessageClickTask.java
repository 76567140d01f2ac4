package com.nortanex.loveman;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

/**
 * Runnable posted by CustomMessageHandler for a custom push message: it reports the click to
 * Umeng's tracker, then shows the message's custom payload as a long toast.
 */
class MessageClickTask implements Runnable {
    final CustomMessageHandler handler;
    private final UMessage uMessage;
    private final Context context;

    MessageClickTask(CustomMessageHandler customMessageHandler, UMessage msg, Context context) {
        handler = customMessageHandler;
        uMessage = msg;
        this.context = context;
    }

    @Override
    public void run() {
        // Tracking uses the application context held by the handler, while the toast uses the
        // context passed in with the message.
        UTrack.getInstance(handler.application.getApplicationContext()).trackMsgClick(uMessage);
        Toast.makeText(context, uMessage.custom, Toast.LENGTH_LONG).show();
    }
}
