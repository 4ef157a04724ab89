/*
 * Gives a ViewPager the height of the page child at the current index, and a page-change listener
 * forces a new measure pass on every selection.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页变化的ViewPager，放在ScrollView中使用。
 * onMeasure按当前页子View的实际高度测量；翻页后重新布局，使高度跟随新的一页。
 */
public class AutofitViewPager extends ViewPager {

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 页面按适配器顺序加入，第getCurrentItem()个子View就是当前页
        int index = getCurrentItem();
        // While no child exists at that index yet, the height spec from the parent is used
        // unchanged.
        if (index >= 0 && index < getChildCount()) {
            View child = getChildAt(index);
            // An UNSPECIFIED height lets the page report its full natural height. For example, it
            // reports 1200 px even if the enclosing ScrollView offers less, and that value then
            // becomes an EXACTLY spec for the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
