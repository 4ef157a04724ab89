/*
 * Shows a paged, filterable list of personnel certificates for the company name passed in the
 * "name" extra. initView fills the filter labels and starts an automatic pull-to-refresh, which
 * leads to refresh(). Both refresh() and loadMore() build a RequestConstructorListBean from the
 * current label texts and the selected filter positions, then hand it to the presenter. The
 * presenter's success callback appends rows to itemListBeanList and pushes them to the adapter.
 * initData asks the presenter for the filter options; the popups in onClick read those options,
 * store the chosen index and refresh again, while the page counter and loading flag are shared by
 * both request paths and the failure handler.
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
import com.lt.jbbx.adapter.ArchitectSelectAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.ArchitectSelectContract;
import com.lt.jbbx.entity.ReceiveConstructorListBean;
import com.lt.jbbx.entity.ReceiveConstructorSearchBean;
import com.lt.jbbx.entity.RequestConstructorListBean;
import com.lt.jbbx.presenter.ArchitectSelectPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.RecyclerPopupWindow;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonnelCertificateActivity extends BaseActivity<ArchitectSelectPresenter>
        implements View.OnClickListener, BaseRefreshListener,
        ArchitectSelectContract.IArchitectSelectView<Object>, PopupWindow.OnDismissListener, ArchitectSelectAdapter.OnItemClickListener {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_1)
    TextView mSelectCard1TextView;
    @BindView(R.id.select_2)
    TextView mSelectCard2TextView;
    @BindView(R.id.select_3)
    TextView mSelectCard3TextView;
    @BindView(R.id.select_4)
    TextView mSelectCard4TextView;
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;//下拉布局
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Filter options from the presenter; null until requestConstructorSearchSuccess runs, and
     * until then the popups open with empty lists.
     */
    private ReceiveConstructorSearchBean mReceiveConstructorSearchBean;
    /**
     * Assigned only when the matching popup opens with options loaded, so refresh() and loadMore()
     * skip a filter whose popup was never opened; the same holds for the two lists below.
     */
    private List<ReceiveConstructorSearchBean.DataBean.SpeciallistBean> speciallistBeans;
    private List<ReceiveConstructorSearchBean.DataBean.LevelListBean> levelListBeans;
    private List<ReceiveConstructorSearchBean.DataBean.TimeListBean> timeListBeans;
    private ArchitectSelectAdapter mArchitectSelectAdapter;
    /**
     * Page number sent to the server: refresh() resets it to 1, loadMore() advances it, and
     * onRequestFails steps it back when a load-more request fails.
     */
    private int more = 1;//分页
    /**
     * True only while a load-more request is outstanding, so a failure rolls back the page counter
     * for load-more but not for refresh.
     */
    private boolean mLoadingMore = false;
    private String companyName;//公司名称

    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    /**
     * Index into the matching bean list chosen in its popup; -1 until the user picks an entry.
     */
    private int specialPosition=-1;
    private int levelPosition=-1;
    private int timePosition=-1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_personnel_certificate;
    }

    @Override
    public void createPresenter() {
        mPresenter = new ArchitectSelectPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        //获取当前系统的状态栏的高度
        int statusBarHeight = getStatusBarHeight(this);
        //获取占位控件的LayoutParams布局对象
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // The placeholder view at the top is sized to the status bar height, so the content below
        // starts under the status bar.
        params.height = statusBarHeight;
        mView.setLayoutParams(params);

        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("人员证书");
        mSelectCard1TextView.setText(getString(R.string.nationwide));
        mSelectCard2TextView.setText(getString(R.string.sort));
        mSelectCard3TextView.setText(getString(R.string.grade));
        mSelectCard4TextView.setText(getString(R.string.register_time));

        // getStringExtra gives null when the caller omits "name", and that value is then sent as
        // the keywords filter as is.
        Intent intent = getIntent();
        companyName = intent.getStringExtra("name");

        mPullToRefreshLayout.setRefreshListener(this);
        // The listener is registered before autoRefresh, so the first load goes through refresh().
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        mPresenter.requestConstructorSearch();
    }

    @Override
    public void refresh() {
        // Resets the page counter, the load-more flag and the accumulated rows, so the response
        // replaces the list instead of extending it.
        more = 1;
        mLoadingMore = false;
        itemListBeanList.clear();
        RequestConstructorListBean requestConstructorListBean = new RequestConstructorListBean();
        requestConstructorListBean.setKeywords(companyName);
        String zhiclx = "";
        // A filter value is sent only when the label no longer shows this literal and its option
        // list has been loaded; otherwise an empty string is sent. The value comes from the list
        // at the index chosen in the popup: picking the third entry stores specialPosition 2 and
        // sends speciallistBeans.get(2).getValue().
        if (!mSelectCard2TextView.getText().toString().equals("资质类别")) {
            if (speciallistBeans != null) {
                zhiclx = speciallistBeans.get(specialPosition).getValue();
            }
        }
        requestConstructorListBean.setSpecialty(zhiclx);
        String zzdj = "";
        if (!mSelectCard3TextView.getText().toString().equals("资质等级")) {
            if (levelListBeans != null) {
                zzdj = levelListBeans.get(levelPosition).getValue();
            }
        }
        requestConstructorListBean.setCategory(zzdj);
        // The region is sent as the visible label text itself, with no lookup in a value list.
        String city = mSelectCard1TextView.getText().toString();
        requestConstructorListBean.setCity(city);
        String fzsj = "";
        if (!mSelectCard4TextView.getText().toString().equals("发证时间")) {
            if (timeListBeans != null) {
                fzsj = timeListBeans.get(timePosition).getValue();
            }
        }
        requestConstructorListBean.setTime(fzsj);
        requestConstructorListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestConstructorListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        // The page number is sent as a string, for example "1" on every refresh.
        requestConstructorListBean.setPage(more + "");
        mPresenter.requestConstructorListSearch(requestConstructorListBean);
    }

    @Override
    public void loadMore() {
        // Advances the page before building the request, so after the first page more becomes 2
        // and "2" is sent. The filters are rebuilt the same way as in refresh(), but the row list
        // is kept, so the response is appended.
        more++;
        mLoadingMore = true;
        String zhiclx = "";
        if (!mSelectCard2TextView.getText().toString().equals("资质类别")) {
            if (speciallistBeans != null) {
                zhiclx = speciallistBeans.get(specialPosition).getValue();
            }
        }
        String zzdj = "";
        if (!mSelectCard3TextView.getText().toString().equals("资质等级")) {
            if (levelListBeans != null) {
                zzdj = levelListBeans.get(levelPosition).getValue();
            }
        }
        String fzsj = "";
        if (!mSelectCard4TextView.getText().toString().equals("发证时间")) {
            if (timeListBeans != null) {
                fzsj = timeListBeans.get(timePosition).getValue();
            }
        }
        String city = mSelectCard1TextView.getText().toString();
        RequestConstructorListBean requestConstructorListBean = new RequestConstructorListBean();
        requestConstructorListBean.setKeywords(companyName);
        requestConstructorListBean.setSpecialty(zhiclx);
        requestConstructorListBean.setCategory(zzdj);
        requestConstructorListBean.setCity(city);
        requestConstructorListBean.setTime(fzsj);
        requestConstructorListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        requestConstructorListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        requestConstructorListBean.setPage(more + "");
        mPresenter.requestConstructorListSearch(requestConstructorListBean);
    }

    /**
     * Rows from every page received since the last refresh(), in arrival order; this same list
     * object is handed to the adapter.
     */
    private List<ReceiveConstructorListBean.DataBean.ItemListBean> itemListBeanList = new ArrayList<>();

    @Override
    public void requestConstructorListSearchSuccess(Object o) {
        ReceiveConstructorListBean receiveConstructorListBean = (ReceiveConstructorListBean) o;
        // Both finish calls run whichever request led here, so one handler serves both refresh and
        // load-more.
        mLoadingMore = false;
        itemListBeanList.addAll(receiveConstructorListBean.getData().getItemList());
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // Further pages are allowed only when the server's more field equals "1"; any other value
        // turns load-more off.
        if (receiveConstructorListBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // The two branches set up the adapter, layout manager and item decoration identically, and
        // only on the first response; later responses reuse the adapter through setList. They
        // differ only in the empty-state layout, which is visible when no rows have arrived and
        // hidden otherwise.
        if (itemListBeanList.size() == 0) {
            if (mArchitectSelectAdapter != null) {
                mArchitectSelectAdapter.setList(itemListBeanList);
            } else {
                mArchitectSelectAdapter = new ArchitectSelectAdapter(mContext, itemListBeanList);
                mArchitectSelectAdapter.setOnItemClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setAdapter(mArchitectSelectAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mArchitectSelectAdapter != null) {
                mArchitectSelectAdapter.setList(itemListBeanList);
            } else {
                mArchitectSelectAdapter = new ArchitectSelectAdapter(mContext, itemListBeanList);
                mArchitectSelectAdapter.setOnItemClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setAdapter(mArchitectSelectAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestConstructorSearchSuccess(Object o) {
        // Only stored here; the popups read from it each time they open.
        mReceiveConstructorSearchBean = (ReceiveConstructorSearchBean) o;
    }

    @Override
    public void onRequestFails(Object msg) {
        Toast.makeText(mContext, msg.toString(), Toast.LENGTH_SHORT).show();
        // Undoes loadMore's increment so the next load-more retries the same page; for example, a
        // failed request for page 3 leaves more at 2.
        if (mLoadingMore) {
            more--;
            mLoadingMore = false;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    @OnClick({R.id.imageOnClickView, R.id.select1RelativeLayout, R.id.select2RelativeLayout, R.id.select3RelativeLayout, R.id.select4RelativeLayout})
    public void onClick(View view) {
        // The four filter cases share one pattern. Each builds the option strings, dims the list,
        // shows a popup under the filter bar with the current label passed in, and on a pick
        // updates the label (and, for cases two to four, the stored index) before refreshing.
        switch (view.getId()) {
            case R.id.select1RelativeLayout: {
                final List<String> list = new ArrayList<>();
                // Regions are plain strings, so no index is kept; refresh() sends the label text
                // directly.
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getCityList() != null) {
                    list.addAll(mReceiveConstructorSearchBean.getData().getCityList());
                }
                final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
                // The opacity is restored to 1.0 in onDismiss, which this activity receives
                // through the dismiss listener set on the next line.
                mRecyclerView.setAlpha(0.1f);
                popupWindow.setOnDismissListener(this);
                popupWindow.setPopupViewValue(list, mSelectCard1TextView.getText().toString());
                popupWindow.showAsDropDown(mSelectCardLinearLayout);
                popupWindow.setOnItemClickListener(position -> {
                    mSelectCard1TextView.setText(list.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
            }
                break;
            case R.id.select2RelativeLayout: {
                final List<String> list = new ArrayList<>();
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getSpeciallist() != null) {
                    // The bean list is captured when the popup opens, so refresh() can map the
                    // chosen index back to its value.
                    speciallistBeans = mReceiveConstructorSearchBean.getData().getSpeciallist();
                    for (ReceiveConstructorSearchBean.DataBean.SpeciallistBean speciallistBean : mReceiveConstructorSearchBean.getData().getSpeciallist()) {
                        list.add(speciallistBean.getShowValue());
                    }
                }
                final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
                mRecyclerView.setAlpha(0.1f);
                popupWindow.setOnDismissListener(this);
                popupWindow.setPopupViewValue(list, mSelectCard2TextView.getText().toString());
                popupWindow.showAsDropDown(mSelectCardLinearLayout);
                popupWindow.setOnItemClickListener(position -> {
                    specialPosition=position;
                    mSelectCard2TextView.setText(list.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
            }
                break;
            case R.id.select3RelativeLayout: {
                final List<String> list = new ArrayList<>();
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getLevelList() != null) {
                    levelListBeans = mReceiveConstructorSearchBean.getData().getLevelList();
                    for (ReceiveConstructorSearchBean.DataBean.LevelListBean levelListBean : mReceiveConstructorSearchBean.getData().getLevelList()) {
                        list.add(levelListBean.getShowValue());
                    }
                }
                final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
                mRecyclerView.setAlpha(0.1f);
                popupWindow.setOnDismissListener(this);
                popupWindow.setPopupViewValue(list, mSelectCard3TextView.getText().toString());
                popupWindow.showAsDropDown(mSelectCardLinearLayout);
                popupWindow.setOnItemClickListener(position -> {
                    levelPosition=position;
                    mSelectCard3TextView.setText(list.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
            }
                break;
            case R.id.select4RelativeLayout: {
                final List<String> list = new ArrayList<>();
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getTimeList() != null) {
                    timeListBeans = mReceiveConstructorSearchBean.getData().getTimeList();
                    for (ReceiveConstructorSearchBean.DataBean.TimeListBean timeListBean : mReceiveConstructorSearchBean.getData().getTimeList()) {
                        list.add(timeListBean.getShowValue());
                    }
                }
                final RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
                mRecyclerView.setAlpha(0.1f);
                popupWindow.setOnDismissListener(this);
                popupWindow.setPopupViewValue(list, mSelectCard4TextView.getText().toString());
                popupWindow.showAsDropDown(mSelectCardLinearLayout);
                popupWindow.setOnItemClickListener(position -> {
                    timePosition=position;
                    mSelectCard4TextView.setText(list.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
            }
                break;
            // The back control closes the screen without further requests.
            case R.id.imageOnClickView:
                finish();
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Restores the list opacity that was lowered when a filter popup opened.
        mRecyclerView.setAlpha(1.0f);
    }

    /**
     * Handles a row click from the adapter by opening UrlActivity2 with the row's url and
     * procure_id, a fixed title, and isDisplay set to false.
     */
    @Override
    public void onClick(String url, String procure_id) {
        Intent intent = new Intent(mContext, UrlActivity2.class);
        intent.putExtra("title", "人员资质详情");
        intent.putExtra("isDisplay", false);
        intent.putExtra("url", url);
        intent.putExtra("procure_id", procure_id);
        startActivity(intent);
    }
}
