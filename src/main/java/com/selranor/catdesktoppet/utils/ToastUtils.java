/*
 * Static toast helpers that show short messages through a Context stored by init, so init has to
 * run before either show method.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类，使用Application的上下文
 */
public class ToastUtils {
    private static Context mContext;

    public static void init(Context context) {
        // Only the application Context is kept, so the static field never holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static void showNormal(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showWarning(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
