/*
 * Backs a combined search over tenders, winning bids and companies. Two calls with no parameters
 * load search options (inviteSearch and companySearch). Three list calls turn a request bean into
 * a string map and post it to tenderList, bidItemList or companyList. Every call ends the same
 * way: generateRequestBody(map), then RxTransformer.switchSchedulers(this), then subscribing the
 * caller's RxObservable. A list call with a null bean sends nothing.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.BusinessInquiryListBean;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class IntegratedSelectModel extends BaseModel {



    /**
     * 获取项目、标段、流程搜索分类
     * @param rxObservable
     */
    public void requestInviteSearch(RxObservable rxObservable){
        // Sends no body, and the response goes straight to rxObservable.
        observable()
                .inviteSearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }



    /**
     * 招标单位搜索分类信息
     * @param rxObservable
     */
    public void  requestCompanySearch(RxObservable rxObservable){
        // Uses the same endpoint as BusinessInquiryModel.requestCompanySearch.
        observable()
                .companySearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }






    /**
     * 获取标讯列表
     * @param rxObservable
     * @param requestTenderListBean
     */
    public void requestTenderList(RxObservable rxObservable,RequestTenderListBean requestTenderListBean){
        // Sends twelve keys: openid, token, province, city, area, amount, time, phone, key, type,
        // order and page. Unlike IndexModel.requestTenderList, which takes the same bean type, it
        // leaves out query_time, subscribe_id and focus_company_id.
        if (requestTenderListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestTenderListBean.getOpenid());
            map.put("token",requestTenderListBean.getToken());
            map.put("province",requestTenderListBean.getProvince());
            map.put("city",requestTenderListBean.getCity());
            map.put("area",requestTenderListBean.getArea());
            map.put("amount",requestTenderListBean.getAmount());
            map.put("time",requestTenderListBean.getTime());
            map.put("phone",requestTenderListBean.getPhone());
            map.put("key",requestTenderListBean.getKey());
            map.put("type",requestTenderListBean.getType());
            map.put("order",requestTenderListBean.getOrder());
            map.put("page",requestTenderListBean.getPage());
            observable().tenderList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 中标项目列表
     * @param rxObservable
     * @param requestBidItemListBean
     */
    public void requestBidItemList(RxObservable rxObservable,RequestBidItemListBean requestBidItemListBean){
        // Sends ten keys and, unlike the tender request, no province or area.
        // PerformanceSelectModel.requestTenderList builds the same body for the same bidItemList
        // endpoint.
        if (requestBidItemListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestBidItemListBean.getOpenid());
            map.put("token",requestBidItemListBean.getToken());
            map.put("city",requestBidItemListBean.getCity());
            map.put("amount",requestBidItemListBean.getAmount());
            map.put("time",requestBidItemListBean.getTime());
            map.put("phone",requestBidItemListBean.getPhone());
            map.put("key",requestBidItemListBean.getKey());
            map.put("type",requestBidItemListBean.getType());
            map.put("order",requestBidItemListBean.getOrder());
            map.put("page",requestBidItemListBean.getPage());
            observable().bidItemList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }



    /**
     * 获取企业列表
     * @param rxObservable
     * @param businessInquiryListBean
     */
    public void requestCompanyList(RxObservable rxObservable,BusinessInquiryListBean businessInquiryListBean){
        // Sends the same seven keys to the same endpoint as
        // BusinessInquiryModel.requestCompanyList, and likewise carries no openid or token.
        if (businessInquiryListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("page",businessInquiryListBean.getPage());
            map.put("city",businessInquiryListBean.getCity());
            map.put("industry",businessInquiryListBean.getIndustry());
            map.put("kind",businessInquiryListBean.getKind());
            map.put("status",businessInquiryListBean.getStatus());
            map.put("capi",businessInquiryListBean.getCapi());
            map.put("keywords",businessInquiryListBean.getKeywords());
            observable().companyList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }
}
