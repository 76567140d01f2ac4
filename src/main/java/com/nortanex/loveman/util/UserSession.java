/*
 * Keeps the logged-in user's details in shared preferences and in a static in-memory copy.
 * setContext must be called before any other method, because every read and write opens
 * preferences through the stored context. The mobile number and password live in one preferences
 * file. The user info entity is stored as JSON in a second file named by getUserInfoKey(), and
 * getUserInfo caches the parsed entity so that later calls skip the read.
 */
package com.nortanex.loveman.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.JsonUtils;

public class UserSession {

    private static Context appContext = null;

    public static void setContext(Context context) {
        UserSession.appContext = context;
    }

    private static final String PREF_FILE_USER = "USER_INFO";

    private static final String KEY_MOBILE = "MOBILE";

    private static final String KEY_PWD = "PWD";

    public static String getMobile() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_FILE_USER, Context.MODE_PRIVATE);
        String value = prefs.getString(KEY_MOBILE, "");
        String mobileNo;
        // Whatever decryption yields, or "" when it throws, is kept only if it passes
        // Validator.isValidPhone, so a stored value that does not decrypt to a valid number comes
        // back as "".
        try {
            mobileNo = CryptoUtil.decrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
            mobileNo = "";
        }
        if (!Validator.isValidPhone(mobileNo)) {
            mobileNo = "";
        }
        return mobileNo;
    }

    public static void setMobile(String mobile) {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_FILE_USER, Context.MODE_PRIVATE);
        String value;
        try {
            value = CryptoUtil.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();
            value = mobile;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_MOBILE, value);
        editor.commit();
    }


    /**
     * Only overwrites the password entry with ""; the cached user info and its stored JSON are
     * left untouched.
     */
    public static void clearPassword() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_FILE_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PWD, "");
        editor.commit();
    }


    /**
     * 保存当前登录用户信息数据到内存中
     */
    private static UserInfoEntity userInfo = null;

    /**
     * 获取当前用户信息的key
     *
     * @return key
     */
    public static String getUserInfoKey() {
        return "userInfo";
    }

    public static String getUserInfoId() {
        UserInfoEntity userInfo = getUserInfo();
        return (userInfo != null) ? userInfo.getUserInfoId() : null;
    }

    public static String getSid() {
        UserInfoEntity userInfo = getUserInfo();
        return (userInfo != null) ? userInfo.getSid() : null;
    }

    public static boolean isLoggedIn() {
        return (getUserInfo() != null);
    }

    public static boolean isStandardUser() {
        UserInfoEntity userInfo = getUserInfo();
        // A standard user is one whose user type is exactly 1.
        return userInfo != null && (1 == userInfo.getUserType());
    }

    public static UserInfoEntity getUserInfo() {
        // Preferences are read only while the cache is null; setUserInfo replaces the cache
        // directly, so values written to the file by other means are not seen afterwards.
        if (userInfo == null) {
            SharedPreferences prefs = appContext.getSharedPreferences(getUserInfoKey(), Context.MODE_PRIVATE);
            String json = prefs.getString("userInfo", null);
            userInfo = JsonUtils.fromJson(json, UserInfoEntity.class);
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfoEntity userInfo) {
        // The cache is updated before the write, so getUserInfo returns the new value at once;
        // null stores "" rather than removing the entry.
        UserSession.userInfo = userInfo;
        SharedPreferences prefs = appContext.getSharedPreferences(getUserInfoKey(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (userInfo == null) {
            editor.putString("userInfo", "");
        } else {
            editor.putString("userInfo", JsonUtils.toJson(userInfo));
        }
        editor.commit();
    }


}
