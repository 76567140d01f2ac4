/*
 * Completes a type-11 push tap for a user who was not logged in: the fetched user info is saved to
 * UserSession, then the song album screen opens. A failed fetch toasts the message on the error
 * context.
 */
package com.nortanex.loveman;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

/**
 * 获取到UserInfo后的回调处理
 * {@link com.nortanex.loveman.act.UserInfoRequest}
 */

class SongAlbumCallback implements NetworkListener {
    final NotificationClickHandler clickHandler;

    private final Context context;
    private final Context errorContext;

    SongAlbumCallback(NotificationClickHandler notificationClickHandler, Context context, Context errorContext) {
        this.clickHandler = notificationClickHandler;
        this.context = context;
        this.errorContext = errorContext;
    }

    /**
     * 接收到用户信息后的操作，
     * 保存用户信息，然后打开SongAlbum
     *
     * @param entity 用户信息
     */
    public void handleUserInfo(UserInfoEntity entity) {
        // User info is saved before the launch, so the album screen starts with the session
        // already filled.
        UserSession.setUserInfo(entity);
        final Intent intent = new Intent(context, SongAlbumActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started through the application, hence FLAG_ACTIVITY_NEW_TASK.
        clickHandler.application.startActivity(intent);
    }

    @Override
    public void onFailed(int statusCode, HttpException throwable, String strMsg) {
        Toast.makeText(errorContext, strMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // obj must be a UserInfoEntity, or the cast throws ClassCastException.
        UserInfoEntity entity = (UserInfoEntity) obj;
        handleUserInfo(entity);
    }
}
