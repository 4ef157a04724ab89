/*
 * Binds PaidFragment's three view fields to the views with matching ids in the given root view and
 * clears them again on unbind. The constructor fails if a view is missing or has another type.
 */
package com.lt.jbbx.fragment.pays;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class PaidFragment_ViewBinding implements Unbinder {
  private PaidFragment target;

  public PaidFragment_ViewBinding(PaidFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.biddingRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.mLinearLayout = null;
  }
}
