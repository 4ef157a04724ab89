package com.lt.jbbx.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.SoftwareCopyContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveSoftwareCopyRightBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.model.SoftwareCopyModel;
import com.lt.jbbx.utils.StringConverter;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class SoftwareCopyPresenter extends BasePresenter<SoftwareCopyContract.ISoftwareCopyView<Object>, SoftwareCopyModel> implements SoftwareCopyContract.ISoftwareCopyPresenter<Object> {

    public SoftwareCopyPresenter(Context context, SoftwareCopyContract.ISoftwareCopyView<Object> mView) {
        super(context, mView, new SoftwareCopyModel());
    }

    /**
     * The argument must be a RequestCompanyDetailsBean; any other type throws ClassCastException
     * at the call, not inside the callback.
     */
    @Override
    public void requestSoftwareCopyRightList(Object object) {
        mModel.requestSoftwareCopyRightList(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) object;
                    if (messageBean.getError() == 0) {
                        // A new Gson is built for every successful reply, and the registered
                        // adapter is used for String values in both toJson and fromJson.
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(String.class, new StringConverter());
                        Gson gson = gsonBuilder.create();
                        String gsonToJson = gson.toJson(object);
                        ReceiveSoftwareCopyRightBean receiveSoftwareCopyRightBean = gson.fromJson(gsonToJson,ReceiveSoftwareCopyRightBean.class);
                        mView.softwareCopyRightListSuccess(receiveSoftwareCopyRightBean);
                    } else {
                        // A non-zero error code shows the fixed text, not the server's message.
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (RequestCompanyDetailsBean) object);
    }
}
