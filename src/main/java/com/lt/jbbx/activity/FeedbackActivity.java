/*
 * Collects a free-text problem description and submits it through FeedbackPresenter, together with
 * the openid and token stored in shared preferences. initData sizes the status bar spacer, sets
 * the title and header action text, and creates the prompt dialog. The submit button validates the
 * text, shows a loading prompt and sends the request. The presenter answers through
 * requestSuccess, which shows a success prompt and finishes, or through onRequestFails, which
 * shows an error prompt and a toast.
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
import com.lt.jbbx.contract.FeedbackContract;
import com.lt.jbbx.entity.AddComplaintBean;
import com.lt.jbbx.presenter.FeedbackPresenter;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import me.leefeng.promptlibrary.PromptDialog;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements View.OnClickListener, FeedbackContract.IFeedbackView<Object> {

    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    @BindView(R.id.inputEditText)
    EditText mInputEditText;

    /**
     * The dialog is created in initData; the callbacks and submitRequest check for null before
     * using it.
     */
    private PromptDialog mPromptDialog;

    @Override
    public int setContentViewId() {
        return R.layout.mine_feedback;
    }

    @Override
    public void createPresenter() {
        mPresenter = new FeedbackPresenter(this, this);
    }

    @Override
    public void onRequestFails(Object mObject) {
        if (mPromptDialog != null) {
            mPromptDialog.showError("提交失败");
        }
        Toast.makeText(this, mObject.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestSuccess(Object mObject) {
        if (mPromptDialog != null) {
            mPromptDialog.showSuccess("提交成功");
            // finish sits inside the null check, so the activity closes on success only when the
            // dialog exists.
            finish();
        }
    }

    @Override
    protected void initData() {
        int mStatusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams mLayoutParams = mView.getLayoutParams();
        mLayoutParams.height = mStatusBarHeight;
        mView.setLayoutParams(mLayoutParams);
        mSaveTextView.setText(getString(R.string.service));
        mTitleTextView.setText(getString(R.string.feedback));
        mPromptDialog = new PromptDialog(this);
    }

    @OnClick({R.id.imageOnClickView, R.id.submitButton, R.id.saveOnClickView})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                submitRequest();
                break;

            case R.id.saveOnClickView:
                // The header action button opens the contact service screen instead of saving
                // anything.
                startActivity(ContactServiceActivity.class);
                break;

            case R.id.imageOnClickView:
                finish();
                break;
        }
    }

    @Override
    public void submitRequest() {
        String mText = mInputEditText.getText().toString();

        // isEmpty only checks for zero length, so text made only of spaces, for example "  " with
        // length 2, still passes and is submitted.
        if (TextUtils.isEmpty(mText)) {
            Toast.makeText(this, "请输入问题描述在提交", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mPromptDialog != null) {
            mPromptDialog.showLoading("提交中");
        }

        // The openid and token are read from preferences at the moment of each submit and passed
        // in the order openid, token, text.
        mPresenter.requestAddComplaint(new AddComplaintBean(SharedPreferenceUtils.getInstance(mContext).getString("openid"),SharedPreferenceUtils.getInstance(mContext).getString("token"), mText));
    }
}
