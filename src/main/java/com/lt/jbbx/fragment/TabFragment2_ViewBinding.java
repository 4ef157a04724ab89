/*
 * Binds the views of TabFragment2's layout into its fields and routes clicks on the title-bar add
 * view and the empty-state add view to the fragment's onClick. Every id must exist in source with
 * the expected type, or the constructor throws IllegalStateException. The two clickable views are
 * also kept here, so unbind can remove their listeners after it clears the fragment's fields.
 * unbind may run only once.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class TabFragment2_ViewBinding implements Unbinder {
  private TabFragment2 target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View saveOnClickView;

  private View tvAddDy;

  public TabFragment2_ViewBinding(final TabFragment2 target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    View view;
    // One lookup feeds both the typed field and the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.saveOnClickView, "field 'mAddTextView' and method 'onClick'");
    target.mAddTextView = Utils.castView(view, R.id.saveOnClickView, "field 'mAddTextView'", TextView.class);
    saveOnClickView = view;
    // Debounced, so a rapid second tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDefaultLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mDefaultLinearLayout'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.imageOnClickView = Utils.findRequiredViewAsType(source, R.id.imageOnClickView, "field 'imageOnClickView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddDy, "field 'tvAddDy' and method 'onClick'");
    target.tvAddDy = Utils.castView(view, R.id.tvAddDy, "field 'tvAddDy'", TextView.class);
    tvAddDy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabFragment2 target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mAddTextView = null;
    target.mRecyclerView = null;
    target.mDefaultLinearLayout = null;
    target.mPullToRefreshLayout = null;
    target.imageOnClickView = null;
    target.tvAddDy = null;

    // Listeners are cleared so the views stop calling into the fragment after unbinding.
    saveOnClickView.setOnClickListener(null);
    saveOnClickView = null;
    tvAddDy.setOnClickListener(null);
    tvAddDy = null;
  }
}
