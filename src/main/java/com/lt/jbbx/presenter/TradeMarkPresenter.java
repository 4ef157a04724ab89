/*
 * Sends a trademark-list request through the model and turns the callback into view calls. The
 * caller's argument must be a RequestCompanyDetailsBean, because it is cast before the model is
 * called. A response with error code 0 reaches tradeMarkListSuccess. It arrives as a
 * ReceiveTradeMarkBean when its data.itemList array is non-empty, and as the plain MessageBean
 * otherwise. Every other outcome ends in onRequestFails.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.TradeMarkContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveTradeMarkBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.model.TradeMarkModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class TradeMarkPresenter extends BasePresenter<TradeMarkContract.ITradeMarkView<Object>,TradeMarkModel> implements TradeMarkContract.ITradeMarkPresenter<Object>{
    /**
     * Each presenter builds its own TradeMarkModel. The mModel and mView fields used below are
     * inherited from BasePresenter.
     */
    public TradeMarkPresenter(Context mActivity, TradeMarkContract.ITradeMarkView<Object> mView) {
        super(mActivity, mView,new TradeMarkModel());
    }

    /**
     * 商标列表
     * @param object
     */
    @Override
    public void requestTradeMarkList(Object object) {
        // The argument is cast to RequestCompanyDetailsBean before the model call starts, so a
        // wrong type throws ClassCastException here, outside the callback's try.
        mModel.requestTradeMarkList(new RxObservable<Object>() {
            @Override
            public void onSuccess(Object object) {
                try{
                    if(object==null)
                    {
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                    else
                    {
                        // The cast assumes the model delivers a MessageBean. Any other type throws
                        // and falls into the catch below.
                        MessageBean bean = (MessageBean) object;
                        if (bean.getError() == 0) {
                            // The bean is written to JSON so "data" can be inspected without
                            // knowing its type; its "itemList" array decides.
                            String json = GsonUtils.moduleToJson(object);
                            JsonParser parser = new JsonParser();
                            JsonObject objData = parser.parse(json).getAsJsonObject();
                            // If "data" is absent, getAsJsonObject returns null and the next call
                            // throws, which leads to the generic failure. If "itemList" is absent,
                            // workarray is null and the plain bean is sent.
                            JsonArray workarray = objData.getAsJsonObject("data").getAsJsonArray("itemList");
                            // For example, an itemList of 3 entries gives the typed bean, while an
                            // empty array gives the plain MessageBean, so the view must accept
                            // both types.
                            if( workarray!= null && workarray.size() > 0) {
                                mView.tradeMarkListSuccess( GsonUtils.modelToB(object,ReceiveTradeMarkBean.class));
                            } else {
                                mView.tradeMarkListSuccess(bean);
                            }
                        } else {
                            // A non-zero error code gets the fixed generic message here, not the
                            // server's message.
                            mView.onRequestFails("发生异常，请稍后重试");
                        }
                    }
                }
                catch (Exception ex)
                {
                    // This catch also covers exceptions thrown inside the view callbacks above, so
                    // a failing tradeMarkListSuccess is followed by onRequestFails.
                    mView.onRequestFails("发生异常，请稍后重试");
                }

            }

            @Override
            public void onFail(String errorMsg) {
                // Transport-level failures pass the model's message through unchanged.
                mView.onRequestFails(errorMsg);
            }
        }, (RequestCompanyDetailsBean) object);
    }
}
