/*
 * Base for the app's screens: hides the title bar, owns one reusable loading dialog and one toast,
 * and tracks through isActive whether the user left the app so a gesture password screen can be
 * shown on return. The shopping receiver lives from onCreate to onDestroy. The finish/screen-off
 * receiver lives from onStart to onStop, so it only acts on a started activity. onStop and the
 * screen-off broadcast may clear isActive; onResume then starts GridPwdActivity if the application
 * reports a saved password.
 */
package com.nortanex.loveman.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.me.GridPwdActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends FinalActivity implements
        LoadingToastView {
    public static final String FINISH_ALL = "FINISH_ALL";
    protected boolean isShouldBlock = false;// 为true时收到购物广播不关闭页面
    protected MyApplication application = null;
    private Toast toast = null;
    private ProgressDialog mProgressDlg = null;
    /**
     * Each activity owns its own receivers, so one FINISH_ALL broadcast finishes every
     * BaseActivity that is currently started.
     */
    private BroadcastReceiver receiver = new ActivityFinishReceiver(this);
    private BroadcastReceiver shoppingReceiver = new ShoppingReceiver(this);
    /**
     * Package-private so ActivityFinishReceiver can clear it; onResume sets it back to true when
     * it opens the password screen.
     */
    boolean isActive = true; // 判断程序是否在前台运行

    protected MyApplication getMyApplication() {
        return application;
    }

    @Override
    public void hideLoading() {
        if (null != mProgressDlg) {
            mProgressDlg.dismiss();
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftKeyboard() {
        View v = getCurrentFocus();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True only if a running process named after this package has foreground importance; a null
     * process list counts as background.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before super.onCreate, since it must be set before any
        // content view is installed.
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        IntentFilter filter = new IntentFilter(MainActivity.GO_SHOPPING_ACTION);
        registerReceiver(shoppingReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        hideSoftKeyboard();
        hideLoading();
        if (null != shoppingReceiver) {
            unregisterReceiver(shoppingReceiver);
            shoppingReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        com.f.a.c.h.a().a(getApplicationContext());
        // Example: the screen turns off and the receiver clears isActive; on the next resume, with
        // a saved password, the flag is reset and GridPwdActivity opens over this screen.
        if (!isActive && application.hasSavedPassword()) {// 如果程序不在前台，保存过手势密码才显示
            isActive = true;
            startActivity(new Intent(this, GridPwdActivity.class));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(FINISH_ALL);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The flag stays true only when the app process is foreground and the screen is on, as
        // when moving to another of the app's own screens.
        if (isAppOnForeground() && pm.isScreenOn()) {
            isActive = true;
        } else {
            isActive = false;
        }
        unregisterReceiver(receiver);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void showLoading() {
        // One dialog is kept for the activity's lifetime; a showing one is dismissed, then shown
        // again with the custom loading layout.
        if (null == mProgressDlg) {
            mProgressDlg = new ProgressDialog(this, R.style.Leafyview);
            mProgressDlg.setCancelable(false);
        } else {
            // 如果已经有了，先取消它
            mProgressDlg.dismiss();
        }
        mProgressDlg.show();
        mProgressDlg.setContentView(R.layout.loading_dialog);
    }

    public void showLoading(String label) {
        if (null == mProgressDlg) {
            mProgressDlg = new ProgressDialog(this, R.style.Leafyview);
        } else {
            mProgressDlg.dismiss();
        }
        mProgressDlg.show();
        mProgressDlg.setContentView(R.layout.loading_dialog);
        // Relies on the loading layout containing a tvLoading TextView; the label replaces its
        // text on each call.
        TextView tvLabel = (TextView) mProgressDlg.findViewById(R.id.tvLoading);
        tvLabel.setText(label);
    }

    @Override
    public void showToast(int resId) {
        // Cancelling the previous toast keeps rapid calls from queueing long toasts one after
        // another.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, resId, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }
}
