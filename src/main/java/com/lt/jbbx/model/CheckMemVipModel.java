/*
 * Groups member-account requests that identify the user the same way: each one puts only the
 * openid and token from its bean into the body. Each method skips the call when its bean is null.
 * Otherwise it subscribes the caller's RxObservable to its endpoint after
 * RxTransformer.switchSchedulers(this).
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.CheckMemVipBean;
import com.lt.jbbx.entity.MineInfoBean;
import com.lt.jbbx.entity.RequestSubscribeListCountBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class CheckMemVipModel extends BaseModel {




    /**
     * 获取会员VIP相关信息(包括是否VIP)
     * @param rxObservable
     * @param checkMemVipBean
     */
    public void checkMemVip(RxObservable rxObservable, CheckMemVipBean checkMemVipBean){
        // Both keys come from the bean's getters. A null bean means no request and no callback.
        if (checkMemVipBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",checkMemVipBean.getOpenid());
            map.put("token",checkMemVipBean.getToken());
            observable()
            .checkMemVip(generateRequestBody(map))
            .compose(RxTransformer.switchSchedulers(this))
            .subscribe(rxObservable);
        }
    }

    /**
     * 获取订阅消息条数
     * @param rxObservable
     * @param requestSubscribeListCountBean
     */
    public void requestSubscribeListCount(RxObservable rxObservable, RequestSubscribeListCountBean requestSubscribeListCountBean){
        // Uses its own bean type but sends the same two keys as checkMemVip, this time to the
        // subscribeListCount endpoint.
        if (requestSubscribeListCountBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",requestSubscribeListCountBean.getOpenid());
            map.put("token",requestSubscribeListCountBean.getToken());
            observable()
                    .subscribeListCount(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }


    /**
     * Sends the same body as checkMemVip to senvenDaysVip. The method has the same name as the
     * endpoint method it calls.
     */
    public void senvenDaysVip(RxObservable rxObservable,CheckMemVipBean checkMemVipBean){
        if (checkMemVipBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",checkMemVipBean.getOpenid());
            map.put("token",checkMemVipBean.getToken());
            observable()
                    .senvenDaysVip(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }


    /**
     * Builds the same body for the same memberInfo endpoint as
     * MineInformationModel.requestMineInfo, so a change to one should be mirrored in the other.
     */
    public void requestMineInfo(RxObservable rxObservable,MineInfoBean mineInfoBean){
        if (mineInfoBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",mineInfoBean.getOpenid());
            map.put("token",mineInfoBean.getToken());
            observable()
                    .memberInfo(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }








}
