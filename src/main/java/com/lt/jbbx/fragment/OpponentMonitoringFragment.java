/*
 * Lists the companies the user monitors, page by page from get_focus_company, with an optional
 * keyword search and, on each row, a confirmation dialog that cancels monitoring through
 * quit_focus_company. initView registers for EventBus and starts a refresh; refresh() clears
 * itemListBeans and resets page to 1, loadMore() raises page, and both run get_focus_company,
 * whose UiTask fetches in onRun and appends and shows rows in onUiRun. A successful cancel, a
 * search and each received FocusCompanyEvent all go through refresh(), so every reload restarts at
 * page 1 with the current keywords. onDestroy unregisters from EventBus.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.OpponentMonitoringRecyclerViewAdapter;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.entity.GetFocusCompanyBean;
import com.lt.jbbx.entity.event.FocusCompanyEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OpponentMonitoringFragment extends BaseFragment implements BaseRefreshListener {
    @BindView(R.id.searchContentEditText)
    EditText mContentEditText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;


    /**
     * Page number sent with each get_focus_company request: 1 after refresh(), raised by
     * loadMore(), lowered again by onListLoadFailed().
     */
    private int page = 1;
    /**
     * Null until the first search; set from the search box on each search tap and kept for later
     * refreshes and page loads.
     */
    private String keywords;
    /**
     * Replaced by a new dialog on every row tap.
     */
    private BaseHintDialog baseHintDialog;
    private PromptDialog mPromptDialog;
    private OpponentMonitoringRecyclerViewAdapter mAdapter;
    /**
     * Rows from every page loaded since the last refresh; the adapter and the row click listener
     * both read this same list.
     */
    private List<GetFocusCompanyBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opponent_monitoring;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initData() {
        mContentEditText.setHint("请搜索你想要的企业信息");
    }

    @Override
    protected void initView() {
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    public void refresh() {
        itemListBeans.clear();
        page = 1;
        get_focus_company();
    }


    @Override
    public void loadMore() {
        page++;
        get_focus_company();
    }

    private void get_focus_company() {
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("info","1");
                // page is read when onRun runs, so it reflects the refresh() or loadMore() that
                // started this task.
                post.putParam("page", "" + page);
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                // keywords is sent only when non-empty, so searching with an empty box sends no
                // filter parameter at all.
                if (!StringUtil.isEmpty(keywords)) {
                    post.putParam("keywords", "" + keywords);
                }

                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        // When offline or on an exception string stays null, and onUiRun reports a
                        // failed load.
                        string = HttpUtils.getBaseDataReturn("/companyThree/ThreeItemList/get_focus_company", post);
                    } else {
                        ToastUtil.show(mContext, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // A null response leaves the list unchanged and only finishes the indicators.
                if (string == null) {
                    onListLoadFailed();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("error");
                    if (code == 0) {
                        GetFocusCompanyBean bean = HttpUtils.fromJson(string, GetFocusCompanyBean.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(mContext, "加载数据失败！");
                            onListLoadFailed();
                            return;
                        }
                        // A value of "1" keeps load-more enabled; any other value disables it, so
                        // no page past the last is requested.
                        if (bean.getData().getMore().equals("1")) {
                            mPullToRefreshLayout.setCanLoadMore(true);
                        } else {
                            mPullToRefreshLayout.setCanLoadMore(false);
                        }
                        itemListBeans.addAll(bean.getData().getItemList());

                        // Checks the total across all loaded pages, so the empty placeholder
                        // appears only when no rows have loaded since the last refresh.
                        if (itemListBeans.size() == 0) {
                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new OpponentMonitoringRecyclerViewAdapter(mContext, itemListBeans);
                                // The click listener is attached once, together with the adapter;
                                // since it reads itemListBeans at click time, it also covers rows
                                // from pages loaded later.
                                mAdapter.setOnItemClickListener(new OpponentMonitoringRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        baseHintDialog = new BaseHintDialog(mContext,"是否取消监控?",new BaseHintDialog.ClickListener() {
                                            @Override
                                            public void click() {
                                                // Reads the company_id of the tapped row from the
                                                // shared list when the user confirms, and sends it
                                                // as the id parameter.
                                                quit_focus_company(itemListBeans.get(position).getCompany_id());
                                            }
                                        });
                                        baseHintDialog.show();
                                    }
                                });
                                // Set up only when the adapter is created, so repeated loads do
                                // not add spacing decorations again.
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }
                            mLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new OpponentMonitoringRecyclerViewAdapter(mContext, itemListBeans);
                                mAdapter.setOnItemClickListener(new OpponentMonitoringRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        baseHintDialog = new BaseHintDialog(mContext,"是否取消监控?",new BaseHintDialog.ClickListener() {
                                            @Override
                                            public void click() {
                                                quit_focus_company(itemListBeans.get(position).getCompany_id());
                                            }
                                        });
                                        baseHintDialog.show();
                                    }
                                });
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }
                            mLinearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero error keeps the existing rows and page, disables load-more
                        // and shows the server's message.
                        mPullToRefreshLayout.setCanLoadMore(false);
                        ToastUtil.show(mContext, object.getString("message"));
                    }
                    // Both indicators are finished, whichever gesture started this request.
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
     * Steps page back after a failed load so the next pull asks for the same page: page 4 failing
     * leaves page 3, and the next loadMore requests 4 again; page 1 stays 1.
     */
    private void onListLoadFailed() {
        if (page > 1) {
            page--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    private void quit_focus_company(int id) {
        // The loading text shows only when a dialog already exists; otherwise the request runs
        // without one.
        if (mPromptDialog != null) {
            mPromptDialog.showLoading("提交中");
        }

        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("id", "" + id);
                post.putParam("info","1");
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));

                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        // Sends the company id with info, openid and token; string stays null when
                        // offline or on an exception.
                        string = HttpUtils.getBaseDataReturn("/companyThree/ThreeItemList/quit_focus_company", post);

                    } else {
                        ToastUtil.show(mContext, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // With no response nothing changes and no message is shown.
                if (string == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("error");
                    if (code == 0) {
                        if (mPromptDialog != null) {
                            mPromptDialog.showSuccess("取消成功");
                            mPromptDialog.dismissImmediately();
                            mPromptDialog.dismiss();
                        }
                        // refresh() empties the list and reloads from page 1, so the refetched
                        // rows replace the old ones; keywords keep their current value.
                        refresh();
                    } else {
                        ToastUtil.show(mContext, object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @OnClick(R.id.searchTextView)
    public void onViewClicked() {
        // The text is stored before refresh() so the new request, and every later page load,
        // carries it.
        keywords = mContentEditText.getText().toString();
        // refresh() clears the rows and restarts at page 1, so the search results replace the
        // current rows instead of being appended to them.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusCompanyEvent(FocusCompanyEvent event) {
        // Any non-null event reloads the list from page 1 on the main thread, using the current
        // keywords.
        if (event != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to, and holding a reference to,
        // a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
