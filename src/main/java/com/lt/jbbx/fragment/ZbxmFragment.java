/*
 * Loads a paged list of tender items of one fixed type into a RecyclerView and opens a detail page
 * when an item is tapped. Requests go through IndexPresenter, which answers by calling
 * tenderListSuccess or onRequestFails. refresh() and city-selection events restart at page 1,
 * while more() asks for the next page. The page counter, the accumulated item list and the last
 * SelectCityEvent are shared by these paths, and the pull-to-refresh layout they drive is a static
 * field of TabFragment1. EventBus delivery is registered in initData and removed in onDestroy, and
 * a loading dialog made in initView covers refreshes.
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
import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZbxmFragment extends BaseFragment<IndexPresenter> implements IndexContract.IIndexView<Object> , RecyclerViewAdapter.OnItemOnClickListener{

    @BindView(R.id.toBeBuiltRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    private RecyclerViewAdapter mAdapter;

    /**
     * Page whose answer is awaited or was last received: set to 1 before page-1 requests, raised
     * by more() and lowered again by onRequestFails.
     */
    private int more = 1;
    /**
     * Items of every page received since the last reset; the adapter is built over this list and
     * is handed it again through setList after each response.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    private String type = "招标项目";
    /**
     * Last city selection accepted by selectCityEvent; while it is null, refresh() and more() send
     * no province, city or area.
     */
    private SelectCityEvent selectCityEvent;
    /**
     * Created in initView, shown by refresh() and selectCityEvent, and closed by either response
     * callback; the null checks cover calls made before initView.
     */
    private PromptDialog mPromptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.to_be_built_fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new IndexPresenter(mContext, this);
    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        if (mPromptDialog != null){
            mPromptDialog.dismissImmediately();
        }
        // A page above 1 can only come from more(), so the failed page is requested again next time.
        if (more > 1) {
            more--;
        }
        // Ends both spinners so the layout accepts another pull after a failure.
        TabFragment1.mPullToRefreshLayout.finishLoadMore();
        TabFragment1.mPullToRefreshLayout.finishRefresh();

    }

    @Override
    public void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean) {
        // Passes the item's site URL, its id as a string, its title and share URL, plus a fixed
        // page title and isDisplay set to true.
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
    public void tenderListSuccess(Object object) {
        // The no-argument Handler binds to the calling thread's looper, so the list update runs as
        // a later message instead of inside the presenter callback.
        new Handler().post(() -> {
            TabFragment1.mPullToRefreshLayout.finishLoadMore();
            TabFragment1.mPullToRefreshLayout.finishRefresh();
            if (mPromptDialog != null){
                mPromptDialog.dismissImmediately();
            }
            // Page 1 replaces everything. Example: if pages 1 and 2 hold 20 items, a page-1 answer
            // with 10 items leaves 10, while a page-3 answer with 10 leaves 30.
            if (more == 1) {
                itemListBeans.clear();
                if (mAdapter != null) {
                    mAdapter.removeAll();
                }
            }
            ReceiveTenderListBean receiveTenderListBean = (ReceiveTenderListBean) object;
            itemListBeans.addAll(receiveTenderListBean.getData().getItemList());
            // Load-more stays enabled only while the response's more flag equals "1"; any other
            // value stops further pull-ups.
            if (receiveTenderListBean.getData().getMore().equals("1")) {
                TabFragment1.mPullToRefreshLayout.setCanLoadMore(true);
            } else {
                TabFragment1.mPullToRefreshLayout.setCanLoadMore(false);
            }
            // An empty result gives the list a minimum height from getHeight() and shows the
            // default layout; a non-empty one hides that layout.
            if (itemListBeans.size() == 0) {
                mRecyclerView.setMinimumHeight(getHeight());
                // The adapter and layout manager are created on the first response only; later
                // responses just hand the list over again.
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
    protected void initView() {
        mPromptDialog = new PromptDialog(Objects.requireNonNull(getActivity()));
    }

    @Override
    protected void initData() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clears the local list at once and reuses the stored city selection if there is one; without
     * a presenter, nothing is requested.
     */
    public void refresh() {
        if (mPromptDialog != null){
            mPromptDialog.showLoading("加载中");
        }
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
     * The counter is raised before the request is built, so the first call after a refresh asks
     * for page 2.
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
     * Runs on the main thread. Events of type 1 are ignored; any other event becomes the stored
     * selection and reloads from page 1, with its city and area passed through
     * StringUtil.getString.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCityEvent(SelectCityEvent event) {
        if (event != null) {
            if (event.getType() == 1) {
                return;
            }
            if (mPromptDialog != null){
                mPromptDialog.showLoading("加载中");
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
