/*
 * Looks up the activity's views by id under a root view and stores them in its fields, casting
 * each one to the field's type. Clicks on five views are routed to the activity's onClick(View)
 * through debouncing listeners. Those clickable views are also kept here so that unbind() can
 * detach their listeners. unbind() nulls the target's fields and this object's own, and it may run
 * only once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class BusinessInquiryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that is how a second unbind() is
   * detected.
   */
  private BusinessInquiryActivity target;

  /**
   * These views got click listeners and are kept only so that unbind() can remove them.
   */
  private View onClickRelativeLayoutView;

  private View searchTextView;

  private View select1RelativeLayoutView;

  private View select2RelativeLayoutView;

  private View select4RelativeLayoutView;

  public BusinessInquiryActivity_ViewBinding(BusinessInquiryActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessInquiryActivity_ViewBinding(final BusinessInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field from the description string, if the id is absent,
    // so a layout missing any of these ids cannot bind. includeView needs no cast because its
    // field is a plain View.
    view = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mView = view;
    view = Utils.findRequiredView(source, R.id.searchContentEditText, "field 'mSearchContentEditText'");
    target.mSearchContentEditText = Utils.castView(view, R.id.searchContentEditText, "field 'mSearchContentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select3RelativeLayout, "field 'mSlect3RelativeLayout'");
    target.mSlect3RelativeLayout = Utils.castView(view, R.id.select3RelativeLayout, "field 'mSlect3RelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_1, "field 'mSelect1TextView'");
    target.mSelect1TextView = Utils.castView(view, R.id.select_1, "field 'mSelect1TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_2, "field 'mSelect2TextView'");
    target.mSelect2TextView = Utils.castView(view, R.id.select_2, "field 'mSelect2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_4, "field 'mSelect4TextView'");
    target.mSelect4TextView = Utils.castView(view, R.id.select_4, "field 'mSelect4TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = Utils.castView(view, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'");
    target.mSelectCardLinearLayout = Utils.castView(view, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.defaultLinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = Utils.castView(view, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
    onClickRelativeLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Otherwise it calls
    // doClick, which passes the view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    searchTextView = view;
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
    view = Utils.findRequiredView(source, R.id.select4RelativeLayout, "method 'onClick'");
    select4RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessInquiryActivity target = this.target;
    // The target is cleared before anything else, so a second unbind() call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mSearchContentEditText = null;
    target.mSlect3RelativeLayout = null;
    target.mSelect1TextView = null;
    target.mSelect2TextView = null;
    target.mSelect4TextView = null;
    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.mSelectCardLinearLayout = null;
    target.mLinearLayout = null;

    // Each listener holds the activity, so it is removed from its view before the reference to
    // that view is dropped.
    onClickRelativeLayoutView.setOnClickListener(null);
    onClickRelativeLayoutView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    select1RelativeLayoutView.setOnClickListener(null);
    select1RelativeLayoutView = null;
    select2RelativeLayoutView.setOnClickListener(null);
    select2RelativeLayoutView = null;
    select4RelativeLayoutView.setOnClickListener(null);
    select4RelativeLayoutView = null;
  }
}
