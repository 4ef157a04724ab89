/*
 * Sends the two membership-purchase requests. The package list needs no parameters. A recharge
 * copies four BuyMemberBean fields into a string map and wraps it with generateRequestBody. Both
 * requests subscribe the caller's RxObservable after composing
 * RxTransformer.switchSchedulers(this).
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.BuyMemberBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员套餐列表和提交充值
 */
public class BuyMemberModel extends BaseModel {

    /**
     * 套餐列表
     * @param rxObservable
     */
    public void requestComboList(RxObservable rxObservable){
        observable().comboList()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    /**
     * 提交充值
     * @param rxObservable
     * @param buyMemberBean
     */
    public void requestSubmitRecharge(RxObservable rxObservable, BuyMemberBean buyMemberBean){
        // With a null bean no request is made and rxObservable is never called back, so a caller
        // waiting on it gets nothing.
        if (buyMemberBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("id",buyMemberBean.getId());
            map.put("paytype",buyMemberBean.getPaytype());
            map.put("openid",buyMemberBean.getOpenid());
            map.put("token",buyMemberBean.getToken());
            observable().submitRecharge(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
