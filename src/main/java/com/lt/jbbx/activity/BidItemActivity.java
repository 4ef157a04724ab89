/*
 * Shows a paged, filterable list of winning-bid items for a company keyword taken from the
 * launching intent, with four filter cards (city, amount, time, sort) above a pull-to-refresh
 * list. initData starts a refresh and asks the presenter for the filter options, and the presenter
 * answers through inviteSearchSuccess, bidItemListSuccess or onRequestFails. refresh and loadMore
 * build the same request from the card texts, the chosen option indexes and the stored openid and
 * token; they differ only in how they handle the page number and the existing rows. Picking an
 * option in a filter popup stores its index, updates the card text and calls autoRefresh, which
 * sends paging back to page 1.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.SuccessfulBidAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.SuccessfulBidContract;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.presenter.SuccessfulBidPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.RecyclerPopupWindow;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the list's refresh listener, the dismiss listener for every
 * filter popup and the adapter's row click listener, so all of these callbacks land in this one
 * object.
 */
public class BidItemActivity extends BaseActivity<SuccessfulBidPresenter> implements View.OnClickListener,
        BaseRefreshListener, PopupWindow.OnDismissListener, SuccessfulBidContract.ISuccessfulBidView<Object>, SuccessfulBidAdapter.OnItemOnClickListenter {

    /**
     * Empty-state view: bidItemListSuccess shows it when the accumulated list is empty and hides
     * it otherwise.
     */
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    //获取状态栏的高度
    @BindView(R.id.itemAttentionView)
    View mView;

    //顶部标题
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    //顶部保存
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    //列表刷新控件
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    //列表
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //当前页码
    private int more = 1;
    //是否正在加载更多
    private boolean isLoadingMore = false;
    /**
     * Rows collected across pages: refresh clears it, each successful response appends to it, and
     * the adapter is given this same list object.
     */
    private List<ReceiveBidItemListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * Built lazily on the first successful response, so it stays null until one arrives.
     */
    private SuccessfulBidAdapter mAdapter;

    /**
     * Its text is the city filter itself: refresh sends "" when it reads "全省" and sends the text
     * otherwise.
     */
    @BindView(R.id.select_1)
    TextView mSelectCard1TextView;

    /**
     * While it reads "金额" no amount filter is sent; otherwise refresh looks up the value at
     * amountPosition.
     */
    @BindView(R.id.select_2)
    TextView mSelectCard2TextView;

    /**
     * While it reads "时间" no time filter is sent; otherwise refresh looks up the value at
     * timePosition.
     */
    @BindView(R.id.select_3)
    TextView mSelectCard3TextView;

    /**
     * While it reads "排序" no sort order is sent; otherwise refresh looks up the value at
     * orderPosition.
     */
    @BindView(R.id.select_4)
    TextView mSelectCard4TextView;

    //卡片
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;

    //从搜索请求那边传来的金额、时间、排序数值
    private ReceiveInviteSearchBean mReceiveInviteSearchBean;

    //金额List
    private List<ReceiveInviteSearchBean.DataBean.AmountListBean> mAmountListBean;

    //时间List
    private List<ReceiveInviteSearchBean.DataBean.TimeListBean> mTimeListBean;

    //排序List
    private List<ReceiveInviteSearchBean.DataBean.OrderBean> mOrderListBean;
    //过滤金额集合之后点击的下标
    private int amountPosition = -1;
    //过滤集合之后时间点击的下标
    private int timePosition = -1;
    //过滤集合之后排序点击的下标
    private int orderPosition = -1;
    //关键字
    private String companyName;

    @Override
    public int setContentViewId() {
        return R.layout.activity_bid_item;
    }

    @Override
    public void createPresenter() {
        // The presenter gets this activity as its view, so results come back through the callback
        // methods below.
        mPresenter = new SuccessfulBidPresenter(mContext, this);
    }

    //下拉刷新
    @Override
    public void refresh() {
        // Goes back to page 1 and drops the old rows before sending, so the response replaces the
        // list instead of being added to it.
        more = 1;
        // Clears any leftover load-more flag, so a failure of this request does not decrement the
        // page.
        isLoadingMore = false;
        itemListBeans.clear();
        RequestBidItemListBean requestBidItemListBean = new RequestBidItemListBean();
        // openid and token are read from shared preferences on every request.
        requestBidItemListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestBidItemListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestBidItemListBean.setCity(mSelectCard1TextView.getText().toString().equals("全省") ? "" : mSelectCard1TextView.getText().toString());
        // Sends the option's value, not the label shown on the card. For example, picking the
        // third amount option sets amountPosition to 2, and mAmountListBean.get(2).getValue() is
        // sent. Sends "" when the card still shows its label or the options were never loaded.
        requestBidItemListBean.setAmount(mSelectCard2TextView.getText().toString().equals("金额") || mAmountListBean == null ? "" : mAmountListBean.get(amountPosition).getValue());
        requestBidItemListBean.setTime(mSelectCard3TextView.getText().toString().equals("时间") || mTimeListBean == null ? "" : mTimeListBean.get(timePosition).getValue());
        requestBidItemListBean.setPhone("");
        // Same label-to-value lookup as amount, using orderPosition.
        requestBidItemListBean.setOrder(mSelectCard4TextView.getText().toString().equals("排序") || mOrderListBean == null ? "" : mOrderListBean.get(orderPosition).getValue());
        // Keyword taken from the intent extra "name" in initData.
        requestBidItemListBean.setKey(companyName);
        requestBidItemListBean.setType("");
        // The page is sent as a string, here "1".
        requestBidItemListBean.setPage(more + "");
        // The answer arrives in bidItemListSuccess or onRequestFails.
        mPresenter.requestBidItemList(requestBidItemListBean);

    }

    //加载更多
    @Override
    public void loadMore() {
        // The page is advanced before sending; if the request fails, onRequestFails rolls it back.
        // For example, if page 3 fails, more returns to 2 and the next pull asks for 3 again.
        more++;
        isLoadingMore = true;
        // Uses the same filters as refresh so that appended pages match the first one; the row
        // list is kept so this page is added after it.
        RequestBidItemListBean requestBidItemListBean = new RequestBidItemListBean();
        requestBidItemListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestBidItemListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestBidItemListBean.setCity(mSelectCard1TextView.getText().toString().equals("全省") ? "" : mSelectCard1TextView.getText().toString());
        requestBidItemListBean.setAmount(mSelectCard2TextView.getText().toString().equals("金额") || mAmountListBean == null ? "" : mAmountListBean.get(amountPosition).getValue());
        requestBidItemListBean.setTime(mSelectCard3TextView.getText().toString().equals("时间") || mTimeListBean == null ? "" : mTimeListBean.get(timePosition).getValue());
        requestBidItemListBean.setPhone("");
        requestBidItemListBean.setOrder(mSelectCard4TextView.getText().toString().equals("排序") || mOrderListBean == null ? "" : mOrderListBean.get(orderPosition).getValue());
        requestBidItemListBean.setKey(companyName);
        requestBidItemListBean.setPage(more + "");
        requestBidItemListBean.setType("");
        mPresenter.requestBidItemList(requestBidItemListBean);
    }

    @Override
    protected void initView() {

        // Sizes the spacer view to the status bar height so the title row sits below the status
        // bar.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = statusBarHeight;
        mView.setLayoutParams(params);
        // The save action is not used on this screen.
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("企业业绩");

        // refresh compares the card texts with fixed literal labels, so these resource strings
        // decide whether the first request goes out without filters.
        mSelectCard1TextView.setText(getString(R.string.nationwide));
        mSelectCard2TextView.setText(getString(R.string.amount));
        mSelectCard3TextView.setText(getString(R.string.time));
        mSelectCard4TextView.setText(getString(R.string.sort_1));
    }


    @Override
    public void onRequestFails(Object object) {
        // Shows whatever the presenter passed as the failure, through its toString.
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // Only load-more failures roll the page back; a failed refresh stays on page 1 with an
        // empty list.
        if (isLoadingMore) {
            more--;
            isLoadingMore = false;
        }
        // Both finish calls run, so whichever indicator is active stops.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();

    }

    @Override
    public void inviteSearchSuccess(Object object) {
        // Caches the filter options; each popup reads them when it opens, so a card opened before
        // this arrives shows an empty list.
        mReceiveInviteSearchBean = (ReceiveInviteSearchBean) object;
    }


    @Override
    public void onClick(ReceiveBidItemListBean.DataBean.ItemListBean itemListBean) {
        // Opens the detail page with the item's url, its id as a string, the company name, a share
        // url and a fixed title.
        Intent intent = new Intent(BidItemActivity.this, UrlActivity2.class);
        intent.putExtra("url", itemListBean.getSite_url());
        intent.putExtra("procure_id", itemListBean.getId() + "");
        intent.putExtra("name", itemListBean.getProcure_company_name());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "中标项目");
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }

    @Override
    public void bidItemListSuccess(Object object) {
        // Stops both indicators and clears the flag, so the advanced page number is kept.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        isLoadingMore = false;
        ReceiveBidItemListBean receiveBidItemListBean = (ReceiveBidItemListBean) object;
        // Appends the page; after a refresh the list was cleared first, so it then holds page 1
        // only.
        itemListBeans.addAll(receiveBidItemListBean.getData().getItemList());
        // A server flag of "1" allows pulling for more pages; any other value turns loading more
        // off.
        if (receiveBidItemListBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // The empty check uses the accumulated list, so an empty later page still leaves the
        // earlier rows on screen.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                // The adapter, the 5dp spacing decoration and the layout manager are set up only
                // when no adapter exists yet, so the decoration is added just once.
                mAdapter = new SuccessfulBidAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0f), false));
                mAdapter.setOnItemOnClickListenter(BidItemActivity.this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            // Shows the empty-state view over the list.
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new SuccessfulBidAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0f), false));
                mAdapter.setOnItemOnClickListenter(BidItemActivity.this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            // Rows exist, so the empty-state view is hidden.
            mLinearLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Handles the back image, which finishes the activity, and the four filter cards; the binding
     * class routes all five views here.
     */
    @Override
    @OnClick({R.id.imageOnClickView, R.id.select1RelativeLayout, R.id.select2RelativeLayout,
            R.id.select3RelativeLayout, R.id.select4RelativeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;

            case R.id.select1RelativeLayout:
                onSelect1CardOnClick();
                break;

            case R.id.select2RelativeLayout:
                onSelect2CardOnClick();
                break;

            case R.id.select3RelativeLayout:
                onSelect3CardOnClick();
                break;

            case R.id.select4RelativeLayout:
                onSelect4CardOnClick();
                break;
        }
    }

    //城市筛选
    @Override
    public void onSelect1CardOnClick() {
        // City names are shown as they come; the list stays empty until the filter options have
        // been loaded.
        List<String> mCityList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getCityList() != null) {
            mCityList.addAll(mReceiveInviteSearchBean.getData().getCityList());
        }
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        // Dims the list while a popup is open; onDismiss restores it.
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        // Passes the current card text to the popup along with the options.
        popupWindow.setPopupViewValue(mCityList, mSelectCard1TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        // A city pick is stored only as the card text, and refresh sends that text as the city.
        popupWindow.setOnItemClickListener(position -> {
            mSelectCard1TextView.setText(mCityList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    //金额筛选
    @Override
    public void onSelect2CardOnClick() {
        List<String> mAmountList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getAmountList() != null) {
            // Keeps the option beans so that refresh can turn the picked index into a value. The
            // label list below is built in the same order, so indexes match between the two.
            mAmountListBean = mReceiveInviteSearchBean.getData().getAmountList();
            for (ReceiveInviteSearchBean.DataBean.AmountListBean amountListBean : mReceiveInviteSearchBean.getData().getAmountList()) {
                mAmountList.add(amountListBean.getShowValue());
            }
        }
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mAmountList, mSelectCard2TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            // Index into mAmountListBean, kept until the next amount pick.
            amountPosition = position;
            mSelectCard2TextView.setText(mAmountList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    //时间筛选
    @Override
    public void onSelect3CardOnClick() {
        List<String> mTimeList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getTimeList() != null) {
            // Kept so refresh can map timePosition to a value, in the same order as the labels.
            mTimeListBean = mReceiveInviteSearchBean.getData().getTimeList();
            for (ReceiveInviteSearchBean.DataBean.TimeListBean timeListBean : mReceiveInviteSearchBean.getData().getTimeList()) {
                mTimeList.add(timeListBean.getShowValue());
            }
        }
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mTimeList, mSelectCard3TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            timePosition = position;
            mSelectCard3TextView.setText(mTimeList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    //排序筛选
    @Override
    public void onSelect4CardOnClick() {
        List<String> mOrderList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getOrder() != null) {
            // Kept so refresh can map orderPosition to a value, in the same order as the labels.
            mOrderListBean = mReceiveInviteSearchBean.getData().getOrder();
            for (ReceiveInviteSearchBean.DataBean.OrderBean orderBean : mReceiveInviteSearchBean.getData().getOrder()) {
                mOrderList.add(orderBean.getShowValue());
            }
        }
        final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mOrderList, mSelectCard4TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            orderPosition = position;
            mSelectCard4TextView.setText(mOrderList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onDismiss() {
        // Restores full opacity after any filter popup closes.
        mRecyclerView.setAlpha(1f);
    }

    @Override
    protected void initData() {
        // Keyword from the intent; it is sent as the request key on every page.
        companyName = getIntent().getStringExtra("name");
        // The listener is set before autoRefresh so that the first refresh reaches refresh().
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
        // Filter options are requested after the list, so mReceiveInviteSearchBean may still be
        // null when the first page arrives.
        mPresenter.requestInviteSearch();
    }
}
