/*
 * Three presenter requests taking T, each answered by its own callback on the view; view names
 * spell focues, presenter names spell Focus.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface UrlContract {

    interface IUrlView<T> extends IBaseView<Object> {
        //关注
        void focuesSuccess(T data);
        //取消关注
        void quitFocuesSuccess(T data);
        //查询是否关注
        void checkFocusSuccess(T data);
    }

    interface IUrlPresenter<T> extends IBasePresenter {
        //关注
        void requestFocus(T data);
        //取消关注
        void requestQuitFocus(T data);
        //查询是否关注
        void requestCheckFocus(T data);
    }
}
