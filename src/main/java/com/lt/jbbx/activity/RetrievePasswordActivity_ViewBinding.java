/*
 * Connects RetrievePasswordActivity to its layout. The constructor finds each required view and
 * stores it in the activity's fields, then attaches debouncing click listeners that all call the
 * activity's onClick. The clickable views are also kept here, so unbind can detach their listeners
 * and clear every reference. unbind may run only once.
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

/**
 * Holds the target and the four clickable views from construction until unbind.
 */
public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View getItNowView;

  private View blanckView;

  private View passwordLayoutView;

  private View submitView;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the view is missing or has the wrong
    // type.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'mPhoneEditText'", EditText.class);
    target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'mVerificationCodeEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'mPasswordEditText'", EditText.class);
    target.mPasswordImageView = Utils.findRequiredViewAsType(source, R.id.passwordImageView, "field 'mPasswordImageView'", ImageView.class);
    // The get-code view is both a bound field and a click target, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.getItNowTextView, "field 'mGetItNowTextView' and method 'onClick'");
    target.mGetItNowTextView = Utils.castView(view, R.id.getItNowTextView, "field 'mGetItNowTextView'", TextView.class);
    getItNowView = view;
    // The ButterKnife debouncing listener drops a click that follows another one too closely, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.blanckRelativeLayout, "method 'onClick'");
    blanckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordRelativeLayout, "method 'onClick'");
    passwordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTextView, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEditText = null;
    target.mVerificationCodeEditText = null;
    target.mPasswordEditText = null;
    target.mPasswordImageView = null;
    target.mGetItNowTextView = null;
    target.mView = null;

    // Removing the listeners leaves the views with no path back to the activity.
    getItNowView.setOnClickListener(null);
    getItNowView = null;
    blanckView.setOnClickListener(null);
    blanckView = null;
    passwordLayoutView.setOnClickListener(null);
    passwordLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
