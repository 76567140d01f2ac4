// Stand-in for the device-id helper the app calls under this name (not served): the device's
// ANDROID_ID, or a random id when there is none.
package com.c.a.d;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class c {
    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : UUID.randomUUID().toString();
    }
}
