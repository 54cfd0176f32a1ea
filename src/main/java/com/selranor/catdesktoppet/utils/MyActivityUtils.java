/*
 * A singleton registry for finishing several activities at once. Activities stay in the list, held
 * strongly, until clearListActivity finishes any that are not already finishing and empties the
 * list.
 */
package com.selranor.catdesktoppet.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity集合管理
 */
public class MyActivityUtils {
    private static MyActivityUtils instance;
    private final List<Activity> activityList = new ArrayList<>();

    private MyActivityUtils() {
    }

    public static synchronized MyActivityUtils getInstance() {
        if (instance == null) {
            instance = new MyActivityUtils();
        }
        return instance;
    }

    public void addActivityToList(Activity activity) {
        // Duplicates are not checked, so adding the same activity twice stores it twice.
        activityList.add(activity);
    }

    /**
     * 关闭集合中所有的activity并清空集合
     */
    public void clearListActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
