/*
 * Handles login by SMS code. One request asks for a code to be sent to a phone number, a second
 * logs in with the phone number and a code, and saveLoginInfo stores a returned profile in shared
 * preferences. The class keeps no state between these calls: the caller supplies the phone each
 * time and subscribes its own observer to each request. T is used only as the parameter type of
 * saveLoginInfo.
 */
package com.lt.jbbx.model;

import android.content.Context;
import android.text.TextUtils;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.AccountLoginBean;
import com.lt.jbbx.entity.LoginStateBean;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class LoginModel<T> extends BaseModel {


    public void requestLoginCode(RxObservable rxObservable, String phone){
        // TextUtils.isEmpty treats null and an empty string alike, so either one skips the
        // request. The number's format is not checked here.
        if (!TextUtils.isEmpty(phone)){
            Map<String,String> map = new HashMap();
            map.put("mobile",phone);
            observable()
                    .loginCode(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }


    /**
     * Reuses AccountLoginBean: its password field carries the verification code, which is sent
     * under verifyCode instead of under password as AccountLoginModel does.
     */
    public void requestLogin(RxObservable rxObservable, AccountLoginBean loginBean){
        if (loginBean != null){
            Map<String ,String> map = new HashMap();
            map.put("mobile",loginBean.getMobile());
            map.put("verifyCode",loginBean.getPassword());
            observable()
                    .codeLogin(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * Identical to AccountLoginModel.saveLoginInfo. t must be a LoginStateBean with non-null data,
     * or the cast or the getData() calls throw. It stores loginState as true, is_first as an int
     * and the other eighteen fields as strings.
     */
    public void saveLoginInfo(T t, Context mContext) {
        LoginStateBean loginStateBean = (LoginStateBean) t;
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(mContext);
        sharedPreferenceUtils.putBoolean("loginState", true);
        sharedPreferenceUtils.putInt("is_first", loginStateBean.getData().getIs_first());
        sharedPreferenceUtils.putString("realname", loginStateBean.getData().getRealname());
        sharedPreferenceUtils.putString("mobile", loginStateBean.getData().getMobile());
        sharedPreferenceUtils.putString("avatar", loginStateBean.getData().getAvatar());
        sharedPreferenceUtils.putString("openid", loginStateBean.getData().getOpenid());
        sharedPreferenceUtils.putString("email", loginStateBean.getData().getEmail());
        sharedPreferenceUtils.putString("com_name", loginStateBean.getData().getCom_name());
        sharedPreferenceUtils.putString("job_name", loginStateBean.getData().getJob_name());
        sharedPreferenceUtils.putString("industry_name", loginStateBean.getData().getIndustry_name());
        sharedPreferenceUtils.putString("province", loginStateBean.getData().getProvince());
        sharedPreferenceUtils.putString("city", loginStateBean.getData().getCity());
        sharedPreferenceUtils.putString("address", loginStateBean.getData().getAddress());
        sharedPreferenceUtils.putString("pro_num", loginStateBean.getData().getPro_num());
        sharedPreferenceUtils.putString("is_vip", loginStateBean.getData().getIs_vip());
        sharedPreferenceUtils.putString("has_juris", loginStateBean.getData().getHas_juris());
        sharedPreferenceUtils.putString("vip_endtime", loginStateBean.getData().getVip_endtime());
        sharedPreferenceUtils.putString("id", loginStateBean.getData().getId());
        sharedPreferenceUtils.putString("token", loginStateBean.getData().getToken());
        sharedPreferenceUtils.putString("allow_notification", loginStateBean.getData().getAllow_notification());

    }


}
