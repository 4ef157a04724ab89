/*
 * Lists business-abnormality records page by page, filtered by the text in the search box.
 * Pull-to-refresh leads to refresh, the search button starts a refresh through autoRefresh, and
 * scrolling to the end leads to loadMore; each sends the page number and the current search text
 * through BusinessAbnormalPresenter, whose answers come back to requestExceptionListSuccess or
 * onRequestFails. The page counter more and the list itemListBeans are shared by these calls:
 * refresh resets both, loadMore advances the counter, and each success appends its page.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.BusinessAbnormalAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.BusinessAbnormalContract;
import com.lt.jbbx.entity.BusinessAbnormalBean;
import com.lt.jbbx.entity.BusinessAbnormalResultBean;
import com.lt.jbbx.presenter.BusinessAbnormalPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营异常
 */
public class BusinessAbnormalActivity extends BaseActivity<BusinessAbnormalPresenter> implements View.OnClickListener,
        BaseRefreshListener, BusinessAbnormalContract.IBusinessAbnormalView<Object> {
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.includeView)
    View mView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchContentEditText)
    EditText mSearchEditText;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Page last requested, starting at 1; it is sent as a string such as "2".
     */
    private int more = 1;
    private BusinessAbnormalAdapter mAdapter;
    //数据源
    private List<BusinessAbnormalResultBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.business_abnormal;
    }

    @Override
    public void createPresenter() {
        // The activity serves both as the context and as the view that receives results.
        mPresenter = new BusinessAbnormalPresenter(BusinessAbnormalActivity.this, this);
    }

    /**
     * 接口请求失败状态码
     *
     * @param object
     */
    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (more > 1) {
            more--;
        }
        // Both indicators are stopped because nothing records whether a refresh or a load-more
        // failed.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        more = 1;
        itemListBeans.clear();
        // The search text is read at request time, so editing the box and then searching sends the
        // new text with page 1.
        BusinessAbnormalBean bean = new BusinessAbnormalBean(more + "", mSearchEditText.getText().toString());
        mPresenter.requestExceptionList(bean);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        more++;
        // A load-more sends whatever text is in the box now; if the text was edited without
        // searching, later pages are asked for with the new text.
        BusinessAbnormalBean bean = new BusinessAbnormalBean(more + "", mSearchEditText.getText().toString());
        mPresenter.requestExceptionList(bean);
    }

    /**
     * 接口请求数据成功
     *
     * @param object
     */
    @Override
    public void requestExceptionListSuccess(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();

        BusinessAbnormalResultBean bean = (BusinessAbnormalResultBean) object;

        // Pages accumulate: a first page of 20 rows and a second of 7 leave 27 rows.
        itemListBeans.addAll(bean.getData().getItemList());

        // Load-more is enabled only while more equals "1".
        if (bean.getData().getMore().equals("1")) {
            //还可以加载
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            //不可以加载
            mPullToRefreshLayout.setCanLoadMore(false);
        }

        // With no rows, an existing adapter is given the empty list so rows from an earlier search
        // disappear; if the very first answer is empty, no adapter is built yet and only the
        // placeholder shows.
        if (itemListBeans.size() == 0) {
            //刷新数据
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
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
                mAdapter = new BusinessAbnormalAdapter(mContext,
                        itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            //隐藏无数据状态
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        //状态栏高度
        int statusHeaderWidth = getStatusBarHeight(this);
        // The top view is sized to the status bar height before the first load starts.
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeaderWidth;
        mView.setLayoutParams(layoutParams);
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.onClickRelativeLayout, R.id.searchTextView})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.onClickRelativeLayout:
                finish();
                break;
            //搜索
            case R.id.searchTextView:
                // Search reuses the refresh path, so a new query starts again at page 1 with an
                // emptied list.
                mPullToRefreshLayout.autoRefresh();
                break;
        }
    }
}
