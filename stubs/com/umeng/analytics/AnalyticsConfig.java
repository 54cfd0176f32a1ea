package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Umeng analytics SDK's configuration: getChannel reads the application's
 * "UMENG_CHANNEL" meta-data from the manifest, as the channel build sets it.
 */
public class AnalyticsConfig {

    /**
     * The manifest's UMENG_CHANNEL meta-data, or null when the manifest has none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object channel = info.metaData.get("UMENG_CHANNEL");
            return channel == null ? null : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
