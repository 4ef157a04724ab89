package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;

/**
 * Screen for R.layout.update_psd, with a back button and a save button in the title bar.
 */
public class UpdatePsdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.saveOnClickView)
    TextView mSaveOnClickView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.itemAttentionView)
    View mView;

    @Override
    public int setContentViewId() {
        return R.layout.update_psd;
    }

    /**
     * This screen creates no presenter.
     */
    @Override
    public void createPresenter() {

    }

    @Override
    protected void initData() {
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText(getString(R.string.update_psd));
        mSaveOnClickView.setText(getString(R.string.save));
    }

    @OnClick({R.id.imageOnClickView,R.id.saveOnClickView})
    @Override
    public void onClick(View v) {
        // Both bound ids arrive here, so the view id decides the action.
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.saveOnClickView:
                Toast.makeText(this,"SaveImgActivity",Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }
}
