/*
 * Builds a company lookup screen with three entry points: a five-cell shortcut grid that opens a
 * screen by cell index, a search box and a horizontal row of hot search words, and a paged company
 * list. The search box and the hot words both open BusinessInquiryActivity with a "search" extra.
 * The list is fetched one page at a time in companyList. Its onRun performs the request and keeps
 * the raw JSON in a field, which onUiRun then parses, appending items to itemListBeans and handing
 * that same list to the adapter. The pull-to-refresh listener drives paging: refresh clears the
 * list and resets page to 1, loadMore advances page, and a failed load steps page back. Scrolling
 * past a fixed distance attaches a bar view to a top container, and scrolling back detaches it.
 */
package com.lt.jbbx.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lt.jbbx.R;
import com.lt.jbbx.activity.ArchitectSelectActivity;
import com.lt.jbbx.activity.BusinessAbnormalActivity;
import com.lt.jbbx.activity.BusinessInquiryActivity;
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.activity.OpponentMonitoringActivity;
import com.lt.jbbx.activity.PerformanceSelectActivity;
import com.lt.jbbx.adapter.FirmRecyclerViewAdapter;
import com.lt.jbbx.adapter.GridViewAdapter;
import com.lt.jbbx.adapter.base.CommonRvAdapter;
import com.lt.jbbx.adapter.base.CommonViewHolder;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.entity.CompanyListApiBean;
import com.lt.jbbx.entity.CompanyListBean;
import com.lt.jbbx.entity.Get_hotBean;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.InterceptScrollView;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

// 查企Fragment
public class CheckFirmFragment extends BaseFragment implements InterceptScrollView.ScrollChangedListener, View.OnClickListener, AdapterView.OnItemClickListener, BaseRefreshListener, FirmRecyclerViewAdapter.OnItemClickListener {
    /**
     * Spacer view whose height initData sets to the status bar height.
     */
    @BindView(R.id.mView)
    View mView;
    // 九宫格
    @BindView(R.id.gridView)
    GridView mGridView;
    // 列表
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    // 顶部查看公司
    @BindView(R.id.fir_linearLayout)
    LinearLayout mTabarLinearLayout;
    // 查找
    @BindView(R.id.searchContentEditText)
    EditText mSearchContentEditText;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;

    @BindView(R.id.firInterceptScrollView)
    InterceptScrollView mInterceptScrollView;
    // 列表为空
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Horizontal row of hot search words, filled by get_hot through hotAdapter.
     */
    @BindView(R.id.rcyList)
    RecyclerView rcyList;

    /**
     * Created on the first successful list response and reused afterwards, so the item decoration
     * and layout manager are set up only once.
     */
    private FirmRecyclerViewAdapter mAdapter;
    private List<CompanyListBean.DataBean.ItemListBean> mList;
    // 滑动之后改变
    private View mBarView;
    /**
     * View inside mBarView whose height is set to the status bar height each time the bar is
     * attached.
     */
    private View includeView;
    /**
     * True while mBarView is detached and should be added at the next scroll past the threshold.
     * It starts false, so the bar is added only after at least one scroll event below the
     * threshold.
     */
    private boolean isScrollView = false;
    /**
     * Page requested by companyList. refresh resets it to 1, loadMore increments it, and
     * onListLoadFailed steps it back so a failed page is requested again.
     */
    private int page = 1;

    /**
     * Adapter for the hot search words; it must exist before get_hot's response is handled.
     */
    private CommonRvAdapter hotAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.firm_fragment;
    }

    @Override
    public void createPresenter() {
    }

    /**
     * Clearing before the request makes a refresh rebuild the list from page 1 instead of
     * appending to the old items.
     */
    @Override
    public void refresh() {
        itemListBeans.clear();
        page = 1;
        companyList();
    }

    @Override
    public void loadMore() {
        // page is increased before the request; if the request fails, onListLoadFailed restores
        // it.
        page++;
        companyList();
    }

    /**
     * Bound to the search text view. An empty query does nothing; otherwise the typed text goes to
     * BusinessInquiryActivity under the "search" key.
     */
    @OnClick(R.id.searchTextView)
    @Override
    public void onClick(View v) {
        if (!StringUtil.isEmpty(mSearchContentEditText.getText().toString())) {   //查询不能为空
            Intent intent = new Intent(mContext, BusinessInquiryActivity.class);
            intent.putExtra("search", mSearchContentEditText.getText().toString());
            startActivity(intent);
        }

    }

    /**
     * The grid position indexes mActivityList, whose order matches the label and icon arrays in
     * initData: position 0 opens ArchitectSelectActivity and position 4 opens
     * PerformanceSelectActivity.
     */
    @OnItemClick(R.id.gridView)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mActivityList != null && mActivityList.get(position) != null)
            this.startActivity(mActivityList.get(position));
    }

    @Override
    protected void initView() {
        // A transparent selector removes the default highlight drawn on grid cells.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 监听滑动变化
        mInterceptScrollView.setScrollChangedListener(this);
        mPullToRefreshLayout.setRefreshListener(this);
        // Refreshing by gesture is turned off, while autoRefresh requests a programmatic refresh
        // from the listener set above.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.autoRefresh();
        // Inflated without a parent so onScrollChanged can add it to mTabarLinearLayout and remove
        // it again; requireNonNull makes a null inflate result fail at once.
        mBarView = LayoutInflater.from(getContext()).inflate(R.layout.include_bar, null);
        includeView = Objects.requireNonNull(mBarView).findViewById(R.id.includeView);
    }

    /**
     * Holds every item loaded since the last refresh, across pages. The adapter is given this same
     * list and onClick(int) indexes into it, so their positions always match.
     */
    private List<CompanyListApiBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    //公司列表
    private void companyList() {
        // onRun makes the request and leaves the raw body in string, which onUiRun reads
        // afterwards. string stays null when there is no network or the request throws.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                basePost.putParam("page", "" + page);
                try {
                    if (NetworkUtil.getNetWorkStatus(getContext())) {
                        string = HttpUtils.getBaseDataReturn("/CompanyTwo/TwoItemList/companyListApi", basePost);
                    } else {
                        ToastUtil.show(getContext(), "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onUiRun() {
                // With no response, the list is left unchanged and only the indicators finish.
                if (string == null) {
                    onListLoadFailed();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // An "error" of 0 means success. Any other value shows the server's message,
                    // turns off loading more and keeps the current list. A missing "error" key
                    // throws JSONException and is handled as a failed load.
                    if (jsonObject.getInt("error") == 0) {
                        CompanyListApiBean companyPage = HttpUtils.fromJson(string, CompanyListApiBean.class);
                        if (companyPage == null || companyPage.getData() == null) {
                            ToastUtil.show(getContext(), "加载数据失败！");
                            onListLoadFailed();
                            return;
                        }
                        // A "more" value of "1" keeps loading more enabled; any other value
                        // disables it, so no further page is offered after this one.
                        if (companyPage.getData().getMore().equals("1")) {
                            mPullToRefreshLayout.setCanLoadMore(true);
                        } else {
                            mPullToRefreshLayout.setCanLoadMore(false);
                        }
                        // New items are appended, so after pages 1 and 2 have loaded the list
                        // holds both pages in order.
                        itemListBeans.addAll(companyPage.getData().getItemList());

                        // Both branches set up or update the adapter the same way. They differ
                        // only in showing the empty placeholder when no items exist at all after
                        // this page, and hiding it otherwise.
                        if (itemListBeans.size() == 0) {
                            if (mAdapter != null) {
                                mAdapter.setList(itemListBeans);
                            } else {
                                mAdapter = new FirmRecyclerViewAdapter(mContext, itemListBeans);
                                mAdapter.setOnItemClickListener(CheckFirmFragment.this);
                                // Spacing is added only when the adapter is first created, so
                                // repeated loads do not stack decorations.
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
                                mAdapter = new FirmRecyclerViewAdapter(mContext, itemListBeans);
                                mAdapter.setOnItemClickListener(CheckFirmFragment.this);
                                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.setList(itemListBeans);
                            }

                            mLinearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        mPullToRefreshLayout.setCanLoadMore(false);
                        ToastUtil.show(getContext(), jsonObject.getString("message"));
                    }
                    // Both indicators are finished whichever of refresh or loadMore started this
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
     * Undoes the increment made by loadMore so the next attempt asks for the same page. For
     * example, a failed request for page 3 leaves page at 2, and the next loadMore requests page 3
     * again. Page 1 is never lowered.
     */
    private void onListLoadFailed() {
        if (page > 1) {
            page--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    /**
     * Activity classes opened by grid position. The list is filled in initData and is null until
     * then, which onItemClick checks.
     */
    private List<Class> mActivityList;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // t is the vertical scroll offset, compared against 100dp converted to pixels.
        if (t >= DpUtils.dp2px(100)) {
            // 如果改变, 这增加一个高度
            if (isScrollView) {
                isScrollView = false;
                // includeView takes the status bar height each time before the bar is attached.
                int navHeight = getStatusBarHeight(Objects.requireNonNull(getContext()));
                ViewGroup.LayoutParams params = includeView.getLayoutParams();
                params.height = navHeight;
                includeView.setLayoutParams(params);

                mTabarLinearLayout.addView(mBarView);
            }
            mTabarLinearLayout.setVisibility(View.VISIBLE);
        } else if (t < DpUtils.dp2px(100)) {
            // Any offset below the threshold re-arms the flag and detaches the bar, so scrolling
            // down past the threshold again adds it once more.
            isScrollView = true;
            // 移除掉并隐藏
            mTabarLinearLayout.removeView(mBarView);
            mTabarLinearLayout.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initData() {
        // mView is sized to the status bar height.
        int navHeight = getStatusBarHeight(Objects.requireNonNull(getContext()));

        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = navHeight;
        mView.setLayoutParams(params);
        // Labels and icons are paired by index, five of each, and mActivityList below follows the
        // same order.
        mGridView.setAdapter(new GridViewAdapter(getContext(), new String[]{Objects.requireNonNull(getContext()).getString(R.string.index_view_6), getContext().getString(R.string.index_view_7), getContext().getString(R.string.index_view_8), getContext().getString(R.string.index_view_9), getContext().getString(R.string.index_view_5)}, new int[]{R.mipmap.jianzaoshi, R.mipmap.quye, R.mipmap.jingying, R.mipmap.duishou, R.mipmap.yeji}));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(getAddress());
        }

        // 页面跳转
        mActivityList = new ArrayList<>();
        mActivityList.add(ArchitectSelectActivity.class);
        mActivityList.add(BusinessInquiryActivity.class);
        mActivityList.add(BusinessAbnormalActivity.class);
        mActivityList.add(OpponentMonitoringActivity.class);
        mActivityList.add(PerformanceSelectActivity.class);
        // initRV has to run before get_hot, because the hot-word response is written into
        // hotAdapter.
        initRV();
        get_hot();
    }

    private void initRV() {
        // Each hot word becomes a tappable item that opens BusinessInquiryActivity with the word
        // as the "search" extra, the same extra the search box uses.
        hotAdapter = new CommonRvAdapter<String>(R.layout.item_index_hot) {
            @Override
            protected void convert(CommonViewHolder holder, String bean, int position) {

                LinearLayout llLayout = (LinearLayout) holder.getView(R.id.llLayout);
                holder.setText(R.id.tvHot, StringUtil.getString(bean));

                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BusinessInquiryActivity.class);
                        intent.putExtra("search", StringUtil.getString(bean));
                        startActivity(intent);
                    }
                });
            }


        };
        hotAdapter.setDefEmptyView(mContext);
        // Laid out horizontally so the hot words form a single scrolling row.
        rcyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcyList.setAdapter(hotAdapter);
    }

    //获取热点
    private void get_hot() {
        // Uses the same onRun/onUiRun split as companyList, but sends no parameters and has no
        // indicators to finish, so a null response is simply ignored.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        string = HttpUtils.getBaseDataReturn("/Company/Company/get_hot", basePost);
                    } else {
                        ToastUtil.show(mContext, "请先连接网络");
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
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("error");
                    if (code == 0) {
                        Get_hotBean hotBean = HttpUtils.fromJson(string, Get_hotBean.class);
                        if (hotBean == null || hotBean.getData() == null) {
                            ToastUtil.show(mContext, "加载数据失败！");
                            return;
                        }
                        // data is one comma-separated string, so "a,b,c" gives three items. split
                        // drops trailing empty parts, so "a,b," gives two items, while an empty
                        // string gives one empty item.
                        String[] data = hotBean.getData().split(",");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < data.length; i++) {
                            list.add(StringUtil.getString(data[i]));
                        }
                        // Replaces the whole hot-word list rather than appending to it.
                        hotAdapter.setNewData(list);
                    } else {
                        ToastUtil.show(mContext, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private String getAddress() {
        return "<img src='2131558546'/>  上饶管理中心所辖高速公路跨线桥路跨桥墩防护完善工程及景鹰、杭长高速桥梁专项维修工...";
    }

    /**
     * Called by FirmRecyclerViewAdapter with a row position. It reads that item from itemListBeans
     * and passes its site url, id and name to CompanyUrlActivity.
     */
    @Override
    public void onClick(int position) {
        Intent intent = new Intent(mContext, CompanyUrlActivity.class);
        intent.putExtra("url", itemListBeans.get(position).getSite_url());
        intent.putExtra("id", itemListBeans.get(position).getId());
        intent.putExtra("name", itemListBeans.get(position).getName());
        startActivity(intent);
    }
}
