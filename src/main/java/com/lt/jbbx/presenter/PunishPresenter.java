/*
 * Fetches a punishment list for a company-details request and gives the view one of two result
 * shapes. requestPunishList passes the request bean to PunishModel along with an anonymous
 * callback. When a reply has error code 0, the callback turns it back into JSON to check for
 * entries under data.itemList, and only a non-empty list is converted to ReceivePunishBean. Every
 * other outcome ends in onRequestFails, so punishListSuccess must accept either a
 * ReceivePunishBean or a MessageBean.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.PunishContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceivePunishBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.model.PunishModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class PunishPresenter extends BasePresenter<PunishContract.IPunishView<Object>, PunishModel> implements PunishContract.IPunishPresenter<Object> {

    public PunishPresenter(Context context, PunishContract.IPunishView<Object> mView) {
        super(context, mView, new PunishModel());
    }

    /**
     * The argument must be a RequestCompanyDetailsBean. The cast runs when the model call is made,
     * outside the callback's try block, so any other type throws to the caller instead of reaching
     * onRequestFails.
     */
    @Override
    public void requestPunishList(Object object) {
        mModel.requestPunishList(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    // The raw RxObservable delivers a plain Object, so a reply that is not a
                    // MessageBean throws here and is caught below, which shows the generic text.
                    MessageBean messageBean = (MessageBean) object;
                    if (messageBean.getError() == 0) {
                        // The response is turned back into JSON only to inspect "data". If it is
                        // missing or empty, e.g. "data": {"itemList": []}, the view gets the plain
                        // MessageBean. If it has entries, the view gets a ReceivePunishBean.
                        String objectJson = GsonUtils.moduleToJson(object);
                        JsonParser parser = new JsonParser();   //创建JSON解析器
                        JsonObject jsonObjectData = parser.parse(objectJson).getAsJsonObject(); //创建JsonObject对象
                        // If the JSON has no "data" object, this chain throws and the catch block
                        // reports the generic failure. Only a missing or empty itemList leads to
                        // the MessageBean branch.
                        JsonArray jsonArrayList = jsonObjectData.getAsJsonObject("data").getAsJsonArray("itemList");
                        if (jsonArrayList != null && jsonArrayList.size() > 0){
                            ReceivePunishBean receivePunishBean = GsonUtils.modelToB(object, ReceivePunishBean.class);
                            mView.punishListSuccess(receivePunishBean);
                        }else {
                            mView.punishListSuccess(messageBean);
                        }
                    } else {
                        // A non-zero error code gets the fixed text here rather than the server's
                        // own message.
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            // Transport-level failures pass the model's error string to the view unchanged.
            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (RequestCompanyDetailsBean) object);
    }
}
