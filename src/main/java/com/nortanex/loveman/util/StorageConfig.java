/*
 * Holds fixed storage settings: an images directory under a hard-coded data path, a cache size
 * limit and a user-agent string built from device fields.
 */
package com.nortanex.loveman.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class StorageConfig {

    private static Context appContext = null;

    public static final String DATA_DIR = "/data/data/com.nortanex.loveman/";

    public static final String IMAGES_DIR_NAME = "Images/";

    public static String getVersion() {
        return "V1.00";
    }

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    public static final long MAX_CACHE_SIZE = 5 * 1024 * 1024; // 5M

 public static String getImagesDir() {
        String path = DATA_DIR + IMAGES_DIR_NAME;
        File file = new File(path);
        // The directory is created on demand, but the path is returned even if creation fails, so
        // callers should not assume the directory exists.
        if(!file.exists()) {
            ensureDirectory(path);
        }
        return path;
    }

    public static void setContext(Context context) {
        StorageConfig.appContext = context;
    }

    private static void ensureDirectory(String path) {
        File file = new File(path);
        if(!file.exists()) {
            file.mkdirs();
        }
    }


    public static String getUserAgent() {
        String model = Build.MANUFACTURER;
        String name = Build.MODEL;
        String resolution = AppPrefs.getResolution();
        // Built as a fixed prefix, the resolution, '_' and getVersion(), then '(' followed by the
        // resolution, Build.MANUFACTURER and Build.MODEL joined by ';' (the locals named model and
        // name hold them in that order), ending with ';Android '.
        StringBuilder buf = new StringBuilder();
        buf.append("Love_Android_").append(resolution);
        buf.append("_").append(getVersion());
        buf.append("(").append(resolution);
        buf.append(";").append(model).append(";").append(name);
        buf.append(";Android ");
        return buf.toString();
    }
}
