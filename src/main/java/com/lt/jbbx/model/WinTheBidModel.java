/*
 * Loads tender lists one page at a time, filtered by province, city, area, time, amount and
 * keyword, and fetches the search options through inviteSearch. Both methods subscribe the
 * caller's RxObservable to a MessageBean reply.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class  WinTheBidModel extends BaseModel{

    //公共条件搜索
    public void requestTenderList(RxObservable rxObservable, RequestTenderListBean bean){
        // A null bean sends nothing and never subscribes rxObservable.
        if(bean == null)return;

        // Every filter goes in as a string, including page, so paging is up to the caller, which
        // sets the next page value and calls again.
        Map<String,String> map = new HashMap<>();
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        map.put("type",bean.getType());
        map.put("page",bean.getPage());
        map.put("province",bean.getProvince());
        map.put("city",bean.getCity());
        map.put("area",bean.getArea());
        map.put("time",bean.getTime());
        map.put("amount",bean.getAmount());
        map.put("key",bean.getKey());

        observable().tenderList(generateRequestBody(map))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    //搜索EQ
    public void requestInviteSearch(RxObservable rxObservable){
        observable().inviteSearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }
}
