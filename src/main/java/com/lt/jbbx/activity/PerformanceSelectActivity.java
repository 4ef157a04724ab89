/*
 * Lists search results of type 中标公告 with four filter dropdowns, a keyword box and paged loading.
 * initData starts two requests: the filter options, which land in inviteSearchSuccess, and page 1
 * of the list through the pull-to-refresh layout. refresh and loadMore build the same request from
 * the filter labels, the chosen positions and the keyword, differing only in the page. Every
 * answer goes to tenderListSucccess or onRequestFails. Each filter popup reads the stored options,
 * records the chosen label and position, and triggers a new refresh. Tapping a row opens its
 * detail page.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.PerformanceSelectAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.PerformanceSelectContract;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.presenter.PerformanceSelectPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.RecyclerPopupWindow;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 招标业绩
 */
public class PerformanceSelectActivity extends BaseActivity<PerformanceSelectPresenter> implements View.OnClickListener, BaseRefreshListener, PerformanceSelectContract.IPerformanceSelectView<Object>, PopupWindow.OnDismissListener, PerformanceSelectAdapter.OnItemClickListener {

    @BindView(R.id.includeView)
    View mView;
    @BindView(R.id.searchContentEditText)
    EditText mSearchContentEditText;
    @BindView(R.id.select_1)
    TextView mSelect1TextView;
    @BindView(R.id.select_2)
    TextView mSelect2TextView;
    @BindView(R.id.select_3)
    TextView mSelect3TextView;
    @BindView(R.id.select_4)
    TextView mSelect4TextView;
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Stays null until the filter-option request answers, so a popup opened before then shows an
     * empty list.
     */
    private ReceiveInviteSearchBean mReceiveInviteSearchBean;
    /**
     * Set when the matching popup opens, so each position field below indexes the same list that
     * refresh and loadMore read.
     */
    private List<ReceiveInviteSearchBean.DataBean.TimeListBean> timeListBeans;
    private List<ReceiveInviteSearchBean.DataBean.AmountListBean> amountListBeans;
    private List<ReceiveInviteSearchBean.DataBean.OrderBean> orderBeanList;
    /**
     * A value of -1 means nothing has been picked, and the request then sends an empty value for
     * that filter.
     */
    private int timePosition = -1;
    private int amountPosition = -1;
    private int orderPosition = -1;
    /**
     * Holds the page number for the next request. refresh resets it to 1, and loadMore raises it
     * first, so the first loadMore after a refresh asks for page 2.
     */
    private int more = 1;
    /**
     * True while a loadMore request is waiting for its answer.
     */
    private boolean mLoadingMore = false;
    /**
     * Collects every page received since the last refresh, and the adapter is handed this same
     * list.
     */
    private List<ReceiveBidItemListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    private PerformanceSelectAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.performance_select;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PerformanceSelectPresenter(this, this);
    }

    @Override
    public void inviteSearchSuccess(Object object) {
        // The cast assumes the presenter delivers a ReceiveInviteSearchBean here.
        mReceiveInviteSearchBean = (ReceiveInviteSearchBean) object;
    }

    @Override
    public void onClick(ReceiveBidItemListBean.DataBean.ItemListBean itemListBean) {
        Intent intent = new Intent(this, UrlActivity2.class);
        intent.putExtra("url", itemListBean.getSite_url());
        // The id becomes a string by concatenation, so 42 is sent as "42".
        intent.putExtra("procure_id", itemListBean.getId() + "");
        intent.putExtra("name", itemListBean.getProcure_company_name());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "中标项目");
        intent.putExtra("isDisplay", true);
        intent.putExtra("isShowGz", 1);
        startActivity(intent);
    }

    @Override
    public void tenderListSucccess(Object object) {
        // One callback answers both refresh and loadMore, so both indicators are stopped.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        mLoadingMore = false;
        ReceiveBidItemListBean bean = (ReceiveBidItemListBean) object;
        // New items are appended, not swapped in. refresh has already emptied the list, so page 1
        // starts fresh and later pages extend it.
        itemListBeans.addAll(bean.getData().getItemList());
        // Loading more is allowed only when the more flag is exactly "1", and any other value
        // turns it off.
        if (bean.getData().getMore().equals("1")) mPullToRefreshLayout.setCanLoadMore(true);
        else mPullToRefreshLayout.setCanLoadMore(false);
        // The empty view appears only when nothing has been collected at all, so an empty later
        // page keeps the earlier rows.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) mAdapter.setList(itemListBeans);
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) mAdapter.setList(itemListBeans);
            else {
                mAdapter = new PerformanceSelectAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestFails(Object object) {
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // For example, after page 1 loads, loadMore sets more to 2 and the request fails, so more
        // drops back to 1 and the next loadMore sends 2 again.
        if (mLoadingMore) {
            // The page was not loaded, so the next loadMore asks for it again.
            more--;
            mLoadingMore = false;
        }
        // Stops both indicators, as the success path does, whichever request failed.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void refresh() {
        // Restarts at page 1 and empties the list before sending, so the answer becomes the whole
        // list.
        more = 1;
        mLoadingMore = false;
        itemListBeans.clear();
        RequestBidItemListBean bean = new RequestBidItemListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        // When the label equals the literal 全省, an empty city is sent. Otherwise the label text
        // itself is the city.
        bean.setCity(mSelect1TextView.getText().toString().equals("全省") ? "" : mSelect1TextView.getText().toString());
        // Amount, time and order follow one pattern. The value is sent only when the label differs
        // from its literal and a position was picked from a loaded list, and otherwise it is an
        // empty string.
        String amount = "";
        if (!mSelect2TextView.getText().toString().equals("金额")) {
            if (amountListBeans != null && amountPosition >= 0) {
                amount = amountListBeans.get(amountPosition).getValue();
            }
        }
        bean.setAmount(amount);
        String time = "";
        if (!mSelect3TextView.getText().toString().equals("时间")) {
            if (timeListBeans != null && timePosition >= 0) {
                time = timeListBeans.get(timePosition).getValue();
            }
        }
        bean.setTime(time);
        String order = "";
        if (!mSelect4TextView.getText().toString().equals("排序")) {
            if (orderBeanList != null && orderPosition >= 0) {
                order = orderBeanList.get(orderPosition).getValue();
            }
        }
        bean.setOrder(order);
        // The keyword is read from the box at request time, which is why the search button only
        // has to trigger a refresh.
        bean.setKey(mSearchContentEditText.getText().toString());
        bean.setType("中标公告");
        bean.setPage(more + "");
        mPresenter.requestTenderList(bean);
    }

    @Override
    public void loadMore() {
        // The page is raised before sending, and onRequestFails lowers it again if this request
        // fails.
        more++;
        mLoadingMore = true;
        // Builds the same request as refresh except for the page, so any change to one must be
        // copied to the other.
        RequestBidItemListBean bean = new RequestBidItemListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setCity(mSelect1TextView.getText().toString().equals("全省") ? "" : mSelect1TextView.getText().toString());
        String amount = "";
        if (!mSelect2TextView.getText().toString().equals("金额")) {
            if (amountListBeans != null && amountPosition >= 0) {
                amount = amountListBeans.get(amountPosition).getValue();
            }
        }
        bean.setAmount(amount);
        String time = "";
        if (!mSelect3TextView.getText().toString().equals("时间")) {
            if (timeListBeans != null && timePosition >= 0) {
                time = timeListBeans.get(timePosition).getValue();
            }
        }
        bean.setTime(time);
        String order = "";
        if (!mSelect4TextView.getText().toString().equals("排序")) {
            if (orderBeanList != null && orderPosition >= 0) {
                order = orderBeanList.get(orderPosition).getValue();
            }
        }
        bean.setOrder(order);
        bean.setKey(mSearchContentEditText.getText().toString());
        bean.setType("中标公告");
        bean.setPage(more + "");
        mPresenter.requestTenderList(bean);
    }

    @Override
    protected void initData() {
        // Makes the spacer as tall as the status bar.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mSelect1TextView.setText(getString(R.string.nationwide));
        mSelect2TextView.setText(getString(R.string.time));
        mSelect3TextView.setText(getString(R.string.amount));
        mSelect4TextView.setText(getString(R.string.sort_1));
        // The listener is registered before autoRefresh, so the first automatic refresh reaches
        // refresh() here.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
        // Fetches the filter options alongside the first list request, and the answer goes to
        // inviteSearchSuccess.
        mPresenter.requestInviteSearch();
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming that each filter popup applies when it opens.
        mRecyclerView.setAlpha(1);
    }

    @OnClick({R.id.onClickRelativeLayout, R.id.select1RelativeLayout, R.id.select2RelativeLayout, R.id.select3RelativeLayout, R.id.select4RelativeLayout, R.id.searchTextView})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onClickRelativeLayout:
                finish();
                break;
            case R.id.select1RelativeLayout:
                onSelectCard1Layout();
                break;
            case R.id.select2RelativeLayout:
                onSelectCard2Layout();
                break;
            case R.id.select3RelativeLayout:
                onSelectCard3Layout();
                break;
            case R.id.select4RelativeLayout:
                onSelectCard4Layout();
                break;
            case R.id.searchTextView:
                // Searching reruns refresh through the layout, which resets to page 1 and reads
                // the current keyword.
                mPullToRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectCard1Layout() {
        // The city options are copied into a fresh list, which stays empty if the options have not
        // arrived.
        final List<String> cityList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getCityList() != null)
            cityList.addAll(mReceiveInviteSearchBean.getData().getCityList());
        // Each tap builds a new popup and dims the list until onDismiss restores it. The current
        // label is passed in, probably so the popup can mark it as selected.
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(cityList, mSelect1TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        // The chosen city text becomes the label, which refresh reads directly, and then a refresh
        // runs.
        popupWindow.setOnItemClickListener(position -> {
            mSelect1TextView.setText(cityList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelectCard2Layout() {
        final List<String> timeList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getTimeList() != null) {
            // The option list is stored together with the labels shown, so timePosition later
            // indexes the same list.
            timeListBeans = mReceiveInviteSearchBean.getData().getTimeList();
            for (ReceiveInviteSearchBean.DataBean.TimeListBean bean : mReceiveInviteSearchBean.getData().getTimeList()) {
                timeList.add(bean.getShowValue());
            }
        }
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(timeList, mSelect2TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            // The position is saved, because refresh turns it back into the option's value.
            timePosition = position;
            mSelect2TextView.setText(timeList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelectCard3Layout() {
        final List<String> amountList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getAmountList() != null) {
            // The option list is stored together with the labels shown, so amountPosition later
            // indexes the same list.
            amountListBeans = mReceiveInviteSearchBean.getData().getAmountList();
            for (ReceiveInviteSearchBean.DataBean.AmountListBean bean : mReceiveInviteSearchBean.getData().getAmountList()) {
                amountList.add(bean.getShowValue());
            }
        }
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(amountList, mSelect3TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            // The position is saved, because refresh turns it back into the option's value.
            amountPosition = position;
            mSelect3TextView.setText(amountList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelectCard4Layout() {
        final List<String> orderList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getOrder() != null) {
            // The option list is stored together with the labels shown, so orderPosition later
            // indexes the same list.
            orderBeanList = mReceiveInviteSearchBean.getData().getOrder();
            for (ReceiveInviteSearchBean.DataBean.OrderBean bean : mReceiveInviteSearchBean.getData().getOrder()) {
                orderList.add(bean.getShowValue());
            }
        }
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(orderList, mSelect4TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            // The position is saved, because refresh turns it back into the option's value.
            orderPosition = position;
            mSelect4TextView.setText(orderList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }
}
