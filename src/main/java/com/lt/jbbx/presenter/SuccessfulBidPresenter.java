/*
 * Serves the winning-bid screen with two separate requests to SuccessfulBidModel: a bid item list
 * filtered by a RequestBidItemListBean, and search data fetched with no parameters. Both callbacks
 * follow the same steps. Null gives a fixed error text, and code 0 converts the MessageBean with
 * GsonUtils.modelToB into ReceiveBidItemListBean or ReceiveInviteSearchBean and calls the matching
 * success method. A non-zero code passes the server message on, and any exception during the cast
 * or conversion falls back to the fixed text. The two calls share no presenter state.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.SuccessfulBidContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveBidItemListBean;
import com.lt.jbbx.entity.ReceiveInviteSearchBean;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.model.SuccessfulBidModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class SuccessfulBidPresenter extends BasePresenter<SuccessfulBidContract.ISuccessfulBidView<Object>, SuccessfulBidModel> implements SuccessfulBidContract.ISuccessfulBidPresenter<Object> {

    public SuccessfulBidPresenter(Context context, SuccessfulBidContract.ISuccessfulBidView<Object> mView) {
        super(context, mView, new SuccessfulBidModel());
    }

    /**
     * The argument must be a RequestBidItemListBean; the cast is evaluated at the call, outside
     * the callback's try block.
     */
    @Override
    public void requestBidItemList(Object object) {
        mModel.requestBidItemList(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    // The raw callback type means a reply that is not a MessageBean fails here and
                    // is reported through the catch block as the generic text.
                    MessageBean messageBean = (MessageBean) object;
                    if (messageBean.getError() == 0) {
                        ReceiveBidItemListBean receiveBidItemListBean = GsonUtils.modelToB(object, ReceiveBidItemListBean.class);
                        mView.bidItemListSuccess(receiveBidItemListBean);
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (RequestBidItemListBean) object);
    }

    /**
     * Unlike requestBidItemList, no request bean is passed; the model call receives only the
     * callback.
     */
    @Override
    public void requestInviteSearch() {
        mModel.requestInviteSearch(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) object;
                    if (messageBean.getError() == 0) {
                        // Conversion errors from GsonUtils.modelToB are caught below and shown as
                        // the fixed text, not the server message.
                        ReceiveInviteSearchBean receiveInviteSearchBean = GsonUtils.modelToB(object, ReceiveInviteSearchBean.class);
                        mView.inviteSearchSuccess(receiveInviteSearchBean);
                    } else {
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            // Transport failures pass the model's message through unchanged.
            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        });
    }
}
