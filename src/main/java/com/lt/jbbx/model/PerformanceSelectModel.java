/*
 * Backs a search of winning-bid records, with one call that loads the search options and one call
 * for a filtered, paged list. Both hand their response to the caller's RxObservable after
 * RxTransformer.switchSchedulers(this).
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestBidItemListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class PerformanceSelectModel extends BaseModel {




    /**
     * Uses the same inviteSearch endpoint as IntegratedSelectModel.requestInviteSearch.
     */
    public void requestInviteSearch(RxObservable rxObservable){
        observable()
                .inviteSearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }



    /**
     * Despite its name, this posts to bidItemList. It builds the same ten keys from
     * RequestBidItemListBean as IntegratedSelectModel.requestBidItemList. A null bean sends
     * nothing.
     */
    public void requestTenderList(RxObservable rxObservable,RequestBidItemListBean requestBidItemListBean){
        if (requestBidItemListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestBidItemListBean.getOpenid());
            map.put("token",requestBidItemListBean.getToken());
            map.put("city",requestBidItemListBean.getCity());
            map.put("amount",requestBidItemListBean.getAmount());
            map.put("time",requestBidItemListBean.getTime());
            map.put("phone",requestBidItemListBean.getPhone());
            map.put("key",requestBidItemListBean.getKey());
            map.put("type",requestBidItemListBean.getType());
            map.put("order",requestBidItemListBean.getOrder());
            map.put("page",requestBidItemListBean.getPage());
            observable().bidItemList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
