/*
 * Picks a user-facing Chinese message from the exception's type. It returns a new Throwable that
 * carries that message and keeps the original exception as its cause.
 */
package com.lt.jbbx.utils.rxhelper;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求异常转换成可以直接提示给用户的文字
 */
public class RxException {

    public static Throwable handleException(Throwable e) {
        String message;
        if (e instanceof HttpException) {
            message = "服务器异常";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时,请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "网络连接失败,请检查网络";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            message = "数据解析错误";
        } else if (e instanceof IOException) {
            message = "网络连接失败,请检查网络";
        } else {
            message = "发生异常,请稍后重试";
        }
        // Keeping e as the cause leaves the original type and stack trace available to logging.
        return new Throwable(message, e);
    }
}
