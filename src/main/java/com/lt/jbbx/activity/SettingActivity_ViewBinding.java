/*
 * Connects SettingActivity to its layout. The constructor stores four views in the activity's
 * fields and routes clicks on six rows and buttons to target.onClick through debounced listeners.
 * The binding holds its own references to those six views so unbind can detach their listeners.
 * unbind also nulls the activity's fields and may run only once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. The null check in unbind depends on it.
   */
  private SettingActivity target;

  private View imageOnClickView;

  private View safetyRelativeLayoutView;

  private View aboutUsRelativeLayoutView;

  private View clearCacheRelativeLayoutView;

  private View llCheckVersionView;

  private View exitLoginRelativeLayoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from its decor view, so any id in the activity's layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, when the id is missing or the view is not a TextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    // mView is bound to the itemAttentionView id, not to an id named after the field.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.tvNc = Utils.findRequiredViewAsType(source, R.id.tvNc, "field 'tvNc'", TextView.class);
    target.tvBbh = Utils.findRequiredViewAsType(source, R.id.tvBbh, "field 'tvBbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // Debouncing ignores taps that come in quick succession, so a double tap on a row is delivered
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safetyRelativeLayout, "method 'onClick'");
    safetyRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsRelativeLayout, "method 'onClick'");
    aboutUsRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheRelativeLayout, "method 'onClick'");
    clearCacheRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckVersion, "method 'onClick'");
    llCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitLoginRelativeLayout, "method 'onClick'");
    exitLoginRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mView = null;
    target.tvNc = null;
    target.tvBbh = null;

    // Clears each listener before dropping the binding's reference, so the view no longer keeps
    // the activity reachable.
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    safetyRelativeLayoutView.setOnClickListener(null);
    safetyRelativeLayoutView = null;
    aboutUsRelativeLayoutView.setOnClickListener(null);
    aboutUsRelativeLayoutView = null;
    clearCacheRelativeLayoutView.setOnClickListener(null);
    clearCacheRelativeLayoutView = null;
    llCheckVersionView.setOnClickListener(null);
    llCheckVersionView = null;
    exitLoginRelativeLayoutView.setOnClickListener(null);
    exitLoginRelativeLayoutView = null;
  }
}
