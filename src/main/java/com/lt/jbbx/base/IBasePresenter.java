/*
 * Teardown hook that every presenter interface in the contracts inherits.
 */
package com.lt.jbbx.base;

public interface IBasePresenter {
    void onDestroy();
}
