/*
 * Connects AddOpponentMonitoringActivity's annotated fields and click handler to views found under
 * a root view, and undoes that on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. The two-argument constructor assigns the six fields through required
 * lookups, then gives the search, back and save views listeners that forward to
 * target.onClick(View). The three clickable views are kept in fields so that unbind can clear
 * their listeners.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class AddOpponentMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it to detect a repeated call.
   */
  private AddOpponentMonitoringActivity target;

  private View viewSearchTextView;

  private View viewImageOnClickView;

  private View viewSaveOnClickView;

  public AddOpponentMonitoringActivity_ViewBinding(AddOpponentMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOpponentMonitoringActivity_ViewBinding(final AddOpponentMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method that needs this id, for the error raised when the
    // id is not found under source.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mContentEditText'", EditText.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    viewSearchTextView = view;
    // The debouncing listener filters rapid repeated clicks before passing them to the activity's
    // onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    viewImageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveOnClickView, "method 'onClick'");
    viewSaveOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddOpponentMonitoringActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mRecyclerView = null;
    target.mContentEditText = null;
    target.mPullToRefreshLayout = null;
    target.mLinearLayout = null;

    // Removes each listener so the clickable views no longer reference the activity through the
    // anonymous listeners.
    viewSearchTextView.setOnClickListener(null);
    viewSearchTextView = null;
    viewImageOnClickView.setOnClickListener(null);
    viewImageOnClickView = null;
    viewSaveOnClickView.setOnClickListener(null);
    viewSaveOnClickView = null;
  }
}
