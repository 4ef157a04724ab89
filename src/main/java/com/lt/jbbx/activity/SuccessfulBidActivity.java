/*
 * Shows a paged, filterable list of winning-bid items with pull-to-refresh and load-more. refresh
 * resets to page 1 and clears the list, while loadMore asks for the next page; both build a
 * request from the four filter labels and the search text and pass it to the presenter.
 * bidItemListSuccess appends the returned items and onRequestFails undoes a pending page step. The
 * filter popups draw their options from the search options that requestInviteSearch loads. Picking
 * an option stores its index and triggers a refresh, so every filter change restarts paging.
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

public class SuccessfulBidActivity extends BaseActivity<SuccessfulBidPresenter> implements View.OnClickListener, BaseRefreshListener, PopupWindow.OnDismissListener, SuccessfulBidContract.ISuccessfulBidView<Object>, SuccessfulBidAdapter.OnItemOnClickListenter {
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
    EditText mSearchContentEditText;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Filter options from inviteSearchSuccess; it stays null until that reply arrives, and the
     * popups then show empty lists.
     */
    private ReceiveInviteSearchBean mReceiveInviteSearchBean;
    /**
     * These value lists are copied from the search options only when their popup is opened, so a
     * filter sends an empty value until its popup has been shown at least once.
     */
    private List<ReceiveInviteSearchBean.DataBean.TimeListBean> mTimeListBean;
    private  List<ReceiveInviteSearchBean.DataBean.AmountListBean>mAmountListBean;
    private  List<ReceiveInviteSearchBean.DataBean.OrderBean>mOrderListBean;
    private SuccessfulBidAdapter mAdapter;
    /**
     * Current page number, starting at 1. It is sent to the server as a string.
     */
    private int more = 1;
    /**
     * Accumulates every page loaded since the last refresh and is passed to the adapter, which
     * displays this same list.
     */
    private List<ReceiveBidItemListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * True while a load-more request is pending, so a failure can step the page back.
     */
    private boolean mLoadingMore = false;

    @Override
    public int setContentViewId() {
        return R.layout.successful_bid;
    }


    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // The list is cleared and the adapter notified before the request goes out, so stale rows
        // vanish even if the request then fails.
        more = 1;
        mLoadingMore = false;
        itemListBeans.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        RequestBidItemListBean bean=new RequestBidItemListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        // The city is sent as an empty string while the label reads the literal "全省", otherwise as
        // the label text itself.
        bean.setCity(mSelectCard1TextView.getText().toString().equals("全省")?"":mSelectCard1TextView.getText().toString());
        // The stored index is read only when the label differs from the literal placeholder and
        // the list has been loaded. The index stays -1 until an option is picked, which the label
        // check relies on to avoid get(-1).
        bean.setAmount(mSelectCard2TextView.getText().toString().equals("金额")||mAmountListBean==null?"":mAmountListBean.get(amountPosition).getValue());
        bean.setTime(mSelectCard3TextView.getText().toString().equals("时间")||mTimeListBean==null?"":mTimeListBean.get(timePosition).getValue());
        bean.setPhone("");
        bean.setOrder(mSelectCard4TextView.getText().toString().equals("排序")||mOrderListBean==null?"":  mOrderListBean.get(orderPosition).getValue());
        bean.setKey(mSearchContentEditText.getText().toString());
        bean.setType("");
        bean.setPage(""+more);
        mPresenter.requestBidItemList(bean);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // Example: after page 1, this requests page 2 with mLoadingMore set. If that request
        // fails, onRequestFails steps back to 1, so the next load-more asks for page 2 again.
        more++;
        mLoadingMore = true;
        RequestBidItemListBean bean=new RequestBidItemListBean();
        bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        bean.setCity(mSelectCard1TextView.getText().toString().equals("全省")?"":mSelectCard1TextView.getText().toString());
        bean.setAmount(mSelectCard2TextView.getText().toString().equals("金额")||mAmountListBean==null?"":mAmountListBean.get(amountPosition).getValue());
        bean.setTime(mSelectCard3TextView.getText().toString().equals("时间")||mTimeListBean==null?"":mTimeListBean.get(timePosition).getValue());
        bean.setPhone("");
        bean.setOrder(mSelectCard4TextView.getText().toString().equals("排序")||mOrderListBean==null?"":  mOrderListBean.get(orderPosition).getValue());
        bean.setKey(mSearchContentEditText.getText().toString());
        // The filter and search values are taken from the views again here, so changing the search
        // text without refreshing gives a later page under a different query.
        bean.setPage(""+more);
        bean.setType("");
        mPresenter.requestBidItemList(bean);
    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        // The refresh starts before the filter options are requested, so the first list request
        // and the options request run independently.
        mPullToRefreshLayout.autoRefresh();
        mPresenter.requestInviteSearch();
    }

    @Override
    public void createPresenter() {
        mPresenter=new SuccessfulBidPresenter(this,this);
    }


    @Override
    public void onRequestFails(Object o) {
        // The failure payload is shown with toString(), so whatever object the presenter passes
        // becomes the toast text.
        Toast.makeText(mContext,o.toString(),Toast.LENGTH_SHORT).show();
        if (mLoadingMore) {
            more--;
            mLoadingMore = false;
        }
        // The empty-state layout is shown only when nothing is listed. A failed load-more over
        // existing rows leaves them visible.
        if (itemListBeans.isEmpty()) {
            mLinearLayout.setVisibility(View.VISIBLE);
        }
        // Both spinners are stopped because the failure may belong to either kind of request.
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    @Override
    public void inviteSearchSuccess(Object o) {
        ReceiveInviteSearchBean bean = (ReceiveInviteSearchBean) o;
        mReceiveInviteSearchBean = bean;
    }

    @Override
    public void onClick(ReceiveBidItemListBean.DataBean.ItemListBean v) {
        // Opens the item's page in UrlActivity2, passing its URL, id, company name and share link,
        // with a fixed title and isDisplay set to true.
        Intent intent=new Intent(this,UrlActivity2.class);
        intent.putExtra("url",v.getSite_url());
        intent.putExtra("procure_id",""+v.getId());
        intent.putExtra("name",v.getProcure_company_name());
        intent.putExtra("share_url",v.getShare_url());
        intent.putExtra("title","中标项目");
        intent.putExtra("isDisplay",true);
        startActivity(intent);
    }

    /**
     * Serves both the annotated click ids and the View.OnClickListener interface. The search
     * button just starts a refresh, which reads the search text.
     */
    @OnClick({R.id.onClickRelativeLayout, R.id.select1RelativeLayout, R.id.select2RelativeLayout, R.id.select3RelativeLayout, R.id.select4RelativeLayout, R.id.searchTextView})
    @Override
    public void onClick(View v) {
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

    /**
     * 选择卡片
     */
    @Override
    public void onSelect1CardOnClick() {
        // A fresh list is built on each open, so options that arrive after an earlier open appear
        // the next time.
        List<String> mCityList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null&&mReceiveInviteSearchBean.getData().getCityList()!=null) {
            List<String> cityList = mReceiveInviteSearchBean.getData().getCityList();
            mCityList.addAll(cityList);
        }
        // The recycler view is dimmed while the popup shows. onDismiss restores full opacity
        // because this activity is registered as the dismiss listener.
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        // The current label is passed along, likely so the popup can mark the active choice.
        popupWindow.setPopupViewValue(mCityList, mSelectCard1TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        // No index is kept for the city, because refresh sends the label text directly.
        popupWindow.setOnItemClickListener(position -> {
            mSelectCard1TextView.setText(mCityList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect2CardOnClick() {
        List<String> mAmountList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null&&mReceiveInviteSearchBean.getData().getAmountList()!=null) {
              // Stores the option objects so refresh can map the picked index back to its value.
              // The popup itself lists only getShowValue strings, in the same order.
              mAmountListBean = mReceiveInviteSearchBean.getData().getAmountList();
            for (ReceiveInviteSearchBean.DataBean.AmountListBean listBean : mReceiveInviteSearchBean.getData().getAmountList()) {
                mAmountList.add(listBean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mAmountList, mSelectCard2TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            // The index is saved before the label changes and the refresh starts, because refresh
            // reads it.
            amountPosition=position;
            mSelectCard2TextView.setText(mAmountList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onSelect3CardOnClick() {
        List<String> mTimeList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null&&mReceiveInviteSearchBean.getData().getTimeList()!=null) {
            mTimeListBean = mReceiveInviteSearchBean.getData().getTimeList();
            for (ReceiveInviteSearchBean.DataBean.TimeListBean listBean : mReceiveInviteSearchBean.getData().getTimeList()) {
                mTimeList.add(listBean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mTimeList, mSelectCard3TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            timePosition=position;
            mSelectCard3TextView.setText(mTimeList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }
    /**
     * Index of the chosen option in the matching list, or -1 while none has been picked.
     */
    private int amountPosition=-1;
      private int timePosition=-1;
      private int orderPosition=-1;
    @Override
    public void onSelect4CardOnClick() {
        List<String> mOrderList = new ArrayList<>();
        if (mReceiveInviteSearchBean != null&&mReceiveInviteSearchBean.getData().getOrder()!=null) {
            mOrderListBean= mReceiveInviteSearchBean.getData().getOrder();
            for (ReceiveInviteSearchBean.DataBean.OrderBean listBean : mReceiveInviteSearchBean.getData().getOrder()) {
                mOrderList.add(listBean.getShowValue());
            }
        }
        RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(this, getHeight());
        mRecyclerView.setAlpha(0.1f);
        popupWindow.setOnDismissListener(this);
        popupWindow.setPopupViewValue(mOrderList, mSelectCard4TextView.getText().toString());
        popupWindow.showAsDropDown(mSelectCardLinearLayout);
        popupWindow.setOnItemClickListener(position -> {
            orderPosition=position;
            mSelectCard4TextView.setText(mOrderList.get(position));
            mPullToRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onDismiss() {
        mRecyclerView.setAlpha(1.0f);
    }

    @Override
    protected void initData() {
        // Sizes the spacer view to the status bar height so content starts below it.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = mView.getLayoutParams();
        lp.height = statusBarHeight;
        mView.setLayoutParams(lp);
        // Sets the filter placeholders. refresh compares labels against fixed literals, so these
        // strings decide whether a filter counts as unset.
        mSelectCard1TextView.setText(getString(R.string.nationwide));
        mSelectCard2TextView.setText(getString(R.string.amount));
        mSelectCard3TextView.setText(getString(R.string.time));
        mSelectCard4TextView.setText(getString(R.string.sort_1));
    }

    @Override
    public void bidItemListSuccess(Object item) {
        // The pending flag is cleared first, so a later failure cannot roll back a page that
        // already loaded.
        mLoadingMore = false;
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        ReceiveBidItemListBean bean = (ReceiveBidItemListBean) item;
        // Items are appended, not replaced. refresh empties the list before page 1, so pages build
        // up in order.
        itemListBeans.addAll(bean.getData().getItemList());
        // The server's more flag equal to "1" turns load-more on. Any other value turns it off,
        // stopping further page requests.
        if (bean.getData().getMore().equals("1")) {
            mPullToRefreshLayout.setCanLoadMore(true);
        } else {
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        // Both branches set up the adapter the same way. They differ only in whether the
        // empty-state layout ends up visible or gone.
        if (itemListBeans.size() == 0) {
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                // The adapter, divider and layout manager are created only on the first successful
                // load. Adding them again would stack another 5dp divider on each load.
                mAdapter = new SuccessfulBidAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mAdapter.setOnItemOnClickListenter(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }

            mLinearLayout.setVisibility(View.VISIBLE);
        }else{
            if (mAdapter != null) {
                mAdapter.setList(itemListBeans);
            } else {
                mAdapter = new SuccessfulBidAdapter(mContext, itemListBeans);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(5), false));
                mAdapter.setOnItemOnClickListenter(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
            }

            mLinearLayout.setVisibility(View.GONE);

        }

    }
}
