package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface SoftwareCopyContract {

    interface ISoftwareCopyView<T> extends IBaseView<Object> {
        void softwareCopyRightListSuccess(T data);
    }

    /**
     * Takes T; the result reaches the view through softwareCopyRightListSuccess.
     */
    interface ISoftwareCopyPresenter<T> extends IBasePresenter {
        void requestSoftwareCopyRightList(T data);
    }
}
