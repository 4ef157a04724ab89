/*
 * Loads qualification options for a selection screen: a filtered list requested with a
 * QualificationSelectListBean, and search data requested with no argument. Each request method
 * only starts the model call and hands the reply to its public check method. That method converts
 * a code-0 MessageBean to its result bean with GsonUtils.modelToB and otherwise reports through
 * onRequestFails. Null replies, wrong types and conversion exceptions all end in the same fixed
 * error text, while a non-zero code passes the server message through.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.QualificationSelectContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.QualificationSelectListBean;
import com.lt.jbbx.entity.QualificationSelectListResultBean;
import com.lt.jbbx.entity.QualificationSelectSearchBean;
import com.lt.jbbx.model.QualificationSelectModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class QualificationSelectPresenter extends BasePresenter<QualificationSelectContract.IQualificationSelectView<Object>, QualificationSelectModel> implements QualificationSelectContract.IQualificationSelectPresenter<Object> {

    public QualificationSelectPresenter(Context context, QualificationSelectContract.IQualificationSelectView<Object> mView) {
        super(context, mView, new QualificationSelectModel());
    }

    /**
     * The argument must be a QualificationSelectListBean. The cast is evaluated when the model
     * call is made, outside any try block, so a wrong type throws to the caller.
     */
    @Override
    public void requestQualificationList(Object object) {
        mModel.requestQualificationList(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkQualificationList(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (QualificationSelectListBean) object);
    }

    /**
     * No request bean is passed; the model call takes only the callback.
     */
    @Override
    public void requestQualificationSearch() {
        mModel.requestQualificationSearch(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkQualificationSearch(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        });
    }

    /**
     * For example, a MessageBean with error 0 becomes a QualificationSelectListResultBean for
     * requestQualificationListSuccess. One with error 1 sends its own message to onRequestFails.
     */
    @Override
    public void checkQualificationList(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                QualificationSelectListResultBean qualificationSelectListResultBean = GsonUtils.modelToB(object, QualificationSelectListResultBean.class);
                mView.requestQualificationListSuccess(qualificationSelectListResultBean);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }

    /**
     * Uses the same checks as checkQualificationList, but a code-0 reply is converted to
     * QualificationSelectSearchBean and sent to requestQualificationSearchSuccess.
     */
    @Override
    public void checkQualificationSearch(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                QualificationSelectSearchBean qualificationSelectSearchBean = GsonUtils.modelToB(object, QualificationSelectSearchBean.class);
                mView.requestQualificationSearchSuccess(qualificationSelectSearchBean);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
