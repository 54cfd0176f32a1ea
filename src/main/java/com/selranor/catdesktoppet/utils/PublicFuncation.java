/*
 * Static helpers: one reads this app's own package information, the other sends an in-process
 * broadcast that describes an image by its path and pixel size.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;

/**
 * 公共方法
 */
public class PublicFuncation {

    /**
     * 获取本应用的包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("获取包信息失败：" + e.toString());
            // Callers must handle null, which comes back only when the lookup throws
            // NameNotFoundException, after the failure has been logged.
            return null;
        }
    }

    /**
     * 发送本地广播，携带图片地址和宽高
     */
    public static void sendBroadcast(Context context, String action, String path, int width, int height) {
        Intent intent = new Intent(action);
        intent.putExtra("photoPath", path);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        // LocalBroadcastManager delivers only to receivers registered with it inside this process;
        // they read the extras under the keys photoPath, width and height.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
