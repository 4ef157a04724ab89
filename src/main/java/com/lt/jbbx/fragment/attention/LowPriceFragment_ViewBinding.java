/*
 * Wires a LowPriceFragment to its layout: the constructor finds the recycler, the empty-state
 * layout and the pull-to-refresh layout by id and stores them in the fragment, and unbind() sets
 * those fields to null again.
 */
package com.lt.jbbx.fragment.attention;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class LowPriceFragment_ViewBinding implements Unbinder {
  private LowPriceFragment target;

  public LowPriceFragment_ViewBinding(LowPriceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.biddingRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDefaultLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mDefaultLinearLayout'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LowPriceFragment target = this.target;
    // Clearing target before the fields makes unbind a one-time call; a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDefaultLinearLayout = null;
    target.mPullToRefreshLayout = null;
  }
}
