/*
 * Runs sign-up. requestRegisterCode requests a verification code for a phone number, then
 * requestRegister submits phone, password and code. Each builds a string map, wraps it with
 * generateRequestBody and subscribes the caller's RxObservable after composing
 * RxTransformer.switchSchedulers(this).
 */
package com.lt.jbbx.model;

import android.text.TextUtils;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RegisterBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：发送验证码、提交注册
 */
public class RegisterModel extends BaseModel {

    /**
     * 注册
     * @param rxObservable
     * @param registerBean 手机号、MD5后的密码、验证码
     */
    public void requestRegister(RxObservable rxObservable, RegisterBean registerBean){
        if (registerBean != null){
            Map<String,String> map = new HashMap<>();
            // Uses the same keys as the password-reset request but goes to the register endpoint;
            // the password is sent exactly as the bean holds it.
            map.put("mobile",registerBean.getPhone());
            map.put("password",registerBean.getPassword());
            map.put("verifyCode",registerBean.getCode());
            observable().register(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

    /**
     * 发送注册验证码
     * @param rxObservable
     * @param phone
     */
    public void requestRegisterCode(RxObservable rxObservable, String phone){
        // A null or empty phone sends nothing and never calls rxObservable back.
        if (!TextUtils.isEmpty(phone)){
            Map<String,String> map = new HashMap<>();
            map.put("mobile",phone);
            observable().registerCode(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
