/*
 * Shows the website screen's header. initView sizes the status-bar spacer, hides the save action
 * and shows the website title. The back image is the only bound tap, and it closes the activity.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.pulltorefresh.PullToRefreshLayout;

/**
 * 特定网址
 */

public class WebsiteActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    @Override
    public int setContentViewId() {
        return R.layout.activity_website;
    }

    /**
     * Creates no presenter for this screen.
     */
    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        // The spacer is set to the status bar height so the title sits below it.
        int height = getStatusBarHeight(this);
        ViewGroup.LayoutParams it = mView.getLayoutParams();
        it.height = height;
        mView.setLayoutParams(it);

        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getString(R.string.website));
    }

    /**
     * Only imageOnClickView is bound, so onClick does not check which view was tapped.
     */
    @OnClick(R.id.imageOnClickView)
    @Override
    public void onClick(View v) {
        finish();
    }
}
