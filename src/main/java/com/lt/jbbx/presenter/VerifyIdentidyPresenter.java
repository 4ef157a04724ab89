/*
 * Connects the view to VerifyIdentidyModel. requestChangePwdCode casts its argument to String and
 * hands it to the model with an anonymous RxObservable. Null replies, nonzero error codes and
 * transport failures all become onRequestFails messages.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.VerifyIdentidyContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.model.VerifyIdentidyModel;
import com.lt.jbbx.utils.rxhelper.RxObservable;

/**
 * 验证身份：向当前手机号发送验证码。视图只有 onRequestFails，成功时不回调。
 */
public class VerifyIdentidyPresenter extends BasePresenter<VerifyIdentidyContract.IVerifyIdentidyView, VerifyIdentidyModel> implements VerifyIdentidyContract.IVerifyIdentidyPresenter<Object> {

    public VerifyIdentidyPresenter(Context context, VerifyIdentidyContract.IVerifyIdentidyView mView) {
        super(context, mView, new VerifyIdentidyModel());
    }

    @Override
    public void requestChangePwdCode(Object data) {
        // data must be a String or null; any other type throws ClassCastException before the
        // request starts.
        mModel.requestChangePwdCode(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                if (bean == null) {
                    mView.onRequestFails("发生异常,请稍后重试");
                } else if (bean.getError() != 0) {
                    mView.onRequestFails(bean.getMessage());
                }
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (String) data);
    }
}
