package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class JudgementListModel extends BaseModel {

    /**
     * 裁判文书列表
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestJudgementList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().judgementList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
