/*
 * Loads a paged list of tender items of one fixed type and shows it in a RecyclerView, with an
 * empty-state layout when nothing comes back. A SelectCityEvent from EventBus, refresh() or more()
 * builds a RequestTenderListBean and hands it to IndexPresenter. The request carries the stored
 * openid and token, the page counter and the last region filter. The presenter answers through
 * tenderListSuccess or onRequestFails. The pull-to-refresh layout these methods stop and toggle is
 * the static one on TabFragment1, not a view of this fragment, so refresh() and more() are driven
 * from outside. Tapping an item opens UrlActivity3.
 */
package com.lt.jbbx.fragment;

import android.content.Intent;
import android.os.Handler;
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
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.presenter.IndexPresenter;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhsjFragment extends BaseFragment<IndexPresenter> implements IndexContract.IIndexView<Object>, RecyclerViewAdapter.OnItemOnClickListener {
    @BindView(R.id.toBeBuiltRecyclerView)
    RecyclerView mRecyclerView;
    private RecyclerViewAdapter mAdapter;
    /**
     * 1-based page number of the last request sent. more() raises it before the request and
     * onRequestFails lowers it again, so after a failed page 3 it is back at 2 and the next more()
     * asks for page 3 again.
     */
    private int more = 1;
    /**
     * Last accepted region filter. While it is null, refresh() and more() send no province, city
     * or area.
     */
    private SelectCityEvent selectCityEvent;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Items of every page loaded since the last reset, in arrival order. The adapter is handed
     * this same list, so it is emptied for page 1 and appended to for each later page.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    private String type = "采购意向";

    @Override
    protected int getLayoutId() {
        return R.layout.to_be_built_fragment;
    }

    @Override
    protected void initData() {
        // The isRegistered guard keeps a repeated initData call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCityEvent(SelectCityEvent selectCityEvent) {
        if (selectCityEvent != null) {
            // Events of type 1 are ignored; they change neither the list nor the stored filter.
            if (selectCityEvent.getType() == 1) {
                return;
            }
            // A new filter always starts over from page 1 with an empty list, so results for
            // different regions never mix.
            more = 1;
            itemListBeans.clear();
            this.selectCityEvent = selectCityEvent;
            RequestTenderListBean requestTenderListBean = new RequestTenderListBean();
            requestTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            requestTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            requestTenderListBean.setType(type);
            requestTenderListBean.setPage(more + "");
            requestTenderListBean.setProvince(selectCityEvent.getProvince());
            // City and area go through StringUtil.getString here, while refresh() and more() pass
            // the stored values unchanged.
            requestTenderListBean.setCity(StringUtil.getString(selectCityEvent.getCity()));
            requestTenderListBean.setArea(StringUtil.getString(selectCityEvent.getArea()));
            mPresenter.requestTenderList(requestTenderListBean);
        }
    }

    /**
     * Reloads page 1 with the current filter. The null check on mPresenter lets this be called
     * before createPresenter has run without throwing.
     */
    public void refresh() {
        more = 1;
        itemListBeans.clear();
        RequestTenderListBean requestTenderListBean = new RequestTenderListBean();
        requestTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestTenderListBean.setType(type);
        requestTenderListBean.setPage(more + "");
        if (selectCityEvent != null) {
            requestTenderListBean.setProvince(selectCityEvent.getProvince());
            requestTenderListBean.setCity(selectCityEvent.getCity());
            requestTenderListBean.setArea(selectCityEvent.getArea());
        }
        if (mPresenter != null) {
            mPresenter.requestTenderList(requestTenderListBean);
        }
    }

    /**
     * Asks for the next page with the same filter. Unlike refresh(), it does not check mPresenter,
     * so it may only be called once the presenter exists.
     */
    public void more() {
        more++;
        RequestTenderListBean requestTenderListBean = new RequestTenderListBean();
        requestTenderListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestTenderListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestTenderListBean.setType(type);
        requestTenderListBean.setPage(more + "");
        if (selectCityEvent != null) {
            requestTenderListBean.setProvince(selectCityEvent.getProvince());
            requestTenderListBean.setCity(selectCityEvent.getCity());
            requestTenderListBean.setArea(selectCityEvent.getArea());
        }
        mPresenter.requestTenderList(requestTenderListBean);
    }

    @Override
    public void createPresenter() {
        mPresenter = new IndexPresenter(mContext, this);
    }

    @Override
    public void tenderListSuccess(Object o) {
        // The work is posted to a Handler bound to the calling thread's looper. The list and the
        // views therefore change on a later turn of that loop, not inside the presenter's
        // callback.
        new Handler().post(() -> {
            TabFragment1.mPullToRefreshLayout.finishLoadMore();
            TabFragment1.mPullToRefreshLayout.finishRefresh();
            // For page 1, both the accumulated list and the adapter's rows are emptied before the
            // new items go in, so a refresh replaces the rows instead of appending to them.
            if (more == 1) {
                itemListBeans.clear();
                if (mAdapter != null) {
                    mAdapter.removeAll();
                }
            }
            ReceiveTenderListBean receiveTenderListBean = (ReceiveTenderListBean) o;
            itemListBeans.addAll(receiveTenderListBean.getData().getItemList());
            // Only the exact string "1" in the server's more field enables load-more; any other
            // value disables it.
            if (receiveTenderListBean.getData().getMore().equals("1")) {
                TabFragment1.mPullToRefreshLayout.setCanLoadMore(true);
            } else {
                TabFragment1.mPullToRefreshLayout.setCanLoadMore(false);
            }
            // An empty result still creates or updates the adapter, gives the list a minimum
            // height from getHeight() and shows the empty-state layout; a non-empty result hides
            // that layout. In both branches the adapter is built on the first success only and
            // reused through setList afterwards.
            if (itemListBeans.size() == 0) {
                mRecyclerView.setMinimumHeight(getHeight());
                if (mAdapter != null) {
                    mAdapter.setList(itemListBeans);
                } else {
                    mAdapter = new RecyclerViewAdapter(mContext, itemListBeans);
                    mAdapter.setOnItemOnClickListener(this);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerView.setAdapter(mAdapter);
                }
                mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                if (mAdapter != null) {
                    mAdapter.setList(itemListBeans);
                } else {
                    mAdapter = new RecyclerViewAdapter(mContext, itemListBeans);
                    mAdapter.setOnItemOnClickListener(this);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerView.setAdapter(mAdapter);
                }
                mLinearLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRequestFails(Object o) {
        Toast.makeText(mContext, o.toString(), Toast.LENGTH_SHORT).show();
        // The counter is rolled back only when it is above 1, so it never drops below page 1. Both
        // indicators are stopped because either a refresh or a load-more may be running.
        if (more > 1) {
            more--;
        }
        TabFragment1.mPullToRefreshLayout.finishLoadMore();
        TabFragment1.mPullToRefreshLayout.finishRefresh();
    }

    @Override
    public void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean) {
        Intent intent = new Intent(getContext(), UrlActivity3.class);
        intent.putExtra("url", itemListBean.getSite_url());
        intent.putExtra("procure_id", itemListBean.getId() + "");
        intent.putExtra("name", itemListBean.getTendering_tile());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "招标详情");
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering filter events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
