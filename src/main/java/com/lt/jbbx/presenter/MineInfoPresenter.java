/*
 * Fetches and updates the member's own profile through MineInformationModel. Here the RxObservable
 * is typed to MessageBean, and onSuccess delegates to the public checkMemberInfo and
 * checkUpdateInfo, which hold the null, type and error-code checks. A transport failure goes
 * straight to onRequestFails.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.MineInformationContract;
import com.lt.jbbx.entity.MemberInfoResultBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.MineInfoBean;
import com.lt.jbbx.entity.UpdateInfoBean;
import com.lt.jbbx.model.MineInformationModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

/**
 * 描述：个人信息模块的p层
 */
public class MineInfoPresenter extends BasePresenter<MineInformationContract.IMineInformationView<Object>, MineInformationModel> implements MineInformationContract.IMineInformationPresenter<Object> {

    public MineInfoPresenter(Context mContext, MineInformationContract.IMineInformationView<Object> mView) {
        super(mContext, mView, new MineInformationModel());
    }

    /**
     * 请求用户信息获取接口
     *
     * @param mData
     */
    @Override
    public void requestMemberInfo(Object mData) {
        // requestMemberInfo calls the model's requestMineInfo with the query cast to MineInfoBean;
        // the cast is outside any try.
        mModel.requestMineInfo(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean mData) {
                checkMemberInfo(mData);
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (MineInfoBean) mData);
    }

    /**
     * 请求用户信息修改接口
     *
     * @param mData
     */
    @Override
    public void requestUpdateInfo(Object mData) {
        // The update query must be an UpdateInfoBean, cast before the model call.
        mModel.requestUpdateInfo(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean mData) {
                checkUpdateInfo(mData);
            }

            @Override
            public void onFail(String mMessage) {
                mView.onRequestFails(mMessage);
            }
        }, (UpdateInfoBean) mData);
    }

    /**
     * 解析用户信息获取
     */
    @Override
    public void checkMemberInfo(Object data) {
        // Because checkMemberInfo takes Object, a caller may pass anything. Null gives the generic
        // message, and a non-MessageBean fails the cast inside the try with the same result. With
        // error 0, the reply is re-mapped into MemberInfoResultBean.
        try {
            if (null == data) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) data;
            if (messageBean.getError() == 0) {
                mView.requestMemberInfoSuccess(GsonUtils.modelToB(data, MemberInfoResultBean.class));
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }

    /**
     * 解析用户信息修改
     */
    @Override
    public void checkUpdateInfo(Object data) {
        try {
            if (null == data) {
                mView.onRequestFails("发送异常，请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) data;
            if (messageBean.getError() == 0) {
                // An update needs no result body, so a successful reply goes to
                // updateMemberInfoSuccess as the MessageBean itself; a non-zero code forwards the
                // server's message.
                mView.updateMemberInfoSuccess(messageBean);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }
}
