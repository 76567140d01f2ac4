// Stand-in for Umeng Push's click tracking (the push service is not rebuilt): counts the clicks.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();
    public final List<UMessage> clicked = new ArrayList<UMessage>();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        clicked.add(msg);
    }
}
