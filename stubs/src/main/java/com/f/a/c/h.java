// Stand-in for the Zhuge analytics SDK under the name the app calls (not served): analytics are
// not rebuilt.
package com.f.a.c;

import android.content.Context;

public class h {
    private static final h INSTANCE = new h();
    public static h a() {
        return INSTANCE;
    }

    /** init: a session starts. */
    public void a(Context context) {
    }

    /** flush: the session's events are sent. */
    public void b(Context context) {
    }

    /** debug switch */
    public void d() {
    }

    /** log switch */
    public void e() {
    }
}
