/*
 * Answers two connectivity questions from the active network reported by ConnectivityManager. Both
 * return false when there is no context, no manager or no active network.
 */
package com.lt.jbbx.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetworkUtil {

    /**
     * 当前是否有网络连接
     */
    public static boolean getNetWorkStatus(Context context) {
        NetworkInfo networkInfo = activeNetwork(context);
        // isConnected requires an existing connection, while isAvailable below only requires that
        // one is possible, so the two results can differ.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = activeNetwork(context);
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * 当前活动的网络，没有Context或ConnectivityManager时为null
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
