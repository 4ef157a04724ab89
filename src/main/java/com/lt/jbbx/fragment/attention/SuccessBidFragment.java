/*
 * Shows the user's followed winning-bid items of one fixed type as a paged, pull-to-refresh list
 * fed by AttentionPresenter. Pulling down, a QxGzEvent and the first autoRefresh all start again
 * at page 1 with an emptied list, while pulling up asks for the next page. The presenter replies
 * through focusTenderListSuccess, which appends rows, ends the spinners and toggles load-more, or
 * through onRequestFails, which shows a toast and rolls the page counter back. EventBus
 * registration in initView is undone in onDestroy.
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
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.adapter.BidAdapter;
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

public class SuccessBidFragment extends BaseFragment<AttentionPresenter> implements BaseRefreshListener, AttentionContract.IAttentionView<Object>, BidAdapter.OnItemOnClickListenter {

    /**
     * Set from the layout by SuccessBidFragment_ViewBinding and nulled when it unbinds.
     */
    @BindView(R.id.biddingRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mDefaultLinearLayout;
    private BidAdapter mAdapter;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    //更多
    private int more = 1;

    /**
     * Accumulates rows across pages and is the list the adapter draws; more tracks the page last
     * requested.
     */
    private List<ReceiveFocusTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bidding_fragment;
    }

    @Override
    public void createPresenter() {
        // getContext() is used throughout this fragment where LowPriceFragment uses mContext.
        mPresenter = new AttentionPresenter(getContext(),this);
    }

    @Override
    public void focusTenderListSuccess(Object data) {
        // Expects the presenter to deliver a ReceiveFocusTenderListBean whose data, item list and
        // more flag are all non-null.
        ReceiveFocusTenderListBean receiveFocusTenderListBean = (ReceiveFocusTenderListBean) data;
        itemListBeans.addAll(receiveFocusTenderListBean.getData().getItemList());
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // A more flag of "1" allows pulling up for the next page; anything else, such as "0",
        // turns it off.
        if (receiveFocusTenderListBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        }else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // The adapter, layout manager and spacing are set up only once, on the first reply; later
        // replies just pass the same list to setList, and the empty-state layout is shown only
        // while no rows exist.
        if (itemListBeans.size() == 0){
            if (mAdapter != null){
                mAdapter.setList(itemListBeans);
            }else {
                mAdapter = new BidAdapter(getContext(),itemListBeans);
                mAdapter.setOnItemOnClickListenter(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5),false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.VISIBLE);
        }else {
            if (mAdapter != null){
                mAdapter.setList(itemListBeans);
            }else {
                mAdapter = new BidAdapter(getContext(),itemListBeans);
                mAdapter.setOnItemOnClickListenter(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5),false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void focusCompanyListSuccess(Object data) {
    }

    @Override
    public void onRequestFails(Object msg) {
        Toast.makeText(getContext(),msg.toString(),Toast.LENGTH_SHORT).show();
        // Undoes the increment from loadMore, e.g. page 4 fails and more returns to 3; a failed
        // page 1 keeps more at 1.
        if (more > 1) {
            more--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(ReceiveFocusTenderListBean.DataBean.ItemListBean item) {
        // Opens the detail screen for the tapped row with its link, id as a string, name, share
        // link and a fixed title.
        Intent intent = new Intent(getContext(),UrlActivity2.class);
        intent.putExtra("url",item.getSite_url());
        intent.putExtra("procure_id",""+item.getProcure_id());
        intent.putExtra("name",item.getTendering_tile());
        intent.putExtra("share_url",item.getShare_url());
        intent.putExtra("title","中标项目");
        intent.putExtra("isDisplay",true);
        startActivity(intent);
    }

    @Override
    public void refresh() {
        // Resetting the counter and clearing the list before the request means the reply rebuilds
        // the rows from page 1.
        more = 1;
        itemListBeans.clear();
        RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
        requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(getContext()).getString("openid"));
        requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(getContext()).getString("token"));
        // This type string differs from the one LowPriceFragment sends, which is what makes the
        // two lists differ.
        requestFocusTenderListBean.setType("政策中心");
        requestFocusTenderListBean.setPage("" + more);
        mPresenter.requestFocusTenderList(requestFocusTenderListBean);
    }

    @Override
    public void loadMore() {
        // Incremented before sending so the request carries the next page number.
        more ++;
        RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
        requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(getContext()).getString("openid"));
        requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(getContext()).getString("token"));
        requestFocusTenderListBean.setType("政策中心");
        requestFocusTenderListBean.setPage("" + more);
        mPresenter.requestFocusTenderList(requestFocusTenderListBean);
    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();


        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Any non-null event triggers the same full reload as refresh(), on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qxGzEvent(QxGzEvent event){
        if (event!=null) {
            more = 1;
            itemListBeans.clear();
            RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
            requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(getContext()).getString("openid"));
            requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(getContext()).getString("token"));
            requestFocusTenderListBean.setType("政策中心");
            requestFocusTenderListBean.setPage("" + more);
            mPresenter.requestFocusTenderList(requestFocusTenderListBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
