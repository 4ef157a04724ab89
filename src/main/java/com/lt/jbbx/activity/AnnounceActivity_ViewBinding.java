/*
 * Connects AnnounceActivity to its layout. It looks up three views and stores them in the
 * activity's fields, and it gives the back image a click listener that forwards to onClick. unbind
 * reverses this once, clearing the fields and removing the listener.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class AnnounceActivity_ViewBinding implements Unbinder {
  private AnnounceActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View imageOnClickView;

  public AnnounceActivity_ViewBinding(AnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnounceActivity_ViewBinding(final AnnounceActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnnounceActivity target = this.target;
    // Throws on a second call because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;

    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
  }
}
