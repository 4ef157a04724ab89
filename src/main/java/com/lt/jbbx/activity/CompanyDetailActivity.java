/*
 * Shows a company detail screen with a plain title bar. It sets a status-bar-high spacer, shows
 * the title, hides the save button and closes when the back button is pressed. It uses no
 * presenter, so createPresenter is empty.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;

public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        int statusHeight = getStatusBarHeight(this); // 获取状态栏高度
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // Height taken from the status bar, so the title bar is not drawn under it.
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText(getString(R.string.companyDetail));
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.imageOnClickView})
    public void onClick(View v) {
        // The only bound id is the back button, so every click closes the screen.
        finish();
    }
}
