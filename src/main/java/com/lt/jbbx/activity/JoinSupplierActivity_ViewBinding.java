/*
 * Stores JoinSupplierActivity's bound views in its fields and connects three click targets, then
 * undoes both in unbind. All three clickable views forward to target.onClick(View), so the
 * activity's switch on view id decides what each one does. unbind nulls target first, so a second
 * call throws IllegalStateException; it then nulls the fields and removes the listeners through
 * the views kept here.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class JoinSupplierActivity_ViewBinding implements Unbinder {
    private JoinSupplierActivity target;

    /**
     * These views have no fields on the activity; keeping them here is what lets unbind detach
     * their listeners.
     */
    private View imageOnClickLayout;
    private View joinSupplierLayout;
    private View searchTextView;

    /**
     * Uses the window's decor view, so the layout must already be inflated or the required lookups
     * fail.
     */
    public JoinSupplierActivity_ViewBinding(JoinSupplierActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinSupplierActivity_ViewBinding(JoinSupplierActivity target, View source) {
        this.target = target;

        // Bound as a plain View with no cast; the activity later resizes it in initData.
        target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTabarLinearLayout = Utils.findRequiredViewAsType(source, R.id.fir_linearLayout, "field 'mTabarLinearLayout'", LinearLayout.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
        target.mSaveOnClickView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveOnClickView'", TextView.class);
        target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mContentEditText'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
        imageOnClickLayout = view;
        // Debouncing suppresses rapid repeat clicks before they reach the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.joinSupplierRelativeLayout, "method 'onClick'");
        joinSupplierLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
        searchTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JoinSupplierActivity target = this.target;
        // Guards a repeated unbind, whose listener fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mRecyclerView = null;
        target.mTabarLinearLayout = null;
        target.mPullToRefreshLayout = null;
        target.mLinearLayout = null;
        target.mTitleTextView = null;
        target.mSaveOnClickView = null;
        target.mContentEditText = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        imageOnClickLayout.setOnClickListener(null);
        imageOnClickLayout = null;
        joinSupplierLayout.setOnClickListener(null);
        joinSupplierLayout = null;
        searchTextView.setOnClickListener(null);
        searchTextView = null;
    }
}
