/*
 * Copies four views and a WebView from TabFragment3's layout into the fragment's fields, with no
 * listeners attached. Each id must be present in source with the expected type, or the constructor
 * throws IllegalStateException. unbind clears the same fields and may be called only once.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class TabFragment3_ViewBinding implements Unbinder {
  private TabFragment3 target;

  public TabFragment3_ViewBinding(TabFragment3 target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.imageOnClickView = Utils.findRequiredViewAsType(source, R.id.imageOnClickView, "field 'imageOnClickView'", RelativeLayout.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mAddTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mAddTextView'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TabFragment3 target = this.target;
    // target is nulled before the fields, so a repeat call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.imageOnClickView = null;
    target.mTitleTextView = null;
    target.mAddTextView = null;
    target.mWebView = null;
  }
}
