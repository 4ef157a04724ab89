/*
 * Connects CompanyPurchaseFragment's list, refresh layout and empty-state fields to the views with
 * matching ids under the given root, and sets them back to null on unbind. The empty-state field
 * is mLinearLayout, bound to the defaultLinearLayout id.
 */
package com.lt.jbbx.fragment.company;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class CompanyPurchaseFragment_ViewBinding implements Unbinder {
  private CompanyPurchaseFragment target;

  public CompanyPurchaseFragment_ViewBinding(CompanyPurchaseFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyPurchaseFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.mLinearLayout = null;
  }
}
