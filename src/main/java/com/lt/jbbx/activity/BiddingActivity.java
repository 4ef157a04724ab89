/*
 * Shows a paged list of tender entries for the company name passed in by the launching Intent, and
 * opens a detail page when an entry is tapped. The pull-to-refresh layout calls refresh or
 * loadMore, which send a page request through IndexPresenter; answers come back to
 * tenderListSuccess or onRequestFails. The page counter more and the list itemListBeans are shared
 * by these calls: refresh resets both, loadMore advances the counter, and each success appends its
 * page to the list and hands the whole list to the adapter.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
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
import com.lt.jbbx.adapter.RecyclerViewAdapter;
import com.lt.jbbx.base.BaseActivity;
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

/**
 * 招投标
 *
 */
public class BiddingActivity extends BaseActivity<IndexPresenter> implements View.OnClickListener,
        IndexContract.IIndexView<Object>, RecyclerViewAdapter.OnItemOnClickListener, BaseRefreshListener {
    /**
     * Search key sent with every page request; it is set from the "name" Intent extra in initData
     * and is null when that extra is absent.
     */
    private String companyName;
    //适配器
    private RecyclerViewAdapter mAdapter;
    /**
     * Spacer view whose height is set to the status bar height in initView.
     */
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    //刷新布局
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.toBeBuiltRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Number of the page last requested, starting at 1; it is sent as a string, so page 3 goes out
     * as "3".
     */
    private int more = 1;
    //数据源
    private List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_bidding;
    }

    @Override
    public void createPresenter() {
        // The activity is handed to the presenter as its view, so results arrive in
        // tenderListSuccess or onRequestFails.
        mPresenter = new IndexPresenter(mContext, BiddingActivity.this);
    }

    /**
     * 请求数据失败
     *
     * @param object
     */
    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // A failed load-more gives its page back so the next load-more asks for it again.
        if (more > 1) {
            more--;
        }
        // Both indicators are stopped because the failure may answer either a refresh or a
        // load-more, and nothing records which one is pending.
        mPullToRefreshLayout.finishLoadMore();
        mPullToRefreshLayout.finishRefresh();
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // Refresh starts again from page 1 and empties the list before asking, so the answer for
        // page 1 is appended to an empty list rather than after stale rows.
        more = 1;
        itemListBeans.clear();
        RequestTenderListBean requestTenderListBean = new RequestTenderListBean();

        // openid and token are read from shared preferences on every request, so a changed login
        // is picked up by the next request.
        requestTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        // Fixed category value; loadMore sends the same one, so all pages come from one category.
        requestTenderListBean.setType("招标采购");
        requestTenderListBean.setPage(more + "");
        requestTenderListBean.setKey(companyName);
        mPresenter.requestTenderList(requestTenderListBean);
    }

    /**
     * 加载
     */
    @Override
    public void loadMore() {
        // The counter is advanced before the request so the page sent is the next one; after a
        // refresh (page 1), the first load-more asks for page 2.
        more++;
        RequestTenderListBean requestTenderListBean = new RequestTenderListBean();

        requestTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestTenderListBean.setType("招标采购");
        requestTenderListBean.setPage(more + "");
        requestTenderListBean.setKey(companyName);
        mPresenter.requestTenderList(requestTenderListBean);
    }


    /**
     * 接收点击的数据
     *
     * @param itemListBean
     */
    @Override
    public void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean) {
        // Passes the tapped entry's fields to UrlActivity3; the id is turned into a string for the
        // "procure_id" extra, while the title and isDisplay extras are fixed for this screen.
        Intent intent = new Intent(BiddingActivity.this, UrlActivity3.class);
        //需跳转的地址
        intent.putExtra("url", itemListBean.getSite_url());
        intent.putExtra("procure_id", itemListBean.getId() + "");
        intent.putExtra("name", itemListBean.getTendering_tile());
        intent.putExtra("share_url", itemListBean.getShare_url());
        //标题
        intent.putExtra("title", "招标详情");
        //是否显示右上角
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }

    /**
     * 招投标列表数据
     */
    @Override
    public void tenderListSuccess(Object object) {
        // Both indicators are stopped first, whichever request this page answers.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();

        ReceiveTenderListBean bean = (ReceiveTenderListBean) object;

        // Each page is appended to the rows already held, so the list grows across load-mores: a
        // first page of 10 and a second page of 4 leave 14 rows.
        itemListBeans.addAll(bean.getData().getItemList());

        // Load-more stays enabled only while the server reports more as "1"; any other value, such
        // as "0" on the last page, turns it off.
        if (bean.getData().getMore().equals("1")) {
            //还可以加载
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            //不可以加载
            mPullToRefreshLayout.setCanLoadMore(false);
        }

        // Both branches build the adapter on the first answer and afterwards pass it the same
        // list; they differ only in whether the empty placeholder is shown, which happens when no
        // rows are held after this page.
        if (itemListBeans.size() == 0) {

            //刷新数据
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                // One-time setup: the item decoration is added only here, so it is not stacked
                // again on later answers.
                mAdapter = new RecyclerViewAdapter(mContext, itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            //显示无数据状态
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {

            //刷新时有数据
            //显示刷新数据不为null，就刷新数据
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                //初始化首次
                mAdapter = new RecyclerViewAdapter(mContext,
                        itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            //隐藏无数据状态
            mLinearLayout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initView() {
        //状态栏高度
        int statusHeaderWidth = getStatusBarHeight(this);
        // The spacer takes the status bar height so the title bar sits below it.
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeaderWidth;
        mView.setLayoutParams(layoutParams);
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("招投标");
    }


    @Override
    protected void initData() {
        //搜索名字
        companyName = getIntent().getStringExtra("name");
        // The listener is registered before autoRefresh, and companyName is set before both,
        // because refresh reads companyName when it builds the first request.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View view) {
        // Bound to the back image only, so any click here closes the screen.
        finish();
    }

}
