/*
 * Shows two grids, services and companies, that are filled from one index request. initData shows
 * a loading dialog and asks the presenter for the index. The presenter then calls back either
 * requestIndexSuccess, which fills the grids and dismisses the dialog, or onRequestFails, which
 * toasts the error and dismisses it. Taps on grid items from both adapters arrive in
 * onClick(String, String), which opens UrlActivity with that item's url and name. Header clicks
 * either open UrlActivity at a fixed VIP address or close the screen.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.CompanyGridViewAdapter;
import com.lt.jbbx.adapter.EnterpriseServiceCenterAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.EnterpriseServiceContract;
import com.lt.jbbx.entity.EnterpriseServiceIndexBean;
import com.lt.jbbx.presenter.EnterpriseServicePresenter;
import com.lt.jbbx.view.GridView;

import me.leefeng.promptlibrary.PromptDialog;

public class EnterpriseServiceCenterActivity extends BaseActivity<EnterpriseServicePresenter> implements View.OnClickListener, EnterpriseServiceContract.IEnterpriseServiceView<Object>, CompanyGridViewAdapter.OnItemClickListener, EnterpriseServiceCenterAdapter.OnItemClickListener {

    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.gridView)
    GridView mGridView;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @BindView(R.id.exclusiveVipImageView)
    ImageView mExclusiveVipView;

    @BindView(R.id.enterpriseGridView)
    GridView mEnterpriseGridView;

    /**
     * Both adapters are created on the first successful response and reused after that, so a
     * repeated request only swaps their lists through setList.
     */
    private EnterpriseServiceCenterAdapter mAdapter;
    /**
     * The dialog is created in initData before the request starts, and the callbacks check for
     * null in case they run without it.
     */
    private PromptDialog mPromptDialog;
    private CompanyGridViewAdapter mCompanyAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.enterprise_service_center;
    }

    @Override
    public void requestIndexSuccess(Object mObject) {
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }

        // The presenter is expected to deliver this bean type here; any other object makes the
        // cast throw ClassCastException.
        EnterpriseServiceIndexBean mEnterpriseServiceIndexBean = (EnterpriseServiceIndexBean) mObject;
        if (mAdapter != null) {
            mAdapter.setList(mEnterpriseServiceIndexBean.getData().getService());
        } else {
            // This activity is registered as the item listener for both grids, so every item tap
            // from either adapter comes back to onClick(String, String).
            mAdapter = new EnterpriseServiceCenterAdapter(this, mEnterpriseServiceIndexBean.getData().getService());
            mAdapter.setOnItemClickListener(this);
            mGridView.setAdapter(mAdapter);
        }

        if (mCompanyAdapter != null) {
            mCompanyAdapter.setList(mEnterpriseServiceIndexBean.getData().getCompany());
        } else {
            mCompanyAdapter = new CompanyGridViewAdapter(this, mEnterpriseServiceIndexBean.getData().getCompany());
            mCompanyAdapter.setOnItemClickListener(this);
            mEnterpriseGridView.setAdapter(mCompanyAdapter);
        }

        mExclusiveVipView.setImageResource(R.mipmap.exclusive_vip);
        
    }

    @Override
    public void onClick(String url, String mName) {
        // TextUtils.isEmpty returns true for null as well as "", so equals is never called on a
        // null url; the fixed sentinel string is shown as the toast instead of opening a page.
        if (TextUtils.isEmpty(url) || url.equals("敬请期待")) {
            Toast.makeText(mContext, url, Toast.LENGTH_SHORT).show();
        } else {
            Intent mIntent = new Intent(this, UrlActivity.class);
            mIntent.putExtra("url", url);
            mIntent.putExtra("isDisplay", false);
            mIntent.putExtra("title", mName);
            startActivity(mIntent);
        }
    }

    @Override
    public void onRequestFails(Object mObject) {
        // toString is called on the failure object, so a null failure object would throw here
        // before the dialog is dismissed.
        Toast.makeText(mContext, mObject.toString(), Toast.LENGTH_SHORT).show();
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }
    }

    @Override
    public void createPresenter() {
        mPresenter = new EnterpriseServicePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The spacer view is set to the status bar's height so the content below it is not drawn
        // under the status bar.
        int mStatusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams mLayoutParams = mView.getLayoutParams();
        mLayoutParams.height = mStatusBarHeight;
        mView.setLayoutParams(mLayoutParams);
        mTitleTextView.setText(getString(R.string.enterprise_service_center));
        // The save view is hidden, but it is still bound to onClick(View), where it would fall
        // through to finish.
        findViewById(R.id.saveOnClickView).setVisibility(View.GONE);

        mPromptDialog = new PromptDialog(this);
        mPromptDialog.showLoading("获取中");
        // The dialog is assigned before the request is sent, so whichever callback answers can
        // dismiss it.
        mPresenter.requestIndex();
    }

    @OnClick({R.id.imageOnClickView, R.id.exclusiveVipImageView, R.id.saveOnClickView})
    @Override
    public void onClick(View view) {
        // Any other bound id, the back image or the hidden save view, closes the activity.
        if (view.getId() == R.id.exclusiveVipImageView) {
            Intent mIntent = new Intent(this, UrlActivity.class);
            mIntent.putExtra("title", "独家VIP");
            mIntent.putExtra("isDisplay", false);
            mIntent.putExtra("url", "http://www.enterprise.example/home/index/handle");
            startActivity(mIntent);
        } else {
            finish();
        }
    }
}
