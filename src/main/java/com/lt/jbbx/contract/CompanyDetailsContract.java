/*
 * Company detail screen contract with many presenter requests, each taking T; on the view, only
 * the tender list, bid item list, qualification list and the three follow requests have like-named
 * success callbacks, plus requestUrlSuccess.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface CompanyDetailsContract {

    interface ICompanyDetailsView<T> extends IBaseView<Object> {
        void requestTenderListSuccess(T data);
        void requestUrlSuccess(T data);
        void requestBidItemListSuccess(T data);
        void requestQualificationListSuccess(T data);
        //关注
        void requestFocusCompanySuccess(T data);
        //取消关注
        void requestQuitFocusCompanySuccess(T data);
        //检查是否关注
        void requestCheckFocusCompanySuccess(T data);

    }

    interface ICompanyDetailsPresenter<T> extends IBasePresenter {
        /**
         * Every request here takes the same T, so one value type has to carry the arguments of all
         * eighteen requests when an implementation fixes T.
         */
        void requestTenderList(T data);
        void requestConstructorListSearch(T data);
        void requestCompanyDetail(T data);
        void requestEmployeeList(T data);
        void requestNoticeList(T data);
        void requestAnnounceList(T data);
        void requestPunishList(T data);
        void requestPartnerList(T data);
        void requestJudgementList(T data);
        void requestSoftwareCopyRightList(T data);
        void requestTradeMarkList(T data);
        void requestPatentList(T data);
        void requestQualificationList(T data);
        void requestBidItemList(T data);
        //关注
        void requestFocusCompany(T data);
        //取消关注
        void requestQuitFocusCompany(T data);
        //检测是否关注
        void requestCheckFocusCompany(T data);
        /**
         * Like most requests here, it has no like-named callback on the view.
         */
        void requestWebsiteList(T data);

    }
}
