/*
 * Loads the judgement list for a company details query and hands the view either a typed list or
 * the bare reply. On error code 0, the reply is serialized back to JSON with
 * GsonUtils.moduleToJson and parsed with Gson's JsonParser, only to inspect data.itemList. The
 * typed ReceiveJudgementListBean is built only when that array has at least one element.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.JudgementListContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveJudgementListBean;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.model.JudgementListModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

/**
 * 描述：判断列表的p层
 */
public class JudgementListPresenter extends BasePresenter<JudgementListContract.IJudgementListView<Object>, JudgementListModel> implements JudgementListContract.IJudgementListPresenter<Object> {

    public JudgementListPresenter(Context mContext, JudgementListContract.IJudgementListView<Object> mView) {
        super(mContext, mView, new JudgementListModel());
    }

    @Override
    public void requestJudgementList(Object mData) {
        // The query must be a RequestCompanyDetailsBean; it is cast when the model call is made,
        // outside the try.
        mModel.requestJudgementList(new RxObservable() {
            @Override
            public void onSuccess(Object mData) {
                try {
                    if (null == mData) {
                        mView.onRequestFails("发生异常，请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) mData;
                    if (messageBean.getError() == 0) {
                        String json = GsonUtils.moduleToJson(mData);
                        JsonParser jsonParser = new JsonParser();
                        JsonObject new_object = jsonParser.parse(json).getAsJsonObject();
                        // If the JSON has no "data" object, getAsJsonObject returns null and the
                        // chained call throws, so the catch reports the generic retry message. An
                        // "itemList" that is JSON null fails the array cast the same way.
                        JsonArray mDataArray = new_object.getAsJsonObject("data").getAsJsonArray("itemList");
                        // A missing or empty "data.itemList" sends the bare MessageBean.
                        // judgementListSuccess must therefore accept both it and
                        // ReceiveJudgementListBean.
                        if (null == mDataArray || mDataArray.size() <= 0) {
                            mView.judgementListSuccess(messageBean);
                            return;
                        }
                        mView.judgementListSuccess(GsonUtils.modelToB(mData, ReceiveJudgementListBean.class));
                    } else {
                        // A non-zero error code gets the generic text here, not the server's
                        // getMessage().
                        mView.onRequestFails("发生异常，请稍后重试");
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常，请稍后重试");
                }
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (RequestCompanyDetailsBean) mData);
    }
}
