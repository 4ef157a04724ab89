/*
 * Sets up app-wide services at process start. MultiDex is installed in attachBaseContext. onCreate
 * then stores the static instance, takes an initial network reading, registers a WeChat API
 * handle, and starts crash reporting, push and xUtils.
 */
package com.lt.jbbx;

import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.x;

public class Application extends android.app.Application {
    public static IWXAPI iwxapi;
    private static Application application;
    private boolean sIsNetConnected;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that secondary dex classes are available before onCreate or
        // any other code needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        sIsNetConnected = NetworkUtil.getNetWorkStatus(this);
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("WECHAT_APP_ID");
        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", true);
        //jpush
        JPushInterface.init(this);
        //xUtils
        x.Ext.init(this);
    }

    public static Application getInstance() {
        if (application == null) {
            application = new Application();
        }
        return application;
    }

    public boolean isNetConnected() {
        // Each call re-queries NetworkUtil and overwrites the cached flag, so the result reflects
        // the current state; when offline it also shows a toast before returning false.
        sIsNetConnected = NetworkUtil.getNetWorkStatus(this);
        if (!sIsNetConnected) {
            ToastUtil.show(getApplicationContext(), "请检查网络");
        }
        return sIsNetConnected;
    }
}
