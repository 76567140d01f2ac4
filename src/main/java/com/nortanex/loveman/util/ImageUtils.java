/*
 * Shows network images through Universal Image Loader, with memory and disk caching and one
 * placeholder for the loading, empty and failed states. Also handles local photos: Uri to path,
 * size probing, down-scaled decoding and JPEG saving. Relative URLs get the CDN prefix from
 * AppConfig. List images also get the suffix last chosen by getImageKeyName(NetworkType), which
 * stays empty until that method runs, while big images use the WIFI suffix. setAppContext must
 * come before the big-image preference methods.
 */
package com.nortanex.loveman.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.nortanex.loveman.NetworkType;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：用ImageLoader显示网络图片（按网络类型选图片尺寸后缀），以及本地图片的缩放与保存
 */
public class ImageUtils {

    private static Context appContext;

    /** 当前网络下列表图片的尺寸后缀 */
    private static String imageKeyName = "";

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /** 按网络类型选择图片后缀：WIFI或开启高清图时用大图后缀 */
    public static String getImageKeyName(NetworkType type) {
        // On WIFI the preference is not read, because || stops early; on other networks the WIFI
        // suffix is used only when big images are enabled.
        imageKeyName = type == NetworkType.NET_WIFI || isBigImageEnabled()
                ? AppConfig.getWifiSuffix() : AppConfig.getNotWifiSuffix();
        return imageKeyName;
    }

    public static String getImageKeyName(ImageLoadType type) {
        return AppConfig.getWifiSuffix();
    }

    public static void setBigImageEnabled(boolean enabled) {
        appContext.getSharedPreferences("IMAGE", Context.MODE_PRIVATE).edit().putBoolean("BIG_IMAGE", enabled).commit();
    }

    public static boolean isBigImageEnabled() {
        return appContext.getSharedPreferences("IMAGE", Context.MODE_PRIVATE).getBoolean("BIG_IMAGE", false);
    }

    /** 相对路径加上CDN前缀 */
    private static String fullUrl(String url) {
        // Null or empty gives null, so the loader shows the placeholder for an empty URI. URLs
        // containing "://" stay as they are; anything else is appended to the CDN prefix.
        if (url == null || url.isEmpty()) {
            return null;
        }
        return url.contains("://") ? url : AppConfig.getCdnPrefix() + url;
    }

    private static void show(String url, ImageView view, int placeholder) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    public static void displayListImage(String url, ImageView view) {
        String full = fullUrl(url);
        // Null stays null, so the suffix is never appended to an absent URL.
        show(full == null ? null : full + imageKeyName, view, R.drawable.image_placeholder);
    }

    public static void displayListThumbnail(String url, ImageView view) {
        displayListImage(url, view);
    }

    public static void displayThumbnail(String url, ImageView view) {
        displayListImage(url, view);
    }

    public static void displayBigImage(String url, ImageView view) {
        String full = fullUrl(url);
        show(full == null ? null : full + getImageKeyName(ImageLoadType.ImageLoadTypeBigImage), view, R.drawable.image_placeholder);
    }

    public static void displayDefaultImage(String url, ImageView view) {
        show(fullUrl(url), view, R.drawable.image_placeholder);
    }

    public static void displayImage(String url, ImageView view) {
        displayDefaultImage(url, view);
    }

    public static void displayBannerImage(String url, ImageView view) {
        displayDefaultImage(url, view);
    }

    public static void loadImage(String url, ImageView view) {
        displayDefaultImage(url, view);
    }

    public static void displayAvatar(String url, ImageView view) {
        show(fullUrl(url), view, R.drawable.avatar_male);
    }

    /** 头像：没有图片时按性别（2为女）显示默认头像 */
    public static void displayImageByType(String url, ImageView view, int sex) {
        // Sex 2 picks the female placeholder; any other value picks the male one.
        show(fullUrl(url), view, sex == 2 ? R.drawable.avatar_female : R.drawable.avatar_male);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes, such as content URIs, are resolved through the MediaStore DATA column. A
        // null cursor or an empty result gives null, and the cursor is closed in finally.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static int readImageWidth(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so no pixels are allocated; an undecodable file leaves outWidth
        // at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth;
    }

    /** 读入图片并缩小到不超过给定宽度 */
    public static Bitmap loadScaledBitmap(String path, int maxWidth) {
        int width = readImageWidth(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving still stays at or above maxWidth. Width
        // 4000 with maxWidth 1000 gives 4, decoding at 1000 wide. Width 3000 gives 2, decoding at
        // 1500 wide, which the next step scales to 1000 keeping the aspect ratio. A maxWidth of
        // zero or less loads at full size.
        while (maxWidth > 0 && width / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null && maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
        }
        return bitmap;
    }

    public static void saveBitmap(Bitmap bitmap, String path, Context context) {
        if (bitmap == null) {
            return;
        }
        // The stream is closed automatically; write errors are printed and swallowed, so callers
        // get no failure signal.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 记录照片的宽高 */
    public static void setPhotoSize(PhotoItemEntity photo, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode as in readImageWidth; both sizes are -1 if the file cannot be
        // decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        photo.setW(options.outWidth);
        photo.setH(options.outHeight);
    }
}
