/*
 * Logs a user in by passing an AccountLoginBean to AccountLoginModel and routing the reply through
 * checkJson to the view. A MessageBean with error code 0 is converted with GsonUtils.modelToB to a
 * LoginStateBean. That bean is first shown through loginSuccess and then stored through
 * saveLoginInfo. A null reply, a non-zero code, a transport failure or any exception ends in
 * onRequestFails.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.AccountLoginContract;
import com.lt.jbbx.entity.AccountLoginBean;
import com.lt.jbbx.entity.LoginStateBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.model.AccountLoginModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class AccountLoginPresenter extends BasePresenter<AccountLoginContract.IAccountLoginView<Object>,AccountLoginModel<Object>> implements AccountLoginContract.IAccountLoginPresenter<Object> {

    /**
     * Builds its own AccountLoginModel and hands it to the base presenter, which the calls below
     * reach as mModel.
     */
    public AccountLoginPresenter(Context mContext, AccountLoginContract.IAccountLoginView<Object> mView) {
        super(mContext, mView,new AccountLoginModel<>());
    }

    @Override
    public void requestAccountLogin(Object params) {
        // params is cast to AccountLoginBean before the model call, so a wrong type throws
        // ClassCastException to the caller instead of reaching onRequestFails.
        mModel.requestAccountLogin(new RxObservable<MessageBean>(){
            @Override
            public void onSuccess(MessageBean b) {
                checkJson(b);
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        },(AccountLoginBean) params);
    }

    @Override
    public void checkJson(Object jsonModel) {
        try {
            if (jsonModel==null){
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            // A reply that is not a MessageBean throws ClassCastException here, and the catch
            // turns it into the generic retry message.
            if (((MessageBean)jsonModel).getError()==0){
                mView.loginSuccess(GsonUtils.modelToB(jsonModel,LoginStateBean.class));
                mModel.saveLoginInfo(GsonUtils.modelToB(jsonModel,LoginStateBean.class),mContext);
            }else {
                mView.onRequestFails(((MessageBean)jsonModel).getMessage());
            }
        }catch (Exception e){
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
