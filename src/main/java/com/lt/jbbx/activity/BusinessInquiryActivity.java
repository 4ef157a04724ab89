/*
 * Company search screen. A keyword, a city, an industry and the extra filters (kind, status,
 * register) are combined into one paged list request through the presenter, and the results fill a
 * RecyclerView inside a pull-to-refresh layout. On start it asks for the filter options and
 * triggers a refresh. Each filter pick and each search tap calls autoRefresh again, so refresh()
 * rebuilds the request from page 1 out of the current labels and fields. Filter popups dim the
 * list until onDismiss restores it.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

import com.lt.jbbx.BuildConfig;
import com.lt.jbbx.R;
import com.lt.jbbx.adapter.BusinessInquiryAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.BusinessInquiryContract;
import com.lt.jbbx.entity.BusinessInquiryListBean;
import com.lt.jbbx.entity.BusinessInquiryResultListBean;
import com.lt.jbbx.entity.BusinessInquiryResultSearchBean;
import com.lt.jbbx.presenter.BusinessInquiryPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.view.MorePopupWindow;
import com.lt.jbbx.view.RecyclerPopupWindow;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BusinessInquiryActivity extends BaseActivity<BusinessInquiryPresenter> implements View.OnClickListener,
        BaseRefreshListener, BusinessInquiryContract.IBusinessInquiryView<Object>,
        PopupWindow.OnDismissListener, MorePopupWindow.OnItemOnClickListener, BusinessInquiryAdapter.OnItemClickListener {

    @BindView(R.id.includeView)
    View mView;
    @BindView(R.id.searchContentEditText)
    EditText mSearchContentEditText;
    @BindView(R.id.select3RelativeLayout)
    RelativeLayout mSlect3RelativeLayout;
    @BindView(R.id.select_1)
    TextView mSelect1TextView;
    @BindView(R.id.select_2)
    TextView mSelect2TextView;
    @BindView(R.id.select_4)
    TextView mSelect4TextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.linearLayout)
    LinearLayout mSelectCardLinearLayout;

    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Current page number, starting at 1. refresh() resets it, loadMore() increments it and
     * onRequestFails steps it back.
     */
    private int more = 1;
    private BusinessInquiryAdapter mAdapter;
    /**
     * All rows loaded so far across pages. The adapter is given this same list, and refresh()
     * clears it before requesting page 1.
     */
    private List<BusinessInquiryResultListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * Filter options from requestCompanySearch. It stays null until that call succeeds, and until
     * then the city and industry popups open with empty lists.
     */
    private BusinessInquiryResultSearchBean mBusinessInquiryResultSearchBean;
    private List<BusinessInquiryResultSearchBean.DataBean.IndustryListBean> industryListBeans;

    /**
     * Values picked in MorePopupWindow through onValue, null until the first pick and passed into
     * every list request as they stand. lastRegisterSelect is only handed back to the popup, while
     * register is what gets sent.
     */
    private String kind;
    private String status;
    private String register;
    private String lastRegisterSelect;

    @Override
    public int setContentViewId() {
        return R.layout.business_inquiry;
    }


    @Override
    public void createPresenter() {
        mPresenter = new BusinessInquiryPresenter(this, this);
    }

    @Override
    public void onRequestFails(Object reason) {
        Toast.makeText(this, reason.toString(), Toast.LENGTH_SHORT).show();
        // Undoes the step a failed loadMore() made, so the next load-more asks for the same page
        // again. For example, more goes from 2 to 3, the request fails, and more returns to 2. A
        // failed refresh leaves more at 1.
        if (more > 1) {
            more--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(String vxb, String bossId , String companyName) {
        // Adapter row click opens CompanyUrlActivity with the row's url, id and company name as
        // extras.
        Intent intent = new Intent(mContext, CompanyUrlActivity.class);
        intent.putExtra("url", vxb);
        intent.putExtra("id",bossId);
        intent.putExtra("name",companyName);
        startActivity(intent);
    }

    @Override
    public void requestCompanyListSuccess(Object data) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        BusinessInquiryResultListBean businessInquiryResultListBean = (BusinessInquiryResultListBean) data;
        // Appends rather than replaces, so pages accumulate. refresh() empties the list first when
        // starting over.
        itemListBeans.addAll(businessInquiryResultListBean.getData().getItemList());
        // Load-more stays enabled only while the server's more flag is the string 1. Any other
        // value ends paging.
        if (businessInquiryResultListBean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // An empty list after appending means nothing was found at all, so the placeholder layout
        // is shown. The adapter, if it exists, still gets the empty list so that old rows
        // disappear.
        if (itemListBeans.size() == 0 ) {
            if (mAdapter!=null){
                mAdapter.setList(itemListBeans);
            }
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter!=null){
                mAdapter.setList(itemListBeans);
            }else {
                mAdapter = new BusinessInquiryAdapter(mContext, itemListBeans);
                mAdapter.setOnItemClickListener(this);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }
          mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestCompanySearchSuccess(Object data) {
        mBusinessInquiryResultSearchBean = (BusinessInquiryResultSearchBean) data;
    }

    @Override
    public void refresh() {
        // Starts again at page 1 with a cleared list, so the new filters replace the old rows.
        more = 1;
        itemListBeans.clear();
        // Arguments in order: page as a string; the city label, or empty when it reads 全国; the
        // picked industry's value, or empty when the label reads 行业分类 or no industry list is held;
        // the three more-filter values; the keyword.
        mPresenter.requestCompanyList(new BusinessInquiryListBean(more + "",
                mSelect1TextView.getText().toString().equals("全国") ? "" : mSelect1TextView.getText().toString(),
                mSelect2TextView.getText().toString().equals("行业分类") || industryListBeans == null ?
                        "" : industryListBeans.get(industryPosition).getValue(), kind, status, register,
                mSearchContentEditText.getText().toString()));
    }

    @Override
    public void loadMore() {
        // Increments before requesting and rebuilds the same filter arguments as refresh().
        // onRequestFails undoes the increment on failure.
        more++;
        mPresenter.requestCompanyList(new BusinessInquiryListBean(more + "",
                mSelect1TextView.getText().toString().equals("全国") ? "" : mSelect1TextView.getText().toString(),
                mSelect2TextView.getText().toString().equals("行业分类") || industryListBeans == null
                        ? "" : industryListBeans.get(industryPosition).getValue(), kind, status, register,
                mSearchContentEditText.getText().toString()));
    }

    @Override
    protected void initData() {
        // Sizes the spacer view to the status bar height.
        int dp = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = dp;
        mView.setLayoutParams(layoutParams);

        mSlect3RelativeLayout.setVisibility(View.GONE);
        mSelect1TextView.setText(getString(R.string.nationwide));
        mSelect2TextView.setText(getString(R.string.category));
        mSelect4TextView.setText(getString(R.string.more_filters));
        // The caller's search extra prefills the box, so the first request already uses it.
        String search = StringUtil.getString(getIntent().getStringExtra("search"));
        mSearchContentEditText.setText(search);

        // The listener is set before autoRefresh, so the first automatic refresh goes through
        // refresh(). The filter options are requested separately.
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
        mPresenter.requestCompanySearch();
    }

    @OnClick({R.id.onClickRelativeLayout, R.id.select1RelativeLayout,
            R.id.select2RelativeLayout, R.id.select4RelativeLayout, R.id.searchTextView})
    @Override
    public void onClick(View v) {
        // ButterKnife routes the five bound click targets here. The back area closes the screen
        // and the search text reruns the query.
        switch (v.getId()) {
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
            case R.id.select4RelativeLayout:
                onShowMoreSelectCardView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelect1CardOnClick() {
        // Rebuilt on each open from the loaded options. The lambda below indexes this same list.
        List<String> mCityList = new ArrayList<>();
        if (mBusinessInquiryResultSearchBean!= null && mBusinessInquiryResultSearchBean.getData().getCityList()!= null){
            mCityList.addAll(mBusinessInquiryResultSearchBean.getData().getCityList());
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(BusinessInquiryActivity.this, getHeight());
        // Dims the list while the popup is up. onDismiss sets the alpha back to 1.
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mCityList, mSelect1TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        // The picked city becomes the label, which refresh() reads as the city filter, and the
        // list then reloads.
        popupWindow.setOnItemClickListener(position -> {
            mSelect1TextView.setText(mCityList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    /**
     * Index into industryListBeans of the picked industry, -1 until the user picks one.
     */
    private int industryPosition = -1;

    @Override
    public void onSelect2CardOnClick() {
        List<String> mIndustryList = new ArrayList<>();
        if (mBusinessInquiryResultSearchBean != null && mBusinessInquiryResultSearchBean.getData().getIndustryList()!= null){
            // Keeps the bean list so that refresh() can map industryPosition to getValue. The
            // popup shows getShowValue labels in the same order, so a popup position is also a
            // bean index.
            industryListBeans = mBusinessInquiryResultSearchBean.getData().getIndustryList();
            for (BusinessInquiryResultSearchBean.DataBean.IndustryListBean industryListBean : mBusinessInquiryResultSearchBean.getData().getIndustryList()) {
                mIndustryList.add(industryListBean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(BusinessInquiryActivity.this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mIndustryList, mSelect2TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            // The position is stored before the reload because refresh() reads it.
            industryPosition = position;
            mSelect2TextView.setText(mIndustryList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onDismiss() {
        // Shared by all three popups, since each one registers this activity as its dismiss
        // listener.
        mRecyclerView.setAlpha(1.0f);
    }

    @Override
    public void onShowMoreSelectCardView() {
        mRecyclerView.setAlpha(0.1f);
        MorePopupWindow morePopupWindow = new MorePopupWindow(BusinessInquiryActivity.this);
        // Current selections are passed in so the popup opens with them chosen. Its result comes
        // back through onValue.
        morePopupWindow.setPopViewValue(mBusinessInquiryResultSearchBean, kind, status, lastRegisterSelect);
        morePopupWindow.setOnDismissListener(this);
        morePopupWindow.setOnItemOnClickListener(this);
        morePopupWindow.showAsDropDown(mSelectCardLinearLayout);
    }

    @Override
    public void onValue(String... Value) {
        kind = Value[0];
        status = Value[1];
        register = Value[2];
        lastRegisterSelect = Value[3];
        // The card shows the chosen kind, or 更多筛选 when none is chosen.
        mSelect4TextView.setText(TextUtils.isEmpty(kind) ? "更多筛选" : kind);
        mPullToRefreshLayout.autoRefresh();
        if (BuildConfig.DEBUG) {
            Log.i("BusinessInquiry", String.format("Kind：%s，Status：%s，Register：%s，LastRegister：%s", kind, status, register, lastRegisterSelect));
        }
    }
}
