/*
 * Downloads an update package in the background and opens the installer once it is complete.
 * onStartCommand checks the apk_url extra, gets the target path from GetApkDir and starts a worker
 * thread that runs download. The worker streams the body into a .tmp sibling file, renames it into
 * place, and then posts either the install call or downloadFail to the main-thread handler. Both
 * outcomes end with stopSelf, and a failure is also posted as an UpFailEvent on EventBus.
 */
package com.lt.jbbx;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.allenliu.versionchecklib.utils.AppUtils;
import com.lt.jbbx.entity.event.UpFailEvent;
import com.lt.jbbx.utils.GetApkDir;
import com.lt.jbbx.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 后台下载新版本安装包，下载完成后打开安装界面
 * 启动参数：apk_url 下载地址，newVersion 新版本号(决定缓存文件名 zzw_version_<newVersion>.apk)
 */
public class DownAPKService extends Service {

    private static final String TAG = "DownAPKService";

    /**
     * Bound to the main looper so the worker thread can hand the install call, the toasts and
     * stopSelf back to the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or a missing, empty or literal "null" URL, goes straight to downloadFail
        // and no thread is started.
        String apkUrl = intent == null ? null : intent.getStringExtra("apk_url");
        String newVersion = intent == null ? null : intent.getStringExtra("newVersion");
        if (TextUtils.isEmpty(apkUrl) || "null".equals(apkUrl)) {
            downloadFail();
            return START_NOT_STICKY;
        }
        // 与MainActivity/SettingActivity检查缓存安装包的路径一致
        final File apkFile = new File(GetApkDir.initAPKDir(this, "" + newVersion));
        ToastUtil.show(this, "正在下载更新包...");
        final String url = apkUrl;
        // The blocking OkHttp call cannot run on the main thread, so each start command runs it on
        // a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, apkFile);
            }
        }).start();
        // If the process is killed mid-download, the system does not restart the service, so that
        // download is simply dropped.
        return START_NOT_STICKY;
    }

    private void download(String url, final File apkFile) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // 先写临时文件，完整下载后再改名，避免把未下完的包当成缓存
        File tmpFile = new File(apkFile.getAbsolutePath() + ".tmp");
        Response response = null;
        try {
            // execute() is synchronous. A non-2xx status or a missing body becomes an IOException,
            // so it takes the same cleanup path as a network error.
            response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("下载失败: " + response.code());
            }
            File parent = apkFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream is = body.byteStream();
            FileOutputStream fos = new FileOutputStream(tmpFile);
            try {
                byte[] buf = new byte[8192];
                int len;
                // Copies the body in 8 KB chunks until read returns -1 at the end of the stream.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            } finally {
                fos.close();
                is.close();
            }
            // Removes an older package at the final path so that, after the rename, only the fresh
            // download is there.
            if (apkFile.exists()) {
                apkFile.delete();
            }
            if (!tmpFile.renameTo(apkFile)) {
                throw new IOException("保存安装包失败");
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppUtils.installApk(DownAPKService.this, apkFile);
                    stopSelf();
                }
            });
        } catch (Exception e) {
            // Any exception, including an invalid URL rejected by Request.Builder or a failed
            // rename, deletes the partial temp file and reports failure on the main thread.
            Log.e(TAG, "download apk fail", e);
            tmpFile.delete();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    downloadFail();
                }
            });
        } finally {
            // Runs on both success and failure, so the response and its connection are always
            // released.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * 下载失败：通知页面可以重新点击下载
     */
    private void downloadFail() {
        ToastUtil.show(this, "更新包下载失败");
        EventBus.getDefault().post(new UpFailEvent());
        stopSelf();
    }
}
