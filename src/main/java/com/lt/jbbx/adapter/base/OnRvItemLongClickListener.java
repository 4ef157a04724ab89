/*
 * Callback for a long press on a list item; the returned value says whether it was consumed.
 */
package com.lt.jbbx.adapter.base;

import android.view.View;

/**
 * 条目长按，position为数据下标，返回true表示已处理
 */
public interface OnRvItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
