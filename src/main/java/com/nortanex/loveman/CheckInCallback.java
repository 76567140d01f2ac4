/*
 * Handles the server reply to a check-in started by tapping a push notification. On success the
 * gold count is shown through the running MainActivity or, when none exists, by launching
 * CheckinSuccessActivity from the application; on failure the server message is toasted on a
 * separate error context.
 */
package com.nortanex.loveman;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nortanex.loveman.act.home.CheckinSuccessActivity;
import com.nortanex.loveman.act.home.entity.CheckInResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 执行签到动作后的回调操作，
 * {@link com.nortanex.loveman.act.home.CheckinRequest}
 */

class CheckInCallback implements NetworkListener {

    private final Context context;
    private final Context errorContext;
    final NotificationClickHandler clickHandler;

    CheckInCallback(NotificationClickHandler notificationClickHandler, Context context, Context errorContext) {
        this.clickHandler = notificationClickHandler;
        this.context = context;
        this.errorContext = errorContext;
    }

    /**
     * 签到完毕后的动作
     * 如果主界面打开，由主界面显示签到成功，如果主界面未打开，直接打开签到成功界面
     *
     * @param entity 签到实体类，主要获得当前金币数
     * @see {@link com.nortanex.loveman.act.home.CheckinSuccessActivity}
     */
    public void handleCheckIn(CheckInResultEntity entity) {
        // MainActivity is looked up when the reply arrives, not when the request was sent, so a
        // MainActivity started by the notification handler may be found here.
        if (MainActivity.getInstance() == null) {
            final Intent intent = new Intent(context, CheckinSuccessActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("GOLD_COUNT", entity.getBusiGoldMoney());
            // The launch goes through the application context rather than an activity, which is
            // why FLAG_ACTIVITY_NEW_TASK is added above; Android rejects such a launch without it.
            clickHandler.application.startActivity(intent);
        } else {
            MainActivity.getInstance().startCheckinSuccess(entity.getBusiGoldMoney());
        }
    }

    @Override
    public void onFailed(int statusCode, HttpException throwable, String strMsg) {
        Toast.makeText(errorContext, strMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // obj must be a CheckInResultEntity; any other type throws ClassCastException here.
        CheckInResultEntity entity = (CheckInResultEntity) obj;
        handleCheckIn(entity);
    }
}
