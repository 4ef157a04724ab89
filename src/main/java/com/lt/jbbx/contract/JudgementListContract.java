/*
 * A single judgement-list request taking T, answered through judgementListSuccess on the view.
 */
package com.lt.jbbx.contract;

import com.lt.jbbx.base.IBasePresenter;
import com.lt.jbbx.base.IBaseView;

public interface JudgementListContract {

    interface IJudgementListView<T> extends IBaseView<Object> {
        void judgementListSuccess(T data);
    }

    interface IJudgementListPresenter<T> extends IBasePresenter {
        void requestJudgementList(T data);
    }
}
