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
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestAddSubscribeBean.getOpenid());
            map.put("token",requestAddSubscribeBean.getToken());
            map.put("keywords",requestAddSubscribeBean.getKeywords());
            map.put("type",requestAddSubscribeBean.getType());
            map.put("province",requestAddSubscribeBean.getProvince());
            map.put("city",requestAddSubscribeBean.getCity());
            map.put("area",requestAddSubscribeBean.getArea());
            map.put("send",requestAddSubscribeBean.getSend());
            map.put("send_time",requestAddSubscribeBean.getSend_time());
            observable().addSubscribe(generateRequestBody(map))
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
            Map<String,String> map = new HashMap<>();
            map.put("id",requestEditSubscribeBean.getId());
            map.put("openid",requestEditSubscribeBean.getOpenid());
            map.put("token",requestEditSubscribeBean.getToken());
            map.put("keywords",requestEditSubscribeBean.getKeywords());
            map.put("type",requestEditSubscribeBean.getType());
            map.put("province",requestEditSubscribeBean.getProvince());
            map.put("city",requestEditSubscribeBean.getCity());
            map.put("area",requestEditSubscribeBean.getArea());
            map.put("send",requestEditSubscribeBean.getSend());
            map.put("send_time",requestEditSubscribeBean.getSend_time());
            observable().editSubscribe(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
