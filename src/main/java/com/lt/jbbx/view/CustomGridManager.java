/*
 * GridLayoutManager that always reports it cannot scroll vertically, so the list does not consume
 * vertical scrolling and the outer layout scrolls instead.
 */
package com.lt.jbbx.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 不可竖向滑动的GridLayoutManager，列表随外层布局一起滚动。
 */
public class CustomGridManager extends GridLayoutManager {

    public CustomGridManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
