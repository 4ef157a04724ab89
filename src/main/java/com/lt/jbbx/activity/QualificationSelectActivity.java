/*
 * Shows a paged list of qualification records that the user narrows with four filter cards and a
 * search box. Filter options arrive once from requestQualificationSearch and are kept in
 * mQualificationSelectSearchBean. Each card opens a RecyclerPopupWindow, and picking an item sets
 * the card text and triggers autoRefresh, which reaches refresh(). refresh() and loadMore() build
 * a QualificationSelectListBean from the page counter, the card texts and the search text, and
 * send it through the presenter. Each success appends to itemListBeans and pushes that list to the
 * adapter, while the server's more flag turns load-more on or off.
 */
package com.lt.jbbx.activity;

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

public class QualificationSelectActivity extends BaseActivity<QualificationSelectPresenter> implements
        View.OnClickListener, BaseRefreshListener,
        QualificationSelectContract.IQualificationSelectView<Object>, PopupWindow.OnDismissListener {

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
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;
    @BindView(R.id.searchContentEditText)
    EditText mSearchEditText;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    private QualificationSelectAdapter mAdapter;
    private QualificationSelectSearchBean mQualificationSelectSearchBean;
    /**
     * Time options from the last search response, stored when the fourth card's popup opens and
     * indexed by position to get the value sent to the server.
     */
    private List<QualificationSelectSearchBean.DataBean.TimeListBean> bean;
    /**
     * Current page number, sent as a string; starts at 1, is reset by refresh() and is incremented
     * by loadMore() before its request goes out.
     */
    private int more = 1;
    /**
     * Accumulates items across pages; the adapter is always handed this same list, so pages add up
     * until refresh() clears it.
     */
    private List<QualificationSelectListResultBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    /**
     * Index chosen in the time popup; it stays -1 until an item is picked there.
     */
    private int position = -1;

    @Override
    public int setContentViewId() {
        return R.layout.qualification_select;
    }

    @Override
    public void createPresenter() {
        mPresenter = new QualificationSelectPresenter(this, this);
    }

    @Override
    public void onRequestFails(Object data) {
        Toast.makeText(mContext, data.toString(), Toast.LENGTH_SHORT).show();
        if (more > 1) {
            more--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void requestQualificationListSuccess(Object data) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        QualificationSelectListResultBean qualificationSelectListResultBean = ((QualificationSelectListResultBean) data);
        // Appends rather than replaces; refresh() has already cleared the list, so a first page
        // effectively replaces old results.
        itemListBeans.addAll(qualificationSelectListResultBean.getData().getItemList());
        // Only the exact string "1" enables load-more; any other value disables it.
        if (qualificationSelectListResultBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }


        // Both branches set up the adapter the same way and differ only in whether the empty-state
        // layout is shown (no items) or hidden.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                // The adapter, decoration and layout manager are created once, on the first
                // response, so the spacing decoration is not stacked again on later pages.
                mAdapter = new QualificationSelectAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new QualificationSelectAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5.0F), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
            mLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void requestQualificationSearchSuccess(Object data) {
        mQualificationSelectSearchBean = (QualificationSelectSearchBean) data;
    }

    @Override
    public void refresh() {
        more = 1;
        itemListBeans.clear();
        mPresenter.requestQualificationList(new QualificationSelectListBean("" + more,
                mSelectCard1TextView.getText().toString().equals("全省") ? "" :
                        mSelectCard1TextView.getText().toString(),
                mSelectCard2TextView.getText().toString().equals("资质类别") ? "" :
                        mSelectCard2TextView.getText().toString(),
                mSelectCard3TextView.getText().toString().equals("资质等级") ? "" :
                        mSelectCard3TextView.getText().toString(),
                mSelectCard4TextView.getText().toString().equals("发证时间") || bean == null ? "" :
                        bean.get(position).getValue(),
                mSearchEditText.getText().toString()));
    }

    @Override
    public void loadMore() {
        more++;
        mPresenter.requestQualificationList(new QualificationSelectListBean("" + more,
                mSelectCard1TextView.getText().toString().equals("全省") ? "" :
                        mSelectCard1TextView.getText().toString(),
                mSelectCard2TextView.getText().toString().equals("资质类别") ? "" :
                        mSelectCard2TextView.getText().toString(),
                mSelectCard3TextView.getText().toString().equals("资质等级") ? "" :
                        mSelectCard3TextView.getText().toString(),
                mSelectCard4TextView.getText().toString().equals("发证时间") || bean == null ? "" :
                        bean.get(position).getValue(),
                mSearchEditText.getText().toString()));
    }

    @Override
    protected void initData() {
        int height = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = height;
        mView.setLayoutParams(layoutParams);
        mSelectCard1TextView.setText(getString(R.string.nationwide));
        mSelectCard2TextView.setText(getString(R.string.qualification_sort));
        mSelectCard3TextView.setText(getString(R.string.qualification_level));
        mSelectCard4TextView.setText(getString(R.string.lssuing_time));
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
        mPresenter.requestQualificationSearch();
    }

    @Override
    public void onDismiss() {
        mRecyclerView.setAlpha(1);
    }

    @Override
    @OnClick({R.id.onClickRelativeLayout, R.id.select1RelativeLayout, R.id.searchTextView,
            R.id.select2RelativeLayout, R.id.select3RelativeLayout,
            R.id.select4RelativeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onClickRelativeLayout:
                finish();
                break;
            case R.id.searchTextView:
                mPullToRefreshLayout.autoRefresh();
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
            default:
                break;
        }
    }

    @Override
    public void onSelect1CardOnClick() {
        List<String> mCityList = new ArrayList<>();
        if (mQualificationSelectSearchBean != null && mQualificationSelectSearchBean.getData().getCityList() != null) {
            mCityList.addAll(mQualificationSelectSearchBean.getData().getCityList());
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this,
                getHeight());
        mRecyclerView.setAlpha((float) 0.1);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mCityList, mSelectCard1TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            mSelectCard1TextView.setText(mCityList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect2CardOnClick() {
        List<String> mCategoryList = new ArrayList<>();
        if (mQualificationSelectSearchBean != null && mQualificationSelectSearchBean.getData().getCategoryList() != null) {
            mCategoryList.addAll(mQualificationSelectSearchBean.getData().getCategoryList());
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this,
                getHeight());
        mRecyclerView.setAlpha((float) 0.1);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mCategoryList, mSelectCard2TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            mSelectCard2TextView.setText(mCategoryList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect3CardOnClick() {
        List<String> mLevelList = new ArrayList<>();
        if (mQualificationSelectSearchBean != null && mQualificationSelectSearchBean.getData().getLevelList() != null) {
            mLevelList.addAll(mQualificationSelectSearchBean.getData().getLevelList());
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this,
                getHeight());
        mRecyclerView.setAlpha((float) 0.1);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mLevelList, mSelectCard3TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            mSelectCard3TextView.setText(mLevelList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect4CardOnClick() {
        List<String> mList = new ArrayList<>();
        if (mQualificationSelectSearchBean != null && mQualificationSelectSearchBean.getData().getTimeList() != null) {
            bean = mQualificationSelectSearchBean.getData().getTimeList();
            for (QualificationSelectSearchBean.DataBean.TimeListBean i : mQualificationSelectSearchBean.getData().getTimeList()) {
                mList.add(i.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this,
                getHeight());
        mRecyclerView.setAlpha((float) 0.1);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mList, mSelectCard4TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            this.position = position;
            mSelectCard4TextView.setText(mList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }
}
