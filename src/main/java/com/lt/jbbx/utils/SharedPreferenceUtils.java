/*
 * Process-wide wrapper around one private SharedPreferences file, reached through getInstance.
 * Every put commits synchronously; ints default to 0 and booleans to false when the key was never
 * stored.
 */
package com.lt.jbbx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储(登录状态、用户信息、定位等)
 */
public class SharedPreferenceUtils {

    private static final String FILE_NAME = "jbbx";

    private static SharedPreferenceUtils instance;

    private Context appContext;
    private SharedPreferences sharedPreferences;

    private SharedPreferenceUtils(Context appContext) {
        this.appContext = appContext;
        sharedPreferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtils getInstance(Context context) {
        // Prefers the application context so the singleton does not hold an activity; the given
        // context is used only when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // 应用进程重建(Application不同)时重新获取
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPreferenceUtils(appContext);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // commit writes to disk before returning, so calling from the main thread blocks it for
        // the duration of the write.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 没有存过时返回null
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }
}
