/*
 * Connects TenderFragment's three view fields to the views with matching ids under the given root
 * view, and sets them back to null on unbind. Construction must come first, and unbind may run
 * only once.
 */
package com.lt.jbbx.fragment.attention;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class TenderFragment_ViewBinding implements Unbinder {
  private TenderFragment target;

  public TenderFragment_ViewBinding(TenderFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.biddingRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDefaultLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mDefaultLinearLayout'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TenderFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDefaultLinearLayout = null;
    target.mPullToRefreshLayout = null;
  }
}
