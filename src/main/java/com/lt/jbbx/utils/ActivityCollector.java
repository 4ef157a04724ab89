/*
 * Holds activities in one public static list. finshAllActivity finishes every one not already
 * finishing, then empties the list.
 */
package com.lt.jbbx.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理：BaseActivity创建时加入、销毁时移除，退出登录时全部关闭
 */
public class ActivityCollector {

    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Duplicates are skipped, so adding the same activity twice keeps one entry and a single
        // removal clears it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public static void finshAllActivity() {
        // 复制一份再遍历，finish过程中列表可能被修改
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared right away because finish only starts closing, and the later
        // removals would otherwise leave entries in the list meanwhile.
        activities.clear();
    }
}
