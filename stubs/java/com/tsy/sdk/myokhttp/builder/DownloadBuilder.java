// Stand-in for the com.tsy.sdk.myokhttp library (DownloadBuilder): an asynchronous GET through
// OkHttp 3 streamed into a file; start, progress, finish and failure are delivered on the main thread.
package com.tsy.sdk.myokhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Collects a URL, a target file path and an optional tag, then enqueue builds an OkHttp GET and
 * runs it on MyOkHttp's client, posting every handler call to the main looper. A URL that
 * Request.Builder rejects gives onFailure at once. Otherwise the order is onStart with the body's
 * content length, then onProgress after each chunk of at most 8192 bytes is written, then onFinish
 * with the file. A network error, a status outside 200–299 or an I/O error gives onFailure
 * instead.
 */
public class DownloadBuilder {

    private final MyOkHttp mMyOkHttp;
    private String mUrl;
    private String mFilePath;
    private Object mTag;

    public DownloadBuilder(MyOkHttp myOkHttp) {
        mMyOkHttp = myOkHttp;
    }

    public DownloadBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadBuilder filePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public DownloadBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    public void enqueue(final DownloadResponseHandler handler) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(mUrl).get();
            if (mTag != null) {
                builder.tag(mTag);
            }
            request = builder.build();
        } catch (final RuntimeException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFailure("url is invalid: " + mUrl);
                }
            });
            return;
        }
        final File target = new File(mFilePath);
        mMyOkHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                postFailure(mainHandler, handler, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        postFailure(mainHandler, handler, "fail status=" + response.code());
                        return;
                    }
                    ResponseBody body = response.body();
                    final long total = body.contentLength();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onStart(total);
                        }
                    });
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            final long done = current;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.onProgress(done, total);
                                }
                            });
                        }
                        out.flush();
                    } finally {
                        out.close();
                        in.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFinish(target);
                        }
                    });
                } catch (IOException e) {
                    postFailure(mainHandler, handler, e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postFailure(Handler mainHandler, final DownloadResponseHandler handler, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(msg);
            }
        });
    }
}
