/*
 * Shows a web page whose address, title, project id and PDF name come from the launching intent.
 * The page runs with JavaScript enabled, keeps every navigation inside the same WebView, and lets
 * page scripts report clicks through a bridge object. A bottom bar, shown only when the caller
 * asks for it, offers follow or unfollow, PDF download, sharing and customer service. The follow
 * state lives in attentionState: refresh and the presenter callbacks set it, and onClick reads it
 * to choose the request. Long-pressing an image offers to save it, and a few page titles are
 * closed for users whose stored is_vip flag is not "1".
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.contract.UrlContract;
import com.lt.jbbx.entity.Item_pdfBean;
import com.lt.jbbx.entity.ReceiveCheckFocusBean;
import com.lt.jbbx.entity.RequestFocusBean;
import com.lt.jbbx.entity.event.QxGzEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.presenter.UrlPresenter;
import com.lt.jbbx.utils.ShareTools;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog;
import com.lt.jbbx.view.BaseHintDialog2;
import com.lt.jbbx.view.CheckVipDialog;
import com.lt.jbbx.view.SharePopupWindow;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的web页页面
 */
public class UrlActivity extends SaveImgActivity implements View.OnClickListener, BaseRefreshListener, UrlContract.IUrlView<Object>, PopupWindow.OnDismissListener {
    /**
     * Status-bar spacer view; initView sets its height to the measured status bar height so the
     * layout below starts under the bar.
     */
    @BindView(R.id.itemAttentionView)
    View mView;
    /**
     * Loaded into the WebView and also sent to the PDF endpoints; for the bid endpoint item_pdf
     * appends "/info/1" to it.
     */
    private String url;//网页链接
    /**
     * Used as the PDF file name on storage and as the share title; every read goes through
     * StringUtil.getString.
     */
    private String pdfName;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Hidden in initData unless the intent extra "isDisplay" is true, so follow, download and
     * share are only reachable when the caller opts in.
     */
    @BindView(R.id.bottomLinearLayout)
    LinearLayout mBottomLinearLayout;
    @BindView(R.id.serviceTextView)
    TextView mServiceTextView;
    /**
     * Always hidden by initView, whatever the layout declares.
     */
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.shareTextView)
    TextView mShareTextView;
    @BindView(R.id.downTextView)
    TextView mDownloadTextView;
    @BindView(R.id.attentionTextView)
    TextView mAttentionTextView;
    /**
     * Sent with the follow, unfollow and PDF requests; when it is empty, refresh skips the
     * follow-state query and attentionState stays 0.
     */
    private String procure_id;//项目id
    /**
     * Created lazily by item_pdf, so the download callbacks check for null before showing or
     * closing it.
     */
    private PromptDialog mPromptDialog;

    @Override
    public int setContentViewId() {
        return R.layout.activity_url_new;
    }

    @Override
    public void createPresenter() {
        mPresenter = new UrlPresenter(this, this);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        pdfName = getIntent().getStringExtra("name");
        procure_id = getIntent().getStringExtra("procure_id");//项目id
        // Defaults to false, so a caller that sets no flag gets a page with the bottom bar gone.
        boolean isDisplay = getIntent().getBooleanExtra("isDisplay", false);
        if (!isDisplay) {
            mBottomLinearLayout.setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra("title");
        // The raw title, which may be null, is still used below for the VIP check; only the
        // displayed text goes through StringUtil.getString.
        mTitleTextView.setText(StringUtil.getString(title));
        mWebView.setClickable(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Page scripts reach JS2AndroidUtil under the name "test", for example
        // test.clickAction(text).
        mWebView.addJavascriptInterface(new JS2AndroidUtil(), "test");
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the URL here means the host has handled the navigation,
            // so links open in this WebView instead of an outside browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }

            // Both error callbacks only pass through to the default handling; nothing is shown to
            // the user.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.loadUrl(url);
        // Only image hits start the save flow; every path returns false, so the WebView's own
        // long-press handling still runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result)
                    return false;
                // UNKNOWN_TYPE means nothing recognisable is under the finger, so the handler
                // stops there.
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                    return false;
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    // For IMAGE_TYPE hits, getExtra holds the image URL, which is captured as a
                    // final value for the save thread.
                    final String saveImgUrl = result.getExtra();
                    // Storage permissions are requested first; on grant a confirm dialog appears,
                    // and on denial the user is sent to this app's settings page.
                    AndPermission.with(UrlActivity.this)
                            .runtime()
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .onGranted(new Action() {
                                @Override
                                public void onAction(Object data) {
                                    baseHintDialog = new BaseHintDialog(mContext, "是否保存图片?", new BaseHintDialog.ClickListener() {
                                        @Override
                                        public void click() {
                                            // The bitmap is fetched on a new thread to keep
                                            // network work off the UI thread; SAVE_BEGIN is posted
                                            // through the inherited handler before the fetch
                                            // starts.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                                    // 需要额外执行的操作:将图片进行异步保存
                                                    Bitmap bp = returnBitMap(saveImgUrl);
                                                    // A null bitmap means the fetch failed; nothing is
                                                    // saved in that case.
                                                    if (bp != null) {
                                                        saveImageToPhotos(mContext, bp);
                                                    }
                                                }
                                            }).start();
                                        }
                                    });
                                    baseHintDialog.show();
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(Object data) {
                                    Toast.makeText(UrlActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                    // A "package:" URI with this app's package name opens its
                                    // details page, where the user can grant the permissions.
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    // NEW_TASK lets the settings screen start as its own task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .start();
                }
                return false;
            }
        });
        StringUtil.isEmpty(procure_id);
        // For the five listed titles, a user whose stored is_vip is not "1" gets a dialog and any
        // choice closes this page; choice 2 first opens BuyMemberActivity. The page has already
        // started loading behind the dialog.
        if (("中标项目".equals(title) || "人员资质详情".equals(title) || "招标详情".equals(title) || "经营异常详情".equals(title) || "供应商详情".equals(title)) && !"1".equals(SharedPreferenceUtils.getInstance(mContext).getString("is_vip"))) {
            new CheckVipDialog(UrlActivity.this, new CheckVipDialog.ClickListener() {
                @Override
                public void click(int flag) {
                    if (flag == 2) {
                        //购买
                        startActivity(BuyMemberActivity.class);
                    }
                    finish();
                }
            }).show();
        }
    }

    /**
     * Empty because this page has no paging.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void focuesSuccess(Object object) {
        // -1 marks the item as followed, so the next tap on the attention button sends an unfollow
        // request; QxGzEvent tells EventBus subscribers that the follow list changed.
        attentionState = -1;
        mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu_select), null, null);
        EventBus.getDefault().post(new QxGzEvent());
    }

    @Override
    public void onRequestFails(Object object) {
        // The failure object is shown as its toString text.
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
    }


    /**
     * 0：未关注,-1：已关注
     */
    private int attentionState = 0;

    @Override
    public void checkFocusSuccess(Object object) {
        ReceiveCheckFocusBean receiveCheckFocusBean = (ReceiveCheckFocusBean) object;
        // The server status is stored as it comes. onClick treats only 0 as not followed, so any
        // other value leads the next tap to unfollow.
        attentionState = receiveCheckFocusBean.getData().getFocus().getStatus();
        if (receiveCheckFocusBean.getData().getFocus().getStatus() == 0) {
            //未关注
            mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu), null, null);
        } else {
            mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu_select), null, null);
        }
    }

    @Override
    public void quitFocuesSuccess(Object object) {
        // Back to 0 so the next tap follows again; the same event is posted as after a follow.
        attentionState = 0;
        mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu), null, null);
        EventBus.getDefault().post(new QxGzEvent());
    }

    @Override
    public void refresh() {
        // Queries the follow state for this project, with the stored openid and token, only when a
        // project id was passed.
        if (!StringUtil.isEmpty(procure_id)) {
            RequestFocusBean requestFocusBean = new RequestFocusBean();
            requestFocusBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            requestFocusBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            requestFocusBean.setProcure_id(procure_id);
            mPresenter.requestCheckFocus(requestFocusBean);
        }
    }

    @Override
    protected void initView() {
        // getStatusBarHeight comes from the base activity; the spacer takes exactly that height.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mSaveTextView.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes taps on these five ids here; shareTextView and the other bound views are
     * not part of it.
     */
    @OnClick({R.id.shareLayout, R.id.imageOnClickView, R.id.serviceLayout, R.id.downloadLayout, R.id.attentionLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //收藏
            case R.id.attentionLayout:
                // attentionState picks the request. It changes only in the presenter's success
                // callbacks, so the icon and state update after the server answers.
                if (attentionState == 0) {
                    //关注操作
                    RequestFocusBean requestFocusBean = new RequestFocusBean();
                    requestFocusBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    requestFocusBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    requestFocusBean.setProcure_id(procure_id);
                    mPresenter.requestFocus(requestFocusBean);
                } else {
                    //取消关注操作
                    RequestFocusBean requestFocusBean = new RequestFocusBean();
                    requestFocusBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    requestFocusBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    requestFocusBean.setProcure_id(procure_id);
                    mPresenter.requestQuitFocus(requestFocusBean);
                }
                break;
            //下载
            case R.id.downloadLayout:
                // The PDF is written to external storage, so the download starts only after
                // storage permission is granted.
                AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(Object data) {
                                // The endpoint depends on the displayed title: the two bid titles
                                // use the item endpoint with flag 0, and every other title uses
                                // the company endpoint with flag 1.
                                if ("中标项目".equals(mTitleTextView.getText().toString()) || "招标详情".equals(mTitleTextView.getText().toString())) {
                                    //权限申请成功回调。
                                    item_pdf(0, "/companyThree/ThreeBidItemList/item_pdf");
                                } else {
                                    item_pdf(1, "/companyThree/ThreeBidItemList/company_pdf");
                                }
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(Object data) {
                                Toast.makeText(UrlActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .start();
                break;
            //返回
            case R.id.imageOnClickView:
                finish();
                break;
            //联系客服
            case R.id.serviceLayout:
                startActivity(new Intent(mContext, ContactServiceActivity.class));
                break;
            //分享
            case R.id.shareLayout:
                // Choice 0 shares to WeChat Moments with pdfName as title and description, any
                // other choice shares to a friend; both share MyEntity.SHAREURL, not the page URL.
                SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext, new SharePopupWindow.ClickListener() {
                    @Override
                    public void click(int flag) {
                        if (flag == 0) {
                            ShareTools.getInstance(UrlActivity.this).shareToWxMoments(StringUtil.getString(pdfName), StringUtil.getString(pdfName), MyEntity.SHAREURL, "");
                        } else {
                            ShareTools.getInstance(UrlActivity.this).shareToWxFriends("分享", StringUtil.getString(pdfName), MyEntity.SHAREURL, "");
                        }
                    }
                });
                sharePopupWindow.setOnDismissListener(this);
                sharePopupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The window is dimmed to 0.4 alpha while the popup is open; onDismiss, registered
                // just above, puts it back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                break;
        }
    }

    //下载pdf文件到本地
    private void item_pdf(int flag, final String qqurl) {
        // One dialog is kept for the whole activity and reused by later downloads.
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(UrlActivity.this);
        }
        mPromptDialog.showLoading("下载中");
        // onRun fills string with the raw response, and onUiRun reads it; string stays null when
        // the device is offline or the request throws.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                if (flag == 0) {
                    post.putParam("url", url + "/info/1");
                } else {
                    post.putParam("url", url);
                }
                post.putParam("id", procure_id);
                // Concatenating with "" always yields a String; a null preference value is sent as
                // the text "null".
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    if (NetworkUtil.getNetWorkStatus(UrlActivity.this)) {
                        string = HttpUtils.getBaseDataReturn(qqurl, post);
                    } else {
                        ToastUtil.show(UrlActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // A null response ends the download here with a failure toast, closing the loading
                // dialog.
                if (string == null) {
                    ToastUtil.show(mContext, "下载失败");
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                        mPromptDialog.dismiss();
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // getInt throws JSONException when "error" is missing, which lands in the
                    // catch below as a failed download; any non-zero code shows the server's
                    // "message".
                    int error = jsonObject.getInt("error");
                    if (error == 0) {
                        Item_pdfBean data = HttpUtils.fromJson(string, Item_pdfBean.class);
                        // A success code without a data object is treated as a load failure, not a
                        // download failure.
                        if (data == null || data.getData() == null) {
                            if (mPromptDialog != null) {
                                mPromptDialog.dismissImmediately();
                                mPromptDialog.dismiss();
                            }
                            ToastUtil.show(UrlActivity.this, "加载数据失败！");
                            return;
                        }
                        // The loading dialog stays open here; download closes it on every exit it
                        // reaches.
                        download(data.getData().getPdf_url());
                    } else {
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        ToastUtil.show(UrlActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                        mPromptDialog.dismiss();
                    }
                    ToastUtil.show(mContext, "下载失败");
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private void download(String pdfurl) {
        // The path is storage root, app folder, pdfName and ".pdf", so a pdfName "Report" becomes
        // ".../<APPNAME>/Report.pdf". An existing file with that name counts as already
        // downloaded, and no request is made.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME + "/" + StringUtil.getString(pdfName) + ".pdf");
        if (file.exists()) {
            ToastUtil.show(mContext, "文件已下载,请前往手机\"文件管理/招标通\"里查看");
            if (mPromptDialog != null) {
                mPromptDialog.dismissImmediately();
                mPromptDialog.dismiss();
            }
            return;
        }
        // A null or empty link ends the flow with a toast; startsWith below is reached only with a
        // non-empty link.
        if ("".equals(pdfurl) || pdfurl == null) {
            if (mPromptDialog != null) {
                mPromptDialog.dismissImmediately();
                mPromptDialog.dismiss();
            }
            ToastUtil.show(this, "未获取到下载链接");
            return;
        }
        String url = "";
        // A link without an "http" prefix is treated as a path on the fixed file server, so
        // "files/a.pdf" is prefixed with the server base. Anything starting with "http", https
        // included, is used unchanged.
        if (!pdfurl.startsWith("http")) {
            url = "http://www2.tenderapp.example:9501/" + pdfurl;
        } else {
            url = pdfurl;
        }
        // The download writes to the same path checked above, so a later tap finds the file and
        // stops early; tag(this) tags the request with this activity.
        new MyOkHttp().download()
                .url(url)
                .filePath(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME + "/" + StringUtil.getString(pdfName) + ".pdf")
                .tag(this)
                .enqueue(new DownloadResponseHandler() {
                    @Override
                    public void onStart(long totalBytes) {
                        // The loading dialog is shown again when the transfer actually starts.
                        if (mPromptDialog != null) {
                            mPromptDialog.showLoading("下载中");
                        }
                    }

                    @Override
                    public void onFinish(File downloadFile) {
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        // The confirm listener is empty, so the dialog only tells the user where
                        // the file went.
                        new BaseHintDialog2(UrlActivity.this, "下载成功", "请前往手机\"文件管理/招标通\"里查看", new BaseHintDialog2.ClickListener() {
                            @Override
                            public void click() {

                            }
                        }).show();
                    }

                    // Progress is not shown; only the start, finish and failure callbacks change
                    // the UI.
                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                    }

                    @Override
                    public void onFailure(String error_msg) {
                        // On failure the dialog is closed and the library's error text is shown as
                        // it is.
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        ToastUtil.show(UrlActivity.this, error_msg);
                    }
                });
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.4 dimming set when the share popup opened.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    public class JS2AndroidUtil {

        @JavascriptInterface
        public void clickAction(String url) {
            Log.e("CompanyDetailsActivity", String.format("访问的地址为：%s", url));
            // Empty text is ignored. Text with the first marker phrase shows a fixed toast, text
            // with the second is echoed as a toast, and anything else is reported through
            // dealWith.
            if (!StringUtil.isEmpty(url)) {
                if (url.contains("复制微信")) {
                    ToastUtil.show(UrlActivity.this, "复制成功");
                } else if (url.contains("期待")) {
                    ToastUtil.show(UrlActivity.this, url);
                } else {
                    dealWith(url);
                }
            }
        }
    }

    /**
     * 方法: dealWith
     * 功  能：点击上报事件
     */
    private void dealWith(final String service) {
        // Reports a page click to the dealWith endpoint with the clicked text plus the stored
        // openid and token, then shows the server's reply.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                // The clicked text is sent as "service"; concatenation turns a null into "null".
                post.putParam("service", "" + service);
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    if (NetworkUtil.getNetWorkStatus(UrlActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/Enterprice/Eindex/dealWith", post);
                    } else {
                        ToastUtil.show(UrlActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // A missing response is dropped silently, unlike the PDF flow, which shows a
                // toast.
                if (string == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int error = jsonObject.getInt("error");
                    // Error code 0 shows a fixed success toast; any other code shows the server's
                    // "message".
                    if (error == 0) {
                        ToastUtil.show(UrlActivity.this, "登记成功");
                    } else {
                        ToastUtil.show(UrlActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Works like download, but the file is named by the current time in milliseconds plus ".jpg",
     * so each call writes a new file and nothing checks for an existing one.
     */
    private void downloadImg(String pdfurl) {
        if ("".equals(pdfurl) || pdfurl == null) {
            ToastUtil.show(this, "未获取到下载链接");
            return;
        }
        String url = "";
        // Same link rule as download: relative paths get the fixed server prefix, while "http"
        // links are used as they are.
        if (!pdfurl.startsWith("http")) {
            url = "http://www2.tenderapp.example:9501/" + pdfurl;
        } else {
            url = pdfurl;
        }
        new MyOkHttp().download()
                .url(url)
                .filePath(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME + "/" + System.currentTimeMillis() + ".jpg")
                .tag(this)
                .enqueue(new DownloadResponseHandler() {
                    @Override
                    public void onStart(long totalBytes) {
                        // If item_pdf has never run, mPromptDialog is still null and no loading
                        // dialog appears.
                        if (mPromptDialog != null) {
                            mPromptDialog.showLoading("下载中");
                        }
                    }

                    @Override
                    public void onFinish(File downloadFile) {
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        new BaseHintDialog2(UrlActivity.this, "下载成功", "请前往手机\"文件管理/招标通\"里查看", new BaseHintDialog2.ClickListener() {
                            @Override
                            public void click() {

                            }
                        }).show();
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                    }

                    @Override
                    public void onFailure(String error_msg) {
                        ToastUtil.show(UrlActivity.this, error_msg);
                    }
                });
    }
}
