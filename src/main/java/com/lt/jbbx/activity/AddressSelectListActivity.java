/*
 * Lets the user pick a location in up to three chained steps, each step being a new instance of
 * this same screen. Each instance asks the server for one level of entries, shows them in a list,
 * and on a click either opens the next level or finishes the selection. To open the next level it
 * passes the parent id, the level and a partly filled SelectCityEvent through the intent extras.
 * To finish, it fills in the last part of the event and posts it on EventBus. Every open instance
 * is subscribed, so a posted event closes the whole chain.
 */
package com.lt.jbbx.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.adapter.AddressSelectRecyclerViewAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.AddressSelectBean;
import com.lt.jbbx.entity.JsonBean;
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述:选择地址
 */

public class AddressSelectListActivity extends BaseActivity implements BaseRefreshListener, AddressSelectRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mAddTextView;
    /**
     * Parent entry id received from the previous step; it is sent as the "id" request parameter
     * only when flag is nonzero.
     */
    private int id;
    /**
     * Backing list for the adapter; refresh clears it, while loadMore appends to it without
     * clearing.
     */
    private List<AddressSelectBean.DataBean> itemListBeans = new ArrayList<>();
    private AddressSelectRecyclerViewAdapter mAdapter;
    /**
     * Passed in by the caller and copied into the event that is created at level 0.
     */
    private int type = 0;
    /**
     * Selection level. At 0 the first level is listed with no id parameter; at 1 and 2 the
     * children of id are listed, with an extra entry of id -1 at the top. It stays 0 when the
     * intent has no extras.
     */
    private int flag = 0;
    /**
     * Event filled in step by step: created from the name at level 0, city set at level 1, area
     * set at level 2, then posted.
     */
    private SelectCityEvent selectCityEvent;

    @Override
    public int setContentViewId() {
        return R.layout.activity_address_select_list;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void refresh() {
        // Cleared first so a pull-to-refresh replaces the list instead of appending a second copy
        // of the server data.
        itemListBeans.clear();
        region();
    }

    @Override
    public void loadMore() {
        region();
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so the first screen can be opened without
            // flag or id.
            flag = bundle.getInt("flag");
            type = bundle.getInt("type");
            id = bundle.getInt("id");
            selectCityEvent = bundle.getParcelable("selectCityEvent");
        }
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
        // Load-more is switched off, so only pull-to-refresh reloads the list.
        mPullToRefreshLayout.setCanLoadMore(false);
        mAddTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; while registered, any posted
        // SelectCityEvent finishes this screen.
        EventBus.getDefault().register(this);
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText("选择城市");
        findViewById(R.id.imageOnClickView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void region() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        // Levels 1 and 2 ask for the children of the clicked parent; level 0 sends no parameters.
        if (flag != 0) {
            jsonBeans.add(new JsonBean("id", id + ""));
        }
        HttpUtils.getBaseDataReturn2(this, new MyOkHttp(), MyEntity.AddressSelect, jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject temp = new JSONObject(response);
                    int code = temp.getInt("code");
                    // A code of 1 marks success; any other code shows the server's message field,
                    // and a missing message throws the JSONException handled below.
                    if (code == 1) {
                        AddressSelectBean addressBean = HttpUtils.fromJson(response, AddressSelectBean.class);
                        if (addressBean == null || addressBean.getData() == null) {
                            ToastUtil.show(AddressSelectListActivity.this, "加载数据失败！");
                            mPullToRefreshLayout.finishRefresh();
                            mPullToRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Example: at flag 1 with three entries returned, the list becomes four
                        // items, with the id -1 entry at index 0 followed by the three server
                        // entries.
                        itemListBeans.addAll(addressBean.getData());
                        if (flag == 1) {
                            itemListBeans.add(0, new AddressSelectBean.DataBean(-1, "全省"));
                        } else if (flag == 2) {
                            itemListBeans.add(0, new AddressSelectBean.DataBean(-1, "全市"));
                        }
                        // The adapter and layout manager are rebuilt on every successful load, and
                        // the adapter is given the same list instance the activity keeps.
                        if (itemListBeans.size() > 0) {
                            mAdapter = new AddressSelectRecyclerViewAdapter(AddressSelectListActivity.this, itemListBeans);
                            mAdapter.setOnItemClickListener(AddressSelectListActivity.this);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(AddressSelectListActivity.this));
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setList(itemListBeans);
                        }

                    } else {
                        ToastUtil.show(AddressSelectListActivity.this, temp.getString("message"));
                    }
                } catch (JSONException jsonExcepton) {
                    jsonExcepton.printStackTrace();
                    ToastUtil.show(AddressSelectListActivity.this, "加载数据失败！");
                }
                // Both spinners are stopped after a success, a code other than 1, or a parse
                // error.
                mPullToRefreshLayout.finishRefresh();
                mPullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtil.show(AddressSelectListActivity.this, StringUtil.getString(error_msg));
                mPullToRefreshLayout.finishRefresh();
                mPullToRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(int id, String name) {
        Bundle bundle = null;
        // Level 0 starts a new event from the clicked name and prepares level 1 for that entry's
        // children.
        if (flag == 0) {
            bundle = new Bundle();
            selectCityEvent = new SelectCityEvent(name);
            selectCityEvent.setType(type);
            bundle.putInt("flag", 1);
            bundle.putInt("id", id);
            bundle.putParcelable("selectCityEvent", selectCityEvent);
        } else if (flag == 1) {
            bundle = new Bundle();
            if (selectCityEvent != null) {
                selectCityEvent.setCity(name);
            }
            bundle.putInt("id", id);
            bundle.putInt("flag", 2);
            bundle.putParcelable("selectCityEvent", selectCityEvent);
            // The id -1 entry selects the whole level: the event is posted with an empty city, and
            // the chain closes without opening level 2.
            if (id == -1) {
                if (selectCityEvent != null) {
                    selectCityEvent.setCity("");
                    EventBus.getDefault().post(selectCityEvent);
                    finish();
                    return;
                }
            }
        } else {
            // Level 2 ends the chain: the -1 entry posts an empty area, and any other entry posts
            // its name as the area.
            if (id == -1) {
                if (selectCityEvent != null) {
                    selectCityEvent.setArea("");
                    EventBus.getDefault().post(selectCityEvent);
                    finish();
                    return;
                }
            }
            if (selectCityEvent != null) {
                selectCityEvent.setArea(name);
                EventBus.getDefault().post(selectCityEvent);
                finish();
            }
        }
        // Only levels 0 and 1 build a bundle, which opens another instance of this screen one
        // level deeper.
        if (bundle != null) {
            gotoActBundle(AddressSelectListActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCityEvent(SelectCityEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so a destroyed screen no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

}
