/*
 * Bridges actions sent from a WebView's JavaScript to native screens, the clipboard and WeChat
 * sharing. clickAction takes an action name and switches on it: it starts an activity (passing a
 * url and title bundle for the web-page screen), copies a download link, shares an invite link
 * through ShareTools, or hands the request back to the optional XzImgListener. The context is cast
 * to Activity for the two sharing actions. With the one-argument constructor the listener is null,
 * so the listener actions do nothing.
 */
package com.lt.jbbx.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.ContactServiceActivity;
import com.lt.jbbx.activity.H5UrlActivity;

public class JS2AndroidUtil {

    private Context context;
    private XzImgListener xzImgListener;

    public JS2AndroidUtil(Context context) {
        this.context = context;
    }

    public JS2AndroidUtil(Context context, XzImgListener xzImgListener) {
        this.context = context;
        this.xzImgListener = xzImgListener;
    }

    /**
     * The annotation exposes this method to page scripts. An action string that matches no case is
     * ignored, and a null context turns every action into a no-op.
     */
    @JavascriptInterface
    public void clickAction(String action) {
        if (context == null) {
            return;
        }
        Bundle bundle;
        Log.e("code", String.format("访问的地址为：%s", action));
        switch (action) {
            case "find_project":
                gotoAct(ContactServiceActivity.class);
                break;
            case "write_point":
                bundle = new Bundle();
                // The page url carries the openid and token read from shared preferences, e.g.
                // DXBS + "?openid=abc&token=xyz".
                bundle.putString("url", MyEntity.DXBS + "?openid=" + SharedPreferenceUtils.getInstance(context).getString("openid") + "&token=" + SharedPreferenceUtils.getInstance(context).getString("token"));
                bundle.putString("title", "代写标书");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;

            case "to_buy":
                gotoAct(BuyMemberActivity.class);

                break;
            case "iso_download_img":
                if (xzImgListener != null) {
                    // false marks the iOS-named action; android_download_img passes true.
                    xzImgListener.click(false);
                }
                break;
            case "join":
                if (xzImgListener != null) {
                    xzImgListener.blService("我要入驻");
                }
                break;

            case "android_download_img":
                if (xzImgListener != null) {
                    xzImgListener.click(true);
                }

                break;
            case "cloud_service":
                bundle = new Bundle();
                bundle.putString("url", MyEntity.ZCY);
                bundle.putString("title", "政采云服务");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;
            case "my_service":
                bundle = new Bundle();
                bundle.putString("url", MyEntity.ZSRZ);
                bundle.putString("title", "证书认证");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;
            // These five action names all open the same contact screen as find_project.
            case "contact":
            case "contact_us":
            case "get_book":
            case "my_point":
            case "detail":
                gotoAct(ContactServiceActivity.class);
                break;
            case "iso_download":
            case "android_download":
                // Both download actions copy the same Android download link, and the toast tells
                // the user to paste it into a browser.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", MyEntity.ANDROID_DOWNLOAD);
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(context, "已复制下载链接,请前往浏览器粘贴链接打开下载");
                break;
            case "to_invate":

                // The cast throws ClassCastException if the context is not an Activity. ShareTools
                // keeps the instance it first built, so later contexts are not used.
                ShareTools shareTools = ShareTools.getInstance((Activity) context);
                // The id stored in shared preferences is appended as the pid query parameter of
                // the invite link.
                shareTools.shareToWxFriends("邀请好友", "金榜标讯 日更新10万+条全国招标采购信息", MyEntity.YQHY + "?pid=" + SharedPreferenceUtils.getInstance(context).getString("id"), "");
                break;
            case "to_share":
                shareTools = ShareTools.getInstance((Activity) context);
                shareTools.shareToWxMoments("邀请好友", "金榜标讯 日更新10万+条全国招标采购信息", MyEntity.YQHY + "?pid=" + SharedPreferenceUtils.getInstance(context).getString("id"), "");
                break;
        }

    }

    private void gotoAct(Class clz) {

        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    private void gotoActBundle(Class clz, Bundle bundle) {

        Intent intent = new Intent(context, clz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 回调接口
     */
    public interface XzImgListener {
        /**
         * isAndroid is true for android_download_img and false for iso_download_img.
         */
        void click(boolean isAndroid);

        /**
         * Called with the label "我要入驻" for the join action.
         */
        void blService(String type);
    }

}
