/*
 * Binds the views of AddressSelectListActivity by resource id and clears them again. The
 * constructor looks up each required view under the given root, which by default is the window's
 * decor view, and stores it in the activity's field. unbind nulls those fields and may run only
 * once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class AddressSelectListActivity_ViewBinding implements Unbinder {
  private AddressSelectListActivity target;

  public AddressSelectListActivity_ViewBinding(AddressSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectListActivity_ViewBinding(AddressSelectListActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field name when the id is absent from the layout.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mAddTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mAddTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressSelectListActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.mTitleTextView = null;
    target.mAddTextView = null;
  }
}
