/*
 * Binds CompanyDetailFragment's web view, pull-to-refresh container, a LinearLayout and the
 * attention label by id. It routes clicks on the attention, share, download and service layouts to
 * the fragment's onClick, which must branch on the view id. The four clickable layouts have no
 * fragment fields, so only this class holds them, for detaching listeners in unbind. unbind may be
 * called once.
 */
package com.lt.jbbx.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.jbbx.view.MyWebView;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class CompanyDetailFragment_ViewBinding implements Unbinder {
  /**
   * The target is nulled by unbind and checked first, which is how a repeated unbind is detected.
   */
  private CompanyDetailFragment target;

  private View attentionLayoutView;

  private View shareLayoutView;

  private View downloadLayoutView;

  private View serviceLayoutView;

  public CompanyDetailFragment_ViewBinding(final CompanyDetailFragment target, View source) {
    this.target = target;

    View view;
    // The view under webView must be a MyWebView, and the view under pullToRefreshLayout a
    // PullToRefreshLayout. Any other type fails at bind time with an error naming the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // mAttentionTextView gets no listener of its own. onClick is reached only through the four
    // layouts bound below.
    target.mAttentionTextView = Utils.findRequiredViewAsType(source, R.id.attentionTextView, "field 'mAttentionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attentionLayout, "method 'onClick'");
    attentionLayoutView = view;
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
    view = Utils.findRequiredView(source, R.id.downloadLayout, "method 'onClick'");
    downloadLayoutView = view;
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
    CompanyDetailFragment target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPullToRefreshLayout = null;
    target.mLinearLayout = null;
    target.mAttentionTextView = null;

    // Detaching each listener releases the fragment that the listener captured as target.
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    downloadLayoutView.setOnClickListener(null);
    downloadLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
  }
}
