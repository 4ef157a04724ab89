/*
 * Sets, removes and queries the user's follow state for the item given by procure_id. All three
 * methods build the same openid, token and procure_id form and differ only in the endpoint they
 * post it to: focus, quit_focus or check_focus. Each reply arrives as a MessageBean on the
 * caller's RxObservable.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestFocusBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class UrlModel extends BaseModel{

    //关注
    public void requestFocus(RxObservable rxObservable, RequestFocusBean bean){
        // A null bean sends nothing and leaves rxObservable unsubscribed, so no callback fires.
        if(bean == null)return;

        Map<String,String> map = new HashMap<>();
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        map.put("procure_id",bean.getProcure_id());

        observable().focus(generateRequestBody(map))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    //取消关注
    public void requestQuitFocus(RxObservable rxObservable, RequestFocusBean bean){
        if(bean == null)return;

        Map<String,String> map = new HashMap<>();
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        map.put("procure_id",bean.getProcure_id());

        observable().quitFocus(generateRequestBody(map))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

    //查看是否关注
    public void requestCheckFocus(RxObservable rxObservable, RequestFocusBean bean){
        if(bean == null)return;

        Map<String,String> map = new HashMap<>();
        map.put("openid",bean.getOpenid());
        map.put("token",bean.getToken());
        map.put("procure_id",bean.getProcure_id());

        // Whether the item is followed comes back in the reply; this method does not read it, and
        // the subscriber has to.
        observable().checkFocus(generateRequestBody(map))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

}
