/*
 * Shows short or long toasts through one shared Toast object, so a new message replaces the text
 * already on screen instead of queueing another toast. The first call creates it from the
 * application context, and later calls only reset its duration and text before show. Only the
 * short String variant ignores empty text or a null context; the other variants use the context
 * only when they create the toast.
 */
package com.lt.jbbx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具类，复用同一个 Toast 实例
 */

public class ToastUtil {

    private static Toast mToast;
    private static Toast toast;


    public static void show(final Context context, int arg) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), arg, Toast.LENGTH_SHORT);
        } else {
            // Duration is reset on each call because a previous showLong may have left it at
            // LENGTH_LONG.
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(arg);
        }
        mToast.show();
    }

    public static void show(final Context context, String arg) {
        if (TextUtils.isEmpty(arg) || context == null) {
            return;
        }


        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), arg, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(arg);
        }
        mToast.show();


    }

    public static void showLong(final Context context, int arg) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), arg, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(arg);
        }
        mToast.show();
    }

    public static void showLong(final Context context, String arg) {

        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), arg, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(arg);

        }
        mToast.show();

    }


}
