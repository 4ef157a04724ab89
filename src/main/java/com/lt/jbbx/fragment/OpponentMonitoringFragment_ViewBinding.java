/*
 * Binds an OpponentMonitoringFragment to its layout. The constructor finds four required views by
 * id, casts them into the fragment's fields and routes clicks on the search view to onViewClicked
 * through a debouncing listener, and unbind reverses all of it. Build one binding per inflated
 * view and unbind it once, because a second unbind throws.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class OpponentMonitoringFragment_ViewBinding implements Unbinder {
  private OpponentMonitoringFragment target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  private View searchTextView;

  public OpponentMonitoringFragment_ViewBinding(final OpponentMonitoringFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mContentEditText'", EditText.class);
    // If the id is absent, the lookup fails with a message naming onViewClicked instead of
    // returning null.
    View view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onViewClicked'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpponentMonitoringFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.mLinearLayout = null;
    target.mContentEditText = null;

    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
