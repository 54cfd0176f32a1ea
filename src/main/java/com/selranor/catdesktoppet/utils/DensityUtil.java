/*
 * Caches the display density from the context's resources; the field stays 0 until init has run.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;

/**
 * 屏幕密度工具类
 */
public class DensityUtil {
    private static float density;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
