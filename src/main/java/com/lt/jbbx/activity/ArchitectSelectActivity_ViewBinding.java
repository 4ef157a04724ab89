/*
 * Connects ArchitectSelectActivity's annotated fields and click handler to its layout, and undoes
 * both on unbind. The two-argument constructor looks up each required view under source and
 * assigns it to the matching target field. It then attaches a DebouncingOnClickListener to six
 * clickable views and keeps references to them so unbind can detach the listeners. The
 * one-argument constructor uses the activity window's decor view as source. unbind can run only
 * once, because it clears target, and a later call finds it null and throws.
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

public class ArchitectSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ArchitectSelectActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View onClickRelativeLayoutView;

  private View select1RelativeLayoutView;

  private View select2RelativeLayoutView;

  private View select3RelativeLayoutView;

  private View select4RelativeLayoutView;

  private View searchTextViewView;

  public ArchitectSelectActivity_ViewBinding(ArchitectSelectActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ArchitectSelectActivity_ViewBinding(final ArchitectSelectActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception carrying the quoted field description when the id
    // is absent from source.
    target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectCard1TextView = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelectCard1TextView'", TextView.class);
    target.mSelectCard2TextView = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelectCard2TextView'", TextView.class);
    target.mSelectCard3TextView = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelectCard3TextView'", TextView.class);
    target.mSelectCard4TextView = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelectCard4TextView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mSearchContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchContentEditText'", EditText.class);
    target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // One local is reused for each clickable view; the field assignment after each lookup is what
    // keeps it for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
    onClickRelativeLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // target.onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select1RelativeLayout, "method 'onClick'");
    select1RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2RelativeLayout, "method 'onClick'");
    select2RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3RelativeLayout, "method 'onClick'");
    select3RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4RelativeLayout, "method 'onClick'");
    select4RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    searchTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArchitectSelectActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling the view fields leaves the activity holding no views after unbind.
    target.mView = null;
    target.mRecyclerView = null;
    target.mSelectCard1TextView = null;
    target.mSelectCard2TextView = null;
    target.mSelectCard3TextView = null;
    target.mSelectCard4TextView = null;
    target.mPullToRefreshLayout = null;
    target.mSearchContentEditText = null;
    target.mSelectCardLinearLayout = null;
    target.mLinearLayout = null;

    // Each listener is detached before its reference is dropped, so the view no longer calls back
    // into the activity.
    onClickRelativeLayoutView.setOnClickListener(null);
    onClickRelativeLayoutView = null;
    select1RelativeLayoutView.setOnClickListener(null);
    select1RelativeLayoutView = null;
    select2RelativeLayoutView.setOnClickListener(null);
    select2RelativeLayoutView = null;
    select3RelativeLayoutView.setOnClickListener(null);
    select3RelativeLayoutView = null;
    select4RelativeLayoutView.setOnClickListener(null);
    select4RelativeLayoutView = null;
    searchTextViewView.setOnClickListener(null);
    searchTextViewView = null;
  }
}
