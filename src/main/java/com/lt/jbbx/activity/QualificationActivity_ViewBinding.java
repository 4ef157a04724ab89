/*
 * Connects QualificationActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id and stores it in the matching activity field.
 * It attaches a debounced listener to the back button and to each of the four filter cards, and
 * every one of these listeners forwards to target.onClick. unbind reverses this: it nulls the
 * fields, detaches the listeners, and refuses to run twice.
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

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value here to detect that it
   * already ran.
   */
  private QualificationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View imageOnClickView;
  private View select1RelativeLayoutView;
  private View select2RelativeLayoutView;
  private View select3RelativeLayoutView;
  private View select4RelativeLayoutView;

  /**
   * With no root view given, lookups start from the window's decor view, which holds the whole
   * content layout.
   */
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails here, naming the field in its message, if the id is absent from the
    // layout. A layout missing any bound view therefore fails at bind time rather than later.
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
    // The description names the handler method, so a missing id reports which click binding
    // failed.
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // DebouncingOnClickListener discards a repeat click that arrives before it re-enables. This
    // stops a double tap from opening two popups or finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five click views share target.onClick, which uses the view id to decide what to do.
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
  }

  @Override
  public void unbind() {
    QualificationActivity target = this.target;
    // Unbinding twice throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above.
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

    // Removing the listeners means these views no longer reach the activity through the forwarding
    // lambdas after unbind.
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    select1RelativeLayoutView.setOnClickListener(null);
    select1RelativeLayoutView = null;
    select2RelativeLayoutView.setOnClickListener(null);
    select2RelativeLayoutView = null;
    select3RelativeLayoutView.setOnClickListener(null);
    select3RelativeLayoutView = null;
    select4RelativeLayoutView.setOnClickListener(null);
    select4RelativeLayoutView = null;
  }
}
