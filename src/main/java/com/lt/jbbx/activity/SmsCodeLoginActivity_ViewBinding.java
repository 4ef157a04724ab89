/*
 * Connects SmsCodeLoginActivity's fields and click handler to the views of its layout. The
 * constructor looks each view up in the source view (the window's decor view by default), assigns
 * the fields and gives the five clickable views a debouncing listener that forwards to
 * target.onClick. unbind undoes all of this and can run only once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class SmsCodeLoginActivity_ViewBinding implements Unbinder {
  private SmsCodeLoginActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; protocolTextView and llYs get
   * only a click binding and no field in the activity.
   */
  private View tvLoginView;

  private View tvSendYzmView;

  private View ivBackView;

  private View protocolTextViewView;

  private View llYsView;

  public SmsCodeLoginActivity_ViewBinding(SmsCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsCodeLoginActivity_ViewBinding(final SmsCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired methods fail when the id is missing or the view has the wrong
    // type; the description string names the field or method in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", EditText.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tvYzm, "field 'tvYzm'", EditText.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendYzm, "field 'tvSendYzm' and method 'onClick'");
    target.tvSendYzm = Utils.castView(view, R.id.tvSendYzm, "field 'tvSendYzm'", TextView.class);
    tvSendYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolTextView, "method 'onClick'");
    protocolTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYs, "method 'onClick'");
    llYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsCodeLoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvYzm = null;
    target.mView = null;
    target.tvLogin = null;
    target.tvSendYzm = null;
    target.ivBack = null;

    // Each listener is removed before the reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSendYzmView.setOnClickListener(null);
    tvSendYzmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    protocolTextViewView.setOnClickListener(null);
    protocolTextViewView = null;
    llYsView.setOnClickListener(null);
    llYsView = null;
  }
}
