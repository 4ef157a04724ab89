/*
 * Shows a web page in a WebView and adds native actions around it: following an item, sharing,
 * downloading its PDF, saving long-pressed images and looking up companies clicked in the page.
 * initData reads the Intent extras, configures the WebView and, when a procure_id is present,
 * starts an auto-refresh. That refresh asks the presenter for the follow status, and the presenter
 * answers through the IUrlView callbacks (checkFocusSuccess, focuesSuccess, quitFocuesSuccess,
 * onRequestFails). Server calls made directly from this class use UiTask: the HTTP request runs in
 * onRun, and the JSON response is handled in onUiRun. Downloads go through MyOkHttp into a folder
 * named MyEntity.APPNAME on external storage.
 */
package com.lt.jbbx.activity;

import android.Manifest;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.contract.UrlContract;
import com.lt.jbbx.entity.CompanyListApiBean;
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
import com.lt.jbbx.view.MyWebView;
import com.lt.jbbx.view.SharePopupWindow;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being the presenter's view, the activity is its own click listener, its own
 * pull-to-refresh listener and the share popup's dismiss listener, so one instance wires all of
 * these together.
 */
public class UrlActivity2 extends SaveImgActivity implements View.OnClickListener, BaseRefreshListener, UrlContract.IUrlView<Object>, PopupWindow.OnDismissListener {

    @BindView(R.id.webView)
    MyWebView mWebView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.downTextView)
    TextView mDownloadTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.attentionTextView)
    TextView mAttentionTextView;
    /**
     * A spacer view whose height initView sets to the status bar height, so the content below it
     * is not drawn under the status bar.
     */
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.bottomLinearLayout)
    LinearLayout mBottomLinearLayout;
    @BindView(R.id.shareTextView)
    TextView mShareTextView;
    @BindView(R.id.serviceTextView)
    TextView mServiceTextView;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.attentionLayout)
    RelativeLayout attentionLayout;

    /**
     * Page address from the Intent. It is loaded into the WebView and also sent to the PDF
     * endpoints in item_pdf.
     */
    private String url;
    private PromptDialog mPromptDialog;
    /**
     * Follow state. It starts at 0 and takes the server status after a check, 0 after unfollowing
     * and -1 after following. onClick only tests for 0, so any other value means followed, and the
     * next tap sends an unfollow request.
     */
    private int attentionState = 0;
    /**
     * Id of the item being viewed. When it is empty, no follow-status refresh is set up in
     * initData, although it is still sent as a request parameter.
     */
    private String procure_id;
    /**
     * Display name used as the share title and as the base of the saved PDF's file name.
     */
    private String pdfName;
    /**
     * Intent flag. Only 0 (the default) shows the follow button.
     */
    private int isShowGz;
    /**
     * Share link from the Intent. The share click handler replaces it with MyEntity.SHAREURL when
     * it is empty.
     */
    private String share_url;

    @Override
    public int setContentViewId() {
        return R.layout.activity_url;
    }

    @Override
    public void createPresenter() {
        // Passes this activity twice, once as the context and once as the view that receives the
        // presenter's callbacks.
        mPresenter = new UrlPresenter(this, this);
    }

    /**
     * Left empty because initData turns off load-more on the refresh layout.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void focuesSuccess(Object o) {
        // Sets the state to -1 instead of 1. Only the difference from 0 matters to onClick, so the
        // next tap unfollows.
        attentionState = -1;
        mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu_select), null, null);
        // Posts a QxGzEvent so that other EventBus subscribers can react to the change in follow
        // state; quitFocuesSuccess posts the same event.
        EventBus.getDefault().post(new QxGzEvent());
    }

    @Override
    public void onRequestFails(Object o) {
        // Shows whatever the presenter passed as a toast, then ends the refresh so the
        // pull-to-refresh spinner does not keep running after a failed check.
        Toast.makeText(mContext, o.toString(), Toast.LENGTH_SHORT).show();
        mPullToRefreshLayout.finishRefresh();
    }

    @Override
    public void checkFocusSuccess(Object object) {
        ReceiveCheckFocusBean checkFocusBean = (ReceiveCheckFocusBean) object;
        mPullToRefreshLayout.finishRefresh();
        // Stores the server status as-is. Status 0 shows the plain icon, and any other value shows
        // the selected icon and makes the next tap unfollow.
        attentionState = checkFocusBean.getData().getFocus().getStatus();
        if (checkFocusBean.getData().getFocus().getStatus() == 0) {
            mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu), null, null);
        } else {
            mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu_select), null, null);
        }
    }

    @Override
    public void quitFocuesSuccess(Object object) {
        attentionState = 0;
        mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu), null, null);
        EventBus.getDefault().post(new QxGzEvent());
    }

    @Override
    public void refresh() {
        // Triggered by autoRefresh in initData and by the user pulling down. It asks the server
        // whether the saved openid/token user follows procure_id, and checkFocusSuccess receives
        // the answer.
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
        // Sizes the spacer to the status bar height. The save button is hidden because image
        // saving here is done with a long press instead.
        int height = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = height;
        mView.setLayoutParams(layoutParams);

        mSaveTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Every page option comes from Intent extras. Missing strings come back as null, and
        // StringUtil.getString is used before they are displayed.
        url = getIntent().getStringExtra("url");
        pdfName = getIntent().getStringExtra("name");
        procure_id = getIntent().getStringExtra("procure_id");
        share_url = getIntent().getStringExtra("share_url");
        isShowGz = getIntent().getIntExtra("isShowGz",0);
        // A missing isShowGz defaults to 0, so the follow button is shown unless the caller passes
        // a non-zero value.
        attentionLayout.setVisibility(isShowGz == 0 ? View.VISIBLE : View.GONE);

        boolean isDisplay = getIntent().getBooleanExtra("isDisplay", false);
        if (!isDisplay) {
            mBottomLinearLayout.setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra("title");
        mTitleTextView.setText(StringUtil.getString(title));
        mWebView.setClickable(true);
        mWebView.setJavaScriptEnabled(true);
        // Exposes a JS2AndroidUtil instance to page scripts under the name "test", so the page can
        // call test.clickAction(...).
        mWebView.addJavascriptInterface(new JS2AndroidUtil(), "test");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String path = Uri.parse(url).getPath();
                if (path == null) {
                    path = "";
                }
                if (path.endsWith(".docx")) {
                    download(url, "docx");
                } else if (path.endsWith(".doc")) {
                    download(url, "doc");
                } else if (path.endsWith(".pdf")) {
                    download(url, "pdf");
                } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
                    // Both .xls and .xlsx files are saved with the "xls" extension.
                    download(url, "xls");
                } else {
                    mWebView.loadUrl(url);
                }
                // Always returns true, so the WebView never handles navigation on its own.
                // Document links are downloaded, and every other link is reloaded explicitly in
                // this WebView.
                return true;
            }
        });
        mWebView.loadUrl(url);
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Only long presses on images lead to a save prompt. A null or UNKNOWN_TYPE hit
                // returns false at once, and every path returns false, so the default long-press
                // handling still runs.
                WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }

                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    //获取图片
                    final String saveImgUrl = hitTestResult.getExtra();
                    AndPermission.with(UrlActivity2.this)
                            .runtime()
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(Object data) {
                                    baseHintDialog = new BaseHintDialog(mContext, "是否保存图片?", new BaseHintDialog.ClickListener() {

                                        @Override
                                        public void click() {
                                            // Fetching the bitmap is network work, so it runs on a
                                            // new thread. SAVE_BEGIN is sent to mHandler first,
                                            // and a null bitmap skips the save step.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                                    Bitmap bp = returnBitMap(saveImgUrl);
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
                                    // When storage permission is refused, a toast is shown and the
                                    // system settings page for this app's package is opened.
                                    // FLAG_ACTIVITY_NEW_TASK is added to that Intent.
                                    Toast.makeText(UrlActivity2.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                    //引导用户到应用设置里面去
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .start();
                }
                return false;
            }
        });

        // The refresh listener is attached and autoRefresh is run only when there is an item id,
        // so the follow-status check in refresh() runs once when the page opens.
        if (!StringUtil.isEmpty(procure_id)) {
            mPullToRefreshLayout.setRefreshListener(this);
            mPullToRefreshLayout.setCanLoadMore(false);
            mPullToRefreshLayout.autoRefresh();
        }

        // A fixed set of six page titles requires membership. If the stored is_vip value is not
        // exactly "1", a CheckVipDialog is shown. Any choice closes this page, and index 2 first
        // opens BuyMemberActivity.
        if ("中标项目".equals(title) || "人员资质详情".equals(title) || "招标详情".equals(title) ||
                "经营异常详情".equals(title) || "供应商详情".equals(title) || "资质查询".equals(title)) {
            if (!"1".equals(SharedPreferenceUtils.getInstance(mContext).getString("is_vip"))) {
                new CheckVipDialog(UrlActivity2.this, new CheckVipDialog.ClickListener() {
                    @Override
                    public void click(int index) {
                        if (index == 2) {
                            startActivity(BuyMemberActivity.class);
                        }
                        finish();
                    }
                }).show();
            }
        }
    }

    /**
     * ButterKnife routes these five views here. The method is also the View.OnClickListener
     * implementation and dispatches on the view id.
     */
    @OnClick({R.id.serviceLayout, R.id.attentionLayout, R.id.shareLayout, R.id.downloadLayout, R.id.imageOnClickView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.shareLayout: {
                SharePopupWindow popupWindow = new SharePopupWindow(mContext, new SharePopupWindow.ClickListener() {
                    @Override
                    public void click(int index) {
                        // share_url is checked when a share target is tapped, not when the popup
                        // opens, and the default is written back into the field. Index 0 shares to
                        // WeChat Moments, and any other index shares to a WeChat friend. The page
                        // name is used as the title.
                        if (StringUtil.isEmpty(share_url)) {
                            share_url = MyEntity.SHAREURL;
                        }
                        if (index == 0) {

                            ShareTools.getInstance(UrlActivity2.this).shareToWxMoments(StringUtil.getString(pdfName), StringUtil.getString(pdfName), share_url, "");
                        } else {
                            ShareTools.getInstance(UrlActivity2.this).shareToWxFriends("分享", StringUtil.getString(pdfName), share_url, "");
                        }
                    }
                });
                popupWindow.setOnDismissListener(this);
                popupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the activity window to alpha 0.4 while the popup is shown. onDismiss sets
                // it back to 1 because this activity is registered as the popup's dismiss
                // listener.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
            }
            break;
            case R.id.downloadLayout: {
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(Object data) {
                                // Picks the endpoint from the title currently shown. Two project
                                // titles use type 0 and item_pdf. Every other title uses type 1
                                // and company_pdf.
                                if ("中标项目".equals(mTitleTextView.getText().toString()) || "招标详情".equals(mTitleTextView.getText().toString())) {
                                    item_pdf(0, "/companyThree/ThreeBidItemList/item_pdf");
                                } else {
                                    item_pdf(1, "/companyThree/ThreeBidItemList/company_pdf");
                                }
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(Object data) {
                                Toast.makeText(UrlActivity2.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                //引导用户到应用设置里面去
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .start();

            }
            break;
            case R.id.serviceLayout: {
                startActivity(new Intent(mContext, ContactServiceActivity.class));
            }
            break;
            case R.id.attentionLayout: {
                // Chooses between following and unfollowing from attentionState. Both requests
                // carry the same openid, token and procure_id, and only the presenter method
                // differs.
                if (attentionState == 0) {
                    RequestFocusBean requestFocusBean = new RequestFocusBean();
                    requestFocusBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    requestFocusBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    requestFocusBean.setProcure_id(procure_id);
                    mPresenter.requestFocus(requestFocusBean);
                } else {
                    RequestFocusBean requestFocusBean = new RequestFocusBean();
                    requestFocusBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    requestFocusBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    requestFocusBean.setProcure_id(procure_id);
                    mPresenter.requestQuitFocus(requestFocusBean);
                }
            }
            break;
        }
    }

    /**
     * Asks the server for a PDF link and passes it to download(String). type 0 sends the page url
     * with "/info/1" appended, so "u" becomes "u/info/1". Any other type sends url unchanged. The
     * loading dialog is created lazily and reused. Every failure path dismisses it, and on success
     * it stays open until download ends.
     */
    private void item_pdf(final int type, final String pdf_url) {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(this);
        }
        mPromptDialog.showLoading("下载中");
        new UiTask() {

            // Written by onRun and read by onUiRun. It stays null when there is no network or the
            // request throws.
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                if (type == 0) {
                    basePost.putParam("url", url + "/info/1");
                } else {
                    basePost.putParam("url", url);
                }
                basePost.putParam("id", procure_id);
                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    if (NetworkUtil.getNetWorkStatus(UrlActivity2.this)) {
                        string = HttpUtils.getBaseDataReturn(pdf_url, basePost);
                    } else {
                        ToastUtil.show(UrlActivity2.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    ToastUtil.show(mContext, "下载失败");
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                        mPromptDialog.dismiss();
                    }
                    return;
                }
                try {
                    JSONObject dataJson = new JSONObject(string);
                    // The response must have an integer "error" field. 0 means success, and any
                    // other value shows the server's "message". A missing field raises
                    // JSONException, which is handled as a failed download.
                    int error = dataJson.getInt("error");
                    if (error == 0) {
                        Item_pdfBean item_pdfBean = HttpUtils.fromJson(string, Item_pdfBean.class);
                        if (item_pdfBean == null || item_pdfBean.getData() == null) {
                            if (mPromptDialog != null) {
                                mPromptDialog.dismissImmediately();
                                mPromptDialog.dismiss();
                            }
                            ToastUtil.show(UrlActivity2.this, "加载数据失败！");
                            return;
                        }
                        // The loading dialog is not dismissed here because download(String) shows
                        // it again when the transfer starts and dismisses it when the transfer
                        // ends.
                        download(item_pdfBean.getData().getPdf_url());
                    } else {
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        ToastUtil.show(UrlActivity2.this, dataJson.getString("message"));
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

    /**
     * Builds <external storage>/APPNAME/<pdfName>.pdf. It returns the file only if its canonical
     * path is still inside the base folder. A name containing "../" that resolves elsewhere, or an
     * IOException, makes it return null.
     */
    private File getPdfFile() {
        File baseDir = new File(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME);
        File file = new File(baseDir, StringUtil.getString(pdfName) + ".pdf");
        try {
            // The separator is appended so that a sibling folder whose name begins with the base
            // folder's name does not pass the prefix test.
            String basePath = baseDir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Downloads the item's PDF into the fixed file from getPdfFile. If a file with that name
     * already exists, the download is skipped and the user is pointed to it, so the same name is
     * never downloaded twice.
     */
    private void download(String pdf_url) {
        File file = getPdfFile();
        if (file == null) {
            ToastUtil.show(mContext, "下载失败");
            if (mPromptDialog != null) {
                mPromptDialog.dismissImmediately();
                mPromptDialog.dismiss();
            }
            return;
        }
        if (file.exists()) {
            ToastUtil.show(mContext, "文件已下载,请前往手机\"文件管理/招投标助手\"里查看");
            if (mPromptDialog != null) {
                mPromptDialog.dismissImmediately();
                mPromptDialog.dismiss();
            }
            return;
        }
        if ("".equals(pdf_url) || pdf_url == null) {
            if (mPromptDialog != null) {
                mPromptDialog.dismissImmediately();
                mPromptDialog.dismiss();
            }
            ToastUtil.show(this, "未获取到下载链接");
        } else {
            // Links that do not start with "http" are treated as relative and put after a fixed
            // server prefix. For example "files/a.pdf" becomes that prefix followed by
            // "files/a.pdf".
            if (!pdf_url.startsWith("http")) {
                pdf_url = "http://www2.app-server.example:9501/" + pdf_url;
            }
            MyOkHttp myOkHttp = new MyOkHttp();
            // Tagged with this activity. onStart shows the loading dialog again, onFinish
            // dismisses it and shows a success dialog, and onFailure dismisses it and toasts the
            // library's error message.
            myOkHttp.download()
                    .url(pdf_url)
                    .filePath(file.getPath())
                    .tag(this)
                    .enqueue(new DownloadResponseHandler() {
                        @Override
                        public void onStart(long totalBytes) {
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
                            new BaseHintDialog2(UrlActivity2.this, "下载成功", "请前往手机\"文件管理/招投标助手\"里查看", new BaseHintDialog2.ClickListener() {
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
                            if (mPromptDialog != null) {
                                mPromptDialog.dismissImmediately();
                                mPromptDialog.dismiss();
                            }
                            ToastUtil.show(UrlActivity2.this, error_msg);
                        }
                    });
        }
    }
    /**
     * Downloads a document link from the WebView, with hz as the file extension. Unlike
     * download(String), it never checks for an existing file, because each call uses the current
     * time in milliseconds as the name. A timestamp of 123 with hz "xls" saves as 123.xls. A
     * dialog only appears if mPromptDialog was already created by item_pdf.
     */
    private void download(String pdf_url,String hz) {
        if ("".equals(pdf_url) || pdf_url == null) {
            ToastUtil.show(this, "未获取到下载链接");
        } else {
            if (!pdf_url.startsWith("http")) {
                pdf_url = "http://www2.app-server.example:9501/" + pdf_url;
            }
            MyOkHttp myOkHttp = new MyOkHttp();
            myOkHttp.download()
                    .url(pdf_url)
                    .filePath(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME + "/" + System.currentTimeMillis() +"."+hz )
                    .tag(this)
                    .enqueue(new DownloadResponseHandler() {
                        @Override
                        public void onStart(long totalBytes) {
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
                            new BaseHintDialog2(UrlActivity2.this, "下载成功", "请前往手机\"文件管理/招投标助手\"里查看", new BaseHintDialog2.ClickListener() {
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
                            if (mPromptDialog != null) {
                                mPromptDialog.dismissImmediately();
                                mPromptDialog.dismiss();
                            }
                            ToastUtil.show(UrlActivity2.this, error_msg);
                        }
                    });
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.4 dimming applied when the share popup was shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    public class JS2AndroidUtil {
        @JavascriptInterface
        public void clickAction(String url) {
            Log.e("CompanyDetailsActivity", String.format("访问的地址为：%s", url));
            if (!StringUtil.isEmpty(url)) {
                if (url.contains("复制微信")) {
                    ToastUtil.show(UrlActivity2.this, "复制成功");
                } else {
                    companyListApi(url);
                }
            }
        }
    }

    /**
     * Searches companies with the clicked text as the keyword, asking for page "1". The first hit
     * is opened in CompanyUrlActivity with its site URL, id and name. An empty list shows a "no
     * data" toast. A null response returns silently.
     */
    private void companyListApi(final String url) {
        new UiTask() {

            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                basePost.putParam("keywords", "" + url);
                basePost.putParam("page", "1");
                try {
                    if (NetworkUtil.getNetWorkStatus(UrlActivity2.this)) {
                        string = HttpUtils.getBaseDataReturn("/CompanyTwo/TwoItemList/companyListApi", basePost);
                    } else {
                        ToastUtil.show(UrlActivity2.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }
                try {
                    JSONObject dataJson = new JSONObject(string);
                    int error = dataJson.getInt("error");
                    if (error == 0) {
                        CompanyListApiBean bean = HttpUtils.fromJson(string, CompanyListApiBean.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(mContext, "加载数据失败！");
                            return;
                        }
                        if (bean.getData().getItemList() != null && bean.getData().getItemList().size() > 0) {
                            Intent intent = new Intent(mContext, CompanyUrlActivity.class);
                            intent.putExtra("url", bean.getData().getItemList().get(0).getSite_url());
                            // Only the first result is used, so when several companies match the
                            // keyword, the list's order decides which one opens.
                            intent.putExtra("id", bean.getData().getItemList().get(0).getId());
                            intent.putExtra("name", bean.getData().getItemList().get(0).getName());
                            startActivity(intent);
                        } else {
                            ToastUtil.show(UrlActivity2.this, "暂无数据");
                        }

                    } else {
                        // A non-zero "error" shows the server's "message". A JSONException is only
                        // printed, so the user sees nothing in that case.
                        ToastUtil.show(UrlActivity2.this, dataJson.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
