/*
 * A single punishment-list request taking T, answered through punishListSuccess on the view.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface PunishContract {

    interface IPunishView<T> extends IBaseView<Object> {
        void punishListSuccess(T data);
    }

    interface IPunishPresenter<T> extends IBasePresenter {
        void requestPunishList(T data);
    }
}
