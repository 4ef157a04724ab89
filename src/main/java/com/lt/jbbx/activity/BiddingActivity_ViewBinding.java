/*
 * Connects BiddingActivity's view fields and its back-button click to the views in a layout, and
 * releases them again in unbind. The one-argument constructor uses the activity window's decor
 * view as the root to search; the two-argument one looks up each id under the given root, failing
 * on any id that is absent, and keeps the clickable view so unbind can detach its listener.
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

public class BiddingActivity_ViewBinding implements Unbinder {
  private BiddingActivity target;

  private View imageOnClickView;

  public BiddingActivity_ViewBinding(BiddingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiddingActivity_ViewBinding(final BiddingActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.toBeBuiltRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // Clicks go through a debouncing listener, which forwards them to the activity's
    // onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BiddingActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released together with the binding.
    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    // Removing the listener drops its captured reference to the activity.
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
  }
}
