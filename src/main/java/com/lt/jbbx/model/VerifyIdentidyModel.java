package com.lt.jbbx.model;

import com.lt.jbbx.base.BaseModel;
import com.lt.jbbx.utils.rxhelper.RxObservable;

/**
 * Inherits observable() and the scheduler switching from BaseModel, like the other models.
 */
public class VerifyIdentidyModel extends BaseModel{

    public void requestChangePwdCode(RxObservable rxObservable,String phone){
    }


}
