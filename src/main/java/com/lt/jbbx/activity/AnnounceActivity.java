/*
 * Shows an announcement screen: it sizes the status bar spacer, hides the save button, sets the
 * title from a string resource, and closes when the back image is tapped.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;

public class AnnounceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_announce;
    }

    @Override
    public void createPresenter() {

    }


    @Override
    protected void initView() {
        // The spacer view is given the status bar's height so the content starts below it.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getString(R.string.announce));
    }

    /**
     * Bound only to the back image, so every click that reaches here finishes the activity.
     */
    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View v) {
        finish();
    }
}
