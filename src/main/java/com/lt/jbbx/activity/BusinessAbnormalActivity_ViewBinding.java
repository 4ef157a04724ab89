/*
 * Connects BusinessAbnormalActivity's view fields and its two click targets, the back area and the
 * search button, to views in a layout, and undoes this in unbind. The one-argument constructor
 * searches under the activity window's decor view, and each lookup fails if its id is absent. Both
 * click targets forward to the same onClick(View), which tells them apart by id, and both are kept
 * in fields so unbind can remove their listeners.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class BusinessAbnormalActivity_ViewBinding implements Unbinder {
  private BusinessAbnormalActivity target;

  private View onClickRelativeLayoutView;

  private View searchTextView;

  public BusinessAbnormalActivity_ViewBinding(BusinessAbnormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessAbnormalActivity_ViewBinding(final BusinessAbnormalActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchEditText'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
    onClickRelativeLayoutView = view;
    // The debouncing listener forwards clicks to the activity's onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local view variable is reused for the second target; its field keeps the reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessAbnormalActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.mSearchEditText = null;
    target.mLinearLayout = null;

    // Listeners are removed and the views dropped so neither captured listener keeps the activity
    // reachable.
    onClickRelativeLayoutView.setOnClickListener(null);
    onClickRelativeLayoutView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
