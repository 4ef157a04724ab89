/*
 * Binds the views of an UrlActivity2 screen to its fields and click handling, using ButterKnife's
 * helper calls. A constructor looks up each view by its resource id under a root view and writes
 * it into a field of the target activity. Six clickable views get debouncing listeners, and all of
 * them forward to the same target.onClick method. Five of those views are also kept in this
 * binding's own fields. unbind() later uses them to clear the target's fields and detach every
 * listener, and it may run only once per binding.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.jbbx.view.MyWebView;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class UrlActivity2_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() sets it to null, and that null is how a second
     * unbind() call is detected.
     */
    private UrlActivity2 target;

    /**
     * These five fields exist only so unbind() can reach the views and remove their listeners.
     */
    private View attentionLayoutClick;
    private View imageClick;
    private View downloadClick;
    private View shareClick;
    private View serviceClick;

    public UrlActivity2_ViewBinding(UrlActivity2 target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    public UrlActivity2_ViewBinding(final UrlActivity2 target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found under the source view; the quoted
        // description is what that error message reports.
        target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
        target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
        target.mAttentionTextView = Utils.findRequiredViewAsType(source, R.id.attentionTextView, "field 'mAttentionTextView'", TextView.class);
        target.mDownloadTextView = Utils.findRequiredViewAsType(source, R.id.downTextView, "field 'mDownloadTextView'", TextView.class);
        target.mShareTextView = Utils.findRequiredViewAsType(source, R.id.shareTextView, "field 'mShareTextView'", TextView.class);
        target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.serviceTextView, "field 'mServiceTextView'", TextView.class);
        target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'mBottomLinearLayout'", LinearLayout.class);

        // One lookup serves both a field and a click handler: the view is cast to RelativeLayout
        // for the field and keeps its listener as a plain View.
        View view = Utils.findRequiredView(source, R.id.attentionLayout, "field 'attentionLayout' and method 'onClick'");
        target.attentionLayout = Utils.castView(view, R.id.attentionLayout, "field 'attentionLayout'", RelativeLayout.class);
        attentionLayoutClick = view;
        // Every listener passes the clicked view to the same onClick, so that method must tell the
        // six sources apart, most likely by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);

        // These views are bound for clicks only, so no field on the target is set; the reference
        // here is kept just for unbinding.
        view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
        imageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.downloadLayout, "method 'onClick'");
        downloadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onClick'");
        shareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.serviceLayout, "method 'onClick'");
        serviceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before clearing, so a repeat call hits the
        // null check and throws instead of clearing twice.
        UrlActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTitleTextView = null;
        target.mSaveTextView = null;
        target.mWebView = null;
        target.mAttentionTextView = null;
        target.mDownloadTextView = null;
        target.mShareTextView = null;
        target.mServiceTextView = null;
        target.mBottomLinearLayout = null;
        target.attentionLayout = null;
        target.mPullToRefreshLayout = null;
        target.mLinearLayout = null;

        // Removing each listener drops the anonymous class that captures the activity, so the
        // views no longer keep the activity reachable.
        attentionLayoutClick.setOnClickListener(null);
        attentionLayoutClick = null;
        imageClick.setOnClickListener(null);
        imageClick = null;
        downloadClick.setOnClickListener(null);
        downloadClick = null;
        shareClick.setOnClickListener(null);
        shareClick = null;
        serviceClick.setOnClickListener(null);
        serviceClick = null;
    }
}
