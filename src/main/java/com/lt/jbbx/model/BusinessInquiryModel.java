/*
 * Supports a company search. One call fetches the search options with no body, and the other
 * fetches a filtered, paged company list. Both use the same chain of observable(),
 * generateRequestBody and switchSchedulers(this) that they inherit through BaseModel.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.BusinessInquiryListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class BusinessInquiryModel extends BaseModel {



    public void requestCompanySearch(RxObservable rxObservable){
        observable()
                .companySearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    /**
     * Sends page, city, industry, kind, status, capi and keywords, with no openid or token.
     * IntegratedSelectModel.requestCompanyList builds the same seven keys for the same companyList
     * endpoint. A null bean sends nothing.
     */
    public void requestCompanyList(RxObservable rxObservable, BusinessInquiryListBean businessInquiryListBean){
        if (businessInquiryListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("page",businessInquiryListBean.getPage());
            map.put("city",businessInquiryListBean.getCity());
            map.put("industry",businessInquiryListBean.getIndustry());
            map.put("kind",businessInquiryListBean.getKind());
            map.put("status",businessInquiryListBean.getStatus());
            map.put("capi",businessInquiryListBean.getCapi());
            map.put("keywords",businessInquiryListBean.getKeywords());
            observable()
                    .companyList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
