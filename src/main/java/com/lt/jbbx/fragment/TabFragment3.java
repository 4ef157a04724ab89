/*
 * Shows the service tab as a web page. initView sizes the status-bar spacer and hides the back and
 * save controls. initData enables JavaScript, exposes a JS2AndroidUtil bridge under the name
 * "test", installs a link router and loads MyEntity.ZHFW. Links on the ZHFW host stay in the
 * WebView, and all other links are handed to external apps.
 */
package com.lt.jbbx.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.utils.JS2AndroidUtil;

/**
 * 服务 tab：加载综合服务页面(MyEntity.ZHFW)，页面通过 "test" 接口调用 JS2AndroidUtil。
 */
public class TabFragment3 extends BaseFragment {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.imageOnClickView)
    RelativeLayout imageOnClickView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mAddTextView;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_fragment3;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        // The spacer view takes the status bar height so the title bar sits below it. The params
        // must be written back with setLayoutParams for the change to apply.
        int height = getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
        mTitleTextView.setText("服务");
        // tab 页没有返回
        imageOnClickView.setVisibility(View.GONE);
        mAddTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this starts the page zoomed out so its full width fits
        // the screen.
        webSettings.setLoadWithOverviewMode(true);
        // The bridge is registered before loadUrl so the first page can already call it.
        mWebView.addJavascriptInterface(new JS2AndroidUtil(getActivity()), "test");
        // 与服务页同一主机的链接在本 WebView 内打开，其它主机的链接交给外部应用，不带 "test" 接口
        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The host comparison ignores case. A URL without a host, for example tel:123,
                // gives null and goes to the external branch.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(MyEntity.ZHFW).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no installed app can handle the URL, the exception is only logged and
                        // the tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("TabFragment3", "no activity for " + url);
                    }
                }
                // Returning true in both branches stops WebView's own navigation, so in the
                // same-host case the explicit loadUrl is the only load.
                return true;
            }
        });
        mWebView.loadUrl(MyEntity.ZHFW);
    }
}
