/*
 * Builds the two requests of a constructor search: one with no parameters that loads the search
 * options, and one that fetches a filtered, paged result list. Both go through observable() and
 * RxTransformer.switchSchedulers(this) and deliver to the caller's RxObservable.
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.entity.RequestConstructorListBean;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

import java.util.HashMap;
import java.util.Map;

public class ArchitectSelectModel extends BaseModel {


    /**
     * Takes no filter input, and the request carries no body.
     */
    public void requestConstructorSearch(RxObservable rxObservable){
        observable()
                .constructorSearch()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }


    /**
     * A null bean sends nothing. All nine fields are sent as strings taken straight from the bean,
     * page included, so paging depends only on the value the caller puts in the bean.
     */
    public void requestConstructorListSearch(RxObservable rxObservable, RequestConstructorListBean constructorListBean){
        if (constructorListBean != null){
            Map<String,String> map = new HashMap<>();
            map.put("keywords",constructorListBean.getKeywords());
            map.put("specialty",constructorListBean.getSpecialty());
            map.put("category",constructorListBean.getCategory());
            map.put("openid",constructorListBean.getOpenid());
            map.put("token",constructorListBean.getToken());
            map.put("page",constructorListBean.getPage());
            map.put("level",constructorListBean.getLevel());
            map.put("time",constructorListBean.getTime());
            map.put("city",constructorListBean.getCity());
            observable()
                    .constructorListSearch(generateRequestBody(map))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(rxObservable);
        }
    }

}
