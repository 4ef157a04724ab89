/*
 * requestConstructorSearch takes no argument while the list search takes T; each result comes back
 * through its own success callback on the view.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface ArchitectSelectContract {

    interface IArchitectSelectView<T> extends IBaseView<Object> {
        void requestConstructorSearchSuccess(T data);
        void requestConstructorListSearchSuccess(T data);

    }

    interface IArchitectSelectPresenter<T> extends IBasePresenter {
        void requestConstructorSearch();
        void requestConstructorListSearch(T data);
    }
}
