/*
 * Fetches the index data with a request that takes no parameters, and delivers it to the caller's
 * RxObservable after RxTransformer.switchSchedulers(this).
 */
package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.utils.rxhelper.RxObservable;
import com.lt.jbbx.utils.rxhelper.RxTransformer;

public class EnterpriseServiceModel extends BaseModel {


    public void requestIndex(RxObservable rxObservable){
        observable()
                .index()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(rxObservable);
    }

}
