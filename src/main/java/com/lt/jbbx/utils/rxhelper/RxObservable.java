/*
 * A base RxJava observer that forwards each emitted value to CallBack.onSuccess and each error to
 * onFail, and logs subscriptions only in debug builds. After every value it also checks for error
 * code -3 and, when it finds it, posts a TokenEvent on the default EventBus.
 */
package com.lt.jbbx.utils.rxhelper;

import android.util.Log;

import com.lt.jbbx.BuildConfig;
import com.lt.jbbx.base.CallBack;
import com.lt.jbbx.entity.MessageBean;
import com.lt.jbbx.entity.event.TokenEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class  RxObservable<T> implements Observer<T>, CallBack<T> {
    private static final String TAG = "RxObservable";
    protected RxObservable() {
    }
    @Override
    public void onSubscribe(Disposable d) {
        if(BuildConfig.DEBUG) {
            Log.i(TAG,d+"");
        }
    }
    @Override
    public void onError(Throwable e) {
        // RxException converts the throwable, and only its message string reaches onFail.
        String message = RxException.handleException(e).getMessage();
        onFail(message);
    }

    @Override
    public void onComplete() {
    }
    @Override
    public void onNext(T t) {
        // onSuccess runs before the token check. The cast below needs every emitted T to be a
        // MessageBean or a subclass of it.
        onSuccess(t);

        MessageBean messageBean= (MessageBean) t;
        if(messageBean!=null) {
            if (messageBean.getError() == -3) {
                EventBus.getDefault().post(new TokenEvent());
            }
        }

    }
}
