/*
 * Connects FeedbackActivity's annotated fields to views looked up by id in a root view, and
 * forwards clicks on three views to its onClick(View). It keeps a reference to each clickable view
 * so that unbind can remove their listeners and null the activity's fields.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View saveOnClickView;
  private View imageOnClickView;
  private View submitButton;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The root is the window's decor view, so each required id must be present in the activity's
    // layout, or a lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    // The header action view is both a field and a click target; castView requires it to be a
    // TextView in the layout.
    view = Utils.findRequiredView(source, R.id.saveOnClickView, "field 'mSaveTextView' and method 'onClick'");
    target.mSaveTextView = Utils.castView(view, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    saveOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input box must be an EditText, since submitRequest reads its text.
    target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'mInputEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onClick'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mInputEditText = null;

    // Detaching the listeners drops the anonymous handlers, which capture the activity.
    saveOnClickView.setOnClickListener(null);
    saveOnClickView = null;
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
