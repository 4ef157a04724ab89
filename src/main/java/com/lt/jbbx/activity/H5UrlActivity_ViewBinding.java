/*
 * Connects H5UrlActivity's annotated fields to the views in its layout and routes clicks on the
 * back view to onClick through a debouncing listener. unbind clears every field and the listener,
 * and it may be called only once.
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

public class H5UrlActivity_ViewBinding implements Unbinder {
  private H5UrlActivity target;

  private View imageOnClickView;

  public H5UrlActivity_ViewBinding(H5UrlActivity target) {
    // Uses the window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public H5UrlActivity_ViewBinding(final H5UrlActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout. The quoted description names the
    // field in that error.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // DebouncingOnClickListener drops quick repeated clicks, so finish cannot run twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    H5UrlActivity target = this.target;
    // A second call fails, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mWebView = null;
    target.mLinearLayout = null;

    // Removing the listener drops the captured reference to the activity.
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
  }
}
