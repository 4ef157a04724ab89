/*
 * ScrollView that forwards every scroll offset change to one optional listener.
 * setScrollChangedListener replaces any previous listener, and null removes it.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView。
 */
public class InterceptScrollView extends ScrollView {

    private ScrollChangedListener mScrollChangedListener;

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.mScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the framework's own handling is done before the listener receives
        // the new offsets l and t and the previous offsets oldl and oldt.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 滚动监听
     */
    public interface ScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
