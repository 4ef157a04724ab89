/*
 * Failure hook shared by views; every contract view here fixes T as Object.
 */
package com.lt.jbbx.base;

public interface IBaseView<T> {
    void onRequestFails(T data);
}
