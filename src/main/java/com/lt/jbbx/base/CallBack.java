/*
 * Two-outcome callback: success carries typed data, failure carries only a message string.
 */
package com.lt.jbbx.base;

public interface CallBack<T> {
    void onSuccess(T data);
    void onFail(String msg);
}
