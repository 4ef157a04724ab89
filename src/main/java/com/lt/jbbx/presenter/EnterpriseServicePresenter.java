/*
 * Loads the enterprise service index: requestIndex asks EnterpriseServiceModel for it and
 * validates the reply inside the callback. A null reply, a non-MessageBean value or any exception
 * reports a fixed retry message, and a nonzero error forwards the server message. Error 0 hands
 * the view the GsonUtils.modelToB result for EnterpriseServiceIndexBean. Transport failures reach
 * onRequestFails directly.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.EnterpriseServiceContract;
import com.lt.jbbx.entity.EnterpriseServiceIndexBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.model.EnterpriseServiceModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class EnterpriseServicePresenter extends BasePresenter<EnterpriseServiceContract.IEnterpriseServiceView<Object>, EnterpriseServiceModel> implements EnterpriseServiceContract.IEnterpriseServicePresenter<Object> {
    public EnterpriseServicePresenter(Context mContext, EnterpriseServiceContract.IEnterpriseServiceView<Object> mView) {
        super(mContext, mView, new EnterpriseServiceModel());
    }

    @Override
    public void requestIndex() {
        // The untyped RxObservable passes an Object, which is why the cast to MessageBean sits
        // inside the try.
        mModel.requestIndex(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) object;
                    if (messageBean.getError() == 0) {
                        mView.requestIndexSuccess(GsonUtils.modelToB(object,EnterpriseServiceIndexBean.class));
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
        });
    }
}
