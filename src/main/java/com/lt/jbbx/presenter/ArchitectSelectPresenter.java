/*
 * Loads constructor data for a selection screen through ArchitectSelectModel, as a list filtered
 * by a RequestConstructorListBean and as a search request with no parameters. Both callbacks share
 * one rule set. A null reply or any exception, a failed MessageBean cast included, shows the
 * generic retry message. Error code 0 converts the reply with GsonUtils.modelToB into
 * ReceiveConstructorListBean or ReceiveConstructorSearchBean for the matching success callback.
 * Any other code forwards the server's message, and transport failures pass msg straight to
 * onRequestFails.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.ArchitectSelectContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveConstructorListBean;
import com.lt.jbbx.entity.ReceiveConstructorSearchBean;
import com.lt.jbbx.entity.RequestConstructorListBean;
import com.lt.jbbx.model.ArchitectSelectModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class ArchitectSelectPresenter extends BasePresenter<ArchitectSelectContract.IArchitectSelectView<Object>, ArchitectSelectModel> implements ArchitectSelectContract.IArchitectSelectPresenter<Object> {

    public ArchitectSelectPresenter(Context mContext, ArchitectSelectContract.IArchitectSelectView<Object> mView) {
        super(mContext, mView, new ArchitectSelectModel());
    }

    @Override
    public void requestConstructorListSearch(Object params) {
        // params is cast to RequestConstructorListBean before the request is made, so a wrong type
        // throws to the caller rather than ending in onRequestFails.
        mModel.requestConstructorListSearch(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    // Error code 0 marks success; a reply with error 3, for example, skips
                    // conversion and shows getMessage() instead.
                    if (((MessageBean)b).getError()==0){
                        mView.requestConstructorListSearchSuccess(GsonUtils.modelToB(b, ReceiveConstructorListBean.class));
                    }else {
                        mView.onRequestFails(((MessageBean)b).getMessage());
                    }
                }catch (Exception e){
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        },(RequestConstructorListBean)params);
    }

    @Override
    public void requestConstructorSearch() {
        // Sends no parameters, and the reply is checked the same way as the list request but
        // converted to ReceiveConstructorSearchBean.
        mModel.requestConstructorSearch(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    if (((MessageBean)b).getError()==0){
                        mView.requestConstructorSearchSuccess(GsonUtils.modelToB(b, ReceiveConstructorSearchBean.class));
                    }else {
                        mView.onRequestFails(((MessageBean)b).getMessage());
                    }
                }catch (Exception e){
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        });
    }
}
