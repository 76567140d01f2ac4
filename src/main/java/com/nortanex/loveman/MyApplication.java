/*
 * Application subclass that sets up process-wide services in onCreate, in order: xUtils, the
 * channel from manifest metadata, push handlers, WeChat registration, helpers that need a context,
 * the image loader, a connectivity receiver and finally the backend base URLs. It keeps a static
 * instance that its own static helpers use for the device id, the IMSI and the device-id cache. It
 * also offers helpers for the saved password and for version info. instance is assigned partway
 * through onCreate, so helpers that read it depend on onCreate having reached that point.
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
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.c.a.d.c;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.util.AppConfig;
import com.nortanex.loveman.util.AppPrefs;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.PushConfig;
import com.nortanex.loveman.util.UpdateManager;
import com.nortanex.loveman.util.UserSession;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import org.json.JSONObject;

public class MyApplication extends Application {
	/**
	 * Assigned in onCreate after the push and WeChat setup; null before that.
	 */
	private static MyApplication instance = null;
    /**
     * Cached by getVersionCode; stays -1 if the package lookup fails.
     */
    private int versionCode = -1;
    
    public boolean isEnabled = true;

    ImageLoader imageLoader;
    
    /**
     * Tries the telephony device id first, then the id cached in DEVICE_SP, then c.a. Only a value
     * taken from c.a is written back to the cache, and when no instance exists the telephony step
     * is skipped.
     */
    public static String getDeviceId2() {
    	String deviceId = null;
    	if (MyApplication.getInstance() != null) {
            TelephonyManager tm = (TelephonyManager) MyApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
    		deviceId = tm.getDeviceId();
    	}
    	if (deviceId == null) {
    		deviceId = getCachedDeviceId();
    		if (deviceId == null) {
    			deviceId = c.a(MyApplication.getInstance());
    			if (deviceId != null) {
    				MyApplication.cacheDeviceId(deviceId);
    			}
    		}
    	}
    	return deviceId;
    }


    /**
     * Builds a JSON string holding mac and device_id, where device_id falls back from the
     * telephony id to the MAC address and then to ANDROID_ID whenever the current value is empty.
     * Any exception, such as a SecurityException for a missing permission, is logged and null is
     * returned.
     */
    public static String buildDeviceInfoJson(Context context) {
        JSONObject di = null;
        String json = null;
        try {
            di = new JSONObject();
            TelephonyManager phoneMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // 读设备ID号
            String deviceId = phoneMgr.getDeviceId();
            // 读MAC地址
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiMgr.getConnectionInfo();
            String mac = info.getMacAddress();
            di.put("mac", mac);
            // 设备ID为空时依次退回到MAC地址和AndroidId
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = mac;
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            di.put("device_id", deviceId);
            json = di.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Used both as the prefs file name and as the key inside that file.
     */
    private static final String DEVICE_PREFS_NAME = "DEVICE_SP";
    

    /**
     * Reads instance directly, so it needs onCreate to have set it; returns null when nothing has
     * been cached.
     */
    public static String getCachedDeviceId() {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences(DEVICE_PREFS_NAME, 0);
        return prefs.getString(DEVICE_PREFS_NAME, null);
    }

    /**
     * 初始化imageLoader
     */
    public static void initImageLoader(Context context) {
        // The default display options keep images in both the memory and the disk cache.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build();

        // 配置ImageLoader
        File cacheDir = StorageUtils.getCacheDirectory(context);
        // The memory cache is an LRU cache of 5 MB. The disk cache, built by
        // createLimitedDiskCache, is an LRU cache of 50 MB and 500 files named by URI hash code,
        // and the pool runs 5 threads in FIFO order.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                .memoryCacheSize(5 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(createLimitedDiskCache(cacheDir))

                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .diskCacheFileCount(500)
                //用URI的HASHCODE生成缓存文件名
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                //设置图片下载器
                .imageDownloader(new BaseImageDownloader(context))
                //设置图片解码器
                .imageDecoder(new BaseImageDecoder(true))
                .writeDebugLogs()
                .defaultDisplayImageOptions(defaultOptions)
                .build();//开始构建
        // Must run before any ImageLoader display call; onCreate calls it once.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Returns null if the LRU disk cache cannot be created, after logging the IOException.
     */
    private static DiskCache createLimitedDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(), 50 * 1024 * 1024, 500);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 将设备ID保存至SP中
     */
    public static void cacheDeviceId(String value) {
        // Uses instance, so it requires onCreate to have run; commit writes synchronously.
        SharedPreferences prefs = instance.getSharedPreferences(DEVICE_PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(DEVICE_PREFS_NAME, value);
        editor.commit();
    }

    // 确保在调MyApplication.getInstance()之前判空
    public static String getImsi() {
    	if (MyApplication.getInstance() != null) {
            TelephonyManager tm = (TelephonyManager) MyApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
    	}
    	return null;
    }

    // android 中判断文件存在与否
    private boolean hasDebugFlagFile(String flagName) {
        // Looks on external storage for flagName with the extensions .info, .test, .txt and .log,
        // in that order, and any one existing file makes the result true. For example, "aax"
        // matches when aax.txt exists even if aax.info does not.
        String path = Environment.getExternalStorageDirectory() + File.separator + flagName + ".info";
        File f = new File(path);
        if(!f.exists()) {
            path = Environment.getExternalStorageDirectory() + File.separator + flagName + ".test";
            f = new File(path);
            if(!f.exists()) {
                path = Environment.getExternalStorageDirectory() + File.separator + flagName + ".txt";
                f = new File(path);
                if(!f.exists()) {
                    path = Environment.getExternalStorageDirectory() + File.separator + flagName + ".log";
                    f = new File(path);
                    if(!f.exists()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


	public static MyApplication getInstance() {
		return instance;
    }

    /**
     * Picks the base URLs in this order of precedence. The backend.url system property sets all
     * three; otherwise a debuggable build with an aaxdev flag file uses useDevServers, and
     * otherwise an aax flag file selects useProductionServers. When none of these apply, the
     * BaseHttpRequest defaults stay.
     */
    private void configureServerUrls() {
        // 设置项backend.url（如 http://127.0.0.1:8080）把三个服务器地址都指向同一个后台
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl != null) {
            BaseHttpRequest.NETWORK_BASE_URL = backendUrl;
            BaseHttpRequest.BUSINESS_BASE_URL = backendUrl;
            BaseHttpRequest.DEVILIVERY_BASE_URL = backendUrl;
        } else if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 && hasDebugFlagFile("aaxdev")) {
            useDevServers();
        } else if (hasDebugFlagFile("aax")) {
            useProductionServers();
        }
    }

    /**
     * Ports 8081, 8082 and 8083 on one host feed NETWORK_BASE_URL, BUSINESS_BASE_URL and
     * DEVILIVERY_BASE_URL in that order, and useProductionServers follows the same layout.
     */
    private void useDevServers() {
        BaseHttpRequest.NETWORK_BASE_URL = "http://192.168.0.101:8081";
        BaseHttpRequest.BUSINESS_BASE_URL = "http://192.168.0.101:8082";
        BaseHttpRequest.DEVILIVERY_BASE_URL = "http://192.168.0.101:8083";
    }

    private void useProductionServers() {
        BaseHttpRequest.NETWORK_BASE_URL = "http://203.0.113.10:8081";
        BaseHttpRequest.BUSINESS_BASE_URL = "http://203.0.113.10:8082";
        BaseHttpRequest.DEVILIVERY_BASE_URL = "http://203.0.113.10:8083";
    }

    /**
     * 友盟推送服务
     **/
    private PushAgent pushAgent = null;
    /**
     * Filled in onCreate from the ZHUGE_CHANNEL meta-data entry; null until then, or if the
     * package lookup fails.
     */
    public static String channelName = null;

    /**
     * 判断网络状态
     */
    private NetReceiver netReceiver = null;
    /**
     * Created in onCreate by NetReceiver.createMonitor and returned by getNetworkMonitor.
     */
    NetworkType networkMonitor;

    public void onAccountChanged(String account) {
    }

    /**
     * Stored under key PWD in the private PRIVATEPWD prefs file, which getSavedPassword and
     * clearPassword also use.
     */
    public void savePassword(String psw) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("PRIVATEPWD", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sharedPreferences.edit();
        e.putString("PWD", psw);
        e.commit();
    }

    public NetworkType getNetworkMonitor() {
        return networkMonitor;
    }

    /**
     * Returns null if the package info lookup throws.
     */
    public String getVersionName() {
        String name = null;
        try {
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);
            name = pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Re-reads the package info on every call and caches the result in versionCode; on failure it
     * returns the last cached value, which starts at -1.
     */
    public int getVersionCode() {
        try {
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * True when getSavedPassword returns a value that FormatUtils.isEmpty does not treat as empty.
     * clearPassword stores an empty string rather than removing the key.
     */
    public boolean hasSavedPassword() {
        String ret = getSavedPassword();
        return !FormatUtils.isEmpty(ret);

    }

    public void clearPassword() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("PRIVATEPWD", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sharedPreferences.edit();
        e.putString("PWD", "");
        e.commit();
    }

    /**
     * 加载热修复补丁（补丁引擎不在本工程中，只记录补丁文件）
     */
    public void loadPatch(String path) {
        // Only prints the path; nothing is applied here.
        System.out.println("loadPatch " + path);
    }

    public String getSavedPassword() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("PRIVATEPWD", Context.MODE_PRIVATE);
        return sharedPreferences.getString("PWD", null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 完成xUtils配置
        org.xutils.x.Ext.init(this);
        try {
            ApplicationInfo appInfo = MyApplication.this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Copies the ZHUGE_CHANNEL manifest meta-data entry into the static channelName.
            channelName = appInfo.metaData.getString("ZHUGE_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        com.f.a.c.h.a().e();
        com.f.a.c.h.a().d();

        // Enables push, then attaches the message handler and the notification-click handler, each
        // of which receives this application.
        pushAgent = PushAgent.getInstance(this);
        // 开启推送服务
        pushAgent.enable();
        CustomMessageHandler messageHandler = new CustomMessageHandler(this);
        pushAgent.setMessageHandler(messageHandler);
        NotificationClickHandler clickHandler = new NotificationClickHandler(this);
        pushAgent.setNotificationClickHandler(clickHandler);

        ImageUtils.setAppContext(this);
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
        UpdateManager.setContext(this);

        MobclickAgent.setDebugMode(true);

        // From here on, getInstance and the static helpers that use it see this application;
        // getImsi, called next, would return null before this line.
        instance = this;

        System.out.println("getImsi = " + getImsi());

        // The returned JSON is discarded.
        buildDeviceInfoJson(this);
        PushConfig.setAppContext(this);
        AppPrefs.init(instance);
        AppConfig.init(this);
        UserSession.setContext(this);
        CartSyncManager.setContext(this);
        // Gets the application context and must run before any image is displayed.
        initImageLoader(getApplicationContext());

        // Registers for connectivity changes and adds an AppNetworkListener to NetReceiver's
        // static listener list.
        netReceiver = new NetReceiver();
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, netFilter);
        NetReceiver.listeners.add(new AppNetworkListener(this));
        networkMonitor = NetReceiver.createMonitor(this);
        ImageUtils.getImageKeyName(networkMonitor);
        // Runs last, so the base URLs are only overridden after the rest of onCreate has finished.
        configureServerUrls();
    }
}
