/*
 * Shows a static employee screen. initView sizes the top placeholder to the status bar height,
 * sets the title from resources and hides the save text, and the back image closes the activity.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;

public class EmployeeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_employee;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        // The placeholder takes the status bar's height so the content below starts beneath it.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText(getString(R.string.employee));
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Bound only to the back image, so every click finishes the activity.
     */
    @OnClick(R.id.imageOnClickView)
    @Override
    public void onClick(View view) {
        finish();
    }

}
