/*
 * Connects BidItemActivity's bound fields and click handler to views found under a source view,
 * and releases them again. The constructor looks up each view by id and assigns it into the
 * activity's fields. Five clickable views get debounced listeners that all forward to
 * onClick(View). unbind clears the fields and detaches those listeners, and it can succeed only
 * once.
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

public class BidItemActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it becomes null after unbinding.
   */
  private BidItemActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewImageOnClick;
  private View viewSelect1;
  private View viewSelect2;
  private View viewSelect3;
  private View viewSelect4;

  public BidItemActivity_ViewBinding(BidItemActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public BidItemActivity_ViewBinding(final BidItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field in
    // that error.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mSelectCard1TextView = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelectCard1TextView'", TextView.class);
    target.mSelectCard2TextView = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelectCard2TextView'", TextView.class);
    target.mSelectCard3TextView = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelectCard3TextView'", TextView.class);
    target.mSelectCard4TextView = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelectCard4TextView'", TextView.class);
    target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    viewImageOnClick = view;
    // Debounced, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick(View), which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select1RelativeLayout, "method 'onClick'");
    viewSelect1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2RelativeLayout, "method 'onClick'");
    viewSelect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3RelativeLayout, "method 'onClick'");
    viewSelect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4RelativeLayout, "method 'onClick'");
    viewSelect4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BidItemActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call fails the check above.
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mSelectCard1TextView = null;
    target.mSelectCard2TextView = null;
    target.mSelectCard3TextView = null;
    target.mSelectCard4TextView = null;
    target.mSelectCardLinearLayout = null;

    // Detaching the listeners removes the views' references to the activity.
    viewImageOnClick.setOnClickListener(null);
    viewImageOnClick = null;
    viewSelect1.setOnClickListener(null);
    viewSelect1 = null;
    viewSelect2.setOnClickListener(null);
    viewSelect2 = null;
    viewSelect3.setOnClickListener(null);
    viewSelect3 = null;
    viewSelect4.setOnClickListener(null);
    viewSelect4 = null;
  }
}
