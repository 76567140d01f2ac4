package com.nortanex.loveman;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
