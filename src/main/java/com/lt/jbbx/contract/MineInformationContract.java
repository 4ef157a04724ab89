/*
 * Member profile: fetch and update requests, each with a check method over T; the view receives
 * both results, and checkSubmitValue lets it handle a value before submission.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface MineInformationContract {

    interface IMineInformationView<T> extends IBaseView<Object> {
        void requestMemberInfoSuccess(T data);
        void updateMemberInfoSuccess(T data);
        void checkSubmitValue(T data);
    }

    interface IMineInformationPresenter<T> extends IBasePresenter {
        void requestMemberInfo(T data);
        void checkMemberInfo(T data);
        void requestUpdateInfo(T data);
        void checkUpdateInfo(T data);
    }
}
