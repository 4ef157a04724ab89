/*
 * Shows a paged list of items of one fixed type, requested through IndexPresenter and rendered in
 * a RecyclerView, with taps opening UrlActivity3. refresh() and city events that are not ignored
 * restart at page 1, while more() fetches the next page. The presenter then calls
 * tenderListSuccess or onRequestFails. Those callbacks share the page counter, the accumulated
 * item list and the stored city selection, and they finish the spinners on TabFragment1's static
 * pull-to-refresh layout. No loading dialog is used, and EventBus registration lasts from initData
 * to onDestroy.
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

public class ZczxFragment extends BaseFragment<IndexPresenter> implements IndexContract.IIndexView<Object> , RecyclerViewAdapter.OnItemOnClickListener{

    @BindView(R.id.toBeBuiltRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    private RecyclerViewAdapter mAdapter;

    /**
     * Page whose answer is awaited: reset to 1 for page-1 requests, raised by more() and lowered
     * when a request fails.
     */
    private int more = 1;
    /**
     * Items received since the last page-1 request; the adapter is created over this list and gets
     * it again through setList.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    private String type = "政策中心";
    /**
     * Last accepted city selection, reused by refresh() and more(); while null, requests carry no
     * location.
     */
    private SelectCityEvent selectCityEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.to_be_built_fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new IndexPresenter(mContext, this);
    }

    @Override
    public void tenderListSuccess(Object object) {
        // Posting through a Handler on the calling thread's looper defers the UI update until
        // after the presenter callback returns.
        new Handler().post(() -> {
            TabFragment1.mPullToRefreshLayout.finishLoadMore();
            TabFragment1.mPullToRefreshLayout.finishRefresh();
            // A page-1 answer empties the list and adapter before appending. Example: 20 items
            // shown, refresh returns 8, so 8 remain; a page-3 answer of 8 would leave 28.
            if (more == 1) {
                itemListBeans.clear();
                if (mAdapter != null) {
                    mAdapter.removeAll();
                }
            }
            ReceiveTenderListBean receiveTenderListBean = (ReceiveTenderListBean) object;
            itemListBeans.addAll(receiveTenderListBean.getData().getItemList());
            // Further pull-ups stay allowed only while the response's more flag is exactly "1".
            if (receiveTenderListBean.getData().getMore().equals("1")) {
                TabFragment1.mPullToRefreshLayout.setCanLoadMore(true);
            } else {
                TabFragment1.mPullToRefreshLayout.setCanLoadMore(false);
            }
            // An empty result gives the list a minimum height from getHeight() and shows the
            // default layout; a non-empty one hides it.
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
                // The adapter and layout manager are set up on the first response only, and later
                // responses replace the list.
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
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // Both spinners are finished on failure, and a failed page is requested again on the next pull-up.
        if (more > 1) {
            --more;
        }
        TabFragment1.mPullToRefreshLayout.finishLoadMore();
        TabFragment1.mPullToRefreshLayout.finishRefresh();
    }

    @Override
    public void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean) {
        // Sends the item's URLs, title and id, converted to a string, with a fixed title and
        // isDisplay set to true.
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
    protected void initData() {
        // Guarded because registering an already registered subscriber with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Starts again from page 1 with the stored city selection. No request is sent while the
     * presenter is null.
     */
    public void refresh() {
        more = 1;
        itemListBeans.clear();

        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType(type);
        bean.setPage(more + "");
        if (selectCityEvent != null) {
            bean.setProvince(selectCityEvent.getProvince());
            bean.setCity(selectCityEvent.getCity());
            bean.setArea(selectCityEvent.getArea());
        }
        if (mPresenter != null) {
            mPresenter.requestTenderList(bean);
        }
    }

    /**
     * Incrementing first means page 2 is requested right after a page-1 load.
     */
    public void more() {
        ++more;
        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType(type);
        bean.setPage(more + "");
        if (selectCityEvent != null) {
            bean.setProvince(selectCityEvent.getProvince());
            bean.setCity(selectCityEvent.getCity());
            bean.setArea(selectCityEvent.getArea());
        }
        mPresenter.requestTenderList(bean);
    }

    /**
     * Main-thread delivery. Type 1 events are skipped; others are stored and trigger a page-1
     * reload with that location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCityEvent(SelectCityEvent event) {
        if (event != null) {
            if (event.getType() == 1) {
                return;
            }
            more = 1;
            itemListBeans.clear();

            RequestTenderListBean bean = new RequestTenderListBean();
            bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            bean.setType(type);
            this.selectCityEvent = event;
            bean.setPage(more + "");
            bean.setProvince(event.getProvince());
            bean.setCity(StringUtil.getString(event.getCity()));
            bean.setArea(StringUtil.getString(event.getArea()));
            mPresenter.requestTenderList(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
