/*
 * Item decoration that splits leftRight among the items of a row so that every column keeps the
 * same width. Each item's left and right insets are fractions of leftRight that depend on its
 * column.
 */
package com.lt.jbbx.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目间距。
 * leftRight为列与列之间的间距，topBottom为行与行之间的间距；
 * includeEdge为true时四周边缘也留出间距，为false时只在条目之间留间距（第一行上方不留）。
 * 列表（非Grid）按一列处理。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;
    private boolean includeEdge;

    public SpaceItemDecoration(int leftRight, int topBottom, boolean includeEdge) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed by an animation has no adapter position and keeps zero
        // offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example with includeEdge, 3 columns and leftRight 30: the left insets are 30, 20 and
            // 10, and the right insets are 10, 20 and 30. Both edges get 30, and each gap (10 + 20
            // or 20 + 10) also gets 30.
            outRect.left = leftRight - column * leftRight / spanCount;
            outRect.right = (column + 1) * leftRight / spanCount;
            if (position < spanCount) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
        } else {
            // Example with 3 columns and leftRight 30: the left insets are 0, 10 and 20, and the
            // right insets are 20, 10 and 0. The edges get nothing, and each inner gap gets 30.
            outRect.left = column * leftRight / spanCount;
            outRect.right = leftRight - (column + 1) * leftRight / spanCount;
            if (position >= spanCount) {
                outRect.top = topBottom;
            }
        }
    }
}
