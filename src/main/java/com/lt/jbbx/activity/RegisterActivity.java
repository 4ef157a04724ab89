/*
 * Registration screen with phone, verification code and password fields. The get-code button sends
 * the phone number through the presenter, and on success starts a countdown on that same button.
 * Register checks the three fields, shows a loading prompt, and sends the phone number, the MD5 of
 * the password and the code. Presenter callbacks report results through a PromptDialog created in
 * initView.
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
import com.lt.jbbx.contract.RegisterContract;
import com.lt.jbbx.entity.RegisterBean;
import com.lt.jbbx.presenter.RegisterPresenter;
import com.lt.jbbx.utils.CountDownTimerUtils;
import com.lt.jbbx.utils.Md5Utils;

import me.leefeng.promptlibrary.PromptDialog;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener, RegisterContract.IRegisterView<Object> {

    /**
     * Spacer view whose height is set to the status bar height in initView.
     */
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.phoneEditText)
    EditText mPhoneEditText;
    @BindView(R.id.verificationCodeEditText)
    EditText mVerificationCodeEditText;
    @BindView(R.id.passwordEditText)
    EditText mPasswordEditTextView;
    @BindView(R.id.passwordImageView)
    ImageView mPasswordImageView;
    @BindView(R.id.getItNowTextView)
    TextView mGetItNowTextView;

    /**
     * Created in initView; the callbacks check it for null before using it.
     */
    private PromptDialog mPromptDialog;
    /**
     * True while the password is shown as plain text; showHiddenPassword flips it.
     */
    private boolean isSelect = false;

    @Override
    public int setContentViewId() {
        return R.layout.register;
    }

    @Override
    public void createPresenter() {
        mPresenter = new RegisterPresenter(this, this);
    }

    @Override
    protected void initView() {
        int height = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = height;
        mView.setLayoutParams(layoutParams);
        mPromptDialog = new PromptDialog(this);
    }

    @Override
    public void onRequestFails(Object data) {
        if (mPromptDialog != null) {
            mPromptDialog.showError(data.toString());
        }
    }

    @Override
    public void requestVerificationCodeSuccess(Object data) {
        // Passes the button, a 60 * 1000 = 60000 ms total and a 1000 ms step to the countdown
        // helper, so it ticks 60 times.
        new CountDownTimerUtils(mGetItNowTextView, 60 * 1000, 1000).start();
    }

    @Override
    public void registerSuccess(Object data) {
        if (mPromptDialog != null) {
            mPromptDialog.showSuccess("注册成功");
        }
    }

    @Override
    public void submitRegister() {
        String phone = mPhoneEditText.getText().toString();
        String code = mVerificationCodeEditText.getText().toString();
        String psd = mPasswordEditTextView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.user_tips_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getString(R.string.user_tips_code), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            Toast.makeText(this, getString(R.string.user_tips_psd), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPromptDialog != null) {
            mPromptDialog.showLoading("注册中");
        }
        mPresenter.requestRegister(new RegisterBean(phone, Md5Utils.md5Encode(psd), code));
    }

    @Override
    public void submitRegisterCode() {
        String phone = mPhoneEditText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.user_tips_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.requestRegisterCode(phone);
    }

    @Override
    public void showHiddenPassword() {
        if (isSelect) {
            isSelect = false;
            mPasswordImageView.setImageResource(R.mipmap.gone);
            // Hidden mode combines the text class with the password variation so that characters
            // are masked.
            mPasswordEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mPasswordEditTextView.setSelection(mPasswordEditTextView.getText().length());
        } else {
            isSelect = true;
            mPasswordImageView.setImageResource(R.mipmap.visible);
            mPasswordEditTextView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mPasswordEditTextView.setSelection(mPasswordEditTextView.getText().length());
        }
    }

    @Override
    @OnClick({R.id.blanckRelativeLayout, R.id.getItNowTextView, R.id.goToLoginTextView, R.id.protocolTextView,
            R.id.registerTextView, R.id.passwordRelativeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blanckRelativeLayout:
                finish();
                break;
            case R.id.getItNowTextView:
                submitRegisterCode();
                break;
            case R.id.protocolTextView:
                Toast.makeText(this, "Protocol", Toast.LENGTH_SHORT).show();
                break;
            case R.id.registerTextView:
                submitRegister();
                break;
            case R.id.goToLoginTextView:
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.passwordRelativeLayout:
                showHiddenPassword();
                break;
            default:
        }
    }
}
