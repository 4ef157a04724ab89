/*
 * Connects LoginActivity to its layout. The constructor looks up four views by id into the
 * activity's fields and attaches a debounced click listener to six other views, each forwarding to
 * target.onClick. The binding keeps its own references to the clickable views so unbind can detach
 * their listeners later. unbind also nulls the activity's fields and may be called only once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on null here to detect a second call.
   */
  private LoginActivity target;

  private View displayRelativeLayoutView;

  private View smsLoginTextView;

  private View protocolTextView;

  private View loginTextView;

  private View newUserRegisterTextView;

  private View forgetPasswordTextView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent or the view is not of the given class.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditTextView, "field 'mPhoneEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditTextView, "field 'mPasswordEditText'", EditText.class);
    target.mPasswordDisplayImageView = Utils.findRequiredViewAsType(source, R.id.passwordImageView, "field 'mPasswordDisplayImageView'", ImageView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.displayRelativeLayout, "method 'onClick'");
    displayRelativeLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap on any of these
    // views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smsLoginTextView, "method 'onClick'");
    smsLoginTextView = view;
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
    view = Utils.findRequiredView(source, R.id.loginTextView, "method 'onClick'");
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newUserRegisterTextView, "method 'onClick'");
    newUserRegisterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordTextView, "method 'onClick'");
    forgetPasswordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEditText = null;
    target.mPasswordEditText = null;
    target.mPasswordDisplayImageView = null;
    target.mView = null;

    // Detaching each listener drops the view's reference to the activity that the anonymous
    // listener holds.
    displayRelativeLayoutView.setOnClickListener(null);
    displayRelativeLayoutView = null;
    smsLoginTextView.setOnClickListener(null);
    smsLoginTextView = null;
    protocolTextView.setOnClickListener(null);
    protocolTextView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    newUserRegisterTextView.setOnClickListener(null);
    newUserRegisterTextView = null;
    forgetPasswordTextView.setOnClickListener(null);
    forgetPasswordTextView = null;
  }
}
