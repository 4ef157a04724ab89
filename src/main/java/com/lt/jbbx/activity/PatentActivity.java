/*
 * Shows the patent page as a title bar with a back button and a status-bar spacer. Its view fields
 * are filled by PatentActivity_ViewBinding. initView sizes the spacer, hides the save action and
 * sets the title.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;

/**
 * 专利
 */
public class PatentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private so that the binding class in this package can assign and
     * clear them.
     */
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_patent;
    }

    @Override
    public void createPresenter() {

    }

    @OnClick(R.id.imageOnClickView)
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Reads the bound fields, so the views must already be bound when this runs.
     */
    @Override
    protected void initView() {
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);
        // This screen has no save action, so that view is removed from the layout entirely.
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getString(R.string.patent));
    }
}
