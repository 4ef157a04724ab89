/*
 * Lets the user set a new password. The field's text is MD5-hashed and sent through
 * ForgetPasswordPresenter together with the stored mobile number and the intent's code extra. The
 * presenter answers through retrievePasswordSuccess, which shows the server message and closes the
 * screen, or through onRequestFails, which only shows the error text and leaves the screen open.
 * initData sizes the status bar spacer and sets the title and save labels.
 */
package com.lt.jbbx.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.ForgetPasswordContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.RegisterBean;
import com.lt.jbbx.presenter.ForgetPasswordPresenter;
import com.lt.jbbx.utils.Md5Utils;
import com.lt.jbbx.utils.SharedPreferenceUtils;

/**
 * Screen for R.layout.update_psd, with a back button and a save button in the title bar.
 * Saves the new password with the code VerifyIdentidyActivity passes as extra "code".
 */
public class UpdatePsdActivity extends BaseActivity<ForgetPasswordPresenter> implements View.OnClickListener,
        ForgetPasswordContract.IForgetPwdView<Object> {
    @BindView(R.id.saveOnClickView)
    TextView mSaveOnClickView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.passwordEditText)
    EditText mPasswordEditText;

    @Override
    public int setContentViewId() {
        return R.layout.update_psd;
    }

    @Override
    public void createPresenter() {
        mPresenter = new ForgetPasswordPresenter(this, this);
    }

    @Override
    protected void initData() {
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
        // The back image and the save text are the two ids bound to this handler.
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.saveOnClickView:
                submitForgetPwd();
                break;
            default:
        }
    }

    @Override
    public void submitForgetPwd() {
        String password = mPasswordEditText.getText().toString();
        // An empty field stops here with a toast and sends nothing; a field of only spaces is not
        // empty and passes.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.user_tips_psd), Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries the mobile number from shared preferences, the MD5 hash of the
        // password rather than its plain text, and the intent's "code" extra.
        mPresenter.requestForgetPwd(new RegisterBean(SharedPreferenceUtils.getInstance(this).getString("mobile"),
                Md5Utils.md5Encode(password), getIntent().getStringExtra("code")));
    }

    @Override
    public void retrievePasswordSuccess(Object data) {
        // Success data must be a MessageBean; its message is shown before the screen closes.
        Toast.makeText(this, ((MessageBean) data).getMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestFails(Object data) {
        // On failure the screen stays open, so the user can edit the password and save again.
        Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHiddenPassword() {
    }

    @Override
    public void submitForgetPwdCode() {
    }

    @Override
    public void requestVerificationCodeSuccess(Object data) {
    }
}
