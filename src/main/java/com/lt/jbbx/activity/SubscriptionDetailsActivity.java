/*
 * Shows a paged list of tenders that match one subscription, whose keyword, region, type, id and
 * query time come in as intent extras. The pull-to-refresh layout calls refresh and loadMore.
 * These set the shared page counter more and ask IndexPresenter for that page. tenderListSuccess
 * replaces or appends to the list, turns load-more on or off from the server's flag and shows the
 * empty placeholder, while onRequestFails rolls the counter back. The edit button opens
 * AddSubscriptionActivity, and an UpDyMessageEvent closes this screen.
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
import com.lt.jbbx.adapter.SubscriptionDetailsViewAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.IndexContract;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.entity.event.UpDyMessageEvent;
import com.lt.jbbx.presenter.IndexPresenter;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅详情：按订阅条件分页显示匹配的标讯，标题栏"编辑"进入订阅编辑。
 */
public class SubscriptionDetailsActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener,
        IndexContract.IIndexView<Object>, SubscriptionDetailsViewAdapter.OnItemOnClickListener {

    /**
     * Spacer that initView resizes to the status bar height.
     */
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    private SubscriptionDetailsViewAdapter mAdapter;
    /**
     * One list shared with the adapter. tenderListSuccess clears it or appends to it, then passes
     * it back through setList.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * 当前页码，1 表示刷新(替换列表)
     */
    private int more = 1;

    //订阅条件(来自订阅列表)
    private String title;
    private String province;
    private String city;
    private String area;
    private String id;
    private String time;
    private String type;

    @Override
    public int setContentViewId() {
        return R.layout.activity_subscription_details;
    }

    @Override
    public void createPresenter() {
        mPresenter = new IndexPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        // Sizes the spacer to the status bar so the title bar sits below it.
        int height = getStatusBarHeight(SubscriptionDetailsActivity.this);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);

        title = getIntent().getStringExtra("title");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        id = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");

        mTitleTextView.setText(title);
        mSaveTextView.setVisibility(View.VISIBLE);
        mSaveTextView.setText("编辑");
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy. EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        // The listener must be set before autoRefresh so the refresh started on the next line
        // reaches this activity.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

    /**
     * 按订阅(subscribe_id、query_time)及其关键词、类型和地区请求标讯列表
     */
    private RequestTenderListBean getRequestBean() {
        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        // Sends the page as a string built from the counter, e.g. more = 3 is sent as "3".
        bean.setPage(more + "");
        bean.setKey(title);
        bean.setType(type);
        bean.setProvince(province);
        bean.setCity(city);
        bean.setArea(area);
        bean.setSubscribe_id(id);
        bean.setQuery_time(time);
        return bean;
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        more = 1;
        ((IndexPresenter) mPresenter).requestTenderList(getRequestBean());
    }

    @Override
    public void loadMore() {
        // Advances before the request. onRequestFails undoes the step if the page does not load.
        more = more + 1;
        ((IndexPresenter) mPresenter).requestTenderList(getRequestBean());
    }

    @Override
    public void tenderListSuccess(Object object) {
        // Both indicators are stopped because this one callback serves both refresh and load more.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append to it: pages 1 and 2 of 20 items each
        // leave 40 items.
        if (more == 1) {
            itemListBeans.clear();
        }
        ReceiveTenderListBean receiveTenderListBean = (ReceiveTenderListBean) object;
        itemListBeans.addAll(receiveTenderListBean.getData().getItemList());
        // The server marks further pages with the string "1". Any other value, including null,
        // turns load more off.
        if ("1".equals(receiveTenderListBean.getData().getMore())) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // The adapter is built on the first success. Later results reuse it with the updated list.
        if (mAdapter != null) {
            mAdapter.setList(itemListBeans);
        } else {
            mAdapter = new SubscriptionDetailsViewAdapter(mContext, itemListBeans);
            mAdapter.setOnItemOnClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }
        // 没有数据时显示缺省页
        if (itemListBeans.size() == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // Rolls back a failed load more: more = 3 becomes 2, so the next pull asks for page 3
        // again. A failed refresh stays on 1.
        if (more > 1) {
            more = more - 1;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean, int type) {
        // Opens the tender's web detail page and passes its URL, id, name and share URL.
        Intent intent = new Intent(mContext, UrlActivity3.class);
        intent.putExtra("url", itemListBean.getSite_url());
        intent.putExtra("procure_id", itemListBean.getId() + "");
        intent.putExtra("name", itemListBean.getTendering_tile());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "招标详情");
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }

    /**
     * 订阅已修改或删除：关闭本页，回到订阅列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDyMessageEvent(UpDyMessageEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also handles the back view imageOnClickView, which ButterKnife binds by id even though it
     * has no field here.
     */
    @OnClick({R.id.saveOnClickView, R.id.imageOnClickView})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.saveOnClickView:
                //编辑订阅
                Intent intent = new Intent(mContext, AddSubscriptionActivity.class);
                intent.putExtra("title", "编辑关键词");
                intent.putExtra("save", true);
                intent.putExtra("isUpdate", true);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }
}
