/*
 * Receives the forum post fetched for a type-2 push notification and opens its detail screen; on
 * failure it toasts the server message on the same context.
 */
package com.nortanex.loveman;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 获取到Post详情后的回调处理
 * {@link com.nortanex.loveman.act.forum.ActivityDetailRequest}
 */

class PostDetailCallback implements NetworkListener {

    final NotificationClickHandler clickHandler;
    private final Context context;

    PostDetailCallback(NotificationClickHandler notificationClickHandler, Context context) {
        this.clickHandler = notificationClickHandler;
        this.context = context;
    }

    /**
     * 根据点击的文章，执行跳转动作
     *
     * @param postEntity 文章
     */
    public void showPostDetail(ForumPostItemEntity postEntity) {
        final Intent intent = new Intent(context, ForumPostDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The entity travels as a JSON string under POST_ENTITY rather than as a Parcelable or
        // Serializable extra.
        intent.putExtra("POST_ENTITY", JsonUtils.toJson(postEntity));
        // The launch goes through the application context, which is why FLAG_ACTIVITY_NEW_TASK is
        // set.
        clickHandler.application.startActivity(intent);
    }

    @Override
    public void onFailed(int statusCode, HttpException throwable, String strMsg) {
        Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // The request's reply must be a ForumPostItemEntity; any other type throws
        // ClassCastException.
        ForumPostItemEntity postEntity = (ForumPostItemEntity) obj;
        showPostDetail(postEntity);
    }
}
