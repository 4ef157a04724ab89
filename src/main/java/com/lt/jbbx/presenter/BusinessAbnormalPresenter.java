/*
 * Requests a list of abnormal business records through BusinessAbnormalModel and turns the reply
 * into a BusinessAbnormalResultBean for the view. requestExceptionList itself only forwards
 * transport errors. All reply checks live in checkExceptionList, which is a public contract method
 * and can also be called with a reply directly.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.BusinessAbnormalContract;
import com.lt.jbbx.entity.BusinessAbnormalBean;
import com.lt.jbbx.entity.BusinessAbnormalResultBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.model.BusinessAbnormalModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class BusinessAbnormalPresenter extends BasePresenter<BusinessAbnormalContract.IBusinessAbnormalView<Object>, BusinessAbnormalModel> implements BusinessAbnormalContract.IBusinessAbnormalPresenter<Object> {

    public BusinessAbnormalPresenter(Context mContext, BusinessAbnormalContract.IBusinessAbnormalView<Object> mView) {
        super(mContext, mView, new BusinessAbnormalModel());
    }

    @Override
    public void requestExceptionList(Object params) {
        // params is cast to BusinessAbnormalBean before the call, so a wrong type throws to the
        // caller.
        mModel.requestExceptionList(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean b) {
                checkExceptionList(b);
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        },(BusinessAbnormalBean) params);
    }

    @Override
    public void checkExceptionList(Object jsonModel) {
        try {
            if (jsonModel==null){
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }

            // A null reply, a non-MessageBean or an exception from modelToB all end in the generic
            // retry message; only error code 0 reaches requestExceptionListSuccess.
            if (((MessageBean)jsonModel).getError()==0){
                mView.requestExceptionListSuccess(GsonUtils.modelToB(jsonModel,BusinessAbnormalResultBean.class));
            }else {
                mView.onRequestFails(((MessageBean)jsonModel).getMessage());
            }
        }catch (Exception e){
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
