/*
 * Binds SoftwareCopyRightActivity's three view fields and the back image's click. The constructor
 * finds each view in the source view, defaulting to the window's decor view, and forwards
 * debounced clicks to onClick. unbind clears the fields and the listener and throws if called a
 * second time.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class SoftwareCopyRightActivity_ViewBinding implements Unbinder {
  private SoftwareCopyRightActivity target;

  private View imageOnClickView;

  public SoftwareCopyRightActivity_ViewBinding(SoftwareCopyRightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoftwareCopyRightActivity_ViewBinding(final SoftwareCopyRightActivity target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    // The back image has no field in the activity; it is kept here only so unbind can remove its
    // listener.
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
    SoftwareCopyRightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;

    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
  }
}
