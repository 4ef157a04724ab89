/*
 * Drives the integrated query screen. Each request method hands an RxObservable callback to
 * IntegratedSelectModel, and the callback turns the reply into a view call. All five requests
 * share one pattern. A null reply, a reply that is not a MessageBean, or any exception while
 * converting reports the generic retry text through onRequestFails. An error code of 0 re-maps the
 * reply with GsonUtils.modelToB into the bean type that request's view method expects, while any
 * other code forwards the server's message. A transport failure passes the model's message through
 * unchanged.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.IntegratedSelectContract;
import com.lt.jbbx.entity.BusinessInquiryListBean;
import com.lt.jbbx.entity.BusinessInquiryResultListBean;
import com.lt.jbbx.entity.BusinessInquiryResultSearchBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.model.IntegratedSelectModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

/**
 * 描述：综合查询的P层
 */
public class IntegratedSelectPresenter extends BasePresenter<IntegratedSelectContract.IIntegratedSelectView<Object>, IntegratedSelectModel> implements IntegratedSelectContract.IIntegratedSelectPresenter<Object> {

    /**
     * Each presenter gets its own new IntegratedSelectModel, passed to the base class along with
     * the context and view.
     */
    public IntegratedSelectPresenter(Context mContext, IntegratedSelectContract.IIntegratedSelectView<Object> mView) {
        super(mContext, mView, new IntegratedSelectModel());
    }

    /**
     * 请求邀标查询
     */
    @Override
    public void requestInviteSearch() {
        // The invite search sends no query bean, so the model call takes only the callback.
        mModel.requestInviteSearch(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常,请稍后重试");
                        return;
                    }
                    // The cast sits inside the try, so a reply of another type ends in the generic
                    // retry message instead of escaping the callback.
                    MessageBean messageBean = (MessageBean) mData;
                    // Error code 0 marks success. For example, error 0 reaches
                    // inviteSearchSuccess, while error 1 sends getMessage() to onRequestFails.
                    if (messageBean.getError() == 0) {
                        // If modelToB or inviteSearchSuccess throws, the catch reports the generic
                        // message as well.
                        mView.inviteSearchSuccess(GsonUtils.modelToB(mData, ReceiveInviteSearchBean.class));
                    } else {
                        mView.onRequestFails(((MessageBean) mData).getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }

            }

            @Override
            public void onFail(String mMessage) {
                // onFail relays the model's message without the null or error-code checks that
                // onSuccess applies.
                mView.onRequestFails(mMessage);
            }
        });
    }

    /**
     * 请求标段列表
     *
     * @param mData
     */
    @Override
    public void requestTenderList(Object mData) {
        // The outer mData is only the query; the callback's own mData parameter shadows it and is
        // the reply. The cast to RequestTenderListBean runs outside any try, so a caller passing
        // another type gets a ClassCastException at call time; null passes the cast.
        mModel.requestTenderList(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) mData;
                    if (messageBean.getError() == 0) {
                        // Tender list replies are re-mapped into ReceiveTenderListBean for
                        // tenderListSuccess.
                        mView.tenderListSuccess(GsonUtils.modelToB(mData, ReceiveTenderListBean.class));
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (RequestTenderListBean) mData);
    }

    /**
     * 请求招标项目查询列表
     *
     * @param mData
     */
    @Override
    public void requestBidItemList(Object mData) {
        // Same flow as requestTenderList, but the query must be a RequestBidItemListBean and
        // success goes to bidItemListSuccess as a ReceiveBidItemListBean.
        mModel.requestBidItemList(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) mData;
                    if (messageBean.getError() == 0) {
                        mView.bidItemListSuccess(GsonUtils.modelToB(mData, ReceiveBidItemListBean.class));
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (RequestBidItemListBean) mData);
    }

    /**
     * 请求公司查询列表
     *
     * @param mData
     */
    @Override
    public void requestCompanyList(Object mData) {
        // The company list query is cast to BusinessInquiryListBean, and a successful reply is
        // re-mapped into BusinessInquiryResultListBean for companyListSuccess.
        mModel.requestCompanyList(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) mData;
                    if (messageBean.getError() == 0) {
                        mView.companyListSuccess(GsonUtils.modelToB(mData, BusinessInquiryResultListBean.class));
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (BusinessInquiryListBean) mData);
    }

    /**
     * 请求公司查询
     */
    @Override
    public void requestCompanySearch() {
        // Like requestInviteSearch, the company search takes no query; its successful reply
        // becomes a BusinessInquiryResultSearchBean.
        mModel.requestCompanySearch(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) mData;
                    if (messageBean.getError() == 0) {
                        mView.companySearchSuccess(GsonUtils.modelToB(mData, BusinessInquiryResultSearchBean.class));
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        });
    }
}
