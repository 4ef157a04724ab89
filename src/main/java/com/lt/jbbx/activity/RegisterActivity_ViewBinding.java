/*
 * Connects RegisterActivity to its layout. The constructor fills five view fields and wires six
 * clickable views to target.onClick through debounced listeners. The get-it-now view is used both
 * ways: it is stored as mGetItNowTextView and also receives clicks. unbind clears the activity's
 * fields and the listeners, and it throws if it is called again.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. unbind uses that null as its already-cleared
   * marker.
   */
  private RegisterActivity target;

  private View getItNowTextView;

  private View blanckRelativeLayoutView;

  private View goToLoginTextView;

  private View protocolTextView;

  private View registerTextView;

  private View passwordRelativeLayoutView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view root makes every id in the activity's window searchable.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks the id.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'mPhoneEditText'", EditText.class);
    target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'mVerificationCodeEditText'", EditText.class);
    target.mPasswordEditTextView = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'mPasswordEditTextView'", EditText.class);
    target.mPasswordImageView = Utils.findRequiredViewAsType(source, R.id.passwordImageView, "field 'mPasswordImageView'", ImageView.class);
    // The lookup's description names both the field and the method, so an error message covers
    // both uses of this one view.
    view = Utils.findRequiredView(source, R.id.getItNowTextView, "field 'mGetItNowTextView' and method 'onClick'");
    // The same found instance is cast to TextView for the field. castView throws if the view has
    // another type.
    target.mGetItNowTextView = Utils.castView(view, R.id.getItNowTextView, "field 'mGetItNowTextView'", TextView.class);
    getItNowTextView = view;
    // Debouncing drops quick repeat taps, so one rapid double tap does not send two onClick calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blanckRelativeLayout, "method 'onClick'");
    blanckRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToLoginTextView, "method 'onClick'");
    goToLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolTextView, "method 'onClick'");
    protocolTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTextView, "method 'onClick'");
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordRelativeLayout, "method 'onClick'");
    passwordRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mPhoneEditText = null;
    target.mVerificationCodeEditText = null;
    target.mPasswordEditTextView = null;
    target.mPasswordImageView = null;
    // The field that shares its view with a click listener is cleared here along with the plain
    // fields. Its listener is removed below.
    target.mGetItNowTextView = null;

    // Removing each listener lets the views stop holding the activity through the anonymous
    // listener.
    getItNowTextView.setOnClickListener(null);
    getItNowTextView = null;
    blanckRelativeLayoutView.setOnClickListener(null);
    blanckRelativeLayoutView = null;
    goToLoginTextView.setOnClickListener(null);
    goToLoginTextView = null;
    protocolTextView.setOnClickListener(null);
    protocolTextView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
    passwordRelativeLayoutView.setOnClickListener(null);
    passwordRelativeLayoutView = null;
  }
}
