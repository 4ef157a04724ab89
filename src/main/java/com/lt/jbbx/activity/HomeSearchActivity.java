/*
 * Runs a search screen. A type grid, a keyword box and dropdown filters for region, amount and
 * time are turned into a RequestTenderListBean that the presenter sends, and the results come back
 * through the contract callbacks into a paged RecyclerView. refresh() resets the page counter and
 * clears all three result lists, while loadMore() raises the counter and lets the callbacks
 * append. Amount and time picks are kept as indices into lists taken from the
 * ReceiveInviteSearchBean, which is loaded once in initView, and the filter label's text decides
 * whether that index is read. The region comes back as an EventBus SelectCityEvent, so the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.lt.jbbx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lt.jbbx.BuildConfig;
import com.lt.jbbx.R;
import com.lt.jbbx.adapter.IntegrateSelectRecyclerAdapter;
import com.lt.jbbx.adapter.IntegratedSelectAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.IntegratedSelectContract;
import com.lt.jbbx.entity.BusinessInquiryResultListBean;
import com.lt.jbbx.entity.BusinessInquiryResultSearchBean;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.presenter.IntegratedSelectPresenter;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.view.MorePopupWindow;
import com.lt.jbbx.view.RecyclerPopupWindow;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for grid items, view clicks, presenter results,
 * pull-to-refresh, popup dismissal and MorePopupWindow values, so all of those paths meet in the
 * shared fields below.
 */
public class HomeSearchActivity extends BaseActivity<IntegratedSelectPresenter> implements AdapterView.OnItemClickListener,
        View.OnClickListener, IntegratedSelectContract.IIntegratedSelectView<Object>, BaseRefreshListener, PopupWindow.OnDismissListener, MorePopupWindow.OnItemOnClickListener {

    @BindView(R.id.includeView)
    View mView;
    @BindView(R.id.select_1)
    TextView mSelect1View;
    @BindView(R.id.select1RelativeLayout)
    RelativeLayout mSelect1RelativeLayout;
    @BindView(R.id.select_2)
    TextView mSelect2View;
    @BindView(R.id.select2RelativeLayout)
    RelativeLayout mSelect2RelativeLayout;
    @BindView(R.id.select_3)
    TextView mSelect3View;
    @BindView(R.id.select3RelativeLayout)
    RelativeLayout mSelect3RelativeLayout;
    @BindView(R.id.select_4)
    TextView mSelect4View;
    @BindView(R.id.select4RelativeLayout)
    RelativeLayout mSelect4RelativeLayout;

    //更多筛选回传文字
    private String kind, status, register, lastRegisterSelect;
    //金额、时间、业务类型、行业等集合
    private List<BusinessInquiryResultSearchBean.DataBean.IndustryListBean> industryListBeans;
    private List<ReceiveInviteSearchBean.DataBean.OrderBean> orderBeanList;
    /**
     * Filled only when the amount popup opens. refresh() indexes into it once the amount label no
     * longer shows its placeholder.
     */
    private List<ReceiveInviteSearchBean.DataBean.AmountListBean> amountListBeans;
    /**
     * Filled only when the time popup opens, and read by refresh() and loadMore() together with
     * timePosition.
     */
    private List<ReceiveInviteSearchBean.DataBean.TimeListBean> timeListBeans;

    //每个筛选的点击位置
    private int amountPosition = -1;
    /**
     * Stays -1 until a time entry is picked. The placeholder check in refresh() keeps the -1 from
     * being used as an index.
     */
    private int timePosition = -1;
    private int orderPosition = -1;
    private int industryPosition = -1;

    //筛选点位
    private int selectPosition = 0;
    //页码
    private int more = 1;
    //当前选中的搜索类型
    private String type = "招标项目";


    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;
    @BindView(R.id.searchContentEditText)
    EditText mSearchEditText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    /**
     * Stays null until the first region event arrives. While it is null, requests carry no
     * province, city or area.
     */
    private SelectCityEvent selectCityEvent;
    /**
     * Set by inviteSearchSuccess. Until then the amount and time popups open with empty option
     * lists.
     */
    private ReceiveInviteSearchBean mReceiveInviteSearchBean;
    private BusinessInquiryResultSearchBean mBusinessInquiryResultSearchBean;
    private IntegratedSelectAdapter mAdapter;
    /**
     * A new instance is created in every success callback, so it always holds the full accumulated
     * list.
     */
    private IntegrateSelectRecyclerAdapter mIntegrateSelectRecyclerAdapter;

    /**
     * One list per response kind. refresh() clears all three, and each success callback appends
     * only to its own list.
     */
    private List<ReceiveBidItemListBean.DataBean.ItemListBean> mBidItemListBean = new ArrayList<>();
    private List<ReceiveTenderListBean.DataBean.ItemListBean> mTenderListBean = new ArrayList<>();
    private List<BusinessInquiryResultListBean.DataBean.ItemListBean> itemListBeanList = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.integrated_select;
    }


    @Override//刷新监听回调
    public void refresh() {
        // Page numbering starts at 1. loadMore() increments from here, and a failed load-more
        // steps back.
        more = 1;
        // Clearing before the request means the success callback's addAll starts from empty.
        // loadMore() skips this, so pages accumulate.
        mBidItemListBean.clear();
        mTenderListBean.clear();
        itemListBeanList.clear();
        RequestTenderListBean bean = new RequestTenderListBean();
        // The openid and token are read from SharedPreferences again on every request, so a change
        // to them is picked up on the next refresh.
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        if (selectCityEvent != null) {
            bean.setProvince(selectCityEvent.getProvince());
            bean.setCity(selectCityEvent.getCity());
            bean.setArea(selectCityEvent.getArea());
        }

        // A label that still reads "金额" means no amount was picked, so an empty string is sent.
        // Otherwise amountPosition indexes the stored list. For example, picking the third entry
        // sets amountPosition to 2 and sends that entry's value.
        bean.setAmount(mSelect2View.getText().toString().equals("金额") ? "" : amountListBeans.get(amountPosition).getValue());
        // Same rule for time. Any label text other than "时间" makes timePosition index
        // timeListBeans.
        bean.setTime(mSelect4View.getText().toString().equals("时间") ? "" : timeListBeans.get(timePosition).getValue());
        bean.setKey(mSearchEditText.getText().toString());
        // type is set by onItemClick and starts as "招标项目", which matches grid cell 0.
        bean.setType(StringUtil.getString(type));
        // The page is sent as a decimal string, for example "1" on refresh and "2" on the first
        // load-more.
        bean.setPage(""+more);

        mPresenter.requestTenderList(bean);
    }

    @Override//加载更多监听回调
    public void loadMore() {
        // Incremented before the request is built. If page 3 fails, onRequestFails brings the
        // counter back to 2, so the next load-more asks for page 3 again.
        more++;
        // Builds the same request as refresh() apart from the page, and it leaves the existing
        // results in place.
        RequestTenderListBean bean = new RequestTenderListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        if (selectCityEvent != null) {
            bean.setProvince(selectCityEvent.getProvince());
            bean.setCity(selectCityEvent.getCity());
            bean.setArea(selectCityEvent.getArea());
        }

        bean.setAmount(mSelect2View.getText().toString().equals("金额") ? "" : amountListBeans.get(amountPosition).getValue());
        bean.setTime(mSelect4View.getText().toString().equals("时间") ? "" : timeListBeans.get(timePosition).getValue());
        bean.setKey(mSearchEditText.getText().toString());
        bean.setType(StringUtil.getString(type));
        bean.setPage(""+more);

        mPresenter.requestTenderList(bean);
    }

    @Override//请求招标列表成功回调
    public void tenderListSuccess(Object object) {
        // The cast requires the presenter to deliver a ReceiveTenderListBean here. Any other type
        // throws ClassCastException.
        ReceiveTenderListBean bean = (ReceiveTenderListBean) object;
        // Appends, so after several load-mores the list holds every page received since the last
        // refresh.
        mTenderListBean.addAll(bean.getData().getItemList());
        // Both indicators are stopped because this callback answers both refresh and load-more.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // Only the exact string "1" keeps load-more enabled. Any other value turns it off, which
        // ends paging.
        if (bean.getData().getMore().equals("1"))
            mPullToRefreshLayout.setCanLoadMore(true);
        else
            mPullToRefreshLayout.setCanLoadMore(false);
        // With no results, the list fills the whole frame and no row is marked as selected (-1).
        // Otherwise it wraps its content and marks the row at selectPosition. The adapter and
        // layout manager are rebuilt on every page rather than being notified of the change.
        if (mTenderListBean.size() == 0) {
            mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mIntegrateSelectRecyclerAdapter = new IntegrateSelectRecyclerAdapter(mContext);
            mIntegrateSelectRecyclerAdapter.setProgramValue(mTenderListBean);
            mIntegrateSelectRecyclerAdapter.setSelectPosition(-1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mIntegrateSelectRecyclerAdapter);
        } else {
            mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mIntegrateSelectRecyclerAdapter = new IntegrateSelectRecyclerAdapter(mContext);
            mIntegrateSelectRecyclerAdapter.setProgramValue(mTenderListBean);
            mIntegrateSelectRecyclerAdapter.setSelectPosition(selectPosition);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mIntegrateSelectRecyclerAdapter);
        }
    }

    @Override//请求中标信息列表回调
    public void bidItemListSuccess(Object object) {
        // Same flow as the tender callback, but for bid items: cast, append, stop indicators and
        // set paging from the more flag.
        ReceiveBidItemListBean bean = (ReceiveBidItemListBean) object;
        mBidItemListBean.addAll(bean.getData().getItemList());
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        if (bean.getData().getMore().equals("1"))
            mPullToRefreshLayout.setCanLoadMore(true);
        else
            mPullToRefreshLayout.setCanLoadMore(false);
        // Same layout rule as the tender list: full height and no selected row when empty, wrap
        // content and selectPosition otherwise.
        if (mBidItemListBean.size() == 0) {
            mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mIntegrateSelectRecyclerAdapter = new IntegrateSelectRecyclerAdapter(mContext);
            mIntegrateSelectRecyclerAdapter.setBidValue(mBidItemListBean);
            mIntegrateSelectRecyclerAdapter.setSelectPosition(-1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mIntegrateSelectRecyclerAdapter);
        } else {
            mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mIntegrateSelectRecyclerAdapter = new IntegrateSelectRecyclerAdapter(mContext);
            mIntegrateSelectRecyclerAdapter.setBidValue(mBidItemListBean);
            mIntegrateSelectRecyclerAdapter.setSelectPosition(selectPosition);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mIntegrateSelectRecyclerAdapter);
        }
    }

    @Override//请求企业列表回调
    public void companyListSuccess(Object object) {
        // Company results follow the same pattern. The cast requires a
        // BusinessInquiryResultListBean.
        BusinessInquiryResultListBean bean = (BusinessInquiryResultListBean) object;
        itemListBeanList.addAll(bean.getData().getItemList());
        mPullToRefreshLayout.finishLoadMore();
        mPullToRefreshLayout.finishRefresh();
        if (bean.getData().getMore().equals("1"))
            mPullToRefreshLayout.setCanLoadMore(true);
        else
            mPullToRefreshLayout.setCanLoadMore(false);
        // An empty company list fills the frame with no selected row, and a non-empty one wraps
        // its content and marks selectPosition.
        if (itemListBeanList.size() == 0) {
            mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mIntegrateSelectRecyclerAdapter = new IntegrateSelectRecyclerAdapter(mContext);
            mIntegrateSelectRecyclerAdapter.setCompanyValue(itemListBeanList);
            mIntegrateSelectRecyclerAdapter.setSelectPosition(-1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mIntegrateSelectRecyclerAdapter);
        } else {
            mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mIntegrateSelectRecyclerAdapter = new IntegrateSelectRecyclerAdapter(mContext);
            mIntegrateSelectRecyclerAdapter.setCompanyValue(itemListBeanList);
            mIntegrateSelectRecyclerAdapter.setSelectPosition(selectPosition);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mIntegrateSelectRecyclerAdapter);
        }
    }

    /**
     * Only stores the response. The amount and time popups read their option lists from it each
     * time they open.
     */
    @Override//请求邀请加载成功回调
    public void inviteSearchSuccess(Object object) {
        //筛选列表
        mReceiveInviteSearchBean = (ReceiveInviteSearchBean) object;
    }

    @Override//请求服务加载成功回调
    public void companySearchSuccess(Object object) {
        //筛选列表
        mBusinessInquiryResultSearchBean = (BusinessInquiryResultSearchBean) object;
    }

    @Override//失败回调
    public void onRequestFails(Object object) {
        // Both the refresh and the load-more indicators are stopped here, since the request could
        // have come from either. A failed load-more steps the page counter back.
        if (more > 1)
            more--;
        // The toast shows whatever toString() of the failure object returns, so its wording comes
        // from the presenter.
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void createPresenter() {
        mPresenter = new IntegratedSelectPresenter(this, this);
    }

    @Override
    protected void initView() {

        int statusHeight = getStatusBarHeight(this); //状态栏高度
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams(); //取控件mView当前的布局参数
        layoutParams.height = statusHeight;// 控件的高强制设成状态栏高度
        mView.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件mView

        // The labels are shown in grid order. onItemClick maps position 1 to the type "政策中心", not
        // to the label shown there.
        List<String> mList = new ArrayList<>();
        mList.add("招标项目");
        mList.add("招标意向");
        mList.add("综合商机");
        mAdapter = new IntegratedSelectAdapter(mContext, mList);
        // Highlighting cell 0 matches the initial type, so the first request agrees with the grid.
        mAdapter.setSelection(0);
        mGridView.setAdapter(mAdapter);
        // Prefills the keyword from the "search" extra. refresh() reads it straight from the box.
        mSearchEditText.setText(getIntent().getStringExtra("search"));
        // The listener must be set before autoRefresh so that the automatic first load reaches
        // refresh().
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
        selectPosition = 0;
        // Registered here so that region picks from the address screen are delivered. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // refresh() and loadMore() compare the amount and time labels against these exact
        // placeholder strings, so changing them here means changing those checks as well.
        mSelect1View.setText("全国");
        mSelect2View.setText("金额");
        mSelect4View.setText("时间");
        // The third filter is hidden, and its handler only opens when selectPosition is 2.
        mSelect3RelativeLayout.setVisibility(View.GONE);
        // Loads the filter options once. The result arrives in inviteSearchSuccess.
        mPresenter.requestInviteSearch();
    }

    @OnClick({R.id.onClickRelativeLayout, R.id.select1RelativeLayout, R.id.select2RelativeLayout,
            R.id.select3RelativeLayout, R.id.select4RelativeLayout,R.id.searchTextView})
    @Override
    public void onClick(View v) {
        // Butter Knife routes the ids listed in @OnClick to this switch.
        switch (v.getId()) {
            case R.id.onClickRelativeLayout: //标题栏返回并结束界面
                finish();
                break;
            case R.id.searchTextView: //搜索
                // Searching restarts from page 1 with the current keyword and filters.
                mPullToRefreshLayout.autoRefresh();
                break;
            case R.id.select1RelativeLayout: //区域
                onSelectCard1RelativeLayout();
                break;
            case R.id.select2RelativeLayout: //金额
                onSelectCard2RelativeLayout();
                break;
            case R.id.select3RelativeLayout: //第三项筛选
                onSelectCard3RelativeLayout();
                break;
            case R.id.select4RelativeLayout: //时间
                onSelectCard4RelativeLayout();
                break;
            default:
                break;
        }
    }

    @Override//中心区筛选金额
    public void onSelectCard2RelativeLayout() {
        List<String> mAmountList = new ArrayList<>();
        // The null checks let the popup open before the filter data has arrived, with an empty
        // list.
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getAmountList() != null) {
            // The list is kept in the same order as the popup entries, so the picked position
            // indexes the matching bean in refresh().
            amountListBeans = mReceiveInviteSearchBean.getData().getAmountList();
            //loop data
            for (ReceiveInviteSearchBean.DataBean.AmountListBean amountListBean : mReceiveInviteSearchBean.getData().getAmountList()) {
                mAmountList.add(amountListBean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(HomeSearchActivity.this, getHeight());
        // Dims the results while the popup is open. onDismiss restores full opacity.
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        // The popup receives the options together with the current label text.
        popupWindow.setPopupViewValue(mAmountList, mSelect2View.getText().toString());
        // Anchored below the filter bar, so it opens over the results.
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        // Only the amount index is stored: a pick stores its index, shows its text on the label and
        // starts a fresh search.
        popupWindow.setOnItemClickListener(position -> {
            amountPosition = position;
            mSelect2View.setText(mAmountList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override//中心区第三项筛选（金额列表）
    public void onSelectCard3RelativeLayout() {
        // This filter only opens when selectPosition is 2. It shares amountPosition with the
        // second filter, so a pick here overwrites the index used for the amount in refresh().
        if (selectPosition == 2) {
            List<String> mAmountList = new ArrayList<>();
            if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getAmountList() != null) {
                amountListBeans = mReceiveInviteSearchBean.getData().getAmountList();
                //loop data
                for (ReceiveInviteSearchBean.DataBean.AmountListBean amountListBean : mReceiveInviteSearchBean.getData().getAmountList()) {
                    mAmountList.add(amountListBean.getShowValue());
                }
            }
            RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(HomeSearchActivity.this, getHeight());
            mRecyclerView.setAlpha(0.1f);
            popupWindow.setOnDismissListener(this);
            // Passes this filter's own label, so its current text is what the popup receives.
            popupWindow.setPopupViewValue(mAmountList, mSelect3View.getText().toString());
            popupWindow.showAsDropDown(mSelectCardLinearLayout);
            popupWindow.setOnItemClickListener(position -> {
                amountPosition = position;
                mSelect3View.setText(mAmountList.get(position));
                mPullToRefreshLayout.autoRefresh();
            });
        }
    }

    @Override//中心区筛选时间
    public void onSelectCard4RelativeLayout() {
        // Builds the time options the same way as the amount options, from the stored filter
        // response.
        List<String> mTimeList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null && mReceiveInviteSearchBean.getData().getTimeList() != null) {
            timeListBeans = mReceiveInviteSearchBean.getData().getTimeList();
            //loop data
            for (ReceiveInviteSearchBean.DataBean.TimeListBean timeListBean : mReceiveInviteSearchBean.getData().getTimeList()) {
                mTimeList.add(timeListBean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(HomeSearchActivity.this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mTimeList, mSelect4View.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            // Stores the index that refresh() reads once the time label no longer reads "时间".
            timePosition = position;
            mSelect4View.setText(mTimeList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override//更多筛选项回调
    public void onValue(String... strings) {
        // Expects at least four strings. Fewer than four throws ArrayIndexOutOfBoundsException.
        kind = strings[0];
        status = strings[1];
        register = strings[2];
        lastRegisterSelect = strings[3];
        // Writes to the time label, showing "更多筛选" when kind is empty.
        mSelect4View.setText(TextUtils.isEmpty(kind) ? "更多筛选" : kind);
        mPullToRefreshLayout.autoRefresh();
        // Logs only in debug builds.
        if (BuildConfig.DEBUG)
            Log.i("BusinessInquiry", String.format("Kind：%s，Status：%s，Register：%s，LastRegister：%s", kind, status, register, lastRegisterSelect));
    }

    @Override//中心区筛选省份框
    public void onSelectCard1RelativeLayout() {
        Bundle bundle = new Bundle();
        // Opens the address picker with type 1. The choice comes back through the SelectCityEvent
        // subscriber.
        bundle.putInt("type", 1);
        gotoActBundle(AddressSelectListActivity.class, bundle);
    }

    @OnItemClick(R.id.gridView)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Moves the highlight to the tapped cell and redraws the grid.
        if (mAdapter != null) {
            mAdapter.setSelection(position);
            mAdapter.notifyDataSetChanged();
        }
        // selectPosition, which drives row selection, is not changed here. Indices outside 0–2 keep
        // the previous type, but a refresh still runs.
        switch (position) {
            case 0:
                type = "招标项目";
                break;
            case 1:
                type = "政策中心";
                break;
            case 2:
                type = "综合商机";
                break;
        }
        mPullToRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCityEvent(SelectCityEvent event) {
        // Shows the most specific non-empty part. For example, a province and city with an empty
        // area shows the city.
        if (event != null) {
            if (!StringUtil.isEmpty(event.getArea()))
                mSelect1View.setText(StringUtil.getString(event.getArea()));
            else if (!StringUtil.isEmpty(event.getCity()))
                mSelect1View.setText(StringUtil.getString(event.getCity()));
            else
                mSelect1View.setText(StringUtil.getString(event.getProvince()));
        }
        // Stored even when null. A null event makes refresh() leave out the region fields.
        this.selectCityEvent = event;
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming applied when any of the filter popups opened.
        mRecyclerView.setAlpha(1f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops city events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
