// Stand-in for the app maker's com.lt.pulltorefresh library (BaseRefreshListener), written from its
// callers: told when the list is pulled down (refresh) or pulled up at its end (loadMore).
package com.lt.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
