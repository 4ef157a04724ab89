/*
 * Shows a web page in an embedded WebView below a custom title bar, taking the address and title
 * from the intent extras. JavaScript on the page can call native code through a bridge named
 * "test". One callback saves a bundled promotional image. The other opens a phone-entry dialog and
 * posts a registration request through blyw. Long-pressing an image on the page also offers to
 * save it once storage permissions are granted. Each save runs on a new thread, which first posts
 * SAVE_BEGIN to the inherited mHandler and then calls saveImageToPhotos.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.JS2AndroidUtil;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog;
import com.lt.jbbx.view.BlywDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.json.JSONException;
import org.json.JSONObject;

public class H5UrlActivity extends SaveImgActivity implements View.OnClickListener{

    /**
     * Address loaded into the WebView. It is read from the "url" extra and becomes the empty
     * string when the bundle exists but lacks that key.
     */
    private String url;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.itemAttentionView)
    View mView ;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    /**
     * Replaced with a new dialog each time the page asks for the "我要入驻" service, so it only refers
     * to the latest one.
     */
    private BlywDialog blywDialog;

    @Override
    public int setContentViewId() {
        return R.layout.activity_url_new2;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        // Turns cookies on and drops session cookies, so the page does not reuse a session from an
        // earlier visit; sync writes the change out.
        CookieSyncManager.createInstance(H5UrlActivity.this);
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
        // Makes the placeholder view exactly as tall as the status bar, so the title bar is laid
        // out below it.
        int  statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams  layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        // Hidden by default; initData shows it again only for one specific title.
        mSaveTextView.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        Bundle  bundle = getIntent().getExtras();
        if(bundle != null){
            url = bundle.getString("url","");
            String title = StringUtil.getString(bundle.getString("title","金榜标讯"));
            mTitleTextView.setText(title);
            // Only this exact title turns the top-right text into a "buy membership" button that
            // opens BuyMemberActivity. Any other title leaves it hidden.
            if("分享获取会员".equals(title)){
                mSaveTextView.setVisibility(View.VISIBLE);
                mSaveTextView.setText("购买会员");
                mSaveTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoAct(BuyMemberActivity.class);
                    }
                });
            }
        }

        mWebView.setClickable(true);
        WebSettings  webSettings = mWebView.getSettings();
        // Both the page scripts and the "test" bridge below depend on JavaScript being enabled.
        webSettings.setJavaScriptEnabled(true);

        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true); // 关键点
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 把网页设置为自适应屏幕大小，也就是将内容宽度调整为屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Page scripts reach this object as the global "test". JS2AndroidUtil forwards its calls
        // to the two listener methods here.
        mWebView.addJavascriptInterface(new JS2AndroidUtil(this, new JS2AndroidUtil.XzImgListener() {
            @Override
            public void click(boolean isAndroid) {
                Bitmap  bitmap;
                // The flag chooses which bundled image to save. If decoding fails, the null check
                // below ends the call without asking for permissions.
                if(isAndroid) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_android_pic, null);
                }else{
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_ios_pic, null);
                }
                if(bitmap == null){
                    return;
                }
                // The bitmap is assigned in two branches, so it is not effectively final; the
                // anonymous classes below need this final copy.
                final Bitmap finalBitmap = bitmap;
                // Asks for storage read and write permissions at runtime. If granted, a
                // confirmation dialog is shown. If denied, the user is sent to this app's system
                // settings page.
                AndPermission.with(H5UrlActivity.this)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            public void onAction(Object data) {
                                baseHintDialog = new BaseHintDialog(H5UrlActivity.this.mContext, "是否保存图片?", new BaseHintDialog.ClickListener() {
                                    public void click() {
                                        // The save runs off the UI thread. SAVE_BEGIN is posted
                                        // first, so the handler hears about it before the write
                                        // starts.
                                        new Thread(new Runnable() {
                                            public void run() {
                                                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                                if(finalBitmap != null)
                                                    saveImageToPhotos(H5UrlActivity.this.mContext, finalBitmap);
                                            }
                                        }
                                        ).start();
                                    }
                                });
                                baseHintDialog.show();
                            }
                        })
                        .onDenied(new Action()
                        {
                            @Override
                            public void onAction(Object data)
                            {
                                Toast.makeText(H5UrlActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                Uri packageURI = Uri.parse("package:" + H5UrlActivity.this.getPackageName());
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                                // Needed if this intent is started from a context with no task; it
                                // is harmless from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .start();
            }

            @Override
            public void blService(String service) {
                // Any other service name from the page is ignored.
                if("我要入驻".equals(service)){
                    blywDialog = new BlywDialog(H5UrlActivity.this, new BlywDialog.ClickListener() {
                        @Override
                        public void click(String phone) {
                            // Sends the phone number typed into the dialog, along with the service
                            // name the page requested.
                            blyw(phone,service);
                        }
                    });
                    blywDialog.show();

                }
            }
        }),"test");

        mWebView.setWebViewClient(new WebViewClient(){
            // Loads every link inside this same WebView instead of passing it to an external
            // browser. Returning true tells the WebView the app has handled the navigation.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }



            // Both error overloads, the request-based one and the older error-code one, only call
            // the default behaviour.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });

        // Loaded last so that the settings, the bridge and the client are all in place. An
        // interface added with addJavascriptInterface only becomes visible to pages loaded
        // afterwards.
        mWebView.loadUrl(url);

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test reports what kind of element was under the long press.
                WebView.HitTestResult result = ((WebView)v).getHitTestResult();
                if (null == result)
                    return false;
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                    return false;

                // Only image elements are handled. For those, getExtra returns the image's
                // address.
                if (type == WebView.HitTestResult.IMAGE_TYPE ) {
                    // 获取图片的路径
                   final String saveImgUrl = result.getExtra();

                    AndPermission.with(H5UrlActivity.this)
                            .runtime()
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .onGranted(new Action() {
                                public void onAction(Object data) {
                                    baseHintDialog = new BaseHintDialog(H5UrlActivity.this.mContext, "是否保存图片?", new BaseHintDialog.ClickListener() {
                                        public void click() {
                                            new Thread(new Runnable() {
                                                public void run() {
                                                    mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                                    // The image is downloaded on this background thread.
                                                    // If returnBitMap gives null, nothing is saved,
                                                    // though SAVE_BEGIN has already been posted.
                                                    Bitmap  bp = returnBitMap(saveImgUrl);
                                                    if(bp != null)
                                                        saveImageToPhotos(H5UrlActivity.this.mContext, bp);
                                                }
                                            }
                                            ).start();
                                        }
                                    });
                                    baseHintDialog.show();
                                }
                            })
                            .onDenied(new Action()
                            {
                                @Override
                                public void onAction(Object data)
                                {
                                    Toast.makeText(H5UrlActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                    Uri packageURI = Uri.parse("package:" + H5UrlActivity.this.getPackageName());
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .start();
                }
                // Returns false on every path, so the WebView's default long-press handling still
                // runs.
                return false;
            }
        });
    }


    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View view) {
        // The back arrow in the title bar closes the screen.
        if(view.getId() == R.id.imageOnClickView) {
            finish();
        }
    }
    /**
     * Registers a phone number for a service. onRun builds the POST from the service, the mobile
     * number and the stored openid and token. It keeps either the response text or a failure flag
     * in the task's fields, and onUiRun reads those fields to pick a message.
     */
    private void blyw(final String mobile, final String service) {
        new UiTask() {
            String string = null;
            boolean failed = false;
            @Override
            public void onRun() {
                BasePost post = new BasePost();
                // Concatenating with "" turns a null value into the text "null" instead of
                // throwing.
                post.putParam("service",""+service);
                post.putParam("mobile",""+mobile);
                post.putParam("openid",""+SharedPreferenceUtils.getInstance(H5UrlActivity.this.mContext).getString("openid"));
                post.putParam("token", ""+SharedPreferenceUtils.getInstance(H5UrlActivity.this.mContext).getString("token"));
                try {
                    // When offline, only a toast is shown. string stays null and failed stays
                    // false, so onUiRun returns without another message.
                    if (NetworkUtil.getNetWorkStatus(H5UrlActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/Enterprice/Eindex/dealWith", post);
                    } else {
                        ToastUtil.show(H5UrlActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
            @Override
            public void onUiRun() {
                // failed is set only when the request throws an exception.
                if (failed) {
                    ToastUtil.show(H5UrlActivity.this, "登记失败，请稍后重试");
                    return;
                }
                if (string == null) return;
                try {
                    JSONObject object = new JSONObject(string);
                    // An "error" value of 0 means success; any other value shows the server's
                    // "message" text. A malformed response is only logged.
                    int code = object.getInt("error");
                    if (code == 0) {
                        ToastUtil.show(H5UrlActivity.this, "登记成功");
                    }else{
                        ToastUtil.show(H5UrlActivity.this,object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
