/*
 * Requests one page of the exception list, filtered by keywords, for an observer supplied by the
 * caller.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.BusinessAbnormalBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class BusinessAbnormalModel extends BaseModel {


    /**
     * Only page and keywords are sent, with no openid or token. A null bean means no request.
     */
    public void requestExceptionList(RxObservable rxObservable, BusinessAbnormalBean businessAbnormalBean){
        if (businessAbnormalBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("page",businessAbnormalBean.getPage());
            map.put("keywords",businessAbnormalBean.getKeywords());
            observable().exceptionList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
