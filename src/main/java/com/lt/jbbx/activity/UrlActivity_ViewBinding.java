/*
 * Connects UrlActivity's ten view fields and five tappable areas to a layout's views, and releases
 * them again. Lookups run in the constructor and fail fast when an id is absent or has an
 * unexpected class. Each tappable view gets a debouncing listener that forwards to the activity's
 * onClick. unbind nulls the activity fields, removes the listeners from the saved views and
 * forgets them. It works only once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class UrlActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UrlActivity target;

  /**
   * This field and the next four hold the tappable views so their listeners can be removed later.
   */
  private View imageOnClickView;

  private View attentionLayoutView;

  private View downloadLayoutView;

  private View shareLayoutView;

  private View serviceLayoutView;

  public UrlActivity_ViewBinding(UrlActivity target) {
    // Defaults the search root to the decor view, which only contains the layout once the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public UrlActivity_ViewBinding(final UrlActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    // The web view only has to be a plain android WebView here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mAttentionTextView = Utils.findRequiredViewAsType(source, R.id.attentionTextView, "field 'mAttentionTextView'", TextView.class);
    target.mDownloadTextView = Utils.findRequiredViewAsType(source, R.id.downTextView, "field 'mDownloadTextView'", TextView.class);
    target.mShareTextView = Utils.findRequiredViewAsType(source, R.id.shareTextView, "field 'mShareTextView'", TextView.class);
    target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.serviceTextView, "field 'mServiceTextView'", TextView.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'mBottomLinearLayout'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // The quoted text appears only in the exception raised when this required view is missing.
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // Rapid repeat taps are filtered by the debouncing listener before doClick forwards them.
    // onClick then branches on the view id.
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
    UrlActivity target = this.target;
    // Throws if bindings were already cleared, so unbind must be paired with exactly one
    // construction.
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
    target.mLinearLayout = null;

    // Each listener captures the activity, so clearing it stops the view from keeping a destroyed
    // activity alive.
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
