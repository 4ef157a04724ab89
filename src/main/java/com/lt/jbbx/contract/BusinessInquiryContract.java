/*
 * The presenter has a no-argument search request, a list request taking T and a check method for
 * each; the view receives both results and handles the more-options card and two selection cards.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface BusinessInquiryContract {

    interface IBusinessInquiryView<T> extends IBaseView<Object> {
        void requestCompanySearchSuccess(T data);
        void requestCompanyListSuccess(T data);
        void onShowMoreSelectCardView();
        void onSelect1CardOnClick();
        void onSelect2CardOnClick();
    }

    interface IBusinessInquiryPresenter<T> extends IBasePresenter {
        void requestCompanySearch();
        void requestCompanyList(T data);
        void checkCompanySearch(T data);
        void checkCompanyList(T data);
    }
}
