/*
 * Connects WinTheBidActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id under the source view, casts it where a type is given, and
 * assigns it to the activity. The five clickable views get debouncing listeners that all forward
 * to the activity's onClick(View), which branches on the view id. Those views are kept in fields
 * so that unbind can remove their listeners. unbind then nulls every field and may run only once.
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

public class WinTheBidActivity_ViewBinding implements Unbinder {
  private WinTheBidActivity target;

  private View onClickRelativeLayoutView;

  private View select1RelativeLayoutView;

  private View select2RelativeLayoutView;

  private View select4RelativeLayoutView;

  private View searchTextViewView;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  public WinTheBidActivity_ViewBinding(WinTheBidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WinTheBidActivity_ViewBinding(final WinTheBidActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error; the AsType variant also casts the view to the given class.
    target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelect1TextView = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelect1TextView'", TextView.class);
    target.mSelect2TextView = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelect2TextView'", TextView.class);
    target.mSelect3RelativeLayout = Utils.findRequiredViewAsType(source, R.id.select3RelativeLayout, "field 'mSelect3RelativeLayout'", RelativeLayout.class);
    target.mSelect4TextView = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelect4TextView'", TextView.class);
    target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchEditText'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
    onClickRelativeLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All click targets share one handler, so adding a clickable view means binding it here and
    // adding its id to the activity's switch.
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
    // A null target means unbind already ran, and a second call throws instead of touching cleared
    // fields.
    WinTheBidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.mView = null;
    target.mRecyclerView = null;
    target.mSelect1TextView = null;
    target.mSelect2TextView = null;
    target.mSelect3RelativeLayout = null;
    target.mSelect4TextView = null;
    target.mSelectCardLinearLayout = null;
    target.mPullToRefreshLayout = null;
    target.mSearchEditText = null;
    target.mLinearLayout = null;

    // Removing each listener also drops the anonymous listener's reference to the activity.
    onClickRelativeLayoutView.setOnClickListener(null);
    onClickRelativeLayoutView = null;
    select1RelativeLayoutView.setOnClickListener(null);
    select1RelativeLayoutView = null;
    select2RelativeLayoutView.setOnClickListener(null);
    select2RelativeLayoutView = null;
    select4RelativeLayoutView.setOnClickListener(null);
    select4RelativeLayoutView = null;
    searchTextViewView.setOnClickListener(null);
    searchTextViewView = null;
  }
}
