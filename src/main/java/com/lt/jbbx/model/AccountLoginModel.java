/*
 * Sends a login request built from a mobile number and a password, and writes the user profile
 * from a login response into shared preferences. The two methods don't call each other. The caller
 * subscribes its own RxObservable to the request, and it separately passes a response object to
 * saveLoginInfo. The type parameter T is used only as the argument type of saveLoginInfo, which
 * casts it to LoginStateBean.
 */
package com.lt.jbbx.model;

import android.content.Context;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.AccountLoginBean;
import com.lt.jbbx.entity.LoginStateBean;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class AccountLoginModel<T> extends BaseModel {


    /**
     * A null bean sends nothing, so the observer then gets no events at all. Otherwise the two
     * keys become a body through the inherited generateRequestBody, the call passes through
     * RxTransformer.switchSchedulers with this model, and subscribing hands the result to
     * rxObservable.
     */
    public void requestAccountLogin(RxObservable rxObservable, AccountLoginBean accountLoginBean) {
        if (accountLoginBean != null) {
            Map<String, String> map = new HashMap();
            map.put("mobile", accountLoginBean.getMobile());
            map.put("password", accountLoginBean.getPassword());
            observable()
                    .login(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }




    /**
     * t must be a LoginStateBean, or the cast throws ClassCastException, and getData() must be
     * non-null, or the first getter call throws. loginState is stored as true and is_first as an
     * int. Every other field is stored as a string under a key that matches its getter, e.g.
     * getCom_name() is stored under "com_name" and getId() under "id".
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
