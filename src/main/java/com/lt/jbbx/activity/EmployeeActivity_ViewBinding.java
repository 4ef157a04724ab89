/*
 * Assigns an EmployeeActivity's status-bar placeholder, title and save text views from the given
 * root, and sends debounced back-image taps to its onClick. Each lookup throws if its id is
 * missing or the view has the wrong type, naming the field in the message.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class EmployeeActivity_ViewBinding implements Unbinder {
  private EmployeeActivity target;

  private View imageOnClickView;

  public EmployeeActivity_ViewBinding(EmployeeActivity target) {
    // Uses the window's decor view as root, which holds the layout only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;

    // Clearing the listener stops a later tap from reaching the unbound activity.
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
  }
}
