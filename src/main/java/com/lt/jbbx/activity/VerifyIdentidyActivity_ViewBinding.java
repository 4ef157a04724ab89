/*
 * Wires VerifyIdentidyActivity's six view fields and three tap targets from a layout, and clears
 * them again in unbind. Each tap target gets a debouncing listener that calls the activity's
 * onClick. The tapped views are kept here so their listeners can be removed.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class VerifyIdentidyActivity_ViewBinding implements Unbinder {
  private VerifyIdentidyActivity target;

  /**
   * Also stored in the activity's mReacquireTextView field; this copy exists so unbind can clear
   * its listener.
   */
  private View reacquireTextViewView;

  private View imageOnClickView;

  private View nextStepViewView;

  public VerifyIdentidyActivity_ViewBinding(VerifyIdentidyActivity target) {
    // Lookups start at the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyIdentidyActivity_ViewBinding(final VerifyIdentidyActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveOnClickView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveOnClickView'", TextView.class);
    target.mPhoneTitleView = Utils.findRequiredViewAsType(source, R.id.phoneTitleTextView, "field 'mPhoneTitleView'", TextView.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'mCodeEditText'", EditText.class);
    // This view is both a field and a click target. It is looked up once, and the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.reacquireTextView, "field 'mReacquireTextView' and method 'onClick'");
    // castView throws if the resend view is not a TextView.
    target.mReacquireTextView = Utils.castView(view, R.id.reacquireTextView, "field 'mReacquireTextView'", TextView.class);
    reacquireTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nextStepView has no activity field; it only routes taps to onClick, which opens
    // UpdatePsdActivity.
    view = Utils.findRequiredView(source, R.id.nextStepView, "method 'onClick'");
    nextStepViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyIdentidyActivity target = this.target;
    // Throws when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveOnClickView = null;
    target.mPhoneTitleView = null;
    target.mCodeEditText = null;
    target.mReacquireTextView = null;

    reacquireTextViewView.setOnClickListener(null);
    reacquireTextViewView = null;
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    nextStepViewView.setOnClickListener(null);
    nextStepViewView = null;
  }
}
