/*
 * Shows a paged, pull-to-refresh list of punishment records for the item whose id arrives in the
 * launching intent. A refresh or a load-more builds a request holding that id, the stored openid
 * and token, and a page number, then hands it to the presenter. The presenter answers through
 * punishListSuccess or onRequestFails. These callbacks share the page counter more and the list
 * itemListBeans: refresh resets both, loadMore advances the page, and each success appends into
 * the same list the adapter displays.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.PunishListAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.PunishContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceivePunishBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.presenter.PunishPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PunishActivity extends BaseActivity<PunishPresenter> implements View.OnClickListener, PunishContract.IPunishView<Object>, BaseRefreshListener {
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveOnClickView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PunishListAdapter mAdapter;
    /**
     * Page number of the last request, counting from 1. It never drops below 1.
     */
    private int more = 1;
    private String id;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * A single list instance is handed to the adapter and reused, so clearing or appending here
     * changes what the adapter holds.
     */
    private List<ReceivePunishBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_punish;
    }

    @Override
    protected void initView() {
        // Sizes the top spacer view to the status bar height so the title bar sits below it.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);
        mSaveOnClickView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getString(R.string.punish));
        id = getIntent().getStringExtra("id");
        // Registering this listener before asking for autoRefresh makes this activity's refresh()
        // and loadMore() the handlers for the layout's gestures.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    public void createPresenter() {
        mPresenter = new PunishPresenter(mContext, this);
    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // Undoing the increment made by loadMore makes the next load-more ask for the same page
        // again. For example, a failure while fetching page 3 puts more back to 2, so the retry
        // requests page 3. Page 1 is left alone.
        if (more > 1) {
            more = more - 1;
        }
        // Both indicators are stopped because the failure could come from either a refresh or a
        // load-more.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void punishListSuccess(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // A MessageBean answer is treated as no data and empties the list.
        if (object instanceof MessageBean) {
            itemListBeans.clear();
        } else if (object instanceof ReceivePunishBean) {
            ReceivePunishBean receivePunishBean = (ReceivePunishBean) object;
            // The server's more flag decides whether the layout allows another load-more, and only
            // the string "1" enables it.
            if (receivePunishBean.getData().getMore().equals("1")) {
                mPullToRefreshLayout.setCanLoadMore(true);
            } else {
                mPullToRefreshLayout.setCanLoadMore(false);
            }
            itemListBeans.addAll(receivePunishBean.getData().getItemList());
        }
        // Both branches create the adapter, the spacing decoration and the layout manager only on
        // the first response, so the decoration is not added again on later pages. The branches
        // differ only in whether the empty-state layout is shown, which happens when no items are
        // held.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new PunishListAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new PunishListAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Resets to page 1 and empties the list before sending the request, so the answer replaces
        // the old data instead of being appended to it.
        more = 1;
        itemListBeans.clear();
        RequestCompanyDetailsBean requestCompanyDetailsBean = new RequestCompanyDetailsBean();
        requestCompanyDetailsBean.setId(id);
        requestCompanyDetailsBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestCompanyDetailsBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestCompanyDetailsBean.setPage(more + "");
        mPresenter.requestPunishList(requestCompanyDetailsBean);
    }

    @Override
    public void loadMore() {
        // Increments before building the request, so page 2 is asked for after the first page.
        // onRequestFails rolls this back if the request fails.
        more = more + 1;
        RequestCompanyDetailsBean requestCompanyDetailsBean = new RequestCompanyDetailsBean();
        requestCompanyDetailsBean.setId(id);
        requestCompanyDetailsBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestCompanyDetailsBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestCompanyDetailsBean.setPage(more + "");
        mPresenter.requestPunishList(requestCompanyDetailsBean);
    }

    /**
     * Only the back image is bound to this method, so any click that reaches it closes the screen.
     */
    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View v) {
        finish();
    }
}
