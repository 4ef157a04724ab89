/*
 * Shows the user's subscription list in a pull-to-refresh RecyclerView and opens screens to add a
 * subscription or view one. refresh, loadMore and the UpDyMessageEvent handler each build a
 * RequestSubscribeListBean from the page counter more plus the openid and token in shared
 * preferences. They pass it to SubscribePresenter, which answers through subscribeListSuccess or
 * onRequestFails. Those callbacks share more and itemListBeans: a page-1 result replaces the rows
 * and later pages append. The refresh listener is set in initData, each onStart triggers an
 * automatic refresh, and EventBus registration made in initView is undone in onDestroy.
 */
package com.lt.jbbx.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.activity.AddSubscriptionActivity;
import com.lt.jbbx.activity.SubscriptionDetailsActivity;
import com.lt.jbbx.adapter.SubscriptionRecyclerViewAdapter;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.contract.SubscribeContract;
import com.lt.jbbx.entity.ReceiveSubscribeListBean;
import com.lt.jbbx.entity.RequestSubscribeListBean;
import com.lt.jbbx.entity.event.UpDyMessageEvent;
import com.lt.jbbx.entity.event.UpDyMessageEvent2;
import com.lt.jbbx.presenter.SubscribePresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view interface with Object results, so the callbacks cast or
 * stringify the result themselves.
 */
public class TabFragment2 extends BaseFragment<SubscribePresenter> implements View.OnClickListener, BaseRefreshListener, SubscribeContract.ISubscribeView<Object>, SubscriptionRecyclerViewAdapter.OnItemClickListenter {


    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.saveOnClickView)
    TextView mAddTextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mDefaultLinearLayout;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    private SubscriptionRecyclerViewAdapter mAdapter;
    /**
     * 1-based page number of the latest request; loadMore raises it before requesting and a failed
     * request lowers it again.
     */
    private int more = 1;
    /**
     * Rows of every loaded page so far; the adapter is handed this same list.
     */
    private List<ReceiveSubscribeListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    public TabFragment2() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new SubscribePresenter(mContext, this);
    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // Rolls the counter back so the next loadMore asks for the same page again: if loading
        // page 3 fails, more drops to 2 and the next loadMore requests 3 again. Page 1 is never
        // lowered.
        if (more > 1) {
            more--;
        }
        // Both indicators are stopped because the failed call may have come from either a refresh
        // or a load-more.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void onItemOnClick(int position) {
        Intent intent = new Intent(mContext, SubscriptionDetailsActivity.class);
        // A position beyond the loaded rows opens nothing.
        if (position < itemListBeans.size()) {
            intent.putExtra("title", itemListBeans.get(position).getKeywords());
            intent.putExtra("province", itemListBeans.get(position).getProvince());
            intent.putExtra("city", itemListBeans.get(position).getCity());
            intent.putExtra("area", itemListBeans.get(position).getArea());
            // Appending an empty string turns the id into a String extra.
            intent.putExtra("id", itemListBeans.get(position).getId() + "");
            intent.putExtra("time", itemListBeans.get(position).getQuery_time());
            intent.putExtra("type", itemListBeans.get(position).getType());
            startActivity(intent);
        }
    }

    @Override
    public void subscribeListSuccess(Object object) {
        // A first-page result replaces the old rows instead of appending to them.
        if (more == 1) {
            itemListBeans.clear();
            if (mAdapter != null) {
                mAdapter.removeAll();
            }
        }
        // The result is cast to ReceiveSubscribeListBean; any other type would throw
        // ClassCastException here.
        ReceiveSubscribeListBean receiveSubscribeListBean = (ReceiveSubscribeListBean) object;
        itemListBeans.addAll(receiveSubscribeListBean.getData().getItemList());
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // A more flag of 1 from the server means further pages exist; any other value turns
        // load-more off.
        if (receiveSubscribeListBean.getData().getMore() == 1) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // The adapter, a linear layout manager and a 10dp spacing decoration are created on the
        // first successful response, and later responses go through setList. With no rows the
        // placeholder and the add button are shown; otherwise both are hidden.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new SubscriptionRecyclerViewAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListenter(TabFragment2.this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(10), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.VISIBLE);
            tvAddDy.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new SubscriptionRecyclerViewAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListenter(TabFragment2.this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(10), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mDefaultLinearLayout.setVisibility(View.GONE);
            tvAddDy.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Resetting to page 1 makes the success callback clear the old rows.
        more = 1;
        RequestSubscribeListBean requestSubscribeListBean = new RequestSubscribeListBean();
        requestSubscribeListBean.setPage(more + "");
        requestSubscribeListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestSubscribeListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        mPresenter.requestSubscribeList(requestSubscribeListBean);
    }

    @Override
    public void loadMore() {
        // Example: after pages 1 and 2 have loaded, more is 2, so this requests page 3.
        more = more + 1;
        RequestSubscribeListBean requestSubscribeListBean = new RequestSubscribeListBean();
        requestSubscribeListBean.setPage(more + "");
        requestSubscribeListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestSubscribeListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        mPresenter.requestSubscribeList(requestSubscribeListBean);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on every onStart, before the refresh begins.
        EventBus.getDefault().post(new UpDyMessageEvent2());
        // Through the listener set in initData, this leads to refresh().
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int height = getStatusBarHeight(Objects.requireNonNull(getContext()));
        // The placeholder view at the top is given the height returned by getStatusBarHeight.
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
        mTitleTextView.setText("订阅中心");
        // Hides the icon button in the title bar; the add text view is used instead.
        Objects.requireNonNull(getView()).findViewById(R.id.imageOnClickView).setVisibility(View.GONE);
        Drawable mDrawable = getResources().getDrawable(R.mipmap.add);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mAddTextView.setCompoundDrawablePadding(DpUtils.dp2px(5));
        mAddTextView.setCompoundDrawables(mDrawable, null, null, null);
        mAddTextView.setText("添加");
    }

    @Override
    protected void initData() {
        // Without this listener, pull gestures and autoRefresh would never reach refresh and
        // loadMore.
        mPullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    @OnClick({R.id.saveOnClickView, R.id.tvAddDy})
    public void onClick(View view) {
        // Both the title-bar add view and the empty-state button open the add screen in add mode,
        // not update mode.
        Intent intent = new Intent(mContext, AddSubscriptionActivity.class);
        intent.putExtra("title", "添加关键词");
        intent.putExtra("save", false);
        intent.putExtra("isUpdate", false);
        startActivity(intent);
    }

    /**
     * Bound like the fields above; subscribeListSuccess shows and hides it together with the
     * placeholder layout.
     */
    @BindView(R.id.tvAddDy)
    TextView tvAddDy;
    @BindView(R.id.imageOnClickView)
    RelativeLayout imageOnClickView;

    /**
     * Runs on the main thread and reloads page 1 directly, without calling autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDyMessageEvent(UpDyMessageEvent upDyMessageEvent) {
        if (upDyMessageEvent != null) {
            more = 1;
            RequestSubscribeListBean requestSubscribeListBean = new RequestSubscribeListBean();
            requestSubscribeListBean.setPage(more + "");
            requestSubscribeListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            requestSubscribeListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            mPresenter.requestSubscribeList(requestSubscribeListBean);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so events stop reaching a destroyed fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
