package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's setup: the analytics server is not rebuilt, so init and
 * setLogEnabled only record what they were given and nothing is sent anywhere.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled = false;
    private static String appKey;
    private static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int type, String key) {
        deviceType = type;
        appKey = key;
    }
}
