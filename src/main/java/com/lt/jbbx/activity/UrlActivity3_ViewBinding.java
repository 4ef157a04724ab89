/*
 * Binds UrlActivity3's widgets and tap handlers to an inflated layout, and later undoes that
 * binding. The constructor finds each required view under a root view and stores it in the
 * activity's fields. It then gives each of five clickable views a debouncing listener that passes
 * every tap to the activity's single onClick. Those five views are also kept in this object so
 * that unbind, which may run only once, can detach their listeners and clear every reference.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.jbbx.view.MyWebView;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class UrlActivity3_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and checks it to reject a second call.
   */
  private UrlActivity3 target;

  /**
   * Kept only so unbind can remove this view's listener. The four view fields below serve the same
   * purpose.
   */
  private View imageOnClickView;

  private View attentionLayoutView;

  private View downloadLayoutView;

  private View shareLayoutView;

  private View serviceLayoutView;

  public UrlActivity3_ViewBinding(UrlActivity3 target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UrlActivity3_ViewBinding(final UrlActivity3 target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, makes these lookups throw; the quoted text names
    // the field in the error. The web view has to be a MyWebView here, not just any WebView.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
    target.mAttentionTextView = Utils.findRequiredViewAsType(source, R.id.attentionTextView, "field 'mAttentionTextView'", TextView.class);
    target.mDownloadTextView = Utils.findRequiredViewAsType(source, R.id.downTextView, "field 'mDownloadTextView'", TextView.class);
    target.mShareTextView = Utils.findRequiredViewAsType(source, R.id.shareTextView, "field 'mShareTextView'", TextView.class);
    target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.serviceTextView, "field 'mServiceTextView'", TextView.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'mBottomLinearLayout'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // All five views report to the same onClick, so the activity must tell them apart by the
    // tapped view's id.
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // The anonymous listener holds the activity through the final constructor parameter, not
    // this.target. The view therefore keeps the activity reachable until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionLayout, "method 'onClick'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadLayout, "method 'onClick'");
    downloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onClick'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLayout, "method 'onClick'");
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UrlActivity3 target = this.target;
    // Clearing this.target first makes a repeated unbind stop here rather than touch fields that
    // are already null.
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
    target.mPullToRefreshLayout = null;
    target.mLinearLayout = null;

    // Removing the listeners drops the references that the views still hold to the activity
    // through them.
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    downloadLayoutView.setOnClickListener(null);
    downloadLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
  }
}
