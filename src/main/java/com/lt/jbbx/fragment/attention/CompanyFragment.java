/*
 * Shows the user's followed companies as a paged list, with pull-to-refresh and load-more on the
 * fragment's own PullToRefreshLayout. initView wires that layout and starts a refresh. refresh(),
 * loadMore() and a QxGzEvent with flag 3 send a RequestFocusCompanyBean to AttentionPresenter. The
 * request carries the stored openid and token, a fixed info value of "2" and the page number. The
 * presenter answers through focusCompanyListSuccess or onRequestFails. Tapping a row opens
 * CompanyUrlActivity with the company's link, id and name.
 */
package com.lt.jbbx.fragment.attention;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lt.jbbx.R;
import com.lt.jbbx.activity.CompanyAdapter;
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.contract.AttentionContract;
import com.lt.jbbx.entity.ReceiveFocusCompanyBean;
import com.lt.jbbx.entity.RequestFocusCompanyBean;
import com.lt.jbbx.entity.event.QxGzEvent;
import com.lt.jbbx.presenter.AttentionPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyFragment extends BaseFragment<AttentionPresenter> implements BaseRefreshListener, AttentionContract.IAttentionView<Object>, CompanyAdapter.OnItemClickListener {
    @BindView(R.id.biddingRecyclerView)
    RecyclerView mRecyclerView;
    private CompanyAdapter mAdapter;
    /**
     * 1-based page of the last request, passed to the request as an int rather than a string.
     * loadMore() raises it before sending, and onRequestFails lowers it again but never below 1.
     */
    private int more = 1;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mDefaultLinearLayout;
    /**
     * Companies from all pages since the last reset; the adapter holds this same list, so clearing
     * it empties the rows too.
     */
    private List<ReceiveFocusCompanyBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bidding_fragment;
    }

    @Override
    protected void initView() {
        // The listener is set before autoRefresh, so refresh and load-more gestures on the layout
        // reach refresh() and loadMore().
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qxGzEvent(QxGzEvent qxGzEvent) {
        if (qxGzEvent != null) {
            // Only flag 3 reloads this list; events with other flags leave it untouched.
            if (qxGzEvent.getFlag() == 3) {
                more = 1;
                itemListBeans.clear();
                RequestFocusCompanyBean requestFocusCompanyBean = new RequestFocusCompanyBean();
                requestFocusCompanyBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                requestFocusCompanyBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                requestFocusCompanyBean.setInfo("2");
                requestFocusCompanyBean.setPage(more);
                mPresenter.requestFocusCompanyList(requestFocusCompanyBean);
            }
        }
    }

    @Override
    public void createPresenter() {
        mPresenter = new AttentionPresenter(mContext, this);
    }

    @Override
    public void focusCompanyListSuccess(Object o) {
        ReceiveFocusCompanyBean receiveFocusCompanyBean = (ReceiveFocusCompanyBean) o;
        // Each page is appended. A fresh list relies on refresh() or the flag-3 event having
        // cleared itemListBeans before the request was sent.
        itemListBeans.addAll(receiveFocusCompanyBean.getData().getItemList());
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // Only the exact string "1" from the server enables load-more.
        if (receiveFocusCompanyBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // The adapter is built on the first success and reused through setList afterwards. The
        // branches differ only in showing or hiding the empty-state layout.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new CompanyAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // The spacing decoration is added only when the adapter is created; adding it
                // again would stack the spacing.
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new CompanyAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty because this view only ever requests company lists.
     */
    @Override
    public void focusTenderListSuccess(Object o) {

    }

    @Override
    public void onRequestFails(Object o) {
        Toast.makeText(mContext, o.toString(), Toast.LENGTH_SHORT).show();
        // If page 2 fails, the counter goes back to 1 and the next loadMore() asks for page 2
        // again. At page 1 it stays put.
        if (more > 1) {
            more--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void refresh() {
        more = 1;
        itemListBeans.clear();
        RequestFocusCompanyBean requestFocusCompanyBean = new RequestFocusCompanyBean();
        requestFocusCompanyBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestFocusCompanyBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestFocusCompanyBean.setInfo("2");
        requestFocusCompanyBean.setPage(more);
        mPresenter.requestFocusCompanyList(requestFocusCompanyBean);
    }

    @Override
    public void loadMore() {
        more++;
        RequestFocusCompanyBean requestFocusCompanyBean = new RequestFocusCompanyBean();
        requestFocusCompanyBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestFocusCompanyBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestFocusCompanyBean.setInfo("2");
        requestFocusCompanyBean.setPage(more);
        mPresenter.requestFocusCompanyList(requestFocusCompanyBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(String url, String id, String name) {
        // The adapter already supplies url, id and name as strings, so they are passed to
        // CompanyUrlActivity unchanged.
        Intent intent = new Intent(mContext, CompanyUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        startActivity(intent);
    }
}
