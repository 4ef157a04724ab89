/*
 * Fetches two lists of followed items: followed tenders filtered by type, and followed companies
 * filtered by keywords and info. Each request carries the caller's openid and token from its bean,
 * plus a page value. A null bean skips the call, so the observer is never notified.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestFocusCompanyBean;
import com.lt.jbbx.entity.RequestFocusTenderListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class AttentionModel extends BaseModel {



    /**
     * Sends four keys, openid, token, type and page, each taken from the bean as it is.
     */
    public void requestFocusTenderList(RxObservable rxObservable, RequestFocusTenderListBean requestFocusTenderListBean){
        if (requestFocusTenderListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestFocusTenderListBean.getOpenid());
            map.put("token",requestFocusTenderListBean.getToken());
            map.put("type",requestFocusTenderListBean.getType());
            map.put("page",requestFocusTenderListBean.getPage());
            observable().focusTenderList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }



    public void requestFocusCompanyList(RxObservable rxObservable, RequestFocusCompanyBean requestFocusCompanyBean){
        if (requestFocusCompanyBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestFocusCompanyBean.getOpenid());
            map.put("token",requestFocusCompanyBean.getToken());
            map.put("keywords",requestFocusCompanyBean.getKeywords());
            map.put("info",requestFocusCompanyBean.getInfo());
            // String concatenation turns the page value into text, e.g. 3 becomes "3", so
            // getPage() need not return a String.
            map.put("page",requestFocusCompanyBean.getPage()+"");
            observable()
                    .getFocusCompany(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);

        }
    }

}
