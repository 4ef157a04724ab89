/*
 * A single trademark-list request taking T, answered through tradeMarkListSuccess on the view.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface TradeMarkContract {

    interface ITradeMarkView<T> extends IBaseView<Object> {
        void tradeMarkListSuccess(T data);
    }

    interface ITradeMarkPresenter<T> extends IBasePresenter {
        void requestTradeMarkList(T data);
    }
}
