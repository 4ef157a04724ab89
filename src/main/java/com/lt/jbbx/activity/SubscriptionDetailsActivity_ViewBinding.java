/*
 * Binds the subscription details views to fields of SubscriptionDetailsActivity and sends clicks
 * on the save and image views to its onClick(View). The two-argument constructor does every lookup
 * against a root view. unbind reverses that work and may run only once per binding.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

/**
 * 订阅详情
 */

public class SubscriptionDetailsActivity_ViewBinding implements Unbinder {
  private SubscriptionDetailsActivity target;

  private View viewSaveOnClick;

  private View viewImageOnClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionDetailsActivity_ViewBinding(final SubscriptionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent from the layout,
    // so a layout change fails at bind time rather than later with a null.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    // The save view is both a field and a click target, so it is found once, cast for the field,
    // and kept in viewSaveOnClick so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.saveOnClickView, "field 'mSaveTextView' and method 'onClick'");
    target.mSaveTextView = Utils.castView(view, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    viewSaveOnClick = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    viewImageOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionDetailsActivity target = this.target;
    // A second call throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    // Detaching the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    viewSaveOnClick.setOnClickListener(null);
    viewSaveOnClick = null;
    viewImageOnClick.setOnClickListener(null);
    viewImageOnClick = null;
  }
}
