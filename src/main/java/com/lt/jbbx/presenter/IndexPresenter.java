/*
 * Fetches the tender list: requestTenderList casts its argument to RequestTenderListBean, passes
 * it to IndexModel and validates the reply inside the callback. A null reply or an exception
 * reports a fixed retry message, and a nonzero error forwards the server message. Error 0 gives
 * the view the GsonUtils.modelToB result for ReceiveTenderListBean, and transport failures go to
 * onRequestFails.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.IndexContract;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.ReceiveTenderListBean;
import com.lt.jbbx.entity.RequestTenderListBean;
import com.lt.jbbx.model.IndexModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class IndexPresenter extends BasePresenter<IndexContract.IIndexView<Object>, IndexModel> implements IndexContract.IIndexPresenter<Object> {
    public IndexPresenter(Context context, IndexContract.IIndexView<Object> mView) {
        super(context, mView, new IndexModel());
    }

    @Override
    public void requestTenderList(Object object) {
        mModel.requestTenderList(new RxObservable() {
            @Override
            public void onSuccess(Object object) {
                // Because the untyped callback receives an Object, a reply that is not a
                // MessageBean fails the cast, and the catch reports it as the retry message.
                try {
                    if (object == null) {
                        mView.onRequestFails("发生异常,请稍后重试");
                        return;
                    }
                    MessageBean messageBean = (MessageBean) object;
                    if(messageBean.getError() == 0){
                        mView.tenderListSuccess(GsonUtils.modelToB(object,ReceiveTenderListBean.class));
                    }else{
                        mView.onRequestFails(messageBean.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        },(RequestTenderListBean)object);
    }
}
