/*
 * Shows the paged list of unpaid orders and lets the user cancel an order or pay for it again.
 * Paging works as in the paid list: refresh resets the page to 1 and clears the shared list,
 * loadMore increments it, and each success appends rows and sets load-more from the response's
 * more flag. Row callbacks built together with the adapter send a delete or repay request through
 * the presenter. A successful delete triggers a fresh refresh, and a successful repay starts a
 * WeChat or Alipay payment depending on the pay type recorded by the last dialog click.
 */
package com.lt.jbbx.fragment.pays;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lt.jbbx.R;
import com.lt.jbbx.adapter.UnpaidRecyclerViewAdapter;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.contract.PurchaseHistoryContract;
import com.lt.jbbx.entity.BuyMemberBean;
import com.lt.jbbx.entity.DelOrderBean;
import com.lt.jbbx.entity.OrderListBean;
import com.lt.jbbx.entity.PurchaseHistoryBean;
import com.lt.jbbx.entity.SubmitRechargeAlipayBean;
import com.lt.jbbx.entity.SubmitRechargeWeChatBean;
import com.lt.jbbx.presenter.PurchaseHistoryPresenter;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.PayUtil;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.PayDialog;
import com.lt.jbbx.view.SpaceItemDecoration;
import com.lt.pulltorefresh.BaseRefreshListener;
import com.lt.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class ToBePaidFragment extends BaseFragment<PurchaseHistoryPresenter> implements
        PurchaseHistoryContract.IPurchaseHistoryView<Object>, BaseRefreshListener, UnpaidRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.biddingRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.defaultLinearLayout)
    LinearLayout mLinearLayout;

    private UnpaidRecyclerViewAdapter mAdapter;
    private int more = 1;
    /**
     * True only while a loadMore request is outstanding, so onRequestFails rolls back the page
     * only for load-more failures and not for refresh, delete or repay failures.
     */
    private boolean isLoadingMore = false;
    /**
     * Used for loading and error prompts; every use checks it for null first.
     */
    private PromptDialog mPromptDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.bidding_fragment;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PurchaseHistoryPresenter(getContext(), this);
    }
    private List<OrderListBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    @Override
    public void onRequestFails(Object object) {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
        // e.g. loadMore moves more from 2 to 3; if that request fails, more returns to 2 so the
        // next pull asks for page 3 again.
        if (isLoadingMore) {
            more--;
            isLoadingMore = false;
        }
        if(mPromptDialog !=null){
            mPromptDialog.showError("失败");
        }

    }

    @Override
    public void refresh() {
        more =1;
        isLoadingMore = false;
        itemListBeans.clear();
        mPresenter.requestOrderList(new PurchaseHistoryBean("" + more, "0",
                SharedPreferenceUtils.getInstance(mContext).getString("openid"),
                SharedPreferenceUtils.getInstance(mContext).getString("token")));
    }

    @Override
    public void onPay(int position) {
        Toast.makeText(mContext, "Pay", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(int position) {
        Toast.makeText(mContext, "Cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMore() {
        more ++;
        isLoadingMore = true;
        mPresenter.requestOrderList(new PurchaseHistoryBean("" + more, "0",
                SharedPreferenceUtils.getInstance(mContext).getString("openid"),
                SharedPreferenceUtils.getInstance(mContext).getString("token")));
    }

    @Override
    public void requestOrderListSuccess(Object object) {
        // Cleared first so a later failure of another request is not treated as a failed page
        // load.
        isLoadingMore = false;
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        OrderListBean bean = (OrderListBean) object;
        itemListBeans.addAll(bean.getData().getItemList());
        if(bean.getData().getMore().equals("1")){
            mPullToRefreshLayout.setCanLoadMore(true);
        }else{
            mPullToRefreshLayout.setCanLoadMore(false);
        }
        if(mAdapter !=null){
            mAdapter.setList(itemListBeans);
        }else{
            // The listener reads itemListBeans at click time, so position indexes the current
            // contents of the shared list, which setList passes to the adapter on every update.
            mAdapter = new UnpaidRecyclerViewAdapter(mContext, itemListBeans, new UnpaidRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onCancel(int position) {
                    // Builds the delete request from the row's id plus the stored openid and
                    // token; on success delOrderSuccess reloads from page 1.
                    DelOrderBean delOrderBean = new DelOrderBean(
                            itemListBeans.get(position).getId(),
                            SharedPreferenceUtils.getInstance(getContext()).getString("openid"),
                            SharedPreferenceUtils.getInstance(getContext()).getString("token")
                    );
                    if(mPromptDialog !=null){
                        mPromptDialog.showLoading("提交中");
                    }
                    mPresenter.delOrder(delOrderBean);
                }

                @Override
                public void onPay(int position) {

                    // The dialog is given the row's amount and reports the chosen method back as
                    // an int flag.
                    payBzjDialog = new PayDialog(getContext(), itemListBeans.get(position).getMoney(), new PayDialog.ClickListener() {
                        @Override
                        public void click(int flag) {
                                // Flag 0 selects WeChat and any other value Alipay; the choice is
                                // kept in paytype because requestRePaySuccess needs it to pick how
                                // to parse the response.
                                if (flag==0){
                                    paytype = "wechat";
                                }else{
                                    paytype = "alipay";
                                }
                                BuyMemberBean buyMemberBean = new BuyMemberBean(itemListBeans.get(position).getId(), paytype,
                                        SharedPreferenceUtils.getInstance(getContext()).getString("openid"),
                                        SharedPreferenceUtils.getInstance(getContext()).getString("token")
                                );
                                if(mPromptDialog !=null){
                                    mPromptDialog.showLoading("提交中");
                                }
                                mPresenter.requestRePay(buyMemberBean);
                        }
                    });
                    payBzjDialog.show();
                }
            });
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(15), false));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }
        // The placeholder layout appears only when no rows have been received since the last
        // refresh.
        if(itemListBeans.size() == 0){
            mLinearLayout.setVisibility(View.VISIBLE);
        }else{
            mLinearLayout.setVisibility(View.GONE);
        }
    }
    private PayDialog payBzjDialog;
    /**
     * Pay method from the last dialog click, read back when the repay response arrives; while it
     * is still null, a response goes down the Alipay branch.
     */
    private String paytype;
    @Override
    public void requestRePaySuccess(Object object) {
        if(mPromptDialog !=null){
            mPromptDialog.dismissImmediately();
        }

        // Putting the literal first means a null paytype gives false instead of a
        // NullPointerException.
        if ("wechat".equals(paytype)){//微信
               SubmitRechargeWeChatBean bean = GsonUtils.modelToB(object, SubmitRechargeWeChatBean.class);
               if (bean!=null){
                   Gson gson = new Gson();
                   // Serializes only the data part of the WeChat response to a JSON string, which
                   // is handed to PayUtil.doWXPay with the app id from the same data.
                   String s = gson.toJson(bean.getData(), SubmitRechargeWeChatBean.DataBean.class);
                   PayUtil.doWXPay(getContext(), 0, s,bean.getData().getAppid());
               }
        }else{
            // Each conversion result is null-checked, so a null result starts no payment.
            SubmitRechargeAlipayBean aliBean = GsonUtils.modelToB(object, SubmitRechargeAlipayBean.class);
            if (aliBean!=null){
                 PayUtil.doAlipay(getContext(),0,aliBean.getData());
            }
        }
    }

    @Override
    public void delOrderSuccess() {
        Toast.makeText(getContext(),"取消成功",Toast.LENGTH_SHORT).show();
        // Reloading resets paging and rebuilds the list from page 1 instead of removing the row
        // locally.
        refresh();
    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        mPullToRefreshLayout.autoRefresh();
    }
}
