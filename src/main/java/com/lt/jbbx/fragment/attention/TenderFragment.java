/*
 * Shows a paged, pull-to-refresh list of followed tender items and opens a detail page when one is
 * tapped. A refresh, or a posted QxGzEvent, resets the page counter to 1, clears the shared item
 * list and asks AttentionPresenter for page 1. Load-more raises the counter and asks for the next
 * page. Results arrive in focusTenderListSuccess, which appends items, ends both spinners, enables
 * load-more only while the server flag says more pages exist, and toggles the empty-state layout.
 * On failure, onRequestFails steps the counter back so the same page is asked for again.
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

public class TenderFragment extends BaseFragment<AttentionPresenter> implements BaseRefreshListener, AttentionContract.IAttentionView<Object>, TenderAdapter.OnItemOnClickListener {

    @BindView(R.id.biddingRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mDefaultLinearLayout;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    private TenderAdapter mAdapter;
    /**
     * Page number of the latest request, starting at 1. Refresh and the event reset it, loadMore
     * raises it before sending, and onRequestFails lowers it but never below 1.
     */
    private int more = 1;
    /**
     * Holds the items gathered across pages. It is cleared only by refresh or the event, so each
     * success appends to it, and this same list instance is handed to the adapter.
     */
    private List<ReceiveFocusTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bidding_fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new AttentionPresenter(mContext,this);
    }

    @Override
    protected void initView() {
        // The guard stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPullToRefreshLayout.setRefreshListener(this);
        // The listener is set on the line above so the refresh that starts here reaches this
        // fragment's refresh method.
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    public void focusCompanyListSuccess(Object object) {

    }

    @Override
    public void focusTenderListSuccess(Object object) {
        ReceiveFocusTenderListBean bean = (ReceiveFocusTenderListBean) object;
        // This appends instead of replacing. Refresh cleared the list before asking for page 1, so
        // page 1 starts fresh and later pages extend it.
        itemListBeans.addAll(bean.getData().getItemList());

        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // The flag is compared as a string: only "1" enables load-more, and any other value
        // disables it.
        if (bean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }

        // An empty accumulated list shows the default layout; otherwise that layout is hidden.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                // The adapter and RecyclerView are set up only on the first response. Later
                // responses just call setList, so the spacing decoration is not stacked again.
                mAdapter = new TenderAdapter(mContext, itemListBeans);
                mAdapter.setOnItemOnClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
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

    /**
     * Opens the detail page with the item's site and share URLs, its procure id as a string, its
     * title under the name key, a fixed page title and isDisplay set to true.
     */
    @Override
    public void onClick(ReceiveFocusTenderListBean.DataBean.ItemListBean itemListBean) {
        Intent intent = new Intent(getContext(), UrlActivity3.class);
        intent.putExtra("url", itemListBean.getSite_url());
        intent.putExtra("procure_id", itemListBean.getProcure_id() + "");
        intent.putExtra("name", itemListBean.getTendering_tile());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "招标详情");
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // This undoes loadMore's increment so the failed page is asked for again. For example, a
        // failed page 3 leaves more at 2, and the next loadMore asks for page 3; at 1 it stays 1.
        if (more > 1) {
            more--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void refresh() {
        // The counter and list are reset before the request so the response replaces the old
        // content.
        more = 1;
        itemListBeans.clear();
        RequestFocusTenderListBean bean = new RequestFocusTenderListBean();
        // The openid and token stored in shared preferences go with every request.
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType("招标项目");
        bean.setPage(more+"");
        mPresenter.requestFocusTenderList(bean);
    }

    @Override
    public void loadMore() {
        // The counter rises before the request is built, so after page 1 the first loadMore asks
        // for page 2.
        more++;
        RequestFocusTenderListBean bean = new RequestFocusTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType("招标项目");
        bean.setPage(more+"");
        mPresenter.requestFocusTenderList(bean);
    }

    /**
     * Runs on the main thread for each posted QxGzEvent and performs the same reset and page-1
     * request as refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qxGzEvent(QxGzEvent event) {
        if (event != null) {
            more = 1;
            itemListBeans.clear();
            RequestFocusTenderListBean bean = new RequestFocusTenderListBean();
            bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            bean.setType("招标项目");
            bean.setPage(more+"");
            mPresenter.requestFocusTenderList(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so the bus stops delivering events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
