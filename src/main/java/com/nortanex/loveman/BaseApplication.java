/*
 * The application object. In onCreate it initialises libraries, stores itself in a static
 * instance, reads the channel from manifest meta-data and fills ClientInfo with channel, device
 * id, IMSI, version code and network config. It also sets up Universal Image Loader, registers a
 * connectivity receiver and, in debuggable builds only, switches the server base URLs based on
 * marker files in external storage. The static helpers go through getInstance, so they depend on
 * onCreate having set instance. The device id and password are kept in private SharedPreferences
 * files.
 */
package com.nortanex.loveman;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.f.a.d.c;
import com.nortanex.loveman.act.common.TransPushItemEntity;
import com.nortanex.loveman.network.AppUrls;
import com.nortanex.loveman.utils.AdManager;
import com.nortanex.loveman.utils.ImageLoader2;
import com.nortanex.loveman.utils.StringUtils;
import com.nortanex.loveman.utils.UserInfoHelper;
import com.nortanex.loveman.ui.toast.MessageToast;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class BaseApplication extends Application {
    /**
     * Filled in onCreate from the UMENG_CHANNEL meta-data, as text or as a number converted to a
     * string.
     */
    public static String umengChannel = null;
    private static BaseApplication instance = null;
    public boolean  enabled=true;
    /**
     * Keeps -1 until a package lookup in getVersionCode succeeds.
     */
    private int versionCode = -1;

    private NetReceiver netReceiver = null;
    NetConfig netConfig;

    ImageLoader imageLoader;

    private TransPushItemEntity pushItem = null;
    private boolean pushEnabled = false;
    private PushAgent pushAgent = null;
    private Toast toast = null;
    private static final String DEVICE_SP_NAME = "DEVICE_SP";
    /**
     * Weak so the application does not keep a listener such as an activity alive; get() can return
     * null once it is collected.
     */
    WeakReference<AppListener> listenerRef = null;

    private MessageToast messageToast = new MessageToast("", new MessageToastListener(this));


    /**
     * Returns JSON with mac and device_id. device_id falls back from the telephony id to the MAC
     * address and then to ANDROID_ID when the previous one is empty. For example, an empty
     * telephony id with a MAC present gives the MAC for both fields. Any exception, such as a
     * missing permission, is printed and null is returned.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void initImageLoader(Context context) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();

        File cacheDir = StorageUtils.getCacheDirectory(context);
        // Uses 5 loader threads at priority NORM_PRIORITY - 2 = 3, handled in FIFO order. The
        // memory cache is LRU with 5 * 1024 * 1024 = 5,242,880 bytes, and the disk cache is capped
        // at 50 MB and 500 files. Images are cached in memory and on disk by default.
        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(context)
                        .threadPoolSize(5)
                        .threadPriority(Thread.NORM_PRIORITY - 2)
                        .tasksProcessingOrder(QueueProcessingType.FIFO)
                        .denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                        .memoryCacheSize(5 * 1024 * 1024)
                        .memoryCacheSizePercentage(13)
                        .diskCache(createDiskCache(cacheDir))
                        .diskCacheSize(50 * 1024 * 1024)
                        .diskCacheFileCount(500)
                        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).imageDownloader(
                                new BaseImageDownloader(context)
                        ).imageDecoder(new BaseImageDecoder(true))
                        .writeDebugLogs().defaultDisplayImageOptions(defaultOptions).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Tries an LRU disk cache with the same 50 MB and 500 file limits; if it cannot be opened, the
     * IOException is printed and an unlimited cache in the same directory is used instead.
     */
    private static DiskCache createDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(),
                    50 * 1024 * 1024, 500);
        } catch (IOException e) {
            e.printStackTrace();
            return new UnlimitedDiskCache(cacheDir);
        }
    }



    /**
     * The preference file and the key inside it both use DEVICE_SP_NAME, and commit writes
     * synchronously.
     */
    public static void saveDeviceId(String deviceId) {
        SharedPreferences sp = getInstance().getSharedPreferences(
                DEVICE_SP_NAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(DEVICE_SP_NAME, deviceId);
        edit.commit();
    }

    /**
     * 获取设备ID。<br/>
     * 先通过Context获取TelephoneyManager读取设备标识。<br/>
     * 如果获取失败，则调用readDeviceId获取SharedPreferences中缓存的设备标识。<br/>
     * 如果依然获取失败，则调用c.a生成设备标识。
     */
    public static String getDeviceId2() {
        String deviceId = null;
        if (getInstance() != null) {
            TelephonyManager tm = (TelephonyManager) getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        }
        // Only null starts the fallback; an empty string from the telephony service is returned as
        // it is. A generated id is cached so later calls find it through readDeviceId.
        if (deviceId == null) {
            deviceId = readDeviceId();
            if (deviceId == null) {
                deviceId = c.a(getInstance());
                if (deviceId != null) {
                    // 如果设备标识生成成功，则缓存起来。
                    saveDeviceId(deviceId);
                }
            }
        }
        return deviceId;
    }

    /**
     * Returns null when no id has been saved yet.
     */
    public static String readDeviceId() {
        SharedPreferences sp = getInstance().getSharedPreferences(
                DEVICE_SP_NAME, MODE_PRIVATE);
        return sp.getString(DEVICE_SP_NAME, null);
    }

    /**
     * Looks in the external storage root for str with .info, .test, .txt or .log appended, in that
     * order, and returns true at the first one that exists. For example, "aax" matches aax.txt.
     */
    private boolean hasDebugFile(String str) {
        String file = Environment.getExternalStorageDirectory() + File.separator
                + str + ".info";
        File f = new File(file);
        if (f.exists())
            return true;
        file = Environment.getExternalStorageDirectory() + File.separator + str
                + ".test";
        f = new File(file);
        if (f.exists())
            return true;
        file = Environment.getExternalStorageDirectory() + File.separator + str
                + ".txt";
        f = new File(file);
        if (f.exists())
            return true;
        file = Environment.getExternalStorageDirectory() + File.separator + str
                + ".log";
        f = new File(file);
        if (f.exists())
            return true;
        return false;
    }

    /**
     * Returns null when the application has not been created yet; otherwise returns whatever the
     * telephony service reports.
     */
    public static String getImsi() {
        if (getInstance() != null) {
            TelephonyManager tm = (TelephonyManager) getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        }
        return null;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    // 调试版本中根据外部存储中的标记文件切换服务器地址
    private void selectServer() {
        // When the debuggable flag is clear, it returns at once, so release builds keep the
        // default URLs in AppUrls.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        // "aaxdev" is checked first, so when marker files for both names exist the test server
        // wins.
        if (hasDebugFile("aaxdev")) {
            useTestServer();
        } else if (hasDebugFile("aax")) {
            useProductionServer();
        }
    }

    /**
     * Overwrites the static base URLs in AppUrls; only code that reads them afterwards sees the
     * new values.
     */
    private void useTestServer() {
        AppUrls.NETWORK_BASE_URL = "http://192.168.0.125:8081";
        AppUrls.BUSINESS_BASE_URL = "http://192.168.0.125:8080";
        AppUrls.DEVILIVERY_BASE_URL = "http://192.168.0.125:8083";

    }

    private void useProductionServer() {
        AppUrls.NETWORK_BASE_URL = "http://203.0.113.10:8081";
        AppUrls.BUSINESS_BASE_URL = "http://203.0.113.10:8082";
        AppUrls.DEVILIVERY_BASE_URL = "http://203.0.113.10:8083";
    }

    /**
     * Both setListener and setActivityListener replace the same weak reference, so the most recent
     * call wins.
     */
    public void setListener(AppListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public void onPasswordSet(String pwd) {
    }

    public void setPushEnabled(boolean b) {
        pushEnabled = b;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public MessageToast getToastHelper() {
        return this.messageToast;
    }

    public void setActivityListener(AppListener temp) {
        this.listenerRef = new WeakReference<>(temp);

    }

    /**
     * 保存密码
     */
    public void savePassword(String password) {
        // Uses the same PRIVATEPWD file and PWD key as getPassword and clearPassword.
        SharedPreferences pref = getSharedPreferences("PRIVATEPWD",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("PWD", password);
        editor.commit();
    }

    public NetConfig getNetConfig() {
        return this.netConfig;
    }

    public String getVersionName() {
        String version = null;
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The result is stored in versionCode, so after a failed lookup the previous value, initially
     * -1, is returned.
     */
    public int getVersionCode() {
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public boolean hasPassword() {
        // clearPassword stores an empty string rather than removing the key, so after clearing
        // this returns false.
        return !StringUtils.isEmpty(getPassword());
    }

    public void clearPassword() {
        SharedPreferences pref = getSharedPreferences("PRIVATEPWD",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("PWD", "");
        editor.commit();
    }

    public String getPassword() {
        SharedPreferences pref = getSharedPreferences("PRIVATEPWD",
                Context.MODE_PRIVATE);
        return pref.getString("PWD", null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        org.xutils.j.a(this); //xutils初始化
        // 下拉刷新库初始化
        in.srain.cube.views.ptr.b.b_2.a(this);
        // instance is set after the two library initialisations but before getDeviceId2, getImsi
        // and the other calls below that go through getInstance.
        instance = this;


        try {
            Bundle bundle = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString returns null for a number-valued entry, so the value is read again
            // as an int. For example, a meta-data value of 1001 gives "1001", and a missing entry
            // gives "0".
            umengChannel = bundle.getString("UMENG_CHANNEL");

            if (umengChannel == null) {
                umengChannel = "" + bundle.getInt("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ClientInfo.channel = umengChannel;
        ClientInfo.deviceId = getDeviceId2();
        ClientInfo.imsi = getImsi();
        ClientInfo.versionCode = String.valueOf(getVersionCode());
        com.h.a.c.h.a().e();
        com.h.a.c.h.a().d();
        ImageLoader2.init(this);
        MobclickAgent.setDebugMode(true);
        System.out.println("getImsi = " + getImsi());
        getDeviceInfo(this);
        AdManager.init(this);
        UserInfoHelper.init(this);

        //初始化图片加载器
        initImageLoader(getApplicationContext());

        // Listens for CONNECTIVITY_ACTION broadcasts, and a NetworkChangeListener is added to the
        // static listener list of NetReceiver.
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
        NetReceiver.listeners.add(new NetworkChangeListener(this));
        // The current network state is read once here and shared with ClientInfo and ImageLoader2.
        this.netConfig = NetReceiver.getNetConfig(this);
        ClientInfo.netConfig = netConfig;
        ImageLoader2.setNetConfig(netConfig);
        // The server choice runs last, so the URL change comes after every other step in onCreate.
        selectServer();
    }
}
