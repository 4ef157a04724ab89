/*
 * OkHttp interceptor that logs each call's method and URL, then the status code and elapsed
 * milliseconds once the response arrives. Text and JSON responses also log up to their first 4096
 * body bytes.
 */
package com.lt.jbbx.okhttp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 打印请求和响应的日志
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        Log.d(TAG, "请求: " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // The time covers everything after this interceptor in the chain, including the network
        // round trip.
        long duration = System.currentTimeMillis() - startTime;
        ResponseBody body = response.body();
        MediaType mediaType = body == null ? null : body.contentType();
        if (mediaType != null && ("text".equals(mediaType.type()) || "json".equals(mediaType.subtype()))) {
            // peekBody不会消耗原响应
            Log.d(TAG, "响应: " + response.code() + " " + request.url() + " 耗时" + duration + "ms\n"
                    + response.peekBody(4096).string());
        } else {
            Log.d(TAG, "响应: " + response.code() + " " + request.url() + " 耗时" + duration + "ms");
        }
        return response;
    }
}
