/*
 * Shows a static notice page with no presenter and no requests. It sizes the status-bar spacer,
 * sets the title, hides the save button, and closes when the back view is tapped.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.itemAttentionView)
    View mView;//占据状态栏高度的View

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;//标题

    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;//保存

    @Override
    public int setContentViewId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        // 获取状态栏高度
        int height = getStatusBarHeight(this);

        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();// 取控件的布局参数
        layoutParams.height = height;// 把状态栏高度赋给控件
        mView.setLayoutParams(layoutParams);// 设置控件的布局参数

        mTitleTextView.setText(getString(R.string.notice));
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * No presenter is created because this screen makes no requests.
     */
    @Override
    public void createPresenter() {
    }

    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View v) {
        // Only imageOnClickView is bound to this handler, so every call closes the screen.
        finish();
    }
}
