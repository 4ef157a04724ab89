/*
 * Binds PunishActivity's header, refresh layout, list and empty-state views from its view tree.
 * Clicks on the back image go through a debounced listener to onClick. unbind clears these
 * references once and throws if called again.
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

public class PunishActivity_ViewBinding implements Unbinder {
  private PunishActivity target;

  private View viewImageOnClick;

  /**
   * Uses the decor view, so the ids are searched across the whole window.
   */
  public PunishActivity_ViewBinding(PunishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunishActivity_ViewBinding(PunishActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view raises an exception naming the quoted field, so binding
    // fails early instead of leaving nulls for initView to hit.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveOnClickView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveOnClickView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    viewImageOnClick = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    viewImageOnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunishActivity target = this.target;
    // target is set to null right after this check, which makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveOnClickView = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    viewImageOnClick.setOnClickListener(null);
    viewImageOnClick = null;
  }
}
