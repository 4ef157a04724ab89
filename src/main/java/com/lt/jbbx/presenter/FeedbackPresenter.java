/*
 * Submits a complaint. requestAddComplaint casts its argument to AddComplaintBean, sends it
 * through FeedbackModel and passes the reply to submitFeedback. That check reports success or
 * failure to the view, while transport errors go straight to onRequestFails.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.FeedbackContract;
import com.lt.jbbx.entity.AddComplaintBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.model.FeedbackModel;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.IFeedbackView<Object>, FeedbackModel> implements FeedbackContract.IFeedbackPresenter<Object> {

    public FeedbackPresenter(Context context, FeedbackContract.IFeedbackView<Object> mView) {
        super(context, mView, new FeedbackModel());
    }

    @Override
    public void requestAddComplaint(Object object) {
        // submitFeedback sends nothing itself; it only validates the reply of this request.
        mModel.requestAddComplaint(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                submitFeedback(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (AddComplaintBean) object);
    }

    @Override
    public void submitFeedback(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                // Error 0 passes the reply on unchanged as the same MessageBean, whereas error 1
                // with message m would report m instead.
                mView.requestSuccess((MessageBean) object);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
