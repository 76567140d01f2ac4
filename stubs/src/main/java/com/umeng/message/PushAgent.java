// Stand-in for Umeng Push's agent (the push service is not rebuilt): keeps the app's handlers and
// delivers a message to them as the push service would, custom messages to the message handler,
// a notification's click to the click handler.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private boolean enabled;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void enable() {
        enabled = true;
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A custom (in-app) message arrives. */
    public void deliverCustomMessage(UMessage msg) {
        if (enabled) {
            messageHandler.dealWithCustomMessage(context, msg);
        }
    }

    /** A notification message arrives: returns the notification the app builds for it. */
    public Notification deliverNotification(UMessage msg) {
        return enabled ? messageHandler.getNotification(context, msg) : null;
    }

    /** The user taps a notification whose action is the app's own. */
    public void clickNotification(UMessage msg) {
        if (enabled) {
            clickHandler.dealWithCustomAction(context, msg);
        }
    }
}
