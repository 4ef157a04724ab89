/*
 * Callback for a click on a whole list item, giving the item's data index.
 */
package com.lt.jbbx.adapter.base;

import android.view.View;

/**
 * 条目点击，position为数据下标
 */
public interface OnRvItemClickListener {
    void onItemClick(View view, int position);
}
