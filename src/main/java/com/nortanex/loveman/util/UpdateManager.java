/*
 * Manages app update data and downloaded plugin records, all kept in one private preferences file.
 * setContext must run before any instance method, because each of them reads preferences or
 * package info through the stored context. Update results are saved as JSON and compared with the
 * installed version code. A plugin entry (app version, plugin number, file path) counts as valid
 * only while the installed version code still equals the recorded app version and the plugin file
 * exists.
 */
package com.nortanex.loveman.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.update.entity.UpdateResultEntity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;

public class UpdateManager {

    /**
     * Used both as the preferences file name and as the key that holds the update result JSON.
     */
    private static final String PREF_UPDATE = "UPDATE_VERSION";

    private static final String KEY_PLUGIN_APPVER = "PLUGIN_APPVER";

    private static final String KEY_PLUGIN_NO = "PLUGIN_NO";

    private static final String KEY_PLUGIN_PATH = "PLUGIN_PATH";

    /**
     * Target of 8 requires the getExternalFilesDir method introduced at 8
     */
    @TargetApi(8)
    public static File getStorageDir(Context context) {
        // Returns null when the app's external files directory is unavailable; in that case a path
        // of the same layout is built under the primary external storage root.
        File file = context.getExternalFilesDir("");
        if (file == null) {
            // <external storage>/Android/data/<package name>/files/
            String path = "/Android/data/" + context.getPackageName() + "/files/";
            file = new File(Environment.getExternalStorageDirectory().getPath() + path);
        }
        return file;
    }

    private static Context appContext = null;

    public static void setContext(Context context) {
        UpdateManager.appContext = context;
    }


    private static UpdateManager instance = null;

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * @return update directory, or null if none is available
     */
    public String getUpdateDir() {
        // Prefers the external files directory when it exists and falls back to the internal files
        // directory; the result ends with an 'update' folder and a separator, and is null when
        // neither base directory exists.
        String path = null;
        File externalStorageDir = getStorageDir(appContext);
        if (externalStorageDir == null) {
            File file = appContext.getFilesDir();
            if (file.exists()) {
                path = file.getAbsolutePath() + File.separator + "update" + File.separator;
            }
        } else {
            if (externalStorageDir.exists()) {
                path = externalStorageDir.getAbsolutePath() + File.separator + "update" + File.separator;
            } else {
                File file = appContext.getFilesDir();
                if (file.exists()) {
                    path = file.getAbsolutePath() + File.separator + "update" + File.separator;
                }
            }
        }
        if (path != null) {
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only this last level, which is enough because its parent was just
                // checked to exist.
                dir.mkdir();
            }
        }
        return path;
    }

    public String buildCacheFileName(String url, String ext) {
        // Example: ext "apk" gives the MD5-based name of the URL followed by ".apk", so the same
        // URL always maps to the same file name.
        Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        return fileNameGenerator.generate(url) + "." + ext;
    }

    //==================升级信息缓存===========
    public void saveUpdateResult(UpdateResultEntity updateResult) {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_UPDATE, JsonUtils.toJson(updateResult));
        // commit writes synchronously, so the result can be read back as soon as this returns.
        editor.commit();
    }

    public boolean isNewerVersion(String code) {
        if (code != null) {
            String pluginVersionNo = getPluginNo();
            // True when no valid plugin is recorded or the given number is larger; for example,
            // "12" against a recorded "10" is newer, but "10" is not. Non-numeric strings throw
            // NumberFormatException.
            if (pluginVersionNo == null || Integer.parseInt(code) > Integer.parseInt(pluginVersionNo)) {
                return true;
            }
        }
        return false;
    }

    public UpdateResultEntity getUpdateResult() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE);
        String sessionVal = prefs.getString(PREF_UPDATE, null);
        return JsonUtils.fromJson(sessionVal, UpdateResultEntity.class);
    }

    /**
     * Records a plugin only if both arguments are non-null and the file exists. A recorded plugin
     * is replaced, and its file deleted when the new one has another path, in two cases: the app
     * version code has grown, or the app version is unchanged and the plugin number is higher. A
     * lower app version code, or an equal or lower plugin number, leaves everything as it was.
     */
    public void savePluginInfo(String pluginVersionNo, String pluginPath) {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE);
        if (pluginPath == null || pluginVersionNo == null) {
            return;
        }
        // The number is parsed before the file check, so a non-numeric number throws even when the
        // file is missing.
        int pluginNo = Integer.parseInt(pluginVersionNo);
        File pluginFile = new File(pluginPath);
        if (!pluginFile.exists()) {
            return;
        }
        String oldAppVer = prefs.getString(KEY_PLUGIN_APPVER, null);
        // No plugin has been recorded yet, so this one is stored with the current app version
        // code.
        if (oldAppVer == null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_PLUGIN_APPVER, String.valueOf(getVersionCode()));
            editor.putString(KEY_PLUGIN_NO, String.valueOf(pluginNo));
            editor.putString(KEY_PLUGIN_PATH, pluginPath);
            editor.commit();
        } else {
            int oldPluginAppVer = Integer.parseInt(oldAppVer);
            int currPluginAppVer = getVersionCode();
            // The app was upgraded since the last record, so any plugin number is accepted and
            // replaces the old entry.
            if (currPluginAppVer > oldPluginAppVer) {
                String oldPluginPath = prefs.getString(KEY_PLUGIN_PATH, null);
                // The old file is deleted only when its path differs, so saving the same file
                // again never removes it.
                if (oldPluginPath != null && !oldPluginPath.equals(pluginPath)) {
                    File oldPlugin = new File(oldPluginPath);
                    if (oldPlugin.exists()) {
                        oldPlugin.delete();
                    }
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_PLUGIN_APPVER, String.valueOf(getVersionCode()));
                editor.putString(KEY_PLUGIN_NO, String.valueOf(pluginNo));
                editor.putString(KEY_PLUGIN_PATH, pluginPath);
                editor.commit();
            } else if (currPluginAppVer == oldPluginAppVer) {
                String oldPluginNo = prefs.getString(KEY_PLUGIN_NO, null);
                // An app version recorded without a plugin number is treated like a first record.
                if (oldPluginNo == null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(KEY_PLUGIN_APPVER, String.valueOf(getVersionCode()));
                    editor.putString(KEY_PLUGIN_NO, String.valueOf(pluginNo));
                    editor.putString(KEY_PLUGIN_PATH, pluginPath);
                    editor.commit();
                } else {
                    int pluginOldNo = Integer.parseInt(oldPluginNo);
                    if (pluginNo > pluginOldNo) {
                        String oldPluginPath = prefs.getString(KEY_PLUGIN_PATH, null);
                        if (oldPluginPath != null && !oldPluginPath.equals(pluginPath)) {
                            File oldPlugin = new File(oldPluginPath);
                            if (oldPlugin.exists()) {
                                oldPlugin.delete();
                            }
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(KEY_PLUGIN_APPVER, String.valueOf(getVersionCode()));
                        editor.putString(KEY_PLUGIN_NO, String.valueOf(pluginNo));
                        editor.putString(KEY_PLUGIN_PATH, pluginPath);
                        editor.commit();
                    }
                }
            }
        }

    }

    public String getPluginNo() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE);
        String oldAppVer = prefs.getString(KEY_PLUGIN_APPVER, null);
        // 检查当前的安装包版本是否为应用插件版本
        if (String.valueOf(getVersionCode()).equals(oldAppVer)) {
            String path = prefs.getString(KEY_PLUGIN_PATH, null);
            if (path == null) {
                return null;
            }
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }
        } else {
            return null;
        }
        return prefs.getString(KEY_PLUGIN_NO, null);
    }

    public String getPluginPath() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE);
        String oldAppVer = prefs.getString(KEY_PLUGIN_APPVER, null);
        // Uses the same validity rule as getPluginNo, but returns the stored path instead of the
        // number.
        if (String.valueOf(getVersionCode()).equals(oldAppVer)) {
            String path = prefs.getString(KEY_PLUGIN_PATH, null);
            if (path == null) {
                return null;
            }
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }
        } else {
            return null;
        }
        return prefs.getString(KEY_PLUGIN_PATH, null);
    }

    public boolean isForcedUpdate() {
        hasUpdate();
        UpdateResultEntity updateResult = getUpdateResult();
        // An update is forced only when a stored result exists, carries the forced flag and is
        // newer than the installed version.
        return updateResult != null && updateResult.isForced_update() && hasUpdate();
    }

    public boolean hasUpdate() {
        // 先判断本地有没有升级数据，有表示可以升级
        UpdateResultEntity updateResult = getUpdateResult();
        // Newer means the stored result's code is strictly greater than the installed version
        // code; for example, a stored 12 against an installed 11 is true.
        return (updateResult != null && updateResult.getCode() > getVersionCode());
    }


    public String getVersionName() {
        PackageManager manager = appContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to "v1.0.0" if the package lookup fails.
        return (info != null) ? info.versionName : "v1.0.0";
    }

    public int getVersionCode() {
        PackageManager manager = appContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 0 if the package lookup fails; any stored update code above 0 then counts
        // as newer, and plugin records carry version 0.
        return (info != null) ? info.versionCode : 0;
    }


}
