/*
 * Backs the purchase-history screen with three requests: a paged, status-filtered order list,
 * paying again for an existing order, and deleting an order. Each method skips a null bean and
 * copies its fields into a string map wrapped by generateRequestBody. It then subscribes the
 * caller's RxObservable after composing RxTransformer.switchSchedulers(this). Every request
 * carries openid and token alongside its own fields.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.BuyMemberBean;
import com.lt.jbbx.entity.DelOrderBean;
import com.lt.jbbx.entity.PurchaseHistoryBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买记录：订单列表、重新支付、删除订单
 */
public class PurchaseHistoryModel extends BaseModel {

    /**
     * 充值记录列表
     * @param rxObservable
     * @param purchaseHistoryBean
     */
    public void requestRechargeOrderList(RxObservable rxObservable, PurchaseHistoryBean purchaseHistoryBean){
        if (purchaseHistoryBean != null){
            Map<String,String> map = new HashMap<>();
            // page and status pass through as strings; a value missing on the bean is put into the
            // map as null.
            map.put("page",purchaseHistoryBean.getPage());
            map.put("status",purchaseHistoryBean.getStatus());
            map.put("openid",purchaseHistoryBean.getOpenid());
            map.put("token",purchaseHistoryBean.getToken());
            observable().rechargeOrderList(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 重新支付
     * @param rxObservable
     * @param buyMemberBean id为订单id
     */
    public void requestRePay(RxObservable rxObservable, BuyMemberBean buyMemberBean){
        if (buyMemberBean != null){
            Map<String,String> map = new HashMap<>();
            // Uses the same four keys as BuyMemberModel's recharge submit, but the call goes to
            // the rePay endpoint.
            map.put("id",buyMemberBean.getId());
            map.put("paytype",buyMemberBean.getPaytype());
            map.put("openid",buyMemberBean.getOpenid());
            map.put("token",buyMemberBean.getToken());
            observable().rePay(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 删除充值订单
     * @param rxObservable
     * @param delOrderBean
     */
    public void delOrder(RxObservable rxObservable, DelOrderBean delOrderBean){
        if (delOrderBean != null){
            Map<String,String> map = new HashMap<>();
            // Only the order id and the openid/token pair are sent, with no paytype or status.
            map.put("id",delOrderBean.getId());
            map.put("openid",delOrderBean.getOpenid());
            map.put("token",delOrderBean.getToken());
            observable().delOrder(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
