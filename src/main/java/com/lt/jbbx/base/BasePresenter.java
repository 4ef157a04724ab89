/*
 * Holds the view, model and Android Context that a concrete presenter works with, and on destroy
 * passes the call on to the model when one is set.
 */
package com.lt.jbbx.base;

import android.content.Context;

public class BasePresenter<V extends IBaseView<Object>, M extends BaseModel> {

    protected V mView;
    protected M mModel;
    protected Context mContext;

    public BasePresenter(Context mContext, V view, M model) {
        this.mView = view;
        this.mModel = model;
        this.mContext = mContext;
    }

    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
