/*
 * Wraps one shared OkHttp client for synchronous and asynchronous GET, form POST and multipart
 * upload requests. Public entry points such as get, asyncGet, post, asyncPost and httpDownload
 * funnel into httpGet or httpPost, which check the URL and add headers. They then either execute
 * on the caller's thread and return the Response, or enqueue with a Callback and return null. The
 * client sits in a static field that init may set; otherwise getClient builds it lazily with
 * timeouts, a disk cache and a logging interceptor. GET requests pick cache headers from CacheMode
 * after checking network availability, and failures show up as null returns, printed stack traces
 * or Callback.onFailure.
 */
package com.lt.jbbx.okhttp;

import android.text.TextUtils;
import android.util.Log;

import com.lt.jbbx.Application;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Http请求工具类
 */
public class OkHttpHelper {
    /**
     * Only static methods are used; the private constructor blocks instantiation.
     */
    private OkHttpHelper() {
    }

    /**
     * Shared client, null until init or the first getClient call sets it, then reused by every
     * request that goes through getClient.
     */
    private static OkHttpClient sClient;

    /**
     * Replaces the shared client with one built from the caller's builder. getClient returns a
     * client set this way as is, so the default timeouts, cache and interceptors are not added.
     * Calls already created keep the client they were made from.
     */
    public static void init(OkHttpClient.Builder builder) {
        sClient = builder.build();
    }

    /**
     * Builds the default client on first use under the class lock, so concurrent first calls build
     * only one. Timeouts are 30 s connect, 30 s read and 60 s write, with a 10 MB response cache.
     */
    private static OkHttpClient getClient() {
        synchronized (OkHttpHelper.class) {
            if (sClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                //设置连接超时
                builder.connectTimeout(30, TimeUnit.SECONDS);
                //设置读取超时
                builder.readTimeout(30, TimeUnit.SECONDS);
                //设置写入超时
                builder.writeTimeout(60, TimeUnit.SECONDS);
                // The cache that the Only_Cache and Cache_Net modes read.
                builder.cache(new Cache(new File(Application.getInstance().getCacheDir(), "http"), 10 * 1024 * 1024));
                //使用拦截器用于打印日志信息
                builder.addInterceptor(new LogInterceptor());

                builder.addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        //原始的request
                        Request request = chain.request();
                        HttpUrl newUrl = request.url().newBuilder()

                                .build();
                        //请求
                        Request newRequest = request.newBuilder().url(newUrl).method(request.method(), request.body()).build();
                        return chain.proceed(newRequest);
                    }
                });

                sClient = builder.build();
            }
            return sClient;
        }
    }

    /**
     * Builds url?name=value&... with both parts URL-encoded as UTF-8. An empty url gives null, and
     * a null or empty list returns the url unchanged.
     */
    public static String concatParam(String url, List<Param> params) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            if (params == null || params.size() <= 0) {
                return url;
            }
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            try {
                for (Param p : params) {
                    sb.append(URLEncoder.encode(p.getName(), "UTF-8"));
                    sb.append("=");
                    sb.append(URLEncoder.encode(p.getValue(), "UTF-8"));
                    sb.append("&");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
    }

    /**
     * 同步GET请求
     *
     * @param url
     *            Url地址
     * @return 请求得到的HTTP响应，可能存在null的情况(遇到异常)
     */
    public static Response get(String url)  {
        // With No_Cache, this returns null at once when the device reports no network.
        return httpGet(url, null, CacheMode.No_Cache, false, null);
    }

    /**
     * 同步GET请求
     *
     * @param url URL地址
     * @param p   请求携带的参数
     * @return 请求得到的HTTP响应，可能存在null的情况(遇到异常)
     */
    public static Response get(String url, List<Param> p) {
        //url不能为空，否则查询结果将不可知
        if (TextUtils.isEmpty(url)) return null;
        //传递的参数如果为null，则直接调用get(String url)进行请求
        if (p == null)
            return get(url);
        // Names and values are URL-encoded as UTF-8. The separator depends on the index: "?" before
        // index 0 and "&" before every later index, whether or not an earlier entry was written.
        // Null entries add nothing.
        StringBuilder sb = new StringBuilder(url);
        int len = p.size();
        for (int i = 0; i < len; i++) {
            Param param = p.get(i);
            if (param != null) {
                if (i == 0) {
                    sb.append('?');
                } else {
                    sb.append('&');
                }
                try {
                    // String.valueOf turns a null name or value into the text "null" before
                    // encoding. Example: [(a,1), (b,"x y")] on "u" yields "u?a=1&b=x+y".
                    sb.append(URLEncoder.encode(String.valueOf(param.getName()), "UTF-8"));
                    sb.append('=');

                    sb.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"))
                    ;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty list leaves the URL unchanged and still goes through get(url).
        return get(sb.toString());
    }

    /**
     * 同步GET请求
     *
     * @param url
     *            Url地址
     * @return 请求得到的HTTP响应，可能存在null的情况(遇到异常)
     */
    public static Response get(String url, CacheMode cacheMode)  {
        // With Only_Cache or Cache_Net the response may come from the disk cache set up in
        // getClient instead of the network.
        return httpGet(url, null, cacheMode, false, null);
    }

    /**
     * 异步GET请求
     *
     * @param url
     *            Url地址
     * @param callback
     *            请求回调
     */
    public static void asyncGet(String url, Callback callback)  {
        // Returns at once; OkHttp runs the callback on its own worker thread, not on the UI
        // thread.
        httpGet(url, null, CacheMode.No_Cache, true, callback);
    }

    /**
     * 异步GET请求
     *
     * @param url
     *            Url地址
     * @param callback
     *            请求回调
     */
    public static void asyncGet(String url, CacheMode cacheMode, Callback callback)  {
        httpGet(url, null, cacheMode, true, callback);
    }

    /**
     * 发送GET请求（重载方法）
     *
     * @param url        URL地址
     * @param headers    头部信息
     * @param isAsync    是否为异步请求
     * @param callback   异步回调接口。isAsync为true的时候，callback不能为null
     * @return 同步请求将返回HTTP响应，否则返回null
     *
     */

    private static Response httpGet(String url, List<Header> headers,
                                    CacheMode cacheMode,
                                    boolean isAsync, Callback callback)  {
        // 检查URL是否为空
        if (TextUtils.isEmpty(url))
            if (!isAsync || callback == null)
                return null;
            else {
                // No Call exists yet, so onFailure receives null for it and the callback must
                // tolerate a null Call.
                callback.onFailure(null, new IOException("url is null"));
                return null;
            }

        Request.Builder requestBuilder = new Request.Builder();
        // 设置GET请求和访问的URL地址
        requestBuilder.get().url(url);
        // 设置头部的信息
        if (null != headers && headers.size() > 0) {
            // addHeader keeps repeated names as separate values instead of replacing earlier ones.
            for (Header header : headers) {
                requestBuilder.addHeader(header.getName(), header.getValue());
            }
        }


        //设置CacheControl
        if (cacheMode == CacheMode.No_Cache) {
            //无缓存
            if (!NetworkUtil.isNetworkAvailable(Application.getInstance())) {
                // Offline No_Cache GETs never reach OkHttp. Sync callers get null, and async
                // callers get onFailure with "no network" when a callback is given.
                if (!isAsync)
                    return null;
                else {
                    if (callback != null)
                        callback.onFailure(null, new IOException("no network"));
                    return null;
                }
            }
            // no-cache plus no-store forces a network round trip and keeps the response out of the
            // disk cache.
            CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
            cacheControlBuilder.noCache();
            cacheControlBuilder.noStore();
            requestBuilder.cacheControl(cacheControlBuilder.build());
        } else if (cacheMode == CacheMode.Only_Cache) {
            //仅读取缓存
            requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
        } else if (cacheMode == CacheMode.Cache_Net) {
            //无网络时强制读取缓存
            if (!NetworkUtil.isNetworkAvailable(Application.getInstance())) {
                // Online, Cache_Net sets no cache control, so OkHttp follows the server's HTTP
                // caching headers. Offline, FORCE_CACHE answers only from the cache, as Only_Cache
                // does, and OkHttp returns a 504 response when nothing usable is cached.
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }
        }

        // A null or unlisted cacheMode arrives here with no cache control set. Sync calls block
        // the calling thread, and an IOException is printed and turned into a null return.
        if (!isAsync) {
            try {
                return getClient().newCall(requestBuilder.build()).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Results and IOExceptions reach the callback on OkHttp's worker thread; the method
            // itself always returns null.
            getClient().newCall(requestBuilder.build()).enqueue(callback);
            return null;
        }
        return null;
    }

    /**
     * 同步POST请求
     *
     * @param url     URL地址
     * @param headers POST请求的头部信息
     * @param params  POST请求携带的参数
     * @return 请求返回的结果，遇到异常时为null
     */
    public static Response post(String url, List<Header> headers, List<Param> params)  {
        return httpPost(url, headers, params, false, null);

    }

    /**
     * 异步POST请求
     *
     * @param url     URL地址
     * @param headers POST请求的头部信息
     * @param params  POST请求携带的参数
     * @param callback 请求回调
     */
    public static void asyncPost(String url, List<Header> headers,
                                 List<Param> params, Callback callback)  {
        httpPost(url, headers, params, true, callback);
    }

    /**
     * 发送POST请求
     *
     * @param url        URL地址
     * @param headers    头部信息
     * @param params     请求的参数
     * @param isAsync    是否为异步请求
     * @param callback   异步回调接口。isAsync为true的时候，callback不能为null
     * @return 同步请求将返回HTTP响应，否则返回null
     *
     */
    private static Response httpPost(String url, List<Header> headers,
                                     List<Param> params,
                                     boolean isAsync, Callback callback)  {
        // 检查URL是否为空
        if (TextUtils.isEmpty(url))
            if (!isAsync || callback == null)
                return null;
            else {
                callback.onFailure(null, new IOException("url is null"));
                return null;
            }
        // 请求的Builder对象
        Request.Builder requestBuilder = new Request.Builder();
        // Unlike httpGet, no network check or cache control is applied, so an offline device shows
        // up as an IOException (null return) or as onFailure.
        requestBuilder.url(url);
        // 增加hearders的信息
        if (null != headers && headers.size() > 0) {
            for (Header header : headers) {
                requestBuilder.addHeader(header.getName(), header.getValue());
            }
        }
        // 对于POST形式的参数，通过FormBody的形式放在RequestBody中提交
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // Null or empty params still produce an empty form body, so the request is always a
        // form-encoded POST.
        if (null != params && params.size() > 0) {
            for (Param param : params) {
                // FormBody.Builder.add encodes names and values itself, so callers pass raw text.
                formBodyBuilder.add(param.getName(), param.getValue());
            }
        }
        // 将封装好的FormBody通过post的形式发送到服务器
        requestBuilder.post(formBodyBuilder.build());

        if (!isAsync) {
            // 在android直接在UI线程中进行同步请求是不允许的，因此这里的同步请求一般用于在新线程中进行
            try {
                return getClient().newCall(requestBuilder.build()).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            getClient().newCall(requestBuilder.build()).enqueue(callback);
            return null;
        }
        return null;
    }

    /**
     * 异步http下载
     *
     * @param url 下载地址
     * @param callback 下载回调
     */
    public static void httpDownload(String url, List<Header> headers, Callback callback)  {
        // Download is an async No_Cache GET with custom headers. The callback receives the whole
        // Response and reads the body stream itself; offline it gets onFailure instead.
        httpGet(url, headers, CacheMode.No_Cache, true, callback);
    }



    public static Response httpPost2(String url, List<Param> params
    ,String paramBean, final Callback callback)  {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramBean);
        // 构建Request
        Request.Builder requestBuilder = new Request.Builder();

        // 增加post参数的请求方式
        FormBody.Builder formBodyBuilder = null;
        requestBuilder.url(url);

        requestBuilder.url(url);

        formBodyBuilder = new FormBody.Builder();
        if (null != params && params.size() > 0) {
            for (Param param : params) {
                formBodyBuilder.add(param.getName(), param.getValue());
            }
        }
        requestBuilder.post(body);
        requestBuilder.post(formBodyBuilder.build());

            // 在android直接在UI线程中进行同步请求是不允许的，因此这里的同步请求一般用于在新线程中进行
            try {
                // Runs on the calling thread; an IOException is printed and null returned.
                Response response = sClient.newCall(requestBuilder.build()).execute();
                return response;
            } catch (IOException e) {
                e.printStackTrace();
            }

        return null;
    }






    /**
     * 上传文件
     *
     * @param url      接收上传文件的server url
     * @param fileParam 上传的文件信息
     */
    public static Response httpUpload(String url, FileParam fileParam, List<Header> headers, List<Param> params)  {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Nothing is sent when the field name is empty or there is neither a file nor a byte
        // array; the caller just gets null.
        if (fileParam == null
                || TextUtils.isEmpty(fileParam.getFieldName())
                || (fileParam.getUploadFile() == null && fileParam.getDatas() == null)) {
            return null;
        }

        //使用MultipartBody.Builder构建请求体
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        // FORM gives multipart/form-data, where each text parameter and the file become separate
        // named parts, with the parameters added first.
        multipartBodyBuilder.setType(MultipartBody.FORM);

        //设置post的参数
        if (params != null && params.size() > 0) {
            for (Param p : params) {
                multipartBodyBuilder.addFormDataPart(p.getName(), p.getValue());
            }
        }

        //添加上传的文件，若是要上传多个文件，则在此处循环，重复调用addFormDataPart

        if (fileParam.getUploadFile() == null) {
            //这里使用 application/octet-stream 二进制流数据  如果不确定文件类型，使用该类型
            //fieldName为服务器端接收上传文件所使用的key，fileParam.getFileName()为上传的文件名
            multipartBodyBuilder.addFormDataPart(fileParam.getFieldName(), fileParam.getFileName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), fileParam.getDatas()));
        } else {
            // When both a file and bytes are set, the file is sent. An empty file name falls back
            // to the file's own name, e.g. /sdcard/a.jpg gives a.jpg.
            String fileName = fileParam.getFileName();
            if (TextUtils.isEmpty(fileName))
                fileName = fileParam.getUploadFile().getName();
            multipartBodyBuilder.addFormDataPart(fileParam.getFieldName(), fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), fileParam.getUploadFile()));
        }

        Request.Builder requestBuilder = new Request.Builder();
        // 设置访问的URL地址
        requestBuilder.url(url);

        RequestBody requestBody = multipartBodyBuilder.build();

        requestBuilder.post(requestBody);

        // 设置头部的信息
        if (null != headers && headers.size() > 0) {
            // Headers may be added after post() because nothing is sent until the call executes.
            for (Header header : headers) {
                requestBuilder.addHeader(header.getName(), header.getValue());
            }
        }

        try {
            // Blocks until the upload and response finish, so it must run off the main thread; an
            // IOException yields null.
            return getClient().newCall(requestBuilder.build()).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Multi-file variant: every file becomes its own part under the same field name "img", and
     * each FileParam's own field name is not used.
     */
    public static Response httpUpload(List<FileParam> fileParamList, String url,
                                      List<Header> headers, List<Param> params)  {
        //使用MultipartBody.Builder

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);

        //设置post的参数
        if (params != null && params.size() > 0) {
            for (Param p : params) {
                multipartBodyBuilder.addFormDataPart(p.getName(), p.getValue());
            }
        }


        String  uploadKey ="img";
        for (int i = 0; i < fileParamList.size(); i++) {
            // The existence check only logs; it does not decide whether the entry is added.
            if (fileParamList.get(i).getUploadFile() != null && fileParamList.get(i).getUploadFile().exists()){
                Log.e("zn", "file exits");
            }else {
                Log.e("zn", "file not exits");
            }

            Log.e("zn", "getUploadFile" + fileParamList.get(i).getUploadFile() );
            Log.e("zn", "getFileName" + fileParamList.get(i).getFileName() );
            //添加上传的文件，若是要上传多个文件，则在此处循环，重复调用addFormDataPart

            if (fileParamList.get(i).getUploadFile() == null) {
                //这里使用 application/octet-stream 二进制流数据  如果不确定文件类型，使用该类型
                //uploadKey为服务器端接收上传文件所使用的key，getFileName()为上传的文件名
                multipartBodyBuilder.addFormDataPart(uploadKey, fileParamList.get(i).getFileName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), fileParamList.get(i).getDatas()));
            } else {
                String fileName = fileParamList.get(i).getFileName();
                if (TextUtils.isEmpty(fileName))
                    fileName = fileParamList.get(i).getUploadFile().getName();
                multipartBodyBuilder.addFormDataPart(uploadKey, fileName,
                        RequestBody.create(MediaType.parse("application/octet-stream"), fileParamList.get(i).getUploadFile()));
            }
        }

        Request.Builder requestBuilder = new Request.Builder();
        // 设置访问的URL地址
        requestBuilder.url(url);

        RequestBody requestBody = multipartBodyBuilder.build();

        requestBuilder.post(requestBody);

        // 设置头部的信息
        if (null != headers && headers.size() > 0) {
            for (Header header : headers) {
                requestBuilder.addHeader(header.getName(), header.getValue());
            }
        }

        try {
            return getClient().newCall(requestBuilder.build()).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }




}
