/*
 * Lists the user's followed tenders of one fixed type in a pull-to-refresh RecyclerView, page by
 * page, through AttentionPresenter. refresh(), loadMore() and a QxGzEvent each build a request
 * from the stored openid and token plus the page counter, and the presenter answers through
 * focusTenderListSuccess or onRequestFails. The page counter and the item list are shared by every
 * path: a reload resets both, a page load advances the counter, success appends and redraws, and
 * failure steps the counter back.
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

/**
 * 低价Fragment
 */
public class LowPriceFragment extends BaseFragment<AttentionPresenter> implements BaseRefreshListener, AttentionContract.IAttentionView<Object>, TenderAdapter.OnItemOnClickListener {

    /**
     * LowPriceFragment_ViewBinding fills these from the layout and sets them back to null on
     * unbind, so they are usable only in between.
     */
    @BindView(R.id.biddingRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mDefaultLinearLayout;
    private TenderAdapter mAdapter;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    //更多
    private int more = 1;


    /**
     * Rows gathered over every page since the last reload; the adapter is given this same list,
     * while more holds the page of the latest request, starting at 1.
     */
    private List<ReceiveFocusTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bidding_fragment;
    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        // The listener is attached before autoRefresh so the layout's refresh and load-more
        // callbacks reach this fragment.
        mPullToRefreshLayout.autoRefresh();


        // EventBus throws when one subscriber registers twice, so this check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Runs on the main thread and repeats the steps of refresh(), so any non-null QxGzEvent
     * reloads from page 1 with an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qxGzEvent(QxGzEvent event){
        if (event!=null) {
            more = 1;
            itemListBeans.clear();
            RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
            requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            // The type string chooses which category of followed tenders is listed; every request
            // in this fragment sends the same value.
            requestFocusTenderListBean.setType("浙江政采");
            requestFocusTenderListBean.setPage("" + more);
            mPresenter.requestFocusTenderList(requestFocusTenderListBean);
        }
    }

    @Override
    public void createPresenter() {
        mPresenter = new AttentionPresenter(mContext,this);
    }

    @Override
    public void focusTenderListSuccess(Object data) {
        ReceiveFocusTenderListBean receiveFocusTenderListBean = (ReceiveFocusTenderListBean) data;
        // Appends rather than replaces: after a reload, page 1 with 10 rows gives 10, and a page 2
        // with 10 more gives 20.
        itemListBeans.addAll(receiveFocusTenderListBean.getData().getItemList());
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // Only the exact string "1" keeps load-more enabled; any other value stops further pages.
        if (receiveFocusTenderListBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        }else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // Both branches create the adapter, layout manager and 5dp spacing only on the first
        // success, so the decoration is not added again for later pages; they differ only in
        // whether the empty-state layout is shown.
        if (itemListBeans.size() == 0){
            if (mAdapter != null){
                mAdapter.setList(itemListBeans);
            }else {
                mAdapter = new TenderAdapter(mContext,itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5),false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.VISIBLE);
        }else {
            if (mAdapter != null){
                mAdapter.setList(itemListBeans);
            }else {
                mAdapter = new TenderAdapter(mContext,itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5),false));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void focusCompanyListSuccess(Object object) {

    }

    @Override
    public void onClick(ReceiveFocusTenderListBean.DataBean.ItemListBean item) {
        //低价
        Intent intent = new Intent(getContext(),UrlActivity3.class);
        // procure_id is sent as a string, and the detail screen gets a fixed title.
        intent.putExtra("url",item.getSite_url());
        intent.putExtra("procure_id",""+item.getProcure_id());
        intent.putExtra("name",item.getTendering_tile());
        intent.putExtra("share_url",item.getShare_url());
        intent.putExtra("title","招标详情");
        intent.putExtra("isDisplay",true);
        startActivity(intent);
    }

    @Override
    public void onRequestFails(Object msg) {
        Toast.makeText(mContext,msg.toString(),Toast.LENGTH_SHORT).show();
        // Steps the counter back so the next loadMore asks for the failed page again, e.g. a
        // failed page 3 leaves more at 2; it never goes below 1.
        if (more > 1) {
            more--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void loadMore() {
        // The counter moves before the request is sent, and onRequestFails moves it back if the
        // request fails.
        more ++;
        RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
        requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestFocusTenderListBean.setType("浙江政采");
        requestFocusTenderListBean.setPage("" + more);
        mPresenter.requestFocusTenderList(requestFocusTenderListBean);
    }

    @Override
    public void refresh() {
        more = 1;
        itemListBeans.clear();
        RequestFocusTenderListBean requestFocusTenderListBean = new RequestFocusTenderListBean();
        requestFocusTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestFocusTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestFocusTenderListBean.setType("浙江政采");
        requestFocusTenderListBean.setPage("" + more);
        mPresenter.requestFocusTenderList(requestFocusTenderListBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed fragment receives no further
        // QxGzEvent.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
