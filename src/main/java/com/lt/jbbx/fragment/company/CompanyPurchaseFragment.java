/*
 * Lists tenders tied to one company name, page by page with pull-to-refresh, and opens a detail
 * page when one is tapped. The name is kept in the fragment's arguments so it survives
 * re-creation; onCreate reads it back and every request sends it as the search key. Refresh resets
 * the page counter to 1 and clears the list, load-more raises the counter, and each request goes
 * to IndexPresenter. Results arrive in tenderListSuccess, which appends items, stops both
 * spinners, sets whether more pages can load and shows an empty-state layout when nothing has
 * gathered; onRequestFails steps the counter back.
 */
package com.lt.jbbx.fragment.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lt.jbbx.R;
import com.lt.jbbx.activity.UrlActivity3;
import com.lt.jbbx.adapter.RecyclerViewAdapter;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.contract.IndexContract;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.presenter.IndexPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyPurchaseFragment extends BaseFragment<IndexPresenter> implements IndexContract.IIndexView<Object>, BaseRefreshListener, RecyclerViewAdapter.OnItemOnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    private RecyclerViewAdapter mAdapter;
    /**
     * Page number of the latest request: it is reset to 1 by refresh, raised by loadMore and
     * lowered on failure, but never below 1.
     */
    private int more = 1;
    /**
     * Gathers items across pages and is cleared only by refresh. This same instance is given to
     * the adapter.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * Company name sent as the search key; it is null until onCreate runs.
     */
    private String name;

    /**
     * Used when the system re-creates the fragment; the name comes back from its arguments.
     */
    public CompanyPurchaseFragment() {
    }

    /**
     * The name goes into the arguments instead of straight into the field, so the system can
     * restore it when it re-creates the fragment through the no-argument constructor.
     */
    public CompanyPurchaseFragment(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the name from the arguments set by the one-argument constructor.
        this.name = getArguments().getString("name");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail_purchase;
    }

    @Override
    public void createPresenter() {
        mPresenter = new IndexPresenter(mContext, this);
    }

    @Override
    public void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean) {
        Intent intent = new Intent(getContext(), UrlActivity3.class);
        intent.putExtra("url", itemListBean.getSite_url());
        // The item's id, turned into a string, is passed under the procure_id key.
        intent.putExtra("procure_id", itemListBean.getId() + "");
        intent.putExtra("name", itemListBean.getTendering_tile());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "招标详情");
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Loading starts from initData. The listener is set first so the refresh started by
        // autoRefresh reaches this fragment.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    public void tenderListSuccess(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        ReceiveTenderListBean bean = (ReceiveTenderListBean) object;
        // Appends to what is already held; refresh has already emptied the list for page 1.
        itemListBeans.addAll(bean.getData().getItemList());

        // Only the string "1" keeps load-more enabled; any other value turns it off.
        if (bean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                // The adapter, decoration and layout manager are set up only on the first
                // response. Later responses reuse the adapter through setList, so the decoration
                // is not added twice.
                mAdapter = new RecyclerViewAdapter(mContext, itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }

            // Nothing has gathered across all pages, so the empty-state layout is shown.
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new RecyclerViewAdapter(mContext, itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }

            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // This undoes the increment from a failed loadMore. For example, a failed page 2 leaves
        // more at 1, and the next loadMore asks for page 2 again.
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
        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType("招标采购");
        bean.setPage(more + "");
        // The company name filters the results and is sent with every page, not only the first.
        bean.setKey(name);
        mPresenter.requestTenderList(bean);
    }

    @Override
    public void loadMore() {
        // The counter rises before the request, so after page 1 this asks for page 2.
        more++;
        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType("招标采购");
        bean.setPage(more + "");
        bean.setKey(name);
        mPresenter.requestTenderList(bean);
    }
}
