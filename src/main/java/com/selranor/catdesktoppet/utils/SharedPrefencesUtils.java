/*
 * Lazily created singleton that wraps one private SharedPreferences file named by PREFERENCE_NAME.
 * initPrefence must be called with a Context before getValue, because the preferences field stays
 * null until then.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SharedPrefencesUtils {
    private static final String PREFERENCE_NAME = "cat_desktop_pet_config";
    private static SharedPrefencesUtils instance;
    private SharedPreferences sharedPreferences;

    private SharedPrefencesUtils() {
    }

    public static synchronized SharedPrefencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPrefencesUtils();
        }
        return instance;
    }

    public void initPrefence(Context context) {
        // MODE_PRIVATE keeps the file to this app. Calling this again replaces the held
        // preferences object with one for the same file.
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取布尔值，没有保存过时返回默认值
     */
    public boolean getValue(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }
}
