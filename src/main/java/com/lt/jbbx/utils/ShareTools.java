/*
 * Sends web-page links to WeChat chats or Moments through the WeChat OpenSDK, and initialises
 * ShareSDK alongside. A lazily created singleton holds the application context and a registered
 * IWXAPI; getInstance builds it on the first call from whatever Activity is passed, and later
 * calls return the same object. Both public share methods go through sendToWechat, which does
 * nothing when WeChat is not installed, builds the message with a JPEG thumbnail of about 32 KB,
 * and sends it. Separate checks report whether WeChat or the QQ package is installed.
 */
package com.lt.jbbx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.ShareSDK;

import com.lt.jbbx.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * shareSdk 分享辅助类
 */

public class ShareTools {
    public static final String SHARE_SDK_ID = "YOUR_SHARESDK_APP_KEY"; //shareSdk 集成用的
    public static final String WX_APP_ID = "YOUR_WX_SHARE_APP_ID"; // 微信分享用的id

    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    private static ShareTools sInstance;


    private IWXAPI mApi;
    private Context mContext;


    private ShareTools(Activity activity) {
        // Only the application context is kept, so the singleton does not hold on to the Activity
        // that created it.
        mContext = activity.getApplicationContext();
        ShareSDK.initSDK(mContext, SHARE_SDK_ID);

        mApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true); // 微信
        // The app id is registered with WeChat here, before any sendReq.
        mApi.registerApp(WX_APP_ID);
    }

    public static ShareTools getInstance(Activity activity) {
        if (null == sInstance) {
            sInstance = new ShareTools(activity);
        }
        return sInstance;
    }

    /**
     * 分享到微信好友 纯网页分享
     * @param title
     * @param desc
     * @param url
     * @param imageUrl
     */
    public void shareToWxFriends(String title, String desc,  String url, String imageUrl) {
        // Passes a null bitmap, so the thumbnail falls back to the bundled logo.
        sendToWechat(false, title, desc, url, null);
    }

    /**
     * 分享到微信朋友圈 纯网页分享
     * @param title
     * @param desc
     * @param url
     * @param imageUrl
     */
    public void shareToWxMoments(String title, String desc, String url, String imageUrl) {
        sendToWechat(true, title, desc, url, null);
    }

    /**
     * 发送请求到微信分享
     * @param moments 是否分享到朋友圈
     * @param title 标题
     * @param desc 描述
     * @param url 点击跳转链接
     * @param bitmap 位图
     */
    private void sendToWechat(boolean moments, String title, String desc, String url, Bitmap bitmap) {
        if (!mApi.isWXAppInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = bmpToByteArray(bitmap == null ? BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo320_white) : bitmap, 32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A Moments share uses WXSceneTimeline; a chat share uses WXSceneSession.
        if (moments) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        mApi.sendReq(req);
    }


    /* 判断微信是否安装*/
    public boolean isWechatInstall() {
        if (mApi.isWXAppInstalled()) {
            return true;
        }
        return false;
    }

    /*判断QQ是否安装*/
    public boolean isQQClientInstall() {
        List<PackageInfo> pinfo = mContext.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Scans every installed package for the QQ package name; returns false when the
                // list is null or nothing matches.
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compresses at quality 100, then drops by 10 while the output is over maxSize KB, so the
     * lowest quality tried is 10. Size is integer KB, so with maxSize 32 a 32.9 KB image counts as
     * 32 and passes. Example: 120 KB at 100, 60 KB at 90, then 30 KB at 80, which stops the loop.
     */
    private byte[] bmpToByteArray(Bitmap bmp, int maxSize) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int qulity = 100; // 精度压缩比例
            bmp.compress(Bitmap.CompressFormat.JPEG, qulity, output);
            qulity -= 10;
            while (output.toByteArray().length / 1024 > maxSize && qulity > 0) { // 循环压缩到maxSize以下
                //重置data
                output.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, qulity, output); // 按qulity的比例压缩
                qulity -= 10;
            }
            byte[] result = output.toByteArray();
            try {
                // Closing a ByteArrayOutputStream has no effect, so the caught exception is
                // ignored.
                output.close();
            } catch (IOException e) {
            }
            return result;
    }
}
