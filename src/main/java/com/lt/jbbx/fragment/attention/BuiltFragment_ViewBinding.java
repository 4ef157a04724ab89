/*
 * Binds the fragment's RecyclerView, empty-state LinearLayout and PullToRefreshLayout from the
 * inflated view by id. Utils.findRequiredViewAsType fails when a view is missing or has the wrong
 * type, so the layout must contain all three ids. unbind() sets the three fields back to null and
 * drops the target, and a second call throws IllegalStateException because the target is already
 * gone.
 */
package com.lt.jbbx.fragment.attention;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class BuiltFragment_ViewBinding implements Unbinder {
  private BuiltFragment target;

  public BuiltFragment_ViewBinding(BuiltFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.biddingRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDefaultLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mDefaultLinearLayout'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuiltFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDefaultLinearLayout = null;
    target.mPullToRefreshLayout = null;
  }
}
