/*
 * Reads and updates the current member's profile. Both requests identify the user by the openid
 * and token from the bean, and the update also sends the editable profile fields.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.MineInfoBean;
import com.lt.jbbx.entity.UpdateInfoBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class MineInformationModel extends BaseModel {


    /**
     * A null bean means no request. Uses the same keys and the same memberInfo endpoint as
     * CheckMemVipModel.requestMineInfo.
     */
    public void requestMineInfo(RxObservable rxObservable, MineInfoBean mineInfoBean){
        if (mineInfoBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",mineInfoBean.getOpenid());
            map.put("token",mineInfoBean.getToken());
            observable().memberInfo(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }


    /**
     * 更新个人信息
     * @param rxObservable
     * @param updateInfoBean
     */
    public void requestUpdateInfo(RxObservable rxObservable, UpdateInfoBean updateInfoBean){
        // Sends ten keys. Mobile, avatar, province and the VIP fields that are saved at login are
        // not in this body, so this call cannot change them. A getter that returns null still adds
        // its key to the map, with a null value.
        if (updateInfoBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("openid",updateInfoBean.getOpenid());
            map.put("token",updateInfoBean.getToken());
            map.put("realname",updateInfoBean.getRealname());
            map.put("email",updateInfoBean.getEmail());
            map.put("com_name",updateInfoBean.getCom_name());
            map.put("job_name",updateInfoBean.getJob_name());
            map.put("industry_name",updateInfoBean.getIndustry_name());
            map.put("city",updateInfoBean.getCity());
            map.put("address",updateInfoBean.getAddress());
            map.put("pro_num",updateInfoBean.getPro_num());
            observable()
                    .updateInfo(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }





}
