/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView, fetching each page through
 * PurchaseHistoryPresenter and getting results back through the view callbacks. initView starts an
 * automatic refresh. refresh resets the page counter to 1 and clears the accumulated rows, while
 * loadMore advances the counter, so each success appends its items to one shared list. The
 * response's more flag decides whether further pages may be loaded, and an empty list shows the
 * placeholder layout instead of rows. The adapter, item spacing and layout manager are attached
 * once, on the first successful response.
 */
package com.lt.jbbx.fragment.pays;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.PaidRecyclerViewAdapter;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.contract.PurchaseHistoryContract;
import com.lt.jbbx.entity.OrderListBean;
import com.lt.jbbx.entity.PurchaseHistoryBean;
import com.lt.jbbx.presenter.PurchaseHistoryPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PaidFragment extends BaseFragment<PurchaseHistoryPresenter> implements
        PurchaseHistoryContract.IPurchaseHistoryView<Object>, BaseRefreshListener {


    @BindView(R.id.biddingRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    private PaidRecyclerViewAdapter mAdapter;
    /**
     * Page number sent with each request, starting at 1; refresh resets it and loadMore increments
     * it before sending.
     */
    private int more = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.bidding_fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PurchaseHistoryPresenter(getContext(), this);
    }
    /**
     * Every row received since the last refresh; the adapter is handed this same list on each
     * success.
     */
    private List<OrderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    @Override
    public void onRequestFails(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // Undoes a loadMore increment so the next attempt asks for the same page again, e.g. a
        // failed request for page 3 leaves more at 2; the guard keeps a failed refresh from taking
        // it below 1.
        if (more > 1) {
            more--;
        }
        Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh() {
        more =1;
        itemListBeans.clear();
        // Sends the page number as a string together with the openid and token kept in shared
        // preferences; this list passes "1" as the second argument, where ToBePaidFragment passes
        // "0".
        mPresenter.requestOrderList(new PurchaseHistoryBean("" + more, "1",
                SharedPreferenceUtils.getInstance(mContext).getString("openid"),
                SharedPreferenceUtils.getInstance(mContext).getString("token")));
    }

    @Override
    public void loadMore() {
        more ++;
        mPresenter.requestOrderList(new PurchaseHistoryBean("" + more, "1",
                SharedPreferenceUtils.getInstance(mContext).getString("openid"),
                SharedPreferenceUtils.getInstance(mContext).getString("token")));
    }

    @Override
    public void requestOrderListSuccess(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        OrderListBean bean = (OrderListBean) object;
        // Appending depends on refresh having cleared the list first, so a refresh replaces the
        // rows while a load-more adds to them.
        itemListBeans.addAll(bean.getData().getItemList());
        // Only the exact string "1" keeps load-more enabled; any other value turns it off.
        if(bean.getData().getMore().equals("1")){
            mPullToRefreshLayout.setCanLoadMore(true);
        }else{
            mPullToRefreshLayout.setCanLoadMore(false);
        }

        // Both branches create or update the adapter in the same way and differ only in whether
        // the placeholder layout is shown.
        if(itemListBeans.size() == 0){
            if(mAdapter !=null){
                mAdapter.setList(itemListBeans);
            }else{
                // First success: spacing, layout manager and adapter are attached here once, and
                // later responses only call setList.
                mAdapter = new PaidRecyclerViewAdapter(mContext,itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(15), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        }else{
            if(mAdapter !=null){
                mAdapter.setList(itemListBeans);
            }else{
                mAdapter = new PaidRecyclerViewAdapter(mContext,itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(15), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void requestRePaySuccess(Object object) {

    }

    @Override
    public void delOrderSuccess() {

    }


    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }
}
