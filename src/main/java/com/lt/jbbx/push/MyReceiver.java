/*
 * Receives push SDK broadcasts and logs each intent's action together with its printed extras.
 * Registration, custom-message and notification-received actions each post a fresh
 * UpDyMessageEvent on EventBus. Notification-opened starts MainActivity or SplashActivity, chosen
 * by the stored "loginState" flag. Rich-push callback and connection actions are only logged, and
 * any other action is logged as unhandled. A single try around the dispatch catches every
 * exception and logs it, so nothing is thrown out of onReceive.
 */
package com.lt.jbbx.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.SplashActivity;
import com.lt.jbbx.entity.event.UpDyMessageEvent;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "浙招网通知";
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras returns null when the intent has no extras. printBundle would then throw
            // on keySet, and the catch below logs the error and skips the dispatch.
            Bundle bundle = intent.getExtras();
            // printBundle runs for every intent before dispatch, because Log.d evaluates its
            // argument string regardless of the log level.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // Actions are compared with constant.equals, so a null action matches nothing and is
            // logged as "Unhandled intent - null".
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // The event is built with no arguments, so subscribers learn only that something
                // arrived, not what arrived.
                EventBus.getDefault().post(new UpDyMessageEvent());

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
                EventBus.getDefault().post(new UpDyMessageEvent());
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // strTitle holds the ALERT text and strContent the notification content title.
                // Both values are only logged.
                String strTitle=bundle.getString("cn.jpush.android.ALERT");
                String strContent=bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                Log.d(TAG,"strTitle"+strTitle);
                Log.d(TAG,"strContent"+strContent);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

               // Bundle.getInt returns 0 when the ID key is missing.
               int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                EventBus.getDefault().post(new UpDyMessageEvent());
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                Log.i("NotificationReceiver", "the app process is alive");
                if (context != null) {
                    Intent notifyIntent = null;
                    // A stored true for "loginState" opens MainActivity. Any other result opens
                    // SplashActivity.
                    if (SharedPreferenceUtils.getInstance(context).getBoolean("loginState")) {
                        notifyIntent = new Intent(context, MainActivity.class);
                    }else {
                        notifyIntent = new Intent(context, SplashActivity.class);
                    }
                    // Forwards the whole push bundle so the opened activity can read the
                    // notification's extras.
                    notifyIntent.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a
                    // receiver Context rather than an Activity.
                    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(notifyIntent);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.d(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so a failed broadcast leaves no other trace.
            e.printStackTrace();
            Log.d(TAG,"抛出异常："+e.getMessage());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed "key:..., value:..." line per bundle key. The notification
        // ID is read as an int and the connection flag as a boolean, because neither is stored as
        // a String.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA string is logged and skipped, so nothing is appended
                // for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Parses EXTRA as a JSON object and appends one line per top-level field. For
                    // example, {"a":"1","b":2} adds "[a - 1]" and "[b - 2]", since optString
                    // renders the number 2 as text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON fails before any line is appended for this key, and the loop
                    // continues with the remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Bundle.getString yields null for a value that is not a String, so such entries
                // print "value:null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Reads the custom message text and its extras from the bundle and logs both. Nothing else is
     * done with them.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "收到了自定义消息--------->:message："+message);
        Log.d(TAG, "收到了自定义消息@@消息extra是extras："+extras);
        if (TextUtils.isEmpty(extras)) {
        }
    }

}
