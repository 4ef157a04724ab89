/*
 * Connects a PerformanceSelectActivity to its layout. The constructor looks up required views by
 * id, stores them in the activity's fields, and attaches debounced click listeners to six views
 * that all forward to the activity's single onClick(View). It keeps those six views in its own
 * fields so they can be released later. unbind() reverses this exactly once: it drops the target,
 * nulls the activity's view fields and detaches each listener. Construction must run after the
 * activity's content view exists, since every lookup searches its window's decor view.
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

public class PerformanceSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private PerformanceSelectActivity target;

  /**
   * Kept only so unbind() can remove its click listener; the same holds for the other view fields
   * below.
   */
  private View viewOnClickRelativeLayout;

  private View viewSelect1RelativeLayout;

  private View viewSelect2RelativeLayout;

  private View viewSelect3RelativeLayout;

  private View viewSelect4RelativeLayout;

  private View viewSearchTextView;

  /**
   * Uses the activity's window decor view as the search root, so any id inside the activity's
   * window is found.
   */
  public PerformanceSelectActivity_ViewBinding(PerformanceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerformanceSelectActivity_ViewBinding(final PerformanceSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or for the typed lookups a view of another class,
    // fails here with the quoted field name in the message instead of leaving a null field to fail
    // later.
    target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelect1TextView = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelect1TextView'", TextView.class);
    target.mSelect2TextView = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelect2TextView'", TextView.class);
    target.mSelect3TextView = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelect3TextView'", TextView.class);
    target.mSelect4TextView = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelect4TextView'", TextView.class);
    target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mSearchContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchContentEditText'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
    viewOnClickRelativeLayout = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click's
    // handling has finished, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick must tell the six sources apart
        // by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select1RelativeLayout, "method 'onClick'");
    viewSelect1RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2RelativeLayout, "method 'onClick'");
    viewSelect2RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3RelativeLayout, "method 'onClick'");
    viewSelect3RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4RelativeLayout, "method 'onClick'");
    viewSelect4RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    viewSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity.
    PerformanceSelectActivity target = this.target;
    // A second call fails here instead of reaching the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mRecyclerView = null;
    target.mSelect1TextView = null;
    target.mSelect2TextView = null;
    target.mSelect3TextView = null;
    target.mSelect4TextView = null;
    target.mSelectCardLinearLayout = null;
    target.mPullToRefreshLayout = null;
    target.mSearchContentEditText = null;
    target.mLinearLayout = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity does not keep it reachable.
    viewOnClickRelativeLayout.setOnClickListener(null);
    viewOnClickRelativeLayout = null;
    viewSelect1RelativeLayout.setOnClickListener(null);
    viewSelect1RelativeLayout = null;
    viewSelect2RelativeLayout.setOnClickListener(null);
    viewSelect2RelativeLayout = null;
    viewSelect3RelativeLayout.setOnClickListener(null);
    viewSelect3RelativeLayout = null;
    viewSelect4RelativeLayout.setOnClickListener(null);
    viewSelect4RelativeLayout = null;
    viewSearchTextView.setOnClickListener(null);
    viewSearchTextView = null;
  }
}
