/*
 * Asks the server to send a verification code to the given phone before a password change, posting
 * it as the mobile field.
 */
package com.lt.jbbx.model;

import android.text.TextUtils;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class VerifyIdentidyModel extends BaseModel{

    /**
     * 修改密码前验证身份：向当前手机号发送验证码(与忘记密码同一接口)
     */
    public void requestChangePwdCode(RxObservable rxObservable,String phone){
        // A null or empty phone sends nothing and leaves rxObservable unsubscribed, so the caller
        // gets no callback.
        if (!TextUtils.isEmpty(phone)){
            Map<String,String> map = new HashMap<>();
            map.put("mobile",phone);
            observable().forgetPwdCode(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }


}
