/*
 * Shows a paged list of tender announcements that can be filtered by region, amount and time and
 * searched by keyword. Each reload goes through autoRefresh and the pull-to-refresh listener,
 * which is this activity: refresh() and loadMore() build a RequestTenderListBean from the current
 * filters and send it to the presenter. The presenter answers through tenderListSuccess or
 * onRequestFails. The page counter and the isLoadingMore flag are shared between loadMore and
 * those callbacks. The filter options are fetched once into mReceiveInviteSearchBean and read when
 * a popup opens, and the region arrives as a SelectCityEvent on EventBus.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.WinTheBidAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.WinTheBidContract;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.presenter.WindTheBidPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.view.RecyclerPopupWindow;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 中标公告页面
 */
public class WinTheBidActivity extends BaseActivity<WindTheBidPresenter> implements View.OnClickListener, BaseRefreshListener, WinTheBidContract.WinTheDidView<Object>, PopupWindow.OnDismissListener, WinTheBidAdapter.OnItemClickListener {
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;//刷新
    @BindView(R.id.searchContentEditText)
    EditText mSearchEditText;//输入框
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Index of the chosen amount in amountListBeans; it stays -1 until a popup item is picked and
     * is read only when the amount label is no longer the default.
     */
    private int amountPosition = -1;
    private int orderPosition = -1;
    /**
     * Page sent with each request: refresh resets it to 1, loadMore increments it, and a failed
     * load-more decrements it. For example, if loading page 3 fails it drops back to 2, so the
     * next pull asks for page 3 again.
     */
    private int more = 1;//页数
    /**
     * Lets onRequestFails tell a failed load-more, whose page must be rolled back, from a failed
     * refresh.
     */
    private boolean isLoadingMore = false;//加载更多请求进行中
    @BindView(R.id.select_1)
    TextView mSelect1TextView;//全国
    @BindView(R.id.select_2)
    TextView mSelect2TextView;//金额
    @BindView(R.id.select3RelativeLayout)
    RelativeLayout mSelect3RelativeLayout;
    @BindView(R.id.select_4)
    TextView mSelect4TextView;//时间筛选
    @BindView(R.id.includeView)
    View mView;//顶部状态栏
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;//无数据时显示
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;//下拉菜单
    private WinTheBidAdapter mAdapter;
    /**
     * Items from every page loaded so far: refresh clears it and each success appends a page. The
     * adapter is handed this same list.
     */
    private List<ReceiveTenderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();//招标详情
    /**
     * Last region chosen; while it is null, requests carry no province, city or area.
     */
    private SelectCityEvent selectCityEvent;//选择城市
    /**
     * Filter options reply; until it arrives the amount and time popups open with empty lists.
     */
    private ReceiveInviteSearchBean mReceiveInviteSearchBean;//招标筛选接口数据
    private List<ReceiveInviteSearchBean.DataBean.AmountListBean> amountListBeans;//金额数组
    private List<ReceiveInviteSearchBean.DataBean.TimeListBean> mTimeListBean;//时间范围
    private List<ReceiveInviteSearchBean.DataBean.OrderBean> orderListBeans;
    /**
     * Bundle.getString gives null when the key is absent, so the value goes through
     * StringUtil.getString before it is sent.
     */
    private String type = "";//类型

    @Override
    public int setContentViewId() {
        return R.layout.win_the_bid;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // Sizes the top spacer view to the status bar height so the page content starts below it.
        int bar = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams1 = mView.getLayoutParams();
        layoutParams1.height = bar;
        mView.setLayoutParams(layoutParams1);//设置状态栏高度
        // These default labels also act as the "no filter" markers: refresh and loadMore compare
        // the label text against "金额" and "时间" to decide whether to send a value.
        mSelect1TextView.setText("全国");//设置默认全国
        mSelect2TextView.setText("金额");//设置默认金额
        mSelect4TextView.setText("时间");//设置默认时间
        mSelect3RelativeLayout.setVisibility(View.GONE);
        mPullToRefreshLayout.setRefreshListener(this);
        // Every reload in this class goes through autoRefresh, so the first load uses the same
        // refresh() path as searches and filter changes.
        mPullToRefreshLayout.autoRefresh();//刷新
        // Runs alongside the list request; the reply only fills mReceiveInviteSearchBean.
        mPresenter.requestInviteSearch();//请求下拉数据
    }

    @Override
    public void createPresenter() {
        mPresenter = new WindTheBidPresenter(this, this);
    }

    @Override
    public void tenderListSuccess(Object object) {//招标列表数据回调
        // Both indicators are ended because the reply does not say whether it answers a refresh or
        // a load-more; clearing the flag keeps a later failure from rolling back this page.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        isLoadingMore = false;
        ReceiveTenderListBean bean = (ReceiveTenderListBean) object;
        // Because refresh cleared the list first, page 1 replaces the contents and later pages
        // extend it.
        itemListBeans.addAll(bean.getData().getItemList());
        // A "1" in the reply's more field enables pulling for the next page; any other value
        // disables it.
        if (bean.getData().getMore().equals("1")) {//为1表示还有下一页
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // The adapter, item decoration and layout manager are created on the first reply only, so
        // the decoration is not added twice. An empty result shows the placeholder layout instead.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new WinTheBidAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new WinTheBidAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(ReceiveTenderListBean.DataBean.ItemListBean itemListBean) {//点击回调
        // Opens the detail page with the item's URL, its id converted to a string, its title and
        // its share URL.
        Intent intent = new Intent(this, UrlActivity3.class);
        intent.putExtra("url", itemListBean.getSite_url());
        intent.putExtra("procure_id", itemListBean.getId() + "");
        intent.putExtra("name", itemListBean.getTendering_tile());
        intent.putExtra("share_url", itemListBean.getShare_url());
        intent.putExtra("title", "招标详情");
        intent.putExtra("isDisplay", true);
        startActivity(intent);
    }

    @Override
    public void inviteSearchSuccess(Object object) {//招标筛选接口回调
        mReceiveInviteSearchBean = (ReceiveInviteSearchBean) object;
    }

    @Override
    public void onRequestFails(Object object) {//提示请求失败的信息
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        // Only a failed load-more rolls the page back; a failed refresh leaves the page at 1.
        if (isLoadingMore) {
            more--;
            isLoadingMore = false;
        }
        mPullToRefreshLayout.finishLoadMore();
        mPullToRefreshLayout.finishRefresh();
    }

    @Override
    public void refresh() {//刷新
        // Resets paging and empties the list before sending, so the reply is appended to an empty
        // list.
        more = 1;
        isLoadingMore = false;
        itemListBeans.clear();
        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType(StringUtil.getString(type));
        bean.setPage("" + more);
        // The keyword is sent even when the box is empty.
        bean.setKey(mSearchEditText.getText().toString());
        if (selectCityEvent != null) {
            bean.setProvince(selectCityEvent.getProvince());
            bean.setCity(StringUtil.getString(selectCityEvent.getCity()));
            bean.setArea(StringUtil.getString(selectCityEvent.getArea()));
        }
        String amount = "";
        // No amount is sent while the label still shows the default, or while the option list was
        // never loaded by opening the popup. If item 2 was picked, the label shows its showValue
        // and the request carries its value.
        if (mSelect2TextView.getText().toString().equals("金额") || amountListBeans == null) {//金额
            amount = "";
        } else {
            amount = amountListBeans.get(amountPosition).getValue();
        }
        bean.setAmount(amount);
        String order = "";
        if (mSelect4TextView.getText().toString().equals("时间") || mTimeListBean == null) {//时间
            order = "";
        } else {
            order = mTimeListBean.get(orderPosition).getValue();
        }
        bean.setTime(order);
        mPresenter.requestTenderList(bean);
    }

    @Override
    public void loadMore() {//加载更多
        // The page is raised before sending; onRequestFails lowers it again when this request
        // fails.
        more++;
        isLoadingMore = true;
        // The request matches the one built in refresh except for the page number.
        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setType(StringUtil.getString(type));
        bean.setPage("" + more);
        bean.setKey(mSearchEditText.getText().toString());
        if (selectCityEvent != null) {
            bean.setProvince(selectCityEvent.getProvince());
            bean.setCity(StringUtil.getString(selectCityEvent.getCity()));
            bean.setArea(StringUtil.getString(selectCityEvent.getArea()));
        }
        String amount = "";
        if (mSelect2TextView.getText().toString().equals("金额") || amountListBeans == null) {//金额
            amount = "";
        } else {
            amount = amountListBeans.get(amountPosition).getValue();
        }
        bean.setAmount(amount);
        String order = "";
        if (mSelect4TextView.getText().toString().equals("时间") || mTimeListBean == null) {//时间
            order = "";
        } else {
            order = mTimeListBean.get(orderPosition).getValue();
        }
        bean.setTime(order);
        mPresenter.requestTenderList(bean);
    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        // Paired with the unregister in onDestroy; it lets SelectCityEvent receive the region
        // picked elsewhere.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnClick({R.id.onClickRelativeLayout, R.id.select1RelativeLayout, R.id.select2RelativeLayout, R.id.select4RelativeLayout, R.id.searchTextView})
    public void onClick(View v) {
        // The select4 view opens the time popup through selectCard3OnClick.
        switch (v.getId()) {
            case R.id.onClickRelativeLayout://返回
                finish();
                break;
            case R.id.select1RelativeLayout:
                selectCard1OnClick();
                break;
            case R.id.select2RelativeLayout:
                selectCard2OnClick();
                break;
            case R.id.select4RelativeLayout:
                selectCard3OnClick();
                break;
            case R.id.searchTextView://搜索
                // Reloads from page 1 with the current keyword and filters.
                mPullToRefreshLayout.autoRefresh();//刷新
                break;
        }
    }

    @Override
    public void onDismiss() {//弹出窗消失时回调
        // Restores the list opacity that was dimmed when a filter popup opened.
        mRecyclerView.setAlpha(1.0f);
    }

    @Override
    public void selectCard1OnClick() {//省市区筛选
        // The picker is opened with type 1; its result comes back to this activity as a
        // SelectCityEvent.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        gotoActBundle(AddressSelectListActivity.class, bundle);
    }

    @Override
    public void selectCard2OnClick() {//金额筛选
        // The labels come from the same list that is stored in amountListBeans, so a popup
        // position indexes both lists alike.
        List<String> mAmountList = new ArrayList<>();//金额列表
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getAmountList() != null) {
            amountListBeans = mReceiveInviteSearchBean.getData().getAmountList();
            for (ReceiveInviteSearchBean.DataBean.AmountListBean bean : mReceiveInviteSearchBean.getData().getAmountList()) {
                mAmountList.add(bean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        // Dims the list while the popup is shown; onDismiss restores it.
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mAmountList, mSelect2TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        // Stores the index, shows the picked label (which makes it count as a filter) and reloads.
        popupWindow.setOnItemClickListener(position -> {
            amountPosition = position;
            mSelect2TextView.setText(mAmountList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void selectCard3OnClick() {//时间筛选
        List<String> mTimeList = new ArrayList<>();
        // Works the same way as the amount popup, but with orderPosition, mTimeListBean and the
        // time label.
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getTimeList() != null) {
            mTimeListBean = mReceiveInviteSearchBean.getData().getTimeList();
            for (ReceiveInviteSearchBean.DataBean.TimeListBean bean : mReceiveInviteSearchBean.getData().getTimeList()) {
                mTimeList.add(bean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mTimeList, mSelect4TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            orderPosition = position;
            mSelect4TextView.setText(mTimeList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCityEvent(SelectCityEvent event) {
        if (event != null) {
            // The label shows the most specific non-empty part of the region. For example, with a
            // province and city set and no area, it shows the city.
            if (!StringUtil.isEmpty(event.getArea())) {
                mSelect1TextView.setText(StringUtil.getString(event.getArea()));
            } else if (!StringUtil.isEmpty(event.getCity())) {
                mSelect1TextView.setText(StringUtil.getString(event.getCity()));
            } else {
                mSelect1TextView.setText(StringUtil.getString(event.getProvince()));
            }
        }
        // The event is stored even when it is null, and the list then reloads; a null event makes
        // requests skip the region fields.
        selectCityEvent = event;
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
