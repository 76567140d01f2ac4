// Stand-in for the vendor SDK's context holder that WelcomeActivity initialises (not served):
// keeps the application context.
package com.vendor.sdk.core;

import android.content.Context;

public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
