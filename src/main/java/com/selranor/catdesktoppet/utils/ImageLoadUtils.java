/*
 * Passes the source straight to Glide, which loads it asynchronously into the view using the
 * context's lifecycle.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载工具类
 */
public class ImageLoadUtils {

    /**
     * 加载图片，可以是资源id或者文件路径
     */
    public static void loadNormalImg(Context context, Object obj, ImageView imageView) {
        Glide.with(context).load(obj).into(imageView);
    }
}
