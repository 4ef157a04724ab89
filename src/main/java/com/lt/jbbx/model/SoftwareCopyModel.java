package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestCompanyDetailsBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class SoftwareCopyModel extends BaseModel {

    /**
     * 软件著作权列表
     * @param rxObservable
     * @param requestCompanyDetailsBean
     */
    public void requestSoftwareCopyRightList(RxObservable rxObservable, RequestCompanyDetailsBean requestCompanyDetailsBean){
        if (requestCompanyDetailsBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestCompanyDetailsBean.getId());
            map.put("openid",requestCompanyDetailsBean.getOpenid());
            map.put("token",requestCompanyDetailsBean.getToken());
            map.put("page",requestCompanyDetailsBean.getPage());
            observable().softwareCopyRightList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
