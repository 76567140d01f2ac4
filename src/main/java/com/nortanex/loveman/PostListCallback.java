/*
 * Receives the forum section fetched for a type-9 push notification and opens that section's post
 * list; a failed request toasts the server message instead.
 */
package com.nortanex.loveman;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nortanex.loveman.act.forum.ForumPostListActivity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 获取到板块详情后的回调处理
 * {@link com.nortanex.loveman.act.forum.ForumActivityRequest}
 */

class PostListCallback implements NetworkListener {

    private final Context context;
    final NotificationClickHandler clickHandler;

    PostListCallback(NotificationClickHandler notificationClickHandler, Context context) {
        this.clickHandler = notificationClickHandler;
        this.context = context;
    }

    /**
     * 根据点击的板块，显示板块对应的文章列表
     *
     * @param sectionEntity 板块
     */
    public void openSectionPosts(ForumSectionItemEntity sectionEntity) {
        // context only names the source of the Intent; the activity itself is started by the
        // application held in the click handler.
        final Intent intent = new Intent(context, ForumPostListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The section is serialized to JSON under SECTION_ENTITY, the same way PostDetailCallback
        // passes a post.
        intent.putExtra("SECTION_ENTITY", JsonUtils.toJson(sectionEntity));
        clickHandler.application.startActivity(intent);
    }

    @Override
    public void onFailed(int statusCode, HttpException throwable, String strMsg) {
        Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // A reply that is not a ForumSectionItemEntity throws ClassCastException before any screen
        // opens.
        ForumSectionItemEntity sectionEntity = (ForumSectionItemEntity) obj;
        openSectionPosts(sectionEntity);
    }
}
