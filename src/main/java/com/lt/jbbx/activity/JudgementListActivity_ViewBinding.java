/*
 * Binds JudgementListActivity's title bar, refresh layout, list and empty-state views to its
 * fields, and routes clicks on the back view to its onClick. unbind undoes this and throws if
 * called twice.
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

public class JudgementListActivity_ViewBinding implements Unbinder {
  private JudgementListActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the back view has no field on the
   * activity.
   */
  private View imageOnClickViewView;

  public JudgementListActivity_ViewBinding(JudgementListActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public JudgementListActivity_ViewBinding(final JudgementListActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // Missing ids make these lookups throw at bind time with the quoted description.
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JudgementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    imageOnClickViewView.setOnClickListener(null);
    imageOnClickViewView = null;
  }
}
