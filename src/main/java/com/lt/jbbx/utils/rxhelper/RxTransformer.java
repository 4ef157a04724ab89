/*
 * Builds a transformer for use with compose. It subscribes upstream on the IO scheduler, delivers
 * emissions on the Android main thread and registers each subscription's Disposable with the given
 * BaseModel.
 */
package com.lt.jbbx.utils.rxhelper;

import com.lt.jbbx.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：子线程请求，主线程回调
 */
public class RxTransformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers(final BaseModel model) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the subscription and the request onto an IO thread, and
                // observeOn switches the results to the main thread. doOnSubscribe fires as soon
                // as a subscriber subscribes, before any result arrives.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                // 交给Model管理，Model销毁时取消请求
                                if (model != null) {
                                    // A null model is allowed; the request is then tied to no
                                    // model and runs until it finishes or its subscriber disposes
                                    // it.
                                    model.addDisposable(disposable);
                                }
                            }
                        });
            }
        };
    }
}
