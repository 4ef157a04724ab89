package com.lt.jbbx;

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
        MultiDex.install(this);
    }

    public static Application getInstance() {
        if (application == null) {
            application = new Application();
        }
        return application;
    }

    public boolean isNetConnected() {
        if (!sIsNetConnected) {
            ToastUtil.show(getApplicationContext(), "请检查网络");
        }
        return sIsNetConnected;
    }
}
