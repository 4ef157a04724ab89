/*
 * Shows the business-school tab as a web page. initView sizes the status-bar spacer and hides the
 * back and save controls. initData configures the WebView, keeps every link inside it and loads
 * MyEntity.Sxy.
 */
package com.lt.jbbx.fragment;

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

/**
 * 商学院 tab：加载商学院页面(MyEntity.Sxy)。
 */
public class TabFragment4 extends BaseFragment {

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
        return R.layout.tab_fragment4;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        // The spacer's height is set to the status bar height, and the params are written back
        // through setLayoutParams so the new height takes effect.
        int height = getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
        mTitleTextView.setText("商学院");
        // tab 页没有返回
        imageOnClickView.setVisibility(View.GONE);
        mAddTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage makes localStorage and sessionStorage available to the loaded pages.
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 链接在本 WebView 内打开
        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL, whatever its host or scheme, is loaded in this WebView. Returning
                // true prevents a second load by WebView itself.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(MyEntity.Sxy);
    }
}
