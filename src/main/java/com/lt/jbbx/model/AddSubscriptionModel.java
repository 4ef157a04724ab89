/*
 * Sends subscription detail, add, delete and edit requests. Each method copies a request bean into
 * a string map, wraps it with generateRequestBody, calls the matching observable() endpoint,
 * applies RxTransformer.switchSchedulers(this) and subscribes the caller's RxObservable. Add and
 * edit share subscribeFields, so a field common to both belongs there.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestAddSubscribeBean;
import com.lt.jbbx.entity.RequestDelSubscribeBean;
import com.lt.jbbx.entity.RequestEditSubscribeBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 订阅的详情、添加、删除、编辑
 */
public class AddSubscriptionModel extends BaseModel {

    /**
     * 订阅详情
     * @param rxObservable
     * @param requestDelSubscribeBean
     */
    public void requestSubscribe(RxObservable rxObservable, RequestDelSubscribeBean requestDelSubscribeBean){
        // A null bean sends nothing and never calls rxObservable, so a caller waiting for a result
        // or an error gets neither. The detail lookup reuses the delete bean because it needs only
        // id, openid and token.
        if (requestDelSubscribeBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestDelSubscribeBean.getId());
            map.put("openid",requestDelSubscribeBean.getOpenid());
            map.put("token",requestDelSubscribeBean.getToken());
            observable().subscribe(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 订阅提交
     * @param rxObservable
     * @param requestAddSubscribeBean
     */
    public void requestAddSubscribe(RxObservable rxObservable, RequestAddSubscribeBean requestAddSubscribeBean){
        if (requestAddSubscribeBean != null){
            // Add sends exactly the nine shared fields and no id.
            observable().addSubscribe(generateRequestBody(subscribeFields(requestAddSubscribeBean)))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 订阅删除
     * @param rxObservable
     * @param requestDelSubscribeBean
     */
    public void requestDelSubscribe(RxObservable rxObservable, RequestDelSubscribeBean requestDelSubscribeBean){
        // Same three keys as the detail request; only the endpoint differs.
        if (requestDelSubscribeBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",requestDelSubscribeBean.getId());
            map.put("openid",requestDelSubscribeBean.getOpenid());
            map.put("token",requestDelSubscribeBean.getToken());
            observable().delSubscribe(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 订阅编辑
     * @param rxObservable
     * @param requestEditSubscribeBean
     */
    public void requestEditSubscribe(RxObservable rxObservable, RequestEditSubscribeBean requestEditSubscribeBean){
        if (requestEditSubscribeBean != null){
            // Passing the edit bean here compiles only because RequestEditSubscribeBean is a
            // RequestAddSubscribeBean. id is then added as a tenth key, which subscribeFields
            // never writes, so nothing is overwritten.
            Map<String,String> map = subscribeFields(requestEditSubscribeBean);
            map.put("id",requestEditSubscribeBean.getId());
            observable().editSubscribe(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 订阅提交和编辑共用的字段
     */
    private Map<String,String> subscribeFields(RequestAddSubscribeBean bean){
        // A fresh HashMap is made on each call, so a caller may add keys such as id without
        // affecting other requests. A null getter result is stored as a null value.
        Map<String,String> map = new HashMap<>();
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        map.put("keywords",bean.getKeywords());
        map.put("type",bean.getType());
        map.put("province",bean.getProvince());
        map.put("city",bean.getCity());
        map.put("area",bean.getArea());
        map.put("send",bean.getSend());
        map.put("send_time",bean.getSend_time());
        return map;
    }

}
