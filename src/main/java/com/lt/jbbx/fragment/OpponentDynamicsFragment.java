/*
 * Shows a paged list of dynamic items from the getDynamic endpoint, a line with the unread count,
 * and a control that clears the unread messages through delDynamic. The pull-to-refresh layout
 * drives loading: refresh() empties the shared itemListBeans and resets page, loadMore() raises
 * page, and both call getDynamic(). Each request is a UiTask whose onRun stores the raw response
 * in its string field and whose onUiRun parses it, appends the rows and updates the views. The
 * adapter is built on the first successful response and gets the same itemListBeans instance on
 * every later load.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.OpponentDynamicsAdapter;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.entity.GetDynamicBean;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class OpponentDynamicsFragment extends BaseFragment implements BaseRefreshListener {
    @BindView(R.id.messageTipsTextView)
    TextView mTipsTextView;
    @BindView(R.id.clearTipsTextView)
    TextView mClearTipsTextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Reset to 1 by refresh() and raised by loadMore(); each getDynamic request sends it.
     */
    private int page = 1;
    private PromptDialog mPromptDialog;
    /**
     * Null until the first response with error 0 and data; getDynamic then creates it once and
     * reuses it afterwards.
     */
    private OpponentDynamicsAdapter mAdapter;
    /**
     * Rows from every page loaded since the last refresh, in load order; the adapter is given this
     * same list instance.
     */
    private List<GetDynamicBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opponent_dynamics;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void refresh() {
        itemListBeans.clear();
        page = 1;
        getDynamic();
    }

    @Override
    public void loadMore() {
        page++;
        getDynamic();
    }

    @Override
    public void initData() {
        mPullToRefreshLayout.setRefreshListener(this);
        // The listener is set first so that refresh() and loadMore() receive the layout's
        // callbacks, including any that autoRefresh produces.
        mPullToRefreshLayout.autoRefresh();

        // Tapping the clear text runs delDynamic; the list itself is not reloaded afterwards.
        mClearTipsTextView.setOnClickListener(view->{
            delDynamic();
        });
    }

    private void getDynamic() {
        new UiTask() {
            // Stays null when the network is down or the request throws, and onUiRun then treats
            // the load as failed.
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                // page is read when onRun runs, so it carries the value set by the refresh() or
                // loadMore() that started this task.
                post.putParam("page", "" + page);


                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        string = HttpUtils.getBaseDataReturn("/companyThree/ThreeItemList/getDynamic", post);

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
                    // Only error 0 counts as success; getInt throws JSONException when the key is
                    // missing, which ends in the catch below.
                    int code = object.getInt("error");
                    if (code == 0) {
                        // A null bean or missing data is handled like a network failure, so page
                        // is stepped back as well.
                        GetDynamicBean bean = HttpUtils.fromJson(string, GetDynamicBean.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(mContext, "加载数据失败！");
                            onListLoadFailed();
                            return;
                        }
                        mTipsTextView.setText(bean.getData().getCount() + "条未读消息");
                        // A more value of "1" enables pulling for the next page; any other value
                        // turns it off, so the last page stops further loadMore calls.
                        if (bean.getData().getMore().equals("1")) {
                            mPullToRefreshLayout.setCanLoadMore(true);
                        } else {
                            mPullToRefreshLayout.setCanLoadMore(false);
                        }
                        // Appends this page; right after refresh() cleared the list, it holds page
                        // 1 alone.
                        itemListBeans.addAll(bean.getData().getItemList());
                        // The size test covers all loaded pages, so the placeholder shows only
                        // when nothing has loaded since the last refresh: page 1 with 10 rows
                        // followed by an empty page 2 keeps 10 rows and hides it.
                        if (itemListBeans.size() == 0) {
                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new OpponentDynamicsAdapter(mContext, itemListBeans);
                                // Decoration and layout manager are set only when the adapter is
                                // created, so later loads do not stack extra 5 dp spacing.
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
                                mAdapter = new OpponentDynamicsAdapter(mContext, itemListBeans);
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }
                            mLinearLayout.setVisibility(View.GONE);
                        }


                    } else {
                        // A non-zero error keeps the loaded rows and the current page, turns off
                        // load-more and shows the server's message.
                        mPullToRefreshLayout.setCanLoadMore(false);
                        ToastUtil.show(mContext, object.getString("message"));
                    }
                    // Both indicators are finished, whichever of refresh or load-more started this
                    // request.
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
     * Undoes a failed page step so the next loadMore asks for the same page again: page 3 failing
     * drops page to 2, and the next pull requests 3 again; page 1 is never lowered.
     */
    private void onListLoadFailed() {
        if (page > 1) {
            page--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    private void delDynamic() {
        // The dialog is made once, on the hosting activity, and reused for later clears.
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(getActivity());
        }
        mPromptDialog.showLoading("提交中");

        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));


                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        string = HttpUtils.getBaseDataReturn("/companyThree/ThreeItemList/delDynamic", post);

                    } else {
                        ToastUtil.show(mContext, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (mPromptDialog != null) {
                    // The loading dialog is closed before the response is checked, so it also
                    // closes when the request failed or was skipped.
                    mPromptDialog.dismissImmediately();
                    mPromptDialog.dismiss();
                }
                if (string == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("error");
                    if (code == 0) {
                        // On success only the count text is set to zero; the rows already in the
                        // list stay as they are.
                        mTipsTextView.setText("0条未读消息");
                        ToastUtil.show(mContext, "清除成功");
                    } else {
                        ToastUtil.show(mContext, object.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
