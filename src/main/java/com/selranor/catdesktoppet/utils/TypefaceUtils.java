/*
 * Lazily created singleton that holds one typeface loaded from the app's assets. hanYiJianTi is
 * null until initTypeFace runs, and each call loads it again from the asset file.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体工具类，字体文件放在assets/fonts下
 */
public class TypefaceUtils {
    private static TypefaceUtils instance;
    /**
     * 汉仪简体
     */
    public Typeface hanYiJianTi;

    private TypefaceUtils() {
    }

    public static synchronized TypefaceUtils getInstance() {
        if (instance == null) {
            instance = new TypefaceUtils();
        }
        return instance;
    }

    public void initTypeFace(Context context) {
        hanYiJianTi = Typeface.createFromAsset(context.getAssets(), "fonts/hanyijianti.ttf");
    }
}
