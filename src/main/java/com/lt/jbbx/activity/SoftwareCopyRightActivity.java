package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.SoftwareCopyContract;
import com.lt.jbbx.presenter.SoftwareCopyPresenter;

public class SoftwareCopyRightActivity extends BaseActivity<SoftwareCopyPresenter> implements View.OnClickListener, SoftwareCopyContract.ISoftwareCopyView<Object> {

    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.itemAttentionView)
    View mView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_opus_copy_right;
    }

    @Override
    public void createPresenter() {
        mPresenter = new SoftwareCopyPresenter(mContext, this);
    }

    @Override
    public void onRequestFails(Object obj) {

    }

    @Override
    public void softwareCopyRightListSuccess(Object obj) {

    }

    @Override
    protected void initView() {
        // The spacer gets the status bar height so the title bar starts below it.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getString(R.string.opus_copy_right));
    }

    @OnClick(R.id.imageOnClickView)
    @Override
    public void onClick(View v) {
        finish();
    }
}
