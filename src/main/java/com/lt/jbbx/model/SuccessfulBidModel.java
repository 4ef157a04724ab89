/*
 * Sends bid-result requests. Each method builds its form fields, turns them into multipart parts
 * with generateRequestBody, applies the RxTransformer scheduler step and subscribes the caller's
 * RxObservable, which receives the MessageBean reply.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

//中标
public class SuccessfulBidModel extends BaseModel{

    //搜索EQ
    public void requestInviteSearch(RxObservable rxObservable){
        observable().inviteSearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    //中标
    public void requestBidItemList(RxObservable rxObservable, RequestBidItemListBean bean){
        // A null bean returns before any request is made, so the caller's RxObservable is never
        // subscribed and gets no callback.
        if(bean == null)return;

        // The keys are the form field names that the bidItemList endpoint reads, so they must keep
        // the spelling the server expects.
        Map<String,String> map = new HashMap<>();
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        map.put("city",bean.getCity());
        map.put("amount",bean.getAmount());
        map.put("time",bean.getTime());
        map.put("phone",bean.getPhone());
        map.put("key",bean.getKey());
        map.put("order",bean.getOrder());
        map.put("type",bean.getType());
        map.put("page",bean.getPage());

        observable().bidItemList(generateRequestBody(map))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }


}
