/*
 * Shows a server-loaded, paged and searchable list of suppliers, and opens a detail page when an
 * item is tapped. refresh, loadMore, the search button and AddSupplierEvent each adjust page and
 * itemListBeans and then call supplierList. supplierList builds the request in UiTask.onRun and
 * applies the response in onUiRun. page, keywords and itemListBeans are shared across these calls,
 * and onListLoadFailed rolls page back when a load fails. initData starts the first load and
 * registers with EventBus; onDestroy unregisters.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.JoinSupplierRecyclerViewAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.SupplierListBean;
import com.lt.jbbx.entity.event.AddSupplierEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.InterceptScrollView;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinSupplierActivity extends BaseActivity implements View.OnClickListener, InterceptScrollView.ScrollChangedListener
        , BaseRefreshListener, JoinSupplierRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.fir_linearLayout)
    LinearLayout mTabarLinearLayout;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @BindView(R.id.saveOnClickView)
    TextView mSaveOnClickView;

    @BindView(R.id.searchContentEditText)
    EditText mContentEditText;

    private JoinSupplierRecyclerViewAdapter mAdapter;

    /**
     * One-based page number sent to the server. Refresh and search reset it to 1, loadMore
     * increments it, and a failed load decrements it when it is above 1.
     */
    private int page = 1;

    private boolean isScrollView = false;

    /**
     * Items from every page loaded since the last reset; the adapter is given this same list
     * instance.
     */
    private List<SupplierListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    private View mBarView;
    private View includeView;
    /**
     * Last submitted search text. refresh and loadMore do not clear it, so paging and reloads keep
     * the current search until a new one is submitted.
     */
    private String keywords;

    @Override
    public int setContentViewId() {
        return R.layout.join_supplier;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void refresh() {
        // Cleared before reloading; otherwise page 1 would be appended after the old items.
        itemListBeans.clear();
        page = 1;
        supplierList();

    }

    @Override
    public void loadMore() {

        // Incremented before the request. If the request fails, onListLoadFailed steps it back;
        // for example, a failed page 3 returns to 2, so the next loadMore asks for 3 again.
        page++;
        supplierList();
    }

    @Override
    protected void initData() {
        // Sizes the mView spacer to the height returned by getStatusBarHeight.
        int height = getStatusBarHeight(this);
        ViewGroup.LayoutParams viewGroup = mView.getLayoutParams();
        viewGroup.height = height;
        mView.setLayoutParams(viewGroup);

        mPullToRefreshLayout.setRefreshListener(this);
        // The listener is set first, and the initial list load comes from autoRefresh rather than
        // a direct supplierList call.
        mPullToRefreshLayout.autoRefresh();

        // The check avoids registering twice, because EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void initView() {
        mTitleTextView.setVisibility(View.GONE);
        mSaveOnClickView.setVisibility(View.GONE);

        mLinearLayout.setBackgroundColor(Color.TRANSPARENT);

        // Inflated without a parent and not added to the layout here; only its
        // onClickRelativeLayout receives this activity as click listener.
        mBarView = LayoutInflater.from(this).inflate(R.layout.search_bar, null);
        Objects.requireNonNull(mBarView).findViewById(R.id.onClickRelativeLayout).setOnClickListener(this);
        includeView = Objects.requireNonNull(mBarView).findViewById(R.id.includeView);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    @OnClick({R.id.searchTextView, R.id.imageOnClickView, R.id.joinSupplierRelativeLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchTextView:
                // The text is captured only when search is pressed, so later typing does not
                // affect paging until search is pressed again.
                keywords = mContentEditText.getText().toString();
                page = 1;
                itemListBeans.clear();
                supplierList();
                break;
            case R.id.joinSupplierRelativeLayout:
                startActivity(JoinSupplierEditActivity.class);
                break;
            case R.id.imageOnClickView:
                finish();
                break;
        }

    }

    private void supplierList() {
        new UiTask() {
            // Response body written in onRun and read in onUiRun. It stays null when offline or
            // when the request throws.
            String string = null;

            @Override
            public void onRun() {

                BasePost post = new BasePost();
                post.putParam("page", page + "");

                // When the text is empty, the keywords parameter is left out entirely, so the
                // server returns an unfiltered list.
                if (!StringUtil.isEmpty(keywords)) {
                    post.putParam("keywords", keywords + "");
                }

                // Concatenating with "" turns a missing (null) preference into the literal text
                // "null" rather than a null parameter.
                post.putParam("openid", SharedPreferenceUtils.getInstance(mContext).getString("openid") + "");
                post.putParam("token", SharedPreferenceUtils.getInstance(mContext).getString("token") + "");
                try {
                    // When offline, a toast is shown and string stays null, so onUiRun ends in
                    // onListLoadFailed.
                    if (NetworkUtil.getNetWorkStatus(JoinSupplierActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/Company/Company/supplierList", post);
                    } else {
                        ToastUtil.show(JoinSupplierActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast is posted to the UI thread. string remains null, so onUiRun still
                    // rolls back the page and stops the refresh indicators.
                    runOnUiThread(() -> ToastUtil.show(JoinSupplierActivity.this, "加载数据失败！"));
                }

            }

            @Override
            public void onUiRun() {

                if (string == null) {
                    onListLoadFailed();
                    return;
                }

                try {
                    JSONObject object = new JSONObject(string);
                    // An error value of 0 means success. Any other value disables load-more and
                    // shows the server's message, but leaves page and the list as they were.
                    if (object.getInt("error") == 0) {
                        SupplierListBean supplierListBean = HttpUtils.fromJson(string, SupplierListBean.class);
                        if (supplierListBean == null || supplierListBean.getData() == null) {
                            ToastUtil.show(JoinSupplierActivity.this, "加载数据失败！");
                            onListLoadFailed();
                            return;
                        }

                        // Only the exact string "1" allows further loading; any other value marks
                        // this page as the last.
                        if (supplierListBean.getData().getMore().equals("1")){
                            mPullToRefreshLayout.setCanLoadMore(true);
                        }else {
                            mPullToRefreshLayout.setCanLoadMore(false);
                        }

                        // Appends this page to the accumulated items. Because refresh resets both,
                        // the list holds pages 1 through page.
                        itemListBeans.addAll(supplierListBean.getData().getItemList());
                        if (itemListBeans.size() == 0) {
                            // The adapter is created on the first successful response. The
                            // decoration and layout manager are added only then, so decorations do
                            // not stack; later responses only pass the list to setList.
                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new JoinSupplierRecyclerViewAdapter(mContext, itemListBeans);
                                mAdapter.setOnItemClickListener(JoinSupplierActivity.this);
                                // Adds 5 dp of spacing per item through SpaceItemDecoration.
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }
                        }else {
                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new JoinSupplierRecyclerViewAdapter(mContext, itemListBeans);
                                mAdapter.setOnItemClickListener(JoinSupplierActivity.this);
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }

                        }

                    }else {
                        mPullToRefreshLayout.setCanLoadMore(false);
                        ToastUtil.show(JoinSupplierActivity.this, object.getString("message"));
                    }

                    // Both indicators are finished whichever gesture started the load, since
                    // supplierList does not know which one did.
                    mPullToRefreshLayout.finishRefresh();
                    mPullToRefreshLayout.finishLoadMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onListLoadFailed();
                }

            }
        }.execute();
    }


    /**
     * The page > 1 check keeps page at least 1; for example, a failed refresh stays on page 1.
     */
    private void onListLoadFailed() {
        if (page > 1) {
            page--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(int position) {
        // Ignores positions outside the current list, such as a tap that arrives just after the
        // list was cleared for a reload.
        if (position < 0 || position >= itemListBeans.size()) {
            return;
        }
        // Opens UrlActivity with the supplier's site URL, its id under the key "procure_id", its
        // company name, a fixed title and isDisplay set to false.
        Intent intent = new Intent(mContext, UrlActivity.class);
        intent.putExtra("url", itemListBeans.get(position).getSite_url());
        intent.putExtra("procure_id", itemListBeans.get(position).getId());
        intent.putExtra("name", itemListBeans.get(position).getCompany_name());
        intent.putExtra("title", "供应商详情");
        intent.putExtra("isDisplay", false);
        mContext.startActivity(intent);
    }

    /**
     * Runs on the main thread. Any non-null AddSupplierEvent reloads from page 1 and keeps the
     * current keywords.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSupplierEvent(AddSupplierEvent event){
        if (event != null){
            itemListBeans.clear();
            page = 1;
            supplierList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
