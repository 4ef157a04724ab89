/*
 * Shows a paged, searchable list of companies from the companyList endpoint, lets the user select
 * rows, and sends the selected ids to the focus endpoint. initData starts an automatic
 * pull-to-refresh. The refresh and loadMore callbacks, like the search button, set page and call
 * companyList, which appends each response page to itemListBeans and hands that shared list to the
 * adapter. Tapping an unselected row first asks check_focus_company whether the company is already
 * followed, and selects the row only when the reported status is 0. The save button joins the
 * selected ids with commas and posts them through focus_company, which broadcasts a
 * FocusCompanyEvent and closes the screen on success.
 */
package com.lt.jbbx.activity;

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
import com.lt.jbbx.adapter.AddOpponentMonitoringRecyclerViewAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.CheckFocusCompanyBean;
import com.lt.jbbx.entity.CompanyListBean;
import com.lt.jbbx.entity.event.FocusCompanyEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用 添加监控
 */

public class AddOpponentMonitoringActivity extends BaseActivity implements View.OnClickListener,
        AddOpponentMonitoringRecyclerViewAdapter.OnItemClickListener,BaseRefreshListener {

    /**
     * Spacer view whose height initData sets to the status bar height.
     */
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AddOpponentMonitoringRecyclerViewAdapter mAdapter;
    private List<CompanyListBean.DataBean.ItemListBean> mList;
    @BindView(R.id.searchContentEditText)
    EditText mContentEditText;
    /**
     * One-based page number sent with each list request. Refresh and search reset it to 1 and
     * loadMore increments it. A failed response rolls it back by one, but only while it is above
     * 1.
     */
    private int page = 1;
    /**
     * Search text captured when the search button is pressed. Later pull-to-refresh and load-more
     * requests keep sending the last captured value.
     */
    private String keywords;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    @Override
    public int setContentViewId() {
        return R.layout.add_opponent_monitoring;
    }




    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Adapter row callback. A selected row is deselected at once with no request. An unselected
     * row is selected only later, after check_focus_company confirms the company is not followed
     * yet. Taps are ignored until the first successful load has created the adapter.
     */
    @Override
    public void onClick(int position) {

        if (mAdapter != null){
            if (itemListBeans.get(position).isSelect()){
                itemListBeans.get(position).setSelect(false);
                mAdapter.notifyDataSetChanged();
            }else {
                check_focus_company(itemListBeans.get(position).getId(), position);
            }


        }
    }



    @Override
    protected void initData() {
        // Sets the spacer's height to the status bar height, read from the current activity.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText("添加监控");
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }

    /**
     * Rows of every page loaded so far, and the same list the adapter displays. Selection lives in
     * each item's select flag, so clearing this list on refresh or search also drops every
     * selection.
     */
    private List<CompanyListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    /**
     * Handles the back, search and save views wired up by the view binding.
     */
    @Override
    @OnClick({R.id.imageOnClickView, R.id.saveOnClickView, R.id.searchTextView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
                case R.id.searchTextView:

                    // Search restarts from page 1 with an emptied list, so the response replaces
                    // the shown rows instead of extending them.
                    keywords = mContentEditText.getText().toString();
                    page = 1;
                    itemListBeans.clear();
                    companyList();
                    break;
                case R.id.saveOnClickView:
                    // Builds a comma-separated list of the selected ids. For example, selected ids
                    // 12 and 40 give "12,40,", and the trailing comma is cut below to give
                    // "12,40".
                    String idss = "";

                    if (itemListBeans !=null && itemListBeans.size()>0){
                        for (int i = 0; i < itemListBeans.size(); i++) {
                            if (itemListBeans.get(i).isSelect()){
                                idss = idss+itemListBeans.get(i).getId()+",";
                            }
                        }
                    }



                    // When no row is selected, idss stays empty and no request is sent.
                    if (idss.length()>0){
                        idss = idss.substring(0, idss.length() - 1);
                        focus_company(idss);
                    }
                    break;
        }
    }

    @Override
    public void refresh() {
        //刷新
        itemListBeans.clear();
        // Page must be reset before companyList runs, because onRun reads the field when it builds
        // the request.
        page = 1;
        companyList();
    }

    @Override
    public void loadMore() {
        // Advances the page before the request. If the request fails, the page is rolled back, so
        // the next loadMore asks for the same page again.
        page++;
        companyList();
    }


    /**
     * 获取联网获取对手关注列表
     */
    private void companyList() {
        // onRun performs the request and onUiRun handles the result. string stays null when there
        // is no network or the request throws, and onUiRun then only finishes refresh and load-more.
        new UiTask() {

            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                basePost.putParam("page", "" + page);
                // When keywords is empty, the parameter is left out of the request entirely.
                if (!StringUtil.isEmpty(keywords)) {
                    basePost.putParam("keywords", "" + keywords);
                }
                try {
                    if (NetworkUtil.getNetWorkStatus(AddOpponentMonitoringActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/CompanyTwo/TwoItemList/companyList", basePost);
                    } else {
                        ToastUtil.show(AddOpponentMonitoringActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    onListLoadFailed();
                    return;
                }

                try {
                    JSONObject jb = new JSONObject(string);
                    // An error value of 0 marks success. Any other value shows the response's
                    // message field instead.
                    int error = jb.getInt("error");
                    if (error == 0) {

                        CompanyListBean searchBean = HttpUtils.fromJson(string, CompanyListBean.class);

                        if (searchBean == null || searchBean.getData() == null) {
                            ToastUtil.show(AddOpponentMonitoringActivity.this, "加载数据失败！");
                            onListLoadFailed();
                            return;
                        }


                        // A more value of "1" enables load-more, and any other value disables it,
                        // which ends paging.
                        if (searchBean.getData().getMore().equals("1")) {
                            mPullToRefreshLayout.setCanLoadMore(true);

                        } else {
                            mPullToRefreshLayout.setCanLoadMore(false);
                        }

                        // Appends to the shared list. On refresh or search, the list has already
                        // been cleared by refresh or the search handler before the request.
                        itemListBeans.addAll(searchBean.getData().getItemList());

                        // Both branches create the adapter on the first successful response, with
                        // decoration and layout manager attached once, and otherwise just pass the
                        // list again. They differ only in that the empty-state layout is shown
                        // when no rows exist and hidden otherwise.
                        if (itemListBeans.size() == 0) {
                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new AddOpponentMonitoringRecyclerViewAdapter(mContext, itemListBeans);
                                mAdapter.setOnItemClickListener(AddOpponentMonitoringActivity.this);
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }

                            mLinearLayout.setVisibility(View.VISIBLE);

                        } else {

                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new AddOpponentMonitoringRecyclerViewAdapter(mContext, itemListBeans);
                                mAdapter.setOnItemClickListener(AddOpponentMonitoringActivity.this);
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));

                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }


                            mLinearLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // Error response from the server: undoes the increment from loadMore and
                        // turns load-more off.
                        if (page > 1) {
                            page--;
                        }
                        mPullToRefreshLayout.setCanLoadMore(false);

                        ToastUtil.show(AddOpponentMonitoringActivity.this, jb.getString("message"));
                    }

                    // Both finish calls run after success or a server error, so whichever
                    // indicator started the request stops.
                    mPullToRefreshLayout.finishRefresh();
                    mPullToRefreshLayout.finishLoadMore();

                } catch (JSONException e) {
                    e.printStackTrace();
                    onListLoadFailed();
                }
            }
        }.execute();
    }

    private PromptDialog mPromptDialog;

    /**
     * Shared failure path for a null response, missing data and unparsable JSON. It rolls the page
     * back and stops both indicators. For example, a failed load of page 3 leaves page at 2, so
     * the next loadMore asks for page 3 again.
     */
    private void onListLoadFailed() {
        if (page > 1) {
            page--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }


    /**
     * 关注列表是否存在此公司
     */
    private void check_focus_company(final int focus_company_id,int pos) {

        // The tapped row is kept in a final local so the anonymous task can select it when the
        // response arrives, if it is still in itemListBeans.
        final CompanyListBean.DataBean.ItemListBean item = itemListBeans.get(pos);
        new UiTask() {

            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                // Sends the company id with info 1 and the openid and token stored in shared
                // preferences. focus_company builds the same set of parameters.
                basePost.putParam("id", "" + focus_company_id);
                basePost.putParam("info", "" + 1);

                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));

                try {
                    if (NetworkUtil.getNetWorkStatus(AddOpponentMonitoringActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/companyThree/ThreeItemList/check_focus_company", basePost);
                    } else {
                        ToastUtil.show(AddOpponentMonitoringActivity.this, "请先连接网络");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // With no response, the tapped row simply stays unselected.
                if (string == null) {
                    return;
                }

                try {
                    JSONObject jb = new JSONObject(string);
                    int error = jb.getInt("error");
                    if (error == 0) {
                        CheckFocusCompanyBean followBean = HttpUtils.fromJson(string, CheckFocusCompanyBean.class);

                        if (followBean == null || followBean.getData() == null || followBean.getData().getFocus() == null) {
                            ToastUtil.show(AddOpponentMonitoringActivity.this, "加载数据失败！");
                            return;
                        }

                        // A non-zero status means the company is already followed, so the row
                        // stays unselected. Status 0 selects it.
                        if (followBean.getData().getFocus().getStatus() != 0) {
                            ToastUtil.show(AddOpponentMonitoringActivity.this, "该企业已关注");
                        }else {
                            // The contains check skips the selection when the list no longer holds
                            // this item, for example after a refresh cleared the list while the
                            // request was running.
                            if (itemListBeans.contains(item)) {
                                item.setSelect(true);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        ToastUtil.show(AddOpponentMonitoringActivity.this, jb.getString("message"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     *添加到关注
     */
    private void focus_company(String ids) {
        // The loading dialog is shown here, and dismissed at the end of onUiRun, only when
        // mPromptDialog is non-null.
        if (mPromptDialog != null) {
            mPromptDialog.showLoading("提交中");

        }
        final String id = ids;
        new UiTask() {

            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                // ids is the comma-joined string from the save handler, sent as a single id
                // parameter.
                basePost.putParam("id", "" + id);
                basePost.putParam("info", "" + 1);

                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));

                try {
                    if (NetworkUtil.getNetWorkStatus(AddOpponentMonitoringActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/companyThree/ThreeItemList/focus_company", basePost);
                    } else {
                        ToastUtil.show(AddOpponentMonitoringActivity.this, "请先连接网络");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }

                try {
                    JSONObject jb = new JSONObject(string);
                    int error = jb.getInt("error");
                    // On success, FocusCompanyEvent is posted for EventBus subscribers and then
                    // this screen is closed.
                    if (error == 0) {


                        ToastUtil.show(mContext, "添加成功");

                        //发送消息到相关页面
                        EventBus.getDefault().post(new FocusCompanyEvent());


                        finish();

                    } else {
                        ToastUtil.show(AddOpponentMonitoringActivity.this, jb.getString("message"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after a success, a server error or a JSON parse error.
                if (mPromptDialog != null) {
                    mPromptDialog.dismissImmediately();
                    mPromptDialog.dismiss();
                }
            }
        }.execute();
    }
}
