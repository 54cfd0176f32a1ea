/*
 * Lazily created singleton that holds a NotificationManager and Context for the whole process.
 * getInstance is synchronized, so concurrent first calls still share one instance. Both fields
 * stay null until initNotification hands them in, and each later call replaces them.
 */
package com.selranor.catdesktoppet.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 消息通知工具类
 */
public class NotificationUtils {
    private static NotificationUtils instance;
    private NotificationManager notificationManager;
    private Context mContext;

    private NotificationUtils() {
    }

    public static synchronized NotificationUtils getInstance() {
        if (instance == null) {
            instance = new NotificationUtils();
        }
        return instance;
    }

    public void initNotification(NotificationManager notificationManager, Context context) {
        this.notificationManager = notificationManager;
        this.mContext = context;
    }
}
