// Stand-in for the com.tsy.sdk.myokhttp library (GetBuilder): an asynchronous GET with query
// parameters through OkHttp 3; the answer is delivered on the main thread.
package com.tsy.sdk.myokhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds a GET whose query has the added parameters in insertion order, with a null value sent as
 * empty, and runs it on MyOkHttp's client. It answers on the main looper: code 0 with a failure
 * for an unparsable URL or a network error. Otherwise it sends the status code with the body text,
 * or a failure message when the status is outside 200–299.
 */
public class GetBuilder {

    private final MyOkHttp mMyOkHttp;
    private String mUrl;
    private Object mTag;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public GetBuilder(MyOkHttp myOkHttp) {
        mMyOkHttp = myOkHttp;
    }

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    public GetBuilder addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public void enqueue(final RawResponseHandler responseHandler) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpUrl httpUrl = mUrl == null ? null : HttpUrl.parse(mUrl);
        if (httpUrl == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    responseHandler.onFailure(0, "url is invalid: " + mUrl);
                }
            });
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build()).get();
        if (mTag != null) {
            requestBuilder.tag(mTag);
        }
        mMyOkHttp.getOkHttpClient().newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseHandler.onFailure(0, e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            responseHandler.onFailure(code, e.toString());
                        }
                    });
                    return;
                } finally {
                    response.close();
                }
                final String text = body;
                final boolean ok = response.isSuccessful();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            responseHandler.onSuccess(code, text);
                        } else {
                            responseHandler.onFailure(code, "fail status=" + code);
                        }
                    }
                });
            }
        });
    }
}
