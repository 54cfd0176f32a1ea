/*
 * Decodes a bitmap from a file path or a drawable resource and rescales it to an exact width and
 * height.
 */
package com.selranor.catdesktoppet.customview.shouhui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片加载并缩放到指定宽高
 */
public class CommenUtils {

    /**
     * 解码文件并缩放为 w x h；文件无法解码时返回 null
     */
    public static Bitmap getRatioBitmap(String path, int w, int h) {
        return scale(BitmapFactory.decodeFile(path), w, h);
    }

    /**
     * 解码资源图片并缩放为 w x h；资源无法解码时返回 null
     */
    public static Bitmap getRatioBitmap(Context context, int drawableId, int w, int h) {
        return scale(BitmapFactory.decodeResource(context.getResources(), drawableId), w, h);
    }

    private static Bitmap scale(Bitmap bm, int w, int h) {
        // Stretches to w x h with filtering, ignoring the source's aspect ratio. A failed decode
        // passes null through.
        return bm == null ? null : Bitmap.createScaledBitmap(bm, w, h, true);
    }
}
