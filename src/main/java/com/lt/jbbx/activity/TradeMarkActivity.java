/*
 * Shows a paged list of trademark rows for the record whose "id" arrives as an intent extra, with
 * pull-to-refresh and load-more. initView stores that id, registers this screen as the refresh
 * listener and starts an auto refresh. refresh() and loadMore() both send a request with the id,
 * the stored openid and token, and the page counter `more` to the presenter. The presenter answers
 * through tradeMarkListSuccess or onRequestFails. Both stop the refresh indicators and keep `more`
 * and the shared itemListBeans list in step with the pages actually loaded.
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
import com.lt.jbbx.adapter.TradeMarkAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.TradeMarkContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveTradeMarkBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.presenter.TradeMarkPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TradeMarkActivity extends BaseActivity<TradeMarkPresenter> implements View.OnClickListener,TradeMarkContract.ITradeMarkView<Object>, BaseRefreshListener {
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.itemAttentionView)
    View mView;
    private TradeMarkAdapter mAdapter;
    /**
     * Page number sent with each request; starts at 1, reset by refresh(), advanced by loadMore()
     * and stepped back by onRequestFails().
     */
    private int more = 1;
    private String id;
    /**
     * Rows from every page loaded so far; this one list instance is what gets passed to the
     * adapter's constructor and to setList.
     */
    private List<ReceiveTradeMarkBean.DataBean.ItemListBean> itemListBeans=new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_trade_mark;
    }

    @Override
    public void onRequestFails(Object exception) {
        Toast.makeText(mContext, exception.toString(), Toast.LENGTH_SHORT).show();
        // Both indicators are stopped because the failing request may have come from either a
        // refresh or a load-more.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // refresh() always asks for page 1, so a page above 1 means a load-more failed; step back
        // so the next load-more asks for the same page again.
        if (more > 1) {
            more = more - 1;
        }
    }

    @Override
    public void tradeMarkListSuccess(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // A MessageBean reply carries no rows, so the list is emptied and the empty-state layout
        // is shown below.
        if (object instanceof MessageBean) {
            itemListBeans.clear();
        } else if (object instanceof ReceiveTradeMarkBean) {
            ReceiveTradeMarkBean tradeMarkBean = (ReceiveTradeMarkBean) object;
            // Load-more stays enabled only when the server's more field is exactly "1"; any other
            // value turns it off, so the last page stops further loadMore calls.
            if (tradeMarkBean.getData().getMore().equals("1")) {
                mPullToRefreshLayout.setCanLoadMore(true);
            } else {
                mPullToRefreshLayout.setCanLoadMore(false);
            }
            // Rows are appended, not replaced: refresh() already cleared the list, so page 1
            // starts fresh and later pages extend it, e.g. 10 rows on page 1 plus 10 on page 2
            // gives 20.
            itemListBeans.addAll(tradeMarkBean.getData().getItemList());

        }
        // The two branches differ only in whether the defaultLinearLayout placeholder is shown (no
        // rows) or hidden; both build the adapter on the first reply and afterwards just hand the
        // list to setList.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new TradeMarkAdapter(mContext, itemListBeans);
                // The decoration is added only while the adapter is still null, so it is not
                // stacked again on later replies.
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                //第一次展示调用
                mAdapter = new TradeMarkAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // The page is reset and the list cleared before the request goes out, so rows from earlier
        // pages do not survive into the new result.
        more = 1;
        itemListBeans.clear();
        RequestCompanyDetailsBean companyDetailsBean = new RequestCompanyDetailsBean();
        companyDetailsBean.setId(id);
        // openid and token are read from shared preferences under those keys; the page is sent as
        // a string.
        companyDetailsBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        companyDetailsBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        companyDetailsBean.setPage(more + "");
        mPresenter.requestTradeMarkList(companyDetailsBean);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is sent; if the request fails, onRequestFails
        // steps it back.
        more = more+ 1;
        RequestCompanyDetailsBean companyDetailsBean = new RequestCompanyDetailsBean();
        companyDetailsBean.setId(id);
        companyDetailsBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        companyDetailsBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        companyDetailsBean.setPage(more + "");
        mPresenter.requestTradeMarkList(companyDetailsBean);
    }

    @Override
    public void createPresenter() {
        mPresenter=new TradeMarkPresenter(mContext,this);
    }

    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View v) {
        // Only the back image is bound to this handler, so every click here closes the screen.
        finish();
    }

    @Override
    protected void initView() {
        // Sizes the itemAttentionView spacer to the status bar height.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height=statusBarHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText(getString(R.string.trade_mark));
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        // The id must be stored before the refresh starts, since refresh() puts it into each
        // request.
        id=getIntent().getStringExtra("id");
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

}
