/*
 * Binds NoticeActivity's three view fields and sends back-button clicks to its onClick. unbind
 * clears the fields and the single listener, and it throws if called twice.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View imageOnClickView;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    // saveOnClickView is bound here only as a field, so tapping it does nothing, and the activity
    // hides it anyway.
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // Debounced, so repeated taps finish the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;

    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
  }
}
