/*
 * Serves the performance query screen with two requests through PerformanceSelectModel: an invite
 * search with no query and a tender list that takes a query bean. Each callback maps a null reply
 * or any exception to the generic retry text. An error code of 0 goes to the view's success method
 * with the reply re-mapped by GsonUtils.modelToB, other codes go to the server's message, and a
 * transport failure goes to its own message.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.PerformanceSelectContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.model.PerformanceSelectModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

/**
 * 描述：业绩查询的P层
 */
public class PerformanceSelectPresenter extends BasePresenter<PerformanceSelectContract.IPerformanceSelectView<Object>, PerformanceSelectModel> implements PerformanceSelectContract.IPerformanceSelectPresenter<Object> {

    public PerformanceSelectPresenter(Context mContext, PerformanceSelectContract.IPerformanceSelectView<Object> mView) {
        super(mContext, mView, new PerformanceSelectModel());
    }

    /**
     * 请求邀标业绩列表
     */
    @Override
    public void requestInviteSearch() {
        // The invite search reply is typed as ReceiveInviteSearchBean, the same bean
        // IntegratedSelectPresenter uses for its invite search.
        mModel.requestInviteSearch(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常,请稍后重试");
                        return;
                    }
                    // A reply that is not a MessageBean throws here and is caught, ending in the
                    // generic message.
                    MessageBean messageBean = (MessageBean) mData;
                    if (messageBean.getError() == 0) {
                        mView.inviteSearchSuccess(GsonUtils.modelToB(mData, ReceiveInviteSearchBean.class));
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }

            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        });
    }

    /**
     * 请求投标列表
     *
     * @param mData
     */
    @Override
    public void requestTenderList(Object mData) {
        // The tender list query is cast to RequestBidItemListBean before the call, so callers must
        // pass that type or null. The reply is read as ReceiveBidItemListBean and goes to
        // tenderListSucccess.
        mModel.requestTenderList(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常,请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) mData;
                    if (messageBean.getError() == 0) {
                        mView.tenderListSucccess(GsonUtils.modelToB(mData, ReceiveBidItemListBean.class));
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (RequestBidItemListBean) mData);
    }
}
