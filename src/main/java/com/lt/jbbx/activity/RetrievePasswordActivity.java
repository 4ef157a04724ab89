/*
 * Runs the forgot-password screen: it collects a phone number, a verification code and a new
 * password, checks them, and passes requests to a ForgetPasswordPresenter built in
 * createPresenter. Taps on the back area, the password eye, the get-code text and the submit text
 * all reach onClick, which hands each one to the matching method. The presenter replies through
 * the view callbacks. These start the resend countdown or show success or an error on the
 * PromptDialog created in initView.
 */
package com.lt.jbbx.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.ForgetPasswordContract;
import com.lt.jbbx.entity.RegisterBean;
import com.lt.jbbx.presenter.ForgetPasswordPresenter;
import com.lt.jbbx.utils.CountDownTimerUtils;
import com.lt.jbbx.utils.Md5Utils;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Describe: 忘记密码
 */
public class RetrievePasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements
        View.OnClickListener, ForgetPasswordContract.IForgetPwdView<Object> {

    @BindView(R.id.phoneEditText)
    EditText mPhoneEditText;
    @BindView(R.id.verificationCodeEditText)
    EditText mVerificationCodeEditText;
    @BindView(R.id.passwordEditText)
    EditText mPasswordEditText;
    @BindView(R.id.passwordImageView)
    ImageView mPasswordImageView;
    @BindView(R.id.getItNowTextView)
    TextView mGetItNowTextView;

    @BindView(R.id.mView)
    View mView;
    /**
     * True while the password is shown as plain text; showHiddenPassword flips it on every tap,
     * starting from hidden.
     */
    private boolean isSelect = false;
    /**
     * Created in initView; the null checks in the callbacks cover any call that arrives before it
     * exists.
     */
    private PromptDialog mPromptDialog;

    @Override
    public int setContentViewId() {
        return R.layout.retrieve_password;
    }

    @Override
    public void createPresenter() {
        mPresenter = new ForgetPasswordPresenter(this, this);
    }


    @Override
    protected void initView() {
        // Sets the spacer view's height to the status bar height so the layout's content starts
        // below the status bar.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = statusBarHeight;
        mView.setLayoutParams(params);

        mPromptDialog = new PromptDialog(this);
    }

    @Override
    public void requestVerificationCodeSuccess(Object o) {
        // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, on the get-code text view once
        // the code request succeeds.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mGetItNowTextView, 60000L, 1000L);
        countDownTimerUtils.start();
    }

    @Override
    public void retrievePasswordSuccess(Object o) {
        if (mPromptDialog != null) {
            mPromptDialog.showSuccess("修改成功");
        }
    }

    @Override
    public void onRequestFails(Object o) {
        if (mPromptDialog != null) {
            mPromptDialog.showError(o.toString());
        }
    }

    @Override
    public void showHiddenPassword() {
        // Each branch swaps the eye icon and the input type, then puts the cursor after the last
        // character so typing continues at the end.
        if (isSelect) {
            isSelect = false;
            mPasswordImageView.setImageResource(R.mipmap.gone);
            // Masked input needs the text class combined with the password variation.
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            //设置光标的显示位置
            mPasswordEditText.setSelection(mPasswordEditText.getText().length());

        } else {
            isSelect = true;
            mPasswordImageView.setImageResource(R.mipmap.visible);
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            //设置光标的显示位置
            mPasswordEditText.setSelection(mPasswordEditText.getText().length());
        }
    }

    @Override
    public void submitForgetPwd() {

        // Values are read without trimming, so a field holding only spaces passes the emptiness
        // checks below.
        String phoneNumber = mPhoneEditText.getText().toString();
        String code = mVerificationCodeEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();

        // The checks run in the order phone, code, password. The first empty field shows its hint
        // toast and ends the submit, before any loading dialog or request.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, getString(R.string.user_tips_phone), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getString(R.string.user_tips_code), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.user_tips_psd), Toast.LENGTH_SHORT).show();
            return;
        }


        if (mPromptDialog != null) {
            mPromptDialog.showLoading("修改中");
        }

        // The bean carries the MD5 hash of the password next to the phone number and code, not the
        // plain password.
        String md5Encode = Md5Utils.md5Encode(password);
        RegisterBean bean = new RegisterBean(phoneNumber, md5Encode, code);

        mPresenter.requestForgetPwd(bean);


    }

    @Override
    public void submitForgetPwdCode() {
        String phoneNumber = mPhoneEditText.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, getString(R.string.user_tips_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the phone number is needed to ask for a code; success comes back through
        // requestVerificationCodeSuccess.
        mPresenter.requestForgetPwdCode(phoneNumber);
    }

    @OnClick({R.id.blanckRelativeLayout, R.id.passwordRelativeLayout, R.id.getItNowTextView, R.id.submitTextView})
    @Override
    public void onClick(View v) {
        // The back area closes the screen; the other three views lead to the password toggle, the
        // code request and the submit.
        switch (v.getId()) {
            case R.id.blanckRelativeLayout:
                finish();
                break;
            case R.id.passwordRelativeLayout:
                showHiddenPassword();
                break;

            case R.id.getItNowTextView:
                submitForgetPwdCode();
                break;

            case R.id.submitTextView:
                submitForgetPwd();
                break;
        }
    }
}
