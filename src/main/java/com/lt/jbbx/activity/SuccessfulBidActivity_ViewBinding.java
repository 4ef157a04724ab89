/*
 * Binds the winning-bid screen's views to fields of SuccessfulBidActivity and sends clicks on six
 * views to its onClick(View). Those six are the back area, the four filter cards and the search
 * button. The activity then tells them apart by view id. unbind clears the fields and listeners
 * and may run only once.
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

/**
 * 中标信息
 */
public class SuccessfulBidActivity_ViewBinding implements Unbinder {
  private SuccessfulBidActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener. These views are not exposed as
   * fields of the activity.
   */
  private View viewOnClickRelativeLayout;

  private View viewSelect1RelativeLayout;

  private View viewSelect2RelativeLayout;

  private View viewSelect3RelativeLayout;

  private View viewSelect4RelativeLayout;

  private View viewSearchTextView;

  public SuccessfulBidActivity_ViewBinding(SuccessfulBidActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessfulBidActivity_ViewBinding(final SuccessfulBidActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // the wrong type. A layout mismatch therefore fails at bind time rather than later as a null.
    target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectCard1TextView = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelectCard1TextView'", TextView.class);
    target.mSelectCard2TextView = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelectCard2TextView'", TextView.class);
    target.mSelectCard3TextView = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelectCard3TextView'", TextView.class);
    target.mSelectCard4TextView = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelectCard4TextView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    target.mSearchContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchContentEditText'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
    viewOnClickRelativeLayout = view;
    // Every listener calls the same onClick(View), so adding a clickable view means adding a case
    // for its id in the activity's switch. DebouncingOnClickListener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each filter card gets its own listener, but all of them go through the single onClick(View),
    // which opens the popup for that card.
    view = Utils.findRequiredView(source, R.id.select1RelativeLayout, "method 'onClick'");
    viewSelect1RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2RelativeLayout, "method 'onClick'");
    viewSelect2RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3RelativeLayout, "method 'onClick'");
    viewSelect3RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4RelativeLayout, "method 'onClick'");
    viewSelect4RelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search button is bound like the others, and its case in the activity triggers a refresh
    // that reads the search text.
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    viewSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessfulBidActivity target = this.target;
    // A second call throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity keeps no views past unbinding. Code that touches
    // them afterwards gets a null.
    target.mView = null;
    target.mRecyclerView = null;
    target.mSelectCard1TextView = null;
    target.mSelectCard2TextView = null;
    target.mSelectCard3TextView = null;
    target.mSelectCard4TextView = null;
    target.mPullToRefreshLayout = null;
    target.mSelectCardLinearLayout = null;
    target.mSearchContentEditText = null;
    target.mLinearLayout = null;

    // Detaching each listener drops its captured reference to the activity, so the views no longer
    // hold it.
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
