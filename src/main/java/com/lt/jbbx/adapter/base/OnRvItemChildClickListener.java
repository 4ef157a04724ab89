/*
 * Callback for a click on a child view inside a list item; it receives the adapter and the data
 * index.
 */
package com.lt.jbbx.adapter.base;

import android.view.View;

/**
 * 条目中子View的点击，position为数据下标
 */
public interface OnRvItemChildClickListener {
    void onItemChildClick(CommonRvAdapter<?> adapter, View view, int position);
}
