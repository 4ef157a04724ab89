/*
 * Runs the identity-check step for a password change. On start it sizes a status-bar spacer, hides
 * the save action, shows a prompt built from the stored "mobile" value, and asks the presenter to
 * send a code to that number. Taps on back, resend and next step all arrive in onClick. Request
 * failures come back as a short toast.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.VerifyIdentidyContract;
import com.lt.jbbx.presenter.VerifyIdentidyPresenter;
import com.lt.jbbx.utils.SharedPreferenceUtils;

/**
 * 验证身份
 */

public class VerifyIdentidyActivity extends BaseActivity<VerifyIdentidyPresenter> implements View.OnClickListener, VerifyIdentidyContract.IVerifyIdentidyView {

    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @BindView(R.id.saveOnClickView)
    TextView mSaveOnClickView;

    @BindView(R.id.phoneTitleTextView)
    TextView mPhoneTitleView;

    @BindView(R.id.codeEditText)
    EditText mCodeEditText;

    @BindView(R.id.reacquireTextView)
    TextView mReacquireTextView;

    @Override
    public int setContentViewId() {
        return R.layout.verify_identidy;
    }

    @Override
    public void createPresenter() {
        // The activity is passed both as the context and as the view the presenter reports back
        // to.
        mPresenter = new VerifyIdentidyPresenter(this, this);
    }

    @Override
    public void onRequestFails(Object data) {
        // Shows data through its toString, so the presenter must not pass null here.
        Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initData() {
        // Makes the spacer as tall as the status bar so the header starts below it.
        int height = getStatusBarHeight(this);
        ViewGroup.LayoutParams it = mView.getLayoutParams();
        it.height = height;
        mView.setLayoutParams(it);

        mSaveOnClickView.setVisibility(View.GONE);
        mTitleTextView.setText(getString(R.string.verify_identidy));
        mPhoneTitleView.setText(String.format(getString(R.string.verify_identidy_title), SharedPreferenceUtils.getInstance(this).getString("mobile")));
        // Uses mPresenter, so createPresenter must already have run.
        mPresenter.requestChangePwdCode(SharedPreferenceUtils.getInstance(this).getString("mobile"));
    }

    @OnClick({R.id.imageOnClickView, R.id.nextStepView, R.id.reacquireTextView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.reacquireTextView:
                mPresenter.requestChangePwdCode(SharedPreferenceUtils.getInstance(this).getString("mobile"));
                break;
            case R.id.nextStepView:
                // The typed text is forwarded unchanged under "code", even when it is empty.
                startActivity(new Intent(this, UpdatePsdActivity.class).putExtra("code", mCodeEditText.getText().toString()));
                break;
        }
    }
}
