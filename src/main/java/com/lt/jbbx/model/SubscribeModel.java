/*
 * Fetches one page of the member's subscription list.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestSubscribeListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class SubscribeModel extends BaseModel {



    /**
     * Sends openid, token and page from the bean. A null bean skips the call, and the observer
     * receives nothing. CheckMemVipModel.requestSubscribeListCount sends the same two identity
     * keys to get the count.
     */
    public void requestSubscribeList(RxObservable rxObservable, RequestSubscribeListBean requestSubscribeListBean){
        if (requestSubscribeListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestSubscribeListBean.getOpenid());
            map.put("token",requestSubscribeListBean.getToken());
            map.put("page",requestSubscribeListBean.getPage());
            observable()
                    .subscribeList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
