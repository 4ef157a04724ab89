/*
 * Drives the purchase-history screen: listing orders, paying again for an order and deleting one.
 * Each action casts its argument to a request bean and hands it, with an
 * RxObservable<MessageBean>, to PurchaseHistoryModel. Replies are checked the same way in each
 * case: null or a thrown exception gives a fixed error text, a non-zero error code passes the
 * server message on, and code 0 calls the matching success method on the view. Order lists go
 * through the public checkOrderList, so a MessageBean obtained elsewhere can be turned into an
 * OrderListBean under the same rules.
 */
package com.lt.jbbx.presenter;

import android.content.Context;

import com.lt.jbbx.base.BasePresenter;
import com.lt.jbbx.contract.PurchaseHistoryContract;
import com.lt.jbbx.entity.BuyMemberBean;
import com.lt.jbbx.entity.DelOrderBean;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.OrderListBean;
import com.lt.jbbx.entity.PurchaseHistoryBean;
import com.lt.jbbx.model.PurchaseHistoryModel;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.rxhelper.RxObservable;

public class PurchaseHistoryPresenter extends BasePresenter<PurchaseHistoryContract.IPurchaseHistoryView<Object>, PurchaseHistoryModel> implements PurchaseHistoryContract.IPurchaseHistoryPresenter<Object> {

    public PurchaseHistoryPresenter(Context context, PurchaseHistoryContract.IPurchaseHistoryView<Object> mView) {
        super(context, mView, new PurchaseHistoryModel());
    }

    /**
     * Takes a PurchaseHistoryBean. The list is fetched through the model's
     * requestRechargeOrderList, and its reply goes to checkOrderList, while transport failures go
     * straight to the view.
     */
    @Override
    public void requestOrderList(Object object) {
        mModel.requestRechargeOrderList(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                checkOrderList(object);
            }

            @Override
            public void onFail(String error) {
                mView.onRequestFails(error);
            }
        }, (PurchaseHistoryBean) object);
    }

    /**
     * Takes a BuyMemberBean. On code 0 the MessageBean is passed to requestRePaySuccess as it is,
     * with no conversion.
     */
    @Override
    public void requestRePay(Object object) {
        mModel.requestRePay(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
               try {
                   if (object == null){
                       mView.onRequestFails("发生异常,请稍后重试");
                       return;
                   }
                   if (object.getError() == 0) {
                       mView.requestRePaySuccess(object);
                   } else {
                       mView.onRequestFails(object.getMessage());
                   }
               }catch (Exception e){
                   mView.onRequestFails("发生异常,请稍后重试");
               }
            }

            @Override
            public void onFail(String error) {

            }
        },(BuyMemberBean)object);
    }

    /**
     * Takes Object to match the interface. Anything other than a MessageBean throws
     * ClassCastException, which is caught and shown as the generic text. On code 0 the whole reply
     * is converted to OrderListBean with GsonUtils.modelToB.
     */
    @Override
    public void checkOrderList(Object object) {
        try {
            if (object == null) {
                mView.onRequestFails("发生异常,请稍后重试");
                return;
            }
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.getError() == 0) {
                OrderListBean orderListBean = GsonUtils.modelToB(object, OrderListBean.class);
                mView.requestOrderListSuccess(orderListBean);
            } else {
                mView.onRequestFails(messageBean.getMessage());
            }
        } catch (Exception e) {
            mView.onRequestFails("发生异常,请稍后重试");
        }
    }

    /**
     * Takes a DelOrderBean. A successful reply carries nothing to the view, because
     * delOrderSuccess is called with no arguments.
     */
    @Override
    public void delOrder(Object object) {
        mModel.delOrder(new RxObservable<MessageBean>() {
            @Override
            public void onSuccess(MessageBean object) {
                try {
                    if (object == null){
                        mView.onRequestFails("发生异常,请稍后重试");
                        return;
                    }
                    if (object.getError() == 0) {
                        mView.delOrderSuccess();
                    } else {
                        mView.onRequestFails(object.getMessage());
                    }
                } catch (Exception e) {
                    mView.onRequestFails("发生异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String error) {

            }
        },(DelOrderBean)object);
    }
}
