/*
 * Fetches followed companies and followed tenders through AttentionModel and hands the results to
 * the view. The two requests run independently and handle replies the same way. A null reply or
 * any exception, a failed MessageBean cast included, shows the generic retry message. Error code 0
 * converts the reply with GsonUtils.modelToB into ReceiveFocusCompanyBean or
 * ReceiveFocusTenderListBean, and any other code forwards the server's message.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.AttentionContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveFocusCompanyBean;
import com.lt.jbbx.entity.ReceiveFocusTenderListBean;
import com.lt.jbbx.entity.RequestFocusCompanyBean;
import com.lt.jbbx.entity.RequestFocusTenderListBean;
import com.lt.jbbx.model.AttentionModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class AttentionPresenter extends BasePresenter<AttentionContract.IAttentionView<Object>,AttentionModel> implements AttentionContract.IAttentionPresenter<Object> {

    public AttentionPresenter(Context mContext, AttentionContract.IAttentionView<Object> mView) {
        super(mContext, mView,new AttentionModel());
    }

    /**
     * 获取关注的企业列表
     */
    @Override
    public void requestFocusCompanyList(Object params) {
        // params must be a RequestFocusCompanyBean; the cast runs before the model call, so a
        // wrong type throws to the caller.
        mModel.requestFocusCompanyList(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    // A reply that is not a MessageBean throws ClassCastException here, and the
                    // catch below turns it into the generic message.
                    if (((MessageBean)b).getError()==0){
                        mView.focusCompanyListSuccess(GsonUtils.modelToB(b, ReceiveFocusCompanyBean.class));
                    }else {
                        mView.onRequestFails(((MessageBean)b).getMessage());
                    }
                }catch (Exception e){
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String msg) {
                // Transport errors skip the null and error-code checks and show msg as given.
                mView.onRequestFails(msg);
            }
        },(RequestFocusCompanyBean)params);
    }

    /**
     * 获取关注的招标列表
     */
    @Override
    public void requestFocusTenderList(Object params) {
        // Same flow as the company list, with a RequestFocusTenderListBean as input.
        mModel.requestFocusTenderList(new RxObservable() {
            @Override
            public void onSuccess(Object b) {
                try {
                    if (b==null){
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    if (((MessageBean)b).getError()==0){
                        mView.focusTenderListSuccess(GsonUtils.modelToB(b, ReceiveFocusTenderListBean.class));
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
        },(RequestFocusTenderListBean)params);
    }
}
