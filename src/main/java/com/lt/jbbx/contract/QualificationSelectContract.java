/*
 * The presenter has a no-argument search request and a list request taking T, with a check method
 * for each; the view receives both results and handles four selection cards.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface QualificationSelectContract {

    interface IQualificationSelectView<T> extends IBaseView<Object> {
        void requestQualificationSearchSuccess(T data);
        void requestQualificationListSuccess(T data);
        void onSelect1CardOnClick();
        void onSelect2CardOnClick();
        void onSelect3CardOnClick();
        void onSelect4CardOnClick();

    }

    interface IQualificationSelectPresenter<T> extends IBasePresenter {
        void requestQualificationSearch();
        void requestQualificationList(T data);
        void checkQualificationSearch(T data);
        void checkQualificationList(T data);
    }
}
