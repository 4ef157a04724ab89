/*
 * Searches qualification records: one call with no parameters loads the search options, and
 * another posts filter and paging values for a list of results.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.QualificationSelectListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class QualificationSelectModel extends BaseModel {




    /**
     * Sends no body, and the response goes to rxObservable.
     */
    public void requestQualificationSearch(RxObservable rxObservable){
        observable()
                .qualificationSearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }



    /**
     * Sends six keys, page, city, category, level, time and keywords, with no openid or token. A
     * null bean sends nothing, and a getter that returns null still puts its key into the map.
     */
    public void requestQualificationList(RxObservable rxObservable, QualificationSelectListBean qualificationSelectListBean){
        if (qualificationSelectListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("page",qualificationSelectListBean.getPage());
            map.put("city",qualificationSelectListBean.getCity());
            map.put("category",qualificationSelectListBean.getCategory());
            map.put("level",qualificationSelectListBean.getLevel());
            map.put("time",qualificationSelectListBean.getTime());
            map.put("keywords",qualificationSelectListBean.getKeywords());
            observable()
                    .qualificationList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }





}
