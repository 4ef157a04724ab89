/*
 * Shows a paged, filterable list of qualification records for the company name passed in the
 * starting intent. The presenter loads filter options once through requestQualificationSearch, and
 * list pages through requestQualificationList; results come back through the success and failure
 * callbacks. Pull-to-refresh and load-more drive the page counter `more`, and each response is
 * appended to itemListBeans. Four filter cards each open a popup built from the stored search
 * options. Picking an item rewrites that card's label and starts a refresh, which reads the labels
 * back to build the request.
 */
package com.lt.jbbx.activity;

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
import com.lt.jbbx.adapter.QualificationSelectAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.QualificationSelectContract;
import com.lt.jbbx.entity.QualificationSelectListBean;
import com.lt.jbbx.entity.QualificationSelectListResultBean;
import com.lt.jbbx.entity.QualificationSelectSearchBean;
import com.lt.jbbx.presenter.QualificationSelectPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.view.RecyclerPopupWindow;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QualificationActivity extends BaseActivity<QualificationSelectPresenter> implements View.OnClickListener, BaseRefreshListener, QualificationSelectContract.IQualificationSelectView<Object>, PopupWindow.OnDismissListener {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.select_1)
    TextView mSelectCard1TextView;
    @BindView(R.id.select_2)
    TextView mSelectCard2TextView;
    @BindView(R.id.select_3)
    TextView mSelectCard3TextView;
    @BindView(R.id.select_4)
    TextView mSelectCard4TextView;

    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;

    /**
     * Page number sent with each list request, starting at 1. refresh resets it, loadMore raises
     * it, and a failure rolls it back.
     */
    private int more = 1;
    /**
     * Rows from every page loaded since the last refresh; the adapter is handed this same list.
     */
    private List<QualificationSelectListResultBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    private QualificationSelectAdapter mAdapter;

    /**
     * Filter options returned by requestQualificationSearch. It stays null until that reply
     * arrives, and until then every popup opens with an empty list.
     */
    private QualificationSelectSearchBean mQualificationSelectSearchBean;
    /**
     * Time options saved by onSelect4CardOnClick. Requests send an entry's value, while the card
     * shows its display text.
     */
    private List<QualificationSelectSearchBean.DataBean.TimeListBean> bean;
    /**
     * Index into `bean` of the picked time option; it is -1 until an item is chosen in the fourth
     * popup.
     */
    private int position = -1;
    /**
     * Read from the intent in initData and sent unchanged with every list request.
     */
    private String companyName;

    @Override
    public int setContentViewId() {
        return R.layout.activity_qualification;
    }

    @Override
    public void createPresenter() {
        mPresenter = new QualificationSelectPresenter(mContext, this);
    }

    @Override
    public void onRequestFails(Object object) {
        // A failed load-more should not skip a page. If page 3 fails, `more` drops back to 2, so
        // the next loadMore asks for 3 again. A failed refresh keeps `more` at 1.
        Toast.makeText(mContext, object.toString(), Toast.LENGTH_SHORT).show();
        if (more > 1) {
            more = more - 1;
        }
        // Both spinners are stopped because the failure gives no sign of whether a refresh or a
        // load-more started it.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void requestQualificationListSuccess(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();

        QualificationSelectListResultBean qualificationSelectListResultBean = (QualificationSelectListResultBean) object;
        // The page's items are appended, not swapped in; refresh is what clears the list for a new
        // query.
        itemListBeans.addAll(qualificationSelectListResultBean.getData().getItemList());

        // The server's `more` flag decides whether pulling up may request another page. Any value
        // other than "1" turns load-more off.
        if (qualificationSelectListResultBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }

        // The branches differ only in the empty-state layout: it is shown when no rows have
        // arrived at all and hidden otherwise.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                // The adapter, layout manager and spacing decoration are set up on the first
                // response only. Later responses just pass the list again, so decorations do not
                // pile up on the RecyclerView.
                mAdapter = new QualificationSelectAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0f), false));

                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new QualificationSelectAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0f), false));

                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestQualificationSearchSuccess(Object object) {
        mQualificationSelectSearchBean = (QualificationSelectSearchBean) object;
    }

    @Override
    public void refresh() {
        // The page counter resets and the old rows are cleared before the request, so the reply to
        // a new filter starts a fresh list.
        more = 1;
        itemListBeans.clear();

        // Each card whose text still equals its literal default label sends an empty string, which
        // leaves that filter unset. The time card maps the chosen display index back through
        // `bean` to the value sent.
        mPresenter.requestQualificationList(new QualificationSelectListBean(more + "",
                mSelectCard1TextView.getText().toString().equals(
                        "全省") ? "" : mSelectCard1TextView.getText().toString(),
                mSelectCard2TextView.getText().toString().equals("资质类别") ? "" : mSelectCard2TextView.getText().toString(),
                mSelectCard3TextView.getText().toString().equals("资质等级") ? "" : mSelectCard3TextView.getText().toString(),
                mSelectCard4TextView.getText().toString().equals("发证时间") || bean == null ? "" : bean.get(position).getValue(), companyName));
    }

    @Override
    public void loadMore() {
        // The counter rises before the request; onRequestFails undoes this if the page fails.
        more = more + 1;

        // The filters are built exactly as in refresh, so every page of one query uses the same
        // criteria.
        mPresenter.requestQualificationList(new QualificationSelectListBean(more + "",
                mSelectCard1TextView.getText().toString().equals(
                        "全省") ? "" : mSelectCard1TextView.getText().toString(),
                mSelectCard2TextView.getText().toString().equals("资质类别") ? "" : mSelectCard2TextView.getText().toString(),
                mSelectCard3TextView.getText().toString().equals("资质等级") ? "" : mSelectCard3TextView.getText().toString(),
                mSelectCard4TextView.getText().toString().equals("发证时间") || bean == null ? "" : bean.get(position).getValue(), companyName));
    }

    @Override
    protected void initView() {
        // The top spacer view is sized to the status bar height so the title row sits below it.
        int dp = getStatusBarHeight(this);

        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = dp;
        mView.setLayoutParams(layoutParams);

        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("企业资质");

        // The cards start on their default labels; refresh and loadMore treat a default label as
        // "no filter".
        mSelectCard1TextView.setText(getString(R.string.nationwide));
        mSelectCard2TextView.setText(getString(R.string.qualification_sort));
        mSelectCard3TextView.setText(getString(R.string.qualification_level));
        mSelectCard4TextView.setText(getString(R.string.lssuing_time));
    }

    @Override
    protected void initData() {
        companyName = getIntent().getStringExtra("name");
        // The listener is registered before autoRefresh so the refresh it starts lands in this
        // activity's refresh method.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();

        // Filter options are requested alongside the first page; the popups read them only when a
        // card is tapped.
        mPresenter.requestQualificationSearch();
    }


    @Override
    public void onDismiss() {
        // Undoes the dimming applied when a filter popup opens.
        mRecyclerView.setAlpha(1.0f);
    }

    @OnClick({R.id.imageOnClickView, R.id.select1RelativeLayout, R.id.select2RelativeLayout, R.id.select3RelativeLayout, R.id.select4RelativeLayout})
    @Override
    public void onClick(View view) {

        // Sends the back button to finish and each filter card to its own popup method.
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

    @Override
    public void onSelect1CardOnClick() {
        List<String> mCityList = new ArrayList<>();
        // Either the search reply or its city list may be missing; the popup then gets an empty
        // list instead of failing.
        if (mQualificationSelectSearchBean != null) {
            if (mQualificationSelectSearchBean.getData().getCityList() != null) {
                mCityList.addAll(mQualificationSelectSearchBean.getData().getCityList());
            }
        }

        // A new popup is built on every tap; it drops down under the card row.
        RecyclerPopupWindow mRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
        // The list is dimmed while the popup is open; onDismiss, registered just below, restores
        // it.
        mRecyclerView.setAlpha(0.1f);
        mRecyclerPopupWindow.setOnDismissListener(this);
        mRecyclerPopupWindow.setPopupViewValue(mCityList, mSelectCard1TextView.getText().toString());
        mRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
        mRecyclerPopupWindow.setOnItemClickListener((position) -> {
            // The label is set before autoRefresh because refresh reads the filter back from this
            // text.
            mSelectCard1TextView.setText(mCityList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect2CardOnClick() {
        List<String> mCategoryList = new ArrayList<>();
        if (mQualificationSelectSearchBean != null) {
            // Same null handling as the city list, applied to categories.
            if (mQualificationSelectSearchBean.getData().getCategoryList() != null) {
                mCategoryList.addAll(mQualificationSelectSearchBean.getData().getCategoryList());
            }
        }

        RecyclerPopupWindow mRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        mRecyclerPopupWindow.setOnDismissListener(this);
        mRecyclerPopupWindow.setPopupViewValue(mCategoryList, mSelectCard2TextView.getText().toString());
        mRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
        mRecyclerPopupWindow.setOnItemClickListener((position) -> {
            // The card's label is the filter value itself, so setting it is enough for the refresh
            // that follows.
            mSelectCard2TextView.setText(mCategoryList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect3CardOnClick() {
        List<String> mLevelList = new ArrayList<>();
        if (mQualificationSelectSearchBean != null) {
            if (mQualificationSelectSearchBean.getData().getLevelList() != null) {
                // Same null handling as the other cards, applied to levels.
                mLevelList.addAll(mQualificationSelectSearchBean.getData().getLevelList());
            }
        }

        RecyclerPopupWindow mRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        mRecyclerPopupWindow.setOnDismissListener(this);
        mRecyclerPopupWindow.setPopupViewValue(mLevelList, mSelectCard3TextView.getText().toString());
        mRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
        mRecyclerPopupWindow.setOnItemClickListener((position) -> {
            mSelectCard3TextView.setText(mLevelList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect4CardOnClick() {
        List<String> mList = new ArrayList<>();
        if (mQualificationSelectSearchBean != null) {
            if (mQualificationSelectSearchBean.getData().getTimeList() != null) {
                // The raw options are kept in `bean` because the card shows only each option's
                // display text; refresh later needs the matching value.
                bean = mQualificationSelectSearchBean.getData().getTimeList();
                // mList is filled in the same order as `bean`, so a popup index points to the same
                // entry in both lists.
                for (QualificationSelectSearchBean.DataBean.TimeListBean dateBean : mQualificationSelectSearchBean.getData().getTimeList()) {
                    mList.add(dateBean.getShowValue());
                }
            }
        }

        RecyclerPopupWindow mRecyclerPopupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        mRecyclerPopupWindow.setOnDismissListener(this);
        mRecyclerPopupWindow.setPopupViewValue(mList, mSelectCard4TextView.getText().toString());
        mRecyclerPopupWindow.showAsDropDown(mSelectCardLinearLayout);
        mRecyclerPopupWindow.setOnItemClickListener((position) -> {
            // The index is saved before autoRefresh, since refresh calls bean.get(position) to
            // fetch the value to send.
            this.position = position;
            mSelectCard4TextView.setText(mList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

}
