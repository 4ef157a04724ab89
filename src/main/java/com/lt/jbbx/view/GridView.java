/*
 * GridView that measures all of its rows at once instead of limiting itself to the height its
 * parent offers.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 在ScrollView中全部展开的GridView，不再自己滚动。
 */
public class GridView extends android.widget.GridView {

    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 gives a bound large enough for every row. The shift
        // keeps the size inside the 30 bits a MeasureSpec stores beside its 2-bit mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
