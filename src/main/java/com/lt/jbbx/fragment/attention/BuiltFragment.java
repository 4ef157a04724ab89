/*
 * Shows the user's followed tenders of one fixed type as a paged list, with pull-to-refresh and
 * load-more on the fragment's own PullToRefreshLayout. initView wires that layout to this fragment
 * and starts a refresh. refresh(), loadMore() and any QxGzEvent send a RequestFocusTenderListBean
 * with the stored openid, token and page number to AttentionPresenter. The result comes back
 * through focusTenderListSuccess or onRequestFails. Tapping an item opens UrlActivity3 with that
 * tender's details.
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
import com.lt.jbbx.activity.UrlActivity3;
import com.lt.jbbx.adapter.TenderAdapter;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.contract.AttentionContract;
import com.lt.jbbx.entity.ReceiveFocusTenderListBean;
import com.lt.jbbx.entity.RequestFocusTenderListBean;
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

public class BuiltFragment extends BaseFragment<AttentionPresenter> implements BaseRefreshListener, AttentionContract.IAttentionView<Object>, TenderAdapter.OnItemOnClickListener {
    @BindView(R.id.biddingRecyclerView)
    RecyclerView mRecyclerView;
    private TenderAdapter mAdapter;
    /**
     * 1-based page of the last request. loadMore() raises it before sending, and onRequestFails
     * lowers it again but never below 1.
     */
    private int more = 1;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mDefaultLinearLayout;
    /**
     * Items from all pages since the last reset. The adapter holds this same list, so clearing it
     * in refresh() or on an event is what drops the old rows.
     */
    private List<ReceiveFocusTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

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
        // Any non-null QxGzEvent reloads page 1, whatever its flag; CompanyFragment, by contrast,
        // reacts only to flag 3.
        if (qxGzEvent != null) {
            more = 1;
            itemListBeans.clear();
            RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
            requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            requestFocusTenderListBean.setType("综合商机");
            requestFocusTenderListBean.setPage(more + "");
            mPresenter.requestFocusTenderList(requestFocusTenderListBean);
        }
    }

    @Override
    public void createPresenter() {
        mPresenter = new AttentionPresenter(mContext, this);
    }

    /**
     * Left empty because this view shares AttentionContract with the company list but only ever
     * requests tender lists.
     */
    @Override
    public void focusCompanyListSuccess(Object o) {

    }

    @Override
    public void focusTenderListSuccess(Object o) {
        // Each page is appended without a page-1 check. A fresh list therefore depends on
        // refresh() or the event having cleared itemListBeans before the request went out.
        ReceiveFocusTenderListBean receiveFocusTenderListBean = (ReceiveFocusTenderListBean) o;
        itemListBeans.addAll(receiveFocusTenderListBean.getData().getItemList());
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // Only the exact string "1" from the server enables load-more.
        if (receiveFocusTenderListBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // Both branches create the adapter on the first success and reuse it through setList
        // afterwards. They differ only in whether the empty-state layout is shown.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new TenderAdapter(mContext, itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // The spacing decoration is added only when the adapter is first built; adding it
                // for every page would stack the spacing.
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new TenderAdapter(mContext, itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFails(Object o) {
        Toast.makeText(mContext, o.toString(), Toast.LENGTH_SHORT).show();
        // Keeps the counter in step after a failed load-more: if page 4 fails, it is left at 3 and
        // the next loadMore() retries page 4.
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
        RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
        requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestFocusTenderListBean.setType("综合商机");
        requestFocusTenderListBean.setPage(more + "");
        mPresenter.requestFocusTenderList(requestFocusTenderListBean);
    }

    @Override
    public void loadMore() {
        more++;
        RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
        requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestFocusTenderListBean.setType("综合商机");
        requestFocusTenderListBean.setPage(more + "");
        mPresenter.requestFocusTenderList(requestFocusTenderListBean);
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
    public void onClick(ReceiveFocusTenderListBean.DataBean.ItemListBean itemListBean) {
        Intent intent = new Intent(getContext(), UrlActivity3.class);
        intent.putExtra("url", itemListBean.getSite_url());
        // Unlike ZhsjFragment, this sends the item's procure_id rather than its id as the
        // procure_id extra.
        intent.putExtra("procure_id", itemListBean.getProcure_id() + "");
        intent.putExtra("name", itemListBean.getTendering_tile());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "招标详情");
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }
}
