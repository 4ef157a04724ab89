/*
 * Shows a paged list of judgement entries for the item whose id arrives in the launching intent. A
 * pull-to-refresh layout drives paging: refresh resets to page 1 and clears the list, and loadMore
 * asks for the next page. Each request goes through JudgementListPresenter with the stored openid
 * and token. The presenter answers through judgementListSuccess, which appends items and decides
 * whether more pages may load, or through onRequestFails, which undoes the page step. The field
 * more is the page number that all of these share.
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
import com.lt.jbbx.adapter.JudgementListAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.JudgementListContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveJudgementListBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.presenter.JudgementListPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JudgementListActivity extends BaseActivity<JudgementListPresenter> implements View.OnClickListener, BaseRefreshListener , JudgementListContract.IJudgementListView<Object> {
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Current page number, starting at 1: refresh sets it to 1, loadMore raises it before
     * requesting, and a failure lowers it again.
     */
    private int more = 1;
    private String id;
    private JudgementListAdapter mAdapter;
    private List<ReceiveJudgementListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    @Override
    public int setContentViewId() {
        return R.layout.activity_judgement;
    }

    @Override
    public void createPresenter() {
        mPresenter = new JudgementListPresenter(mContext,this);
    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext,object.toString(),Toast.LENGTH_SHORT).show();
        // Rolls back the page that loadMore advanced, so the next loadMore asks for the same page
        // again. For example, if page 2 fails, more returns to 1 and the retry requests 2. A
        // failed first page stays at 1.
        if (more > 1) {
            more--;
        }
        // Both indicators are ended because the failure may belong to either a refresh or a
        // load-more.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void judgementListSuccess(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // A MessageBean response clears every item shown, including earlier pages, and leaves the
        // load-more setting as it was.
        if (object instanceof MessageBean){
            itemListBeans.clear();
        }else if (object instanceof ReceiveJudgementListBean){
            ReceiveJudgementListBean bean = (ReceiveJudgementListBean) object;
            // The server's more flag must be exactly the string "1" to allow another page; any
            // other value turns load-more off.
            if (bean.getData().getMore().equals("1")){
                mPullToRefreshLayout.setCanLoadMore(true);
            }else {
                mPullToRefreshLayout.setCanLoadMore(false);
            }
            itemListBeans.addAll(bean.getData().getItemList());
        }
        // Both branches set up the adapter the same way; only the visibility of the empty-state
        // layout differs, and it is shown when no items remain.
        if( itemListBeans.size() == 0 ){
            if (mAdapter != null){
                mAdapter.setList(itemListBeans);
            }else {
                // The adapter, item spacing and layout manager are set up on the first response
                // only, so the spacing decoration is added once.
                mAdapter = new JudgementListAdapter(mContext,itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0,DpUtils.dp2px(5),false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        }else {
            if (mAdapter != null){
                mAdapter.setList(itemListBeans);
            }else {
                mAdapter = new JudgementListAdapter(mContext,itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0,DpUtils.dp2px(5),false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void refresh() {
        more = 1;
        // Clearing here, before the reply arrives, keeps page 1 from being appended onto the old
        // items.
        itemListBeans.clear();
        RequestCompanyDetailsBean requestCompanyDetailsBean = new RequestCompanyDetailsBean();
        requestCompanyDetailsBean.setId(id);
        requestCompanyDetailsBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestCompanyDetailsBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestCompanyDetailsBean.setPage(String.valueOf(more));
        mPresenter.requestJudgementList(requestCompanyDetailsBean);
     }

    @Override
    public void loadMore() {
        more++;
        RequestCompanyDetailsBean requestCompanyDetailsBean = new RequestCompanyDetailsBean();
        requestCompanyDetailsBean.setId(id);
        requestCompanyDetailsBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestCompanyDetailsBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestCompanyDetailsBean.setPage(String.valueOf(more));
        mPresenter.requestJudgementList(requestCompanyDetailsBean);

    }
    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        int statusBarHeight = getStatusBarHeight(JudgementListActivity.this);
        ViewGroup.LayoutParams layoutParams =  mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getString(R.string.judgement));

        // The id must be read before the first refresh is started, since every request sends it.
        id = getIntent().getStringExtra("id");

        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View v) {
        finish();
    }

}
