/*
 * Shows a company's detail page in a web view and turns the page's taps and the bottom bar into
 * native actions. The three-argument constructor stores the page address, id and name in the
 * arguments, and onCreate reads them back. initData loads the page, registers the script bridge
 * and starts an automatic refresh; refresh asks the presenter for the follow status, and
 * requestCheckFocusCompanySuccess sets the icon and ends the spinner. Page links reach
 * JS2AndroidUtil.clickAction, which either opens a native screen or asks the presenter for a list;
 * requestUrlSuccess then opens the returned address under the title that clickAction chose. The
 * download button goes through a permission check, then item_pdf fetches the PDF link and download
 * saves the file.
 */
package com.lt.jbbx.fragment.company;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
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
import com.lt.jbbx.activity.BidItemActivity;
import com.lt.jbbx.activity.BiddingActivity;
import com.lt.jbbx.activity.ContactServiceActivity;
import com.lt.jbbx.activity.PersonnelCertificateActivity;
import com.lt.jbbx.activity.QualificationActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.contract.CompanyDetailsContract;
import com.lt.jbbx.entity.Item_pdfBean;
import com.lt.jbbx.entity.ReceiveCheckFocusBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.entity.RequestCompanyFocusBean;
import com.lt.jbbx.entity.event.QxGzEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.presenter.CompanyDetailsPresenter;
import com.lt.jbbx.utils.ShareTools;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog2;
import com.lt.jbbx.view.MyWebView;
import com.lt.jbbx.view.SharePopupWindow;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;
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
 * Acts as the view side of the company-details contract with Object payloads, so each success
 * callback casts or stringifies its result. It also listens for pull-to-refresh, clicks and popup
 * dismissal itself.
 */
public class CompanyDetailFragment extends BaseFragment<CompanyDetailsPresenter> implements CompanyDetailsContract.ICompanyDetailsView<Object>, BaseRefreshListener, View.OnClickListener, PopupWindow.OnDismissListener {


    /**
     * ButterKnife fills these fields from the fragment's layout, so they stay null until that
     * binding has run.
     */
    @BindView(R.id.webView)
    MyWebView mWebView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.attentionTextView)
    TextView mAttentionTextView;
    /**
     * The click handler treats 0 as "not followed" and any other value as "followed". The check
     * callback copies the server status as it is, so values other than 0 and -1 can appear here.
     */
    private int attentionState = 0;//0--未关注 -1--已关注
    /**
     * url is the page to load, the host reference for isPageHost and a parameter of the PDF
     * request. name is passed to the native list screens, and procure_id is the id sent with every
     * request.
     */
    private String url, name, procure_id;
    /**
     * Created on the first download and reused afterwards; each way a download can end dismisses
     * it.
     */
    private PromptDialog mPromptDialog;
    /**
     * Copied from name in onCreate and used both as the share text and as the file name of the
     * saved PDF.
     */
    private String pdfName;

    /**
     * Used when the system re-creates the fragment; the page comes back from its arguments.
     */
    public CompanyDetailFragment() {
    }

    /**
     * The page is kept in the arguments so that it survives re-creation.
     */
    public CompanyDetailFragment(String url, String id, String name) {
        // Only the arguments carry these values, which onCreate reads back into the fields.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("id", id);
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been given arguments, as the three-argument constructor
        // does; with the empty constructor alone, getArguments() returns null and this line
        // throws.
        this.url = getArguments().getString("url");
        this.name = getArguments().getString("name");
        this.procure_id = getArguments().getString("id");
        pdfName = name;
    }

    /**
     * Written by clickAction just before a presenter request and read by requestUrlSuccess, so the
     * opened screen takes the title of the last link tapped.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_detail;
    }

    @Override
    protected void initData() {
        mWebView.setClickable(true);
        mWebView.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript
        // Page scripts reach the bridge as the global "test", for example test.clickAction(link).
        // Without setJavaScriptEnabled above, those calls could not run.
        mWebView.addJavascriptInterface(new JS2AndroidUtil(), "test");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (isPageHost(url)) {
                    mWebView.loadUrl(url);
                } else {
                    // If no installed app can handle the link, the link is only logged and the
                    // page stays where it is.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("CompanyDetailsActivity", "no activity for " + url);
                    }
                }
                return true;
            }
        });
        mWebView.loadUrl(url);

        // Load-more is off, so only refresh() is ever triggered. autoRefresh starts the first
        // follow check right away. The spinner stops in requestCheckFocusCompanySuccess or in
        // onRequestFails.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.setCanLoadMore(false);
        mPullToRefreshLayout.autoRefresh();
    }


    /**
     * Compares the host of the target with the host of the page address, ignoring case. It returns
     * false when either string is null or the page address has no host.
     */
    private boolean isPageHost(String target) {
        if (url == null || target == null) {
            return false;
        }
        String baseHost = Uri.parse(url).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /**
     * These list results need no handling here, so the three callbacks are left empty.
     */
    @Override
    public void requestTenderListSuccess(Object object) {

    }

    @Override
    public void requestBidItemListSuccess(Object object) {

    }

    @Override
    public void requestQualificationListSuccess(Object object) {

    }

    @Override
    public void requestUrlSuccess(Object object) {
        // The result's toString() is used as the address. A null result shows a "no data" toast
        // and opens nothing.
        if (object != null) {
            Intent intent = new Intent(mContext, UrlActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("isDisplay", false);
            intent.putExtra("url", object.toString());
            intent.putExtra("procure_id", procure_id);
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRequestFails(Object object) {
        // Stopping the refresh here keeps a failed follow check from leaving the spinner running.
        // The failure object must not be null, because toString() is called on it.
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        mPullToRefreshLayout.finishRefresh();
    }

    @Override
    public void requestCheckFocusCompanySuccess(Object object) {
        // The presenter is expected to pass a ReceiveCheckFocusBean whose data and focus parts are
        // present; the chained getters dereference both.
        ReceiveCheckFocusBean bean = (ReceiveCheckFocusBean) object;

        mPullToRefreshLayout.finishRefresh();
        // A status of 0 shows the plain icon, and any other value shows the selected icon, which
        // matches how onClick reads attentionState.
        attentionState = bean.getData().getFocus().getStatus();
        if (bean.getData().getFocus().getStatus() == 0) {
            mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu), null, null);

        } else {
            mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu_select), null, null);
        }
    }

    @Override
    public void requestFocusCompanySuccess(Object object) {
        // Setting the state to -1 makes the next tap on the follow button send an unfollow
        // request. The state changes only on success, so a failed request leaves it as it was.
        attentionState = -1;
        mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu_select), null, null);
    }

    @Override
    public void requestQuitFocusCompanySuccess(Object object) {
        attentionState = 0;
        mAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_guanzhu), null, null);
        // Only unfollowing posts an event, a QxGzEvent carrying 3, on the default EventBus for any
        // subscribers; following posts nothing.
        EventBus.getDefault().post(new QxGzEvent(3));

    }

    @Override
    public void refresh() {
        // Builds the same request fields that the follow and unfollow calls use: openid and token
        // from preferences, the company id, and info "2".
        RequestCompanyFocusBean bean = new RequestCompanyFocusBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setId(procure_id);
        bean.setInfo("2");
        mPresenter.requestCheckFocusCompany(bean);
    }

    @Override
    public void loadMore() {

    }

    @Override
    @OnClick({R.id.attentionLayout, R.id.shareLayout, R.id.downloadLayout, R.id.serviceLayout})
    public void onClick(View v) {


        // @OnClick binds the four layouts, so only their ids arrive here.
        switch (v.getId()) {
            case R.id.downloadLayout:
                // Both storage permissions are requested at runtime. If they are granted, the PDF
                // request runs with mode 1, which sends the page address unchanged. If they are
                // denied, a toast appears and the app's system settings page opens so the user can
                // grant them.
                AndPermission.with(getActivity())
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action() {
                    @Override
                    public void onAction(Object data) {
                        item_pdf(1, "/companyThree/ThreeBidItemList/company_pdf");
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(Object data) {
                        Toast.makeText(getActivity(), "请开启文件读写权限", Toast.LENGTH_LONG).show();
                        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        // NEW_TASK lets the settings screen start as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).start();

                break;
            case R.id.attentionLayout:
                // Both branches build the same request and differ only in the presenter call. The
                // icon and the state are updated later, in the matching success callback.
                if (attentionState == 0) {
                    RequestCompanyFocusBean bean = new RequestCompanyFocusBean();
                    bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    bean.setId(procure_id);
                    bean.setInfo("2");
                    mPresenter.requestFocusCompany(bean);
                } else {
                    RequestCompanyFocusBean bean = new RequestCompanyFocusBean();
                    bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    bean.setId(procure_id);
                    bean.setInfo("2");
                    mPresenter.requestQuitFocusCompany(bean);
                }
                break;
            case R.id.shareLayout:
                //分享
                SharePopupWindow popupWindow = new SharePopupWindow(mContext, new SharePopupWindow.ClickListener() {
                    @Override
                    public void click(int type) {
                        if (type == 0) {
                            ShareTools.getInstance(getActivity()).shareToWxMoments(StringUtil.getString(pdfName), StringUtil.getString(pdfName), MyEntity.SHAREURL, "");
                        } else {
                            ShareTools.getInstance(getActivity()).shareToWxFriends("分享", StringUtil.getString(pdfName), MyEntity.SHAREURL, "");
                        }
                    }
                });
                // The window is dimmed to 0.4 alpha while the popup shows. The dismiss listener
                // registered here is what restores full opacity in onDismiss.
                popupWindow.setOnDismissListener(this);
                popupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.4f; //设置本身透明度
                getActivity().getWindow().setAttributes(lp);
                break;
            case R.id.serviceLayout:
                startActivity(new Intent(mContext, ContactServiceActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void createPresenter() {
        // The presenter gets this fragment as its view, and all of the success and failure
        // callbacks above arrive through it.
        mPresenter = new CompanyDetailsPresenter(mContext, this);
    }

    class JS2AndroidUtil {
        @JavascriptInterface
        public void clickAction(String uri) {
            Log.e("CompanyDetailsActivity", String.format("访问的地址为：%s", uri));
            // An empty or null link is ignored, so no screen opens and no request is sent.
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            // The link is matched by substring, the branches are tried in order and the first
            // match wins. Matching is case-sensitive, so "companyThree" and "CompanyThree" are
            // different paths. The first four branches open a native screen and pass only the
            // company name.
            if (uri.contains("companyThree/ThreeItemList/tenderList")) {//中标公告
                Intent intent = new Intent(mContext, BiddingActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);

            } else if (uri.contains("companyThree/ThreeItemList/constructorListSearch")) {//人员证书
                Intent intent = new Intent(mContext, PersonnelCertificateActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);

            } else if (uri.contains("companyThree/ThreeBidItemList/bidItemList")) {//招投标项目
                Intent intent = new Intent(mContext, BidItemActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);

            } else if (uri.contains("CompanyTwo/TTwoItemList/qualificationList")) {//企业资质
                Intent intent = new Intent(mContext, QualificationActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);

            } else if (uri.contains("CompanyThree/ThreeItemList/judgementList")) {//裁判文书
                // The title is set before the request so that requestUrlSuccess can label the
                // screen it opens. Each of these list requests asks for page "1".
                title = "裁判文书";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setPage("1");
                mPresenter.requestJudgementList(bean);

            } else if (uri.contains("CompanyThree/ThreeItemList/punishList")) {//行政处罚
                title = "行政处罚";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setPage("1");
                mPresenter.requestPunishList(bean);
            } else if (uri.contains("CompanyThree/ThreeItemList/announceList")) {//法院公告
                title = "法院公告";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setPage("1");
                mPresenter.requestAnnounceList(bean);
            } else if (uri.contains("CompanyThree/ThreeItemList/noticeList")) {//开庭公告
                title = "开庭公告";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setPage("1");
                mPresenter.requestNoticeList(bean);
            } else if (uri.contains("CompanyTwo/TwoExtensionList/tradeMarkList")) {//商标信息
                title = "商标信息";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setPage("1");
                mPresenter.requestTradeMarkList(bean);
            } else if (uri.contains("CompanyTwo/TwoExtensionList/websiteList")) {//网站备案
                title = "网站备案";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                // This request carries no page number, and neither do the company, partner and
                // employee requests below.
                mPresenter.requestWebsiteList(bean);
            } else if (uri.contains("CompanyTwo/TTwoItemList/softwareCopyRightList")) {//软件著作权
                title = "软件著作权";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setPage("1");
                mPresenter.requestSoftwareCopyRightList(bean);
            } else if (uri.contains("CompanyTwo/TTwoItemList/patentList")) {//专利信息
                title = "专利信息";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setPage("1");
                mPresenter.requestPatentList(bean);
            } else if (uri.contains("Company/ItemDetail/companyDetail")) {//企业信息
                title = "工商信息";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                mPresenter.requestCompanyDetail(bean);
            } else if (uri.contains("CompanyTwo/TwoExtensionList/partnerList")) {//股东信息
                title = "股东信息";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                mPresenter.requestPartnerList(bean);
            } else if (uri.contains("CompanyTwo/TwoExtensionList/employeeList")) {//主要成员
                title = "主要成员";
                RequestCompanyDetailsBean bean = new RequestCompanyDetailsBean();
                bean.setId(procure_id);
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                mPresenter.requestEmployeeList(bean);
            } else if (uri.contains("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse(uri);
                intent.setData(data);
                startActivity(intent);
            }


        }

    }

    /**
     * pdf 下载
     */
    private void item_pdf(int i, String qqurl) {
        // The loading dialog shows before any network work and stays up until the response or the
        // later download ends it.
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(getActivity());
        }
        mPromptDialog.showLoading("下载中");

        new UiTask() {

            // string carries the raw response from onRun to onUiRun. It stays null when there is
            // no network or the request throws, and onUiRun treats null as a failed download.
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                // Mode 0 appends "/info/1" to the page address; any other mode sends the address
                // unchanged. For example, with mode 0 a page address of .../detail/7 is sent as
                // .../detail/7/info/1.
                if (i == 0) {
                    basePost.putParam("url", url + "/info/1");
                } else {
                    basePost.putParam("url", url);
                }
                basePost.putParam("id", procure_id);
                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));

                try {
                    // With no network nothing is requested, so string stays null and onUiRun also
                    // reports a failed download.
                    if (NetworkUtil.getNetWorkStatus(getContext())) {
                        string = HttpUtils.getBaseDataReturn(qqurl, basePost);
                    } else {
                        ToastUtil.show(getContext(), "请先连接网络");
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
                        // Both dismiss calls are made on each failure path in this file.
                        mPromptDialog.dismissImmediately();
                        mPromptDialog.dismiss();
                    }

                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // An error of 0 means success, and the body is then parsed into Item_pdfBean.
                    // Any other value shows the server's "message" text. A missing field or
                    // malformed JSON lands in the JSONException branch.
                    int error = jsonObject.getInt("error");
                    if (error == 0) {
                        Item_pdfBean item_pdfBean = HttpUtils.fromJson(string, Item_pdfBean.class);

                        if (item_pdfBean == null || item_pdfBean.getData() == null) {
                            if (mPromptDialog != null) {
                                mPromptDialog.dismissImmediately();
                                mPromptDialog.dismiss();
                            }


                            ToastUtil.show(getContext(), "加载数据失败！");
                            return;
                        }


                        // The loading dialog is left open here because download dismisses it on
                        // each of its outcomes.
                        download(item_pdfBean.getData().getPdf_url());
                    } else {
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        ToastUtil.show(getContext(), jsonObject.getString("message"));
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

    private void download(String pdfUrl) {
        // The saved file is named only after the company name, for example <external
        // storage>/<APPNAME>/<name>.pdf. If that file already exists, no download happens and the
        // user is pointed to the existing copy.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME + "/" + StringUtil.getString(pdfName) + ".pdf");
        if (file.exists()) {
            ToastUtil.show(mContext, "文件已下载,请前往手机\"文件管理/示例应用\"里查看");
            if (mPromptDialog != null) {
                mPromptDialog.dismissImmediately();
                mPromptDialog.dismiss();
            }

            return;
        }
        // A null or empty link stops here with a toast. Checking "".equals first is harmless,
        // because it returns false for null.
        if ("".equals(pdfUrl) || pdfUrl == null) {
            if (mPromptDialog != null) {
                mPromptDialog.dismissImmediately();
                mPromptDialog.dismiss();
            }
            ToastUtil.show(getContext(), "未获取到下载链接");
            return;
        }

        // Links that do not start with "http" are treated as relative paths and prefixed with a
        // fixed file-server base. Links starting with "http" or "https" are used unchanged.
        if (!pdfUrl.startsWith("http")) {
            pdfUrl = "http://files.example:9501/" + pdfUrl;
        }
        MyOkHttp myOkHttp = new MyOkHttp();
        // The file is written to the same path that the existence check used, and the request is
        // tagged with this fragment. onStart re-shows the loading text, and progress updates are
        // ignored.
        myOkHttp.download()
                .url(pdfUrl)
                .filePath(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME + "/" + StringUtil.getString(pdfName) + ".pdf")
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
                        // The dialog is closed before the success dialog shows. The success
                        // dialog's click does nothing beyond closing it.
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        new BaseHintDialog2(getContext(), "下载成功", "请前往手机\"文件管理/示例应用\"里查看", new BaseHintDialog2.ClickListener() {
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
                        // The library's error text is shown as it is, and whatever was written to
                        // the target path is not touched here.
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        ToastUtil.show(getContext(), error_msg);
                    }
                });
    }

    @Override
    public void onDismiss() {
        // Restores the full opacity set aside when the share popup opened. This runs because the
        // popup registered this fragment as its dismiss listener.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f; //设置本身透明度
        getActivity().getWindow().setAttributes(lp);
    }
}
