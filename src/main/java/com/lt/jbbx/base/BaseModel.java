/*
 * Base for the app's models. observable builds one shared Retrofit interface on OkHttp with
 * 30-second timeouts, RxJava2 calls and Gson conversion, and returns it to every model.
 * generateRequestBody turns string parameters into plain-text multipart parts. Each model gathers
 * the Disposables of its requests through addDisposable, and onDestroy cancels whatever is still
 * running.
 */
package com.lt.jbbx.base;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.lt.jbbx.observable.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 所有Model的基类：提供Retrofit接口、表单参数转换，以及请求的统一释放
 */
public class BaseModel {

    /**
     * 接口地址
     */
    public static final String BASE_URL = "http://api.example:9501/";

    /**
     * Static, so every model instance shares the same Retrofit interface.
     */
    private static Observable sObservable;

    /**
     * 本Model发出的请求，onDestroy时统一取消
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Retrofit接口，全局只创建一次
     */
    public Observable observable() {
        // The lock on the class makes concurrent first calls create the interface only once; all
        // later calls return the cached one.
        synchronized (BaseModel.class) {
            if (sObservable == null) {
                // Connect, read and write timeouts are each 30 seconds.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        // 数字按原文保留，data经GsonUtils.modelToB转换时1不会变成1.0
                        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                                .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                                .create()))
                        .build();
                sObservable = retrofit.create(Observable.class);
            }
            return sObservable;
        }
    }

    /**
     * 把参数转换成multipart的文本部分，值为null时传空字符串
     */
    public Map<String, RequestBody> generateRequestBody(Map<String, String> requestDataMap) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // A null map gives an empty map rather than null.
        if (requestDataMap == null) {
            return requestBodyMap;
        }
        for (Map.Entry<String, String> entry : requestDataMap.entrySet()) {
            // For example, {"name": null} produces a part named "name" with an empty text body.
            String value = entry.getValue() == null ? "" : entry.getValue();
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), value);
            requestBodyMap.put(entry.getKey(), requestBody);
        }
        return requestBodyMap;
    }

    /**
     * 记录请求，由RxTransformer在订阅时调用
     */
    public void addDisposable(Disposable disposable) {
        // Null disposables are ignored.
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * 页面销毁时取消还未完成的请求
     */
    public void onDestroy() {
        // clear disposes every recorded request but keeps the container usable, so addDisposable
        // still works after onDestroy.
        mCompositeDisposable.clear();
    }
}
