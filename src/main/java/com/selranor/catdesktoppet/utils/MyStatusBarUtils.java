/*
 * Sets the status bar colour from a colour string on API 21 and later, and does nothing on older
 * versions.
 */
package com.selranor.catdesktoppet.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class MyStatusBarUtils {

    /**
     * 设置状态栏颜色（5.0及以上）
     *
     * @param colour 颜色字符串，如 "#ffffff"
     */
    public static void setStatusBar(Activity activity, String colour) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status must be cleared and system bar background drawing enabled, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(colour));
        }
    }
}
