/*
 * Binds AddressSelectActivity's annotated fields under a root view and sends clicks on
 * imageOnClickView to onClick(View). The constructor fills each field by id and keeps the
 * clickable view, so that unbind can detach its listener. unbind clears everything and may run
 * only once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lt.jbbx.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View viewImageOnClickView;

  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    // Binding from the decor view means the ids are searched across the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectActivity_ViewBinding(AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    // Bound only as a field; no click is attached to saveOnClickView here, and the activity hides
    // it.
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'mWaveSideBar'", WaveSideBar.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    viewImageOnClickView = view;
    // Debounced, so repeat taps that arrive before the listener is re-enabled on the main thread
    // do not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      /**
       * <p>Called when a view has been clicked.</p>
       *
       * @param clickedView The view that was clicked.
       */
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressSelectActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mRecyclerView = null;
    target.mWaveSideBar = null;

    // Detach the listener so the view no longer references the activity.
    viewImageOnClickView.setOnClickListener(null);
    viewImageOnClickView = null;
  }
}
