/*
 * Customises how Umeng push messages are handled. Custom messages are deferred to a
 * MessageClickTask that records the click and toasts the payload. Notifications whose builder_id
 * is 1 are drawn with the app's own notification_view layout, and every other id falls back to the
 * library's default notification.
 */
package com.nortanex.loveman;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 重写友盟消息类
 */

class CustomMessageHandler extends UmengMessageHandler {

    final MyApplication application;

    CustomMessageHandler(MyApplication myApplication) {
        application = myApplication;
    }

    /**
     * 自定义消息的回调方法
     * */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // new Handler() binds to the looper of the calling thread, so the task runs later on that
        // thread rather than inside this callback.
        new Handler().post(new MessageClickTask(this, msg, context));
    }

    /**
     * 自定义通知栏样式的回调方法
     * */
    @Override
    public Notification getNotification(Context context,	UMessage msg) {
        Notification notifi = null;
        switch (msg.builder_id) {
            case 1: // 自定义通知样式
                // 创建一个通知
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                // 自定义通知界面
                mRemoteViews.setTextViewText(R.id.notification_title, msg.title);
                mRemoteViews.setTextViewText(R.id.notification_text, msg.text);
                mRemoteViews.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                // The same small icon id is used for the layout image and for the status bar icon
                // set on the builder below.
                mRemoteViews.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                builder.setContent(mRemoteViews).setContentTitle(msg.title)
                        .setSmallIcon(getSmallIconId(context, msg)).setContentText(msg.text)
                        .setTicker(msg.ticker)
                        .setAutoCancel(true);
                notifi = builder.build();
                // Assigning contentView after build makes the built Notification use the custom
                // RemoteViews as its body.
                notifi.contentView = mRemoteViews;
                break;
            default:
                notifi = super.getNotification(context, msg);
                break;
        }
        return notifi;
    }
}
