/*
 * Handles membership status calls: subscription list count, VIP check, the seven-day VIP request
 * and member info. Each call goes through CheckMemVipModel with an RxObservable callback. Every
 * success path applies the same rule. A null result or a thrown exception reports a fixed retry
 * message, error == 0 goes to the view's specific success method, and any other error forwards the
 * server message. Three calls validate inline inside the callback, while requestMemberInfo
 * delegates to checkMemberInfo.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.CheckMemVipContract;
import com.lt.jbbx.entity.CheckMemVipBean;
import com.lt.jbbx.entity.MemberInfoResultBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.MineInfoBean;
import com.lt.jbbx.entity.ReceiveSubscribeListCountBean;
import com.lt.jbbx.entity.RequestSubscribeListCountBean;
import com.lt.jbbx.model.CheckMemVipModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class CheckMemVipPresenter extends BasePresenter<CheckMemVipContract.ICheckMemVipView<Object>, CheckMemVipModel> implements CheckMemVipContract.ICheckMemVipPresenter<Object> {

    public CheckMemVipPresenter(Context context, CheckMemVipContract.ICheckMemVipView<Object> mView) {
        super(context, mView, new CheckMemVipModel());
    }

    /**
     * The argument is cast to RequestSubscribeListCountBean while the call's arguments are
     * evaluated, so a wrong type throws to the caller before any request.
     */
    @Override
    public void requestSubscribeListCount(Object object) {
        // This raw RxObservable delivers an Object, so the cast to MessageBean inside can fail.
        // That failure is caught below and reported as the retry message.
        mModel.requestSubscribeListCount(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) object;
                    if (messageBean.getError() == 0) {
                        // The count reaches the view as whatever GsonUtils.modelToB yields for
                        // ReceiveSubscribeListCountBean, not as the MessageBean itself.
                        mView.subscribeListCount(GsonUtils.modelToB(object, ReceiveSubscribeListCountBean.class));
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
        }, (RequestSubscribeListCountBean) object);
    }

    @Override
    public void checkMemVip(Object object) {
        // Typed as RxObservable<MessageBean>, so no cast is needed, and the MessageBean goes to
        // checkMemVipSuccess as received when error is 0. The request argument must be a
        // CheckMemVipBean.
        mModel.checkMemVip(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常,请稍后重试");
                        return;
                    }
                    if (object.getError() == 0) {
                        mView.checkMemVipSuccess(object);
                    } else {
                        mView.onRequestFails(object.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String error) {

            }
        }, (CheckMemVipBean) object);
    }

    @Override
    public void senvenDaysVip(Object object) {
        // Same validation as checkMemVip, also taking a CheckMemVipBean, and differing only in the
        // model call and in reporting through senvenDaysVipSuccess.
        mModel.senvenDaysVip(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常,请稍后重试");
                        return;
                    }
                    if (object.getError() == 0) {
                        mView.senvenDaysVipSuccess(object);
                    } else {
                        mView.onRequestFails(object.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String error) {

            }
        }, (CheckMemVipBean) object);
    }

    @Override
    public void requestMemberInfo(Object object) {
        // The model method used is requestMineInfo and the argument must be a MineInfoBean, while
        // the reply is reported as member info through checkMemberInfo.
        mModel.requestMineInfo(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkMemberInfo(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (MineInfoBean) object);
    }

    @Override
    public void checkMemberInfo(Object object) {
        // A MessageBean with error 0 yields requestMemberInfoSuccess with the GsonUtils.modelToB
        // result for MemberInfoResultBean. Error 2 with message m yields onRequestFails(m).
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                mView.requestMemberInfoSuccess(GsonUtils.modelToB(object, MemberInfoResultBean.class));
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
