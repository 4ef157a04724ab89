/*
 * Connects EnterpriseServiceCenterActivity's annotated fields to views looked up by id in a root
 * view, and routes three clickable views to the activity's onClick(View). It keeps a reference to
 * each clickable view so that unbind can detach their listeners and clear the target's fields.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.jbbx.view.GridView;

public class EnterpriseServiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null while bindings are live; unbind sets it to null, and that is how a
   * second unbind is detected.
   */
  private EnterpriseServiceCenterActivity target;

  private View exclusiveVipView;
  private View imageOnClickView;
  private View saveOnClickView;

  public EnterpriseServiceCenterActivity_ViewBinding(EnterpriseServiceCenterActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseServiceCenterActivity_ViewBinding(final EnterpriseServiceCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the quoted text names the field in that error.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.exclusiveVipImageView, "field 'mExclusiveVipView' and method 'onClick'");
    target.mExclusiveVipView = Utils.castView(view, R.id.exclusiveVipImageView, "field 'mExclusiveVipView'", ImageView.class);
    exclusiveVipView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive while an earlier click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEnterpriseGridView = Utils.findRequiredViewAsType(source, R.id.enterpriseGridView, "field 'mEnterpriseGridView'", GridView.class);
    // The back image has no field, only a click handler, so it is kept in this binding alone.
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveOnClickView, "method 'onClick'");
    saveOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseServiceCenterActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mGridView = null;
    target.mTitleTextView = null;
    target.mExclusiveVipView = null;
    target.mEnterpriseGridView = null;

    // Removing the listeners releases the anonymous handlers, which capture the activity.
    exclusiveVipView.setOnClickListener(null);
    exclusiveVipView = null;
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    saveOnClickView.setOnClickListener(null);
    saveOnClickView = null;
  }
}
