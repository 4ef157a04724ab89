/*
 * Runs two company queries through BusinessInquiryModel and routes each typed MessageBean reply to
 * its own check method. One query is a list filtered by a BusinessInquiryListBean, the other a
 * search request with no parameters. checkCompanyList and checkCompanySearch apply the same rule:
 * a null reply or any exception gives the generic retry message. Error code 0 converts the reply
 * through GsonUtils.modelToB into BusinessInquiryResultListBean or BusinessInquiryResultSearchBean
 * for the matching success callback, and any other code shows the server's message.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.BusinessInquiryContract;
import com.lt.jbbx.entity.BusinessInquiryListBean;
import com.lt.jbbx.entity.BusinessInquiryResultListBean;
import com.lt.jbbx.entity.BusinessInquiryResultSearchBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.model.BusinessInquiryModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class BusinessInquiryPresenter extends BasePresenter<BusinessInquiryContract.IBusinessInquiryView<Object>, BusinessInquiryModel> implements BusinessInquiryContract.IBusinessInquiryPresenter<Object> {

    public BusinessInquiryPresenter(Context mContext, BusinessInquiryContract.IBusinessInquiryView<Object> mView) {
        super(mContext, mView, new BusinessInquiryModel());
    }

    @Override
    public void requestCompanyList(Object params) {
        // The typed RxObservable delivers a MessageBean, but the check methods take Object as
        // their overridden declaration requires, so they still cast inside their try blocks.
        mModel.requestCompanyList(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean messageBean) {
                checkCompanyList(messageBean);
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        },(BusinessInquiryListBean)params);
    }

    @Override
    public void requestCompanySearch() {
        // Sends no request bean, and the reply goes to checkCompanySearch.
        mModel.requestCompanySearch(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean messageBean) {
                checkCompanySearch(messageBean);
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestFails(msg);
            }
        });
    }

    @Override
    public void checkCompanyList(Object b) {
        try {
            if (b==null){
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }

            // Error code 0 is the only success value; a reply with error 1, for example, shows
            // getMessage() instead of being converted.
            if (((MessageBean)b).getError()==0){
                mView.requestCompanyListSuccess(GsonUtils.modelToB(b, BusinessInquiryResultListBean.class));
            }else {
                mView.onRequestFails(((MessageBean)b).getMessage());
            }
        }catch (Exception e){
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }

    @Override
    public void checkCompanySearch(Object b) {
        try {
            if (b==null){
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }

            if (((MessageBean)b).getError()==0){
                mView.requestCompanySearchSuccess(GsonUtils.modelToB(b, BusinessInquiryResultSearchBean.class));
            }else {
                mView.onRequestFails(((MessageBean)b).getMessage());
            }
        }catch (Exception e){
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
