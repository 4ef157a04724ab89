/*
 * Loads the tender list for the index screen from a bean that holds filter, sort and paging
 * values.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class IndexModel extends BaseModel {


    /**
     * 获取标讯列表
     * @param rxObservable
     * @param requestTenderListBean
     */
    public void requestTenderList(RxObservable rxObservable, RequestTenderListBean requestTenderListBean){
        // Sends fifteen keys. IntegratedSelectModel.requestTenderList calls the same tenderList
        // endpoint, but this method also adds query_time, subscribe_id and focus_company_id. A
        // getter that returns null still puts its key into the map, with a null value.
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
            map.put("query_time",requestTenderListBean.getQuery_time());
            map.put("subscribe_id",requestTenderListBean.getSubscribe_id());
            map.put("focus_company_id",requestTenderListBean.getFocus_company_id());
            observable().tenderList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }


}
