// Stand-in for the com.tsy.sdk.myokhttp library (MyOkHttp): only the entry points the app calls,
// get() and download(); the HTTP work is handed to OkHttp 3.
package com.tsy.sdk.myokhttp;

import com.tsy.sdk.myokhttp.builder.DownloadBuilder;
import com.tsy.sdk.myokhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class MyOkHttp {

    private static OkHttpClient sDefaultClient;

    private final OkHttpClient mClient;

    public MyOkHttp() {
        mClient = defaultClient();
    }

    private static synchronized OkHttpClient defaultClient() {
        if (sDefaultClient == null) {
            sDefaultClient = new OkHttpClient();
        }
        return sDefaultClient;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public GetBuilder get() {
        return new GetBuilder(this);
    }

    public DownloadBuilder download() {
        return new DownloadBuilder(this);
    }
}
