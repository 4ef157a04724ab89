/*
 * Shows a paged list of search results with a keyword box and four drop-down filter cards, letting
 * the user narrow the list and open a row's detail page. initView sizes the status-bar spacer,
 * registers this activity as the PullToRefreshLayout's refresh listener and calls autoRefresh,
 * while initData asks the presenter for the filter options. refresh() and loadMore() build a
 * RequestConstructorListBean from the search text, the card labels and the chosen filter
 * positions, then hand it to the presenter. Results return through
 * requestConstructorListSearchSuccess or onRequestFails. Picking a filter in a RecyclerPopupWindow
 * updates the card and calls autoRefresh again.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.text.TextUtils;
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

/**
 * Serves as the presenter's view, the pull-to-refresh listener, the popup dismiss listener and the
 * adapter's row-click listener, so every callback lands on this one instance and shares its
 * fields.
 */
public class ArchitectSelectActivity extends BaseActivity<ArchitectSelectPresenter> implements View.OnClickListener, BaseRefreshListener, ArchitectSelectContract.IArchitectSelectView<Object>, PopupWindow.OnDismissListener, ArchitectSelectAdapter.OnItemClickListener {
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.searchContentEditText)
    EditText mSearchContentEditText;
    @BindView(R.id.includeView)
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
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;
    /**
     * refresh() resets this to 1 and loadMore() increments it before sending, so it holds the
     * last page requested. A failed load-more steps it back by one.
     */
    private int more = 1; //页数

    /**
     * Created on the first successful list response and reused after that, so the layout manager
     * and item decoration are attached only once.
     */
    private ArchitectSelectAdapter mArchitectSelectAdapter;

    /**
     * Filter options from initData; while null, every popup opens with an empty list.
     */
    private ReceiveConstructorSearchBean mReceiveConstructorSearchBean;

    /**
     * Index into speciallistBeans of the chosen specialty, -1 until the user picks one; it is read
     * only when the second card no longer shows its placeholder label.
     */
    private int specialPosition = -1;
    /**
     * Index into levelListBeans of the chosen level, set by the third card's popup.
     */
    private int levelPosition = -1;
    /**
     * Index into timeListBeans of the chosen time entry, set by the fourth card's popup.
     */
    private int timePosition = -1;
    /**
     * Rows from all pages loaded so far: refresh clears it, each success appends to it, and the
     * adapter is handed this same list.
     */
    private List<ReceiveConstructorListBean.DataBean.ItemListBean> itemListBeanList = new ArrayList<>();

    /**
     * Captured when the matching popup opens, so a popup position indexes the same list whose
     * labels the user saw.
     */
    private List<ReceiveConstructorSearchBean.DataBean.SpeciallistBean> speciallistBeans;
    private List<ReceiveConstructorSearchBean.DataBean.LevelListBean> levelListBeans;
    private List<ReceiveConstructorSearchBean.DataBean.TimeListBean> timeListBeans;

    @Override
    public int setContentViewId() {
        return R.layout.architect_select;
    }

    @Override
    public void createPresenter() {
        mPresenter = new ArchitectSelectPresenter(this, this);
    }

    @Override
    public void requestConstructorListSearchSuccess(Object o) {
        // The view contract is typed Object, so the response is cast to its concrete bean here.
        ReceiveConstructorListBean mReceiveConstructorListBean = (ReceiveConstructorListBean) o;
        // Appends rather than replaces, so page 2 rows follow page 1; refresh clears the list
        // first, so a new search starts from empty.
        itemListBeanList.addAll(mReceiveConstructorListBean.getData().getItemList());
        // Both finish calls run because one callback serves both pull-to-refresh and load-more.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        // A more flag of "1" keeps load-more enabled; any other value turns it off.
        if (mReceiveConstructorListBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // No rows after appending means the search found nothing, so the placeholder layout is
        // shown; otherwise it is hidden.
        if (itemListBeanList.size() == 0) {
            if (mArchitectSelectAdapter != null) {
                mArchitectSelectAdapter.setList(itemListBeanList);
            } else {
                mArchitectSelectAdapter = new ArchitectSelectAdapter(mContext, itemListBeanList);
                mArchitectSelectAdapter.setOnItemClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0f), false));
                mRecyclerView.setAdapter(mArchitectSelectAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            // Same adapter handling as the empty branch; only the placeholder visibility differs.
            if (mArchitectSelectAdapter != null) {
                mArchitectSelectAdapter.setList(itemListBeanList);
            } else {
                mArchitectSelectAdapter = new ArchitectSelectAdapter(mContext, itemListBeanList);
                mArchitectSelectAdapter.setOnItemClickListener(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0f), false));
                mRecyclerView.setAdapter(mArchitectSelectAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestConstructorSearchSuccess(Object o) {
        // Stored for the popups to read when a filter card is tapped.
        mReceiveConstructorSearchBean = (ReceiveConstructorSearchBean) o;
    }

    @Override
    public void onRequestFails(Object o) {
        Toast.makeText(mContext, o.toString(), Toast.LENGTH_SHORT).show();
        // Rolls the page back. For example, loadMore raises more from 2 to 3, the request fails,
        // and more returns to 2, so the next loadMore asks for page 3 again; after a failed
        // refresh more stays 1.
        if (more > 1) more -= 1;
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initView() {
        // The spacer view takes the status bar's height, so content below it is not drawn under
        // the bar.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);

        mSelectCard1TextView.setText(getString(R.string.nationwide));
        mSelectCard2TextView.setText(getString(R.string.sort));
        mSelectCard3TextView.setText(getString(R.string.grade));
        mSelectCard4TextView.setText(getString(R.string.register_time));

        mPullToRefreshLayout.setRefreshListener(this);
        // The listener is set before autoRefresh so the triggered refresh reaches this activity.
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        // Filter options load separately from the list, so the list can appear before the filters
        // are ready.
        mPresenter.requestConstructorSearch();
    }

    @Override
    public void refresh() {
        // Page and rows are reset before the request is built, so a new filter or keyword replaces
        // the old results.
        more = 1;
        itemListBeanList.clear();
        RequestConstructorListBean mRequestConstructorListBean = new RequestConstructorListBean();
        mRequestConstructorListBean.setKeywords(mSearchContentEditText.getText().toString());
        // A card that still shows its placeholder literal sends an empty value. Otherwise the
        // request uses the value at the chosen position, or an empty value when the option list
        // was never loaded.
        mRequestConstructorListBean.setSpecialty(mSelectCard2TextView.getText().toString().equals("资质类别") ? "" : (speciallistBeans != null ? speciallistBeans.get(specialPosition).getValue() : ""));
        mRequestConstructorListBean.setCategory(mSelectCard3TextView.getText().toString().equals("资质等级") ? "" : (levelListBeans != null ? levelListBeans.get(levelPosition).getValue() : ""));
        // The city card has no placeholder check or position, so its label text goes straight into
        // the request.
        mRequestConstructorListBean.setCity(mSelectCard1TextView.getText().toString());
        mRequestConstructorListBean.setTime(mSelectCard4TextView.getText().toString().equals("发证时间") ? "" : (timeListBeans != null ? timeListBeans.get(timePosition).getValue() : ""));
        mRequestConstructorListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        mRequestConstructorListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        // The page is sent as a string, "1" for a refresh.
        mRequestConstructorListBean.setPage("" + more);
        mPresenter.requestConstructorListSearch(mRequestConstructorListBean);
    }

    @Override
    public void loadMore() {
        // Incremented before the request is built, so the first loadMore after a refresh asks for
        // page "2".
        more += 1;
        RequestConstructorListBean mRequestConstructorListBean = new RequestConstructorListBean();
        mRequestConstructorListBean.setKeywords(mSearchContentEditText.getText().toString());
        // Same fields as in refresh; a change to one request builder must be made in both.
        mRequestConstructorListBean.setSpecialty(mSelectCard2TextView.getText().toString().equals("资质类别") ? "" : (speciallistBeans != null ? speciallistBeans.get(specialPosition).getValue() : ""));
        mRequestConstructorListBean.setCategory(mSelectCard3TextView.getText().toString().equals("资质等级") ? "" : (levelListBeans != null ? levelListBeans.get(levelPosition).getValue() : ""));
        mRequestConstructorListBean.setCity(mSelectCard1TextView.getText().toString());
        mRequestConstructorListBean.setTime(mSelectCard4TextView.getText().toString().equals("发证时间") ? "" : (timeListBeans != null ? timeListBeans.get(timePosition).getValue() : ""));
        mRequestConstructorListBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        mRequestConstructorListBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        mRequestConstructorListBean.setPage("" + more);
        mPresenter.requestConstructorListSearch(mRequestConstructorListBean);
    }

    @OnClick({R.id.onClickRelativeLayout, R.id.select1RelativeLayout, R.id.select2RelativeLayout, R.id.select3RelativeLayout, R.id.select4RelativeLayout, R.id.searchTextView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onClickRelativeLayout:
                finish();
                break;
            case R.id.select1RelativeLayout:
                // City options are plain strings, copied so the popup and the click lambda share
                // one list.
                List<String> cityList = new ArrayList<>();
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getCityList() != null) {
                    cityList.addAll(mReceiveConstructorSearchBean.getData().getCityList());
                }
                RecyclerPopupWindow cityRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
                // Dims the list while a popup is open; onDismiss restores full opacity.
                mRecyclerView.setAlpha(0.1f);
                cityRecyclerPopupWindow.setOnDismissListener(this);
                cityRecyclerPopupWindow.setPopupViewValue(cityList, mSelectCard1TextView.getText().toString());
                cityRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
                // For the city card the chosen label is itself the request value, so only the text
                // is updated before refreshing.
                cityRecyclerPopupWindow.setOnItemClickListener(position -> {
                    mSelectCard1TextView.setText(cityList.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
                break;
            case R.id.select2RelativeLayout:
                List<String> specialList = new ArrayList<>();
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getSpeciallist() != null) {
                    // With speciallistBeans and specialList built from the same source list,
                    // picking popup position 2 later sends speciallistBeans.get(2).getValue().
                    speciallistBeans = mReceiveConstructorSearchBean.getData().getSpeciallist();
                    for (ReceiveConstructorSearchBean.DataBean.SpeciallistBean speciallistBean : mReceiveConstructorSearchBean.getData().getSpeciallist()) {
                        specialList.add(speciallistBean.getShowValue());
                    }
                }
                RecyclerPopupWindow specialRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
                mRecyclerView.setAlpha(0.1f);
                specialRecyclerPopupWindow.setOnDismissListener(this);
                specialRecyclerPopupWindow.setPopupViewValue(specialList, mSelectCard2TextView.getText().toString());
                specialRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
                specialRecyclerPopupWindow.setOnItemClickListener(position -> {
                    // The position is stored before autoRefresh so the triggered refresh reads the
                    // new choice.
                    specialPosition = position;
                    mSelectCard2TextView.setText(specialList.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
                break;
            case R.id.select3RelativeLayout:
                List<String> levelList = new ArrayList<>();
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getLevelList() != null) {
                    // Keeps levelListBeans aligned with the labels in levelList, so levelPosition
                    // maps back to the right value.
                    levelListBeans = mReceiveConstructorSearchBean.getData().getLevelList();
                    for (ReceiveConstructorSearchBean.DataBean.LevelListBean levelListBean : mReceiveConstructorSearchBean.getData().getLevelList()) {
                        levelList.add(levelListBean.getShowValue());
                    }
                }
                RecyclerPopupWindow levelRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
                mRecyclerView.setAlpha(0.1f);
                levelRecyclerPopupWindow.setOnDismissListener(this);
                levelRecyclerPopupWindow.setPopupViewValue(levelList, mSelectCard3TextView.getText().toString());
                levelRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
                levelRecyclerPopupWindow.setOnItemClickListener(position -> {
                    levelPosition = position;
                    mSelectCard3TextView.setText(levelList.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
                break;
            case R.id.select4RelativeLayout:
                List<String> timeList = new ArrayList<>();
                if (mReceiveConstructorSearchBean != null && mReceiveConstructorSearchBean.getData().getTimeList() != null) {
                    // Keeps timeListBeans aligned with the labels in timeList, so timePosition
                    // maps back to the right value.
                    timeListBeans = mReceiveConstructorSearchBean.getData().getTimeList();
                    for (ReceiveConstructorSearchBean.DataBean.TimeListBean timeListBean : mReceiveConstructorSearchBean.getData().getTimeList()) {
                        timeList.add(timeListBean.getShowValue());
                    }
                }
                RecyclerPopupWindow timeRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
                mRecyclerView.setAlpha(0.1f);
                timeRecyclerPopupWindow.setOnDismissListener(this);
                timeRecyclerPopupWindow.setPopupViewValue(timeList, mSelectCard4TextView.getText().toString());
                timeRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
                timeRecyclerPopupWindow.setOnItemClickListener(position -> {
                    timePosition = position;
                    mSelectCard4TextView.setText(timeList.get(position));
                    mPullToRefreshLayout.autoRefresh();
                });
                break;
            case R.id.searchTextView:
                // Searches only when the trimmed text is non-empty. The request still carries the
                // untrimmed text, because refresh reads the field directly.
                if (!TextUtils.isEmpty(mSearchContentEditText.getText().toString().trim())) {
                    mPullToRefreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(String url, String id) {
        Intent intent = new Intent(this, UrlActivity2.class);
        intent.putExtra("title", "人员资质详情");
        intent.putExtra("isDisplay", false);
        intent.putExtra("url",url);
        intent.putExtra("procure_id",id);
        startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Called when any filter popup closes, undoing the dimming applied when it opened.
        mRecyclerView.setAlpha(1f);
    }
}
