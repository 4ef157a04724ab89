/*
 * Connects TradeMarkActivity's annotated fields to views in its layout and sends clicks on the
 * back image to its onClick. The one-argument constructor uses the window's decor view as the
 * lookup root. Each lookup is a required-view call, which fails if the id is absent or the view
 * has the wrong type. unbind reverses the wiring by clearing the fields and the click listener.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class TradeMarkActivity_ViewBinding implements Unbinder {
    private TradeMarkActivity target;
    /**
     * Kept so that unbind can detach the listener from the same view.
     */
    private View imageOnClickView;

    @UiThread
    public TradeMarkActivity_ViewBinding(TradeMarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeMarkActivity_ViewBinding(final TradeMarkActivity target, View source) {
        this.target = target;
        target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
        target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
        imageOnClickView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeMarkActivity target = this.target;
        // A second unbind call reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTitleTextView = null;
        target.mSaveTextView = null;
        target.mPullToRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;

        // Removing the listener stops later clicks from calling into the released activity.
        imageOnClickView.setOnClickListener(null);
        imageOnClickView = null;
    }
}
