/*
 * Binds AddSubscriptionActivity's annotated fields to views under a root view, and routes clicks
 * on six views to the activity's onClick(View). The constructor finds each view by id and stores
 * it in the target's field. It also keeps the clickable views in private fields so that unbind can
 * detach their listeners. unbind clears the target, every bound field and every listener, and may
 * run only once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class AddSubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddSubscriptionActivity target;

  /**
   * Held only so that unbind can remove the listener from this view.
   */
  private View viewSaveOnClickView;

  private View viewImageOnClickView;

  private View viewAddressLayout;

  private View viewTimeLayout;

  private View viewSaveTextView;

  private View viewRegionLayout;

  public AddSubscriptionActivity_ViewBinding(AddSubscriptionActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AddSubscriptionActivity_ViewBinding(AddSubscriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field in its message. A layout
    // that lacks any bound id therefore fails at bind time rather than later.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    // saveOnClickView is both the mSaveTextView field and a click target, so it is found once,
    // cast to TextView, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.saveOnClickView, "field 'mSaveTextView' and method 'onClick'");
    target.mSaveTextView = Utils.castView(view, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    viewSaveOnClickView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a fast double tap does not run onClick twice.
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
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mKeyEditText = Utils.findRequiredViewAsType(source, R.id.keyEditText, "field 'mKeyEditText'", EditText.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.mInfoTypeTextView = Utils.findRequiredViewAsType(source, R.id.infoTypeTextView, "field 'mInfoTypeTextView'", TextView.class);
    target.mPushSwitch = Utils.findRequiredViewAsType(source, R.id.pushSwitch, "field 'mPushSwitch'", Switch.class);
    target.mPushTimeTextView = Utils.findRequiredViewAsType(source, R.id.pushTimeTextView, "field 'mPushTimeTextView'", TextView.class);
    // The remaining five targets are bound for clicks only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    viewImageOnClickView = view;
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
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'onClick'");
    viewAddressLayout = view;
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
    view = Utils.findRequiredView(source, R.id.timeLayout, "method 'onClick'");
    viewTimeLayout = view;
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
    view = Utils.findRequiredView(source, R.id.saveTextView, "method 'onClick'");
    viewSaveTextView = view;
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
    view = Utils.findRequiredView(source, R.id.regionLayout, "method 'onClick'");
    viewRegionLayout = view;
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
    AddSubscriptionActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity; the activity must not use
    // them after this.
    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mLinearLayout = null;
    target.mKeyEditText = null;
    target.addressTextView = null;
    target.mInfoTypeTextView = null;
    target.mPushSwitch = null;
    target.mPushTimeTextView = null;

    // Removing each listener drops that view's reference back to the target.
    viewSaveOnClickView.setOnClickListener(null);
    viewSaveOnClickView = null;
    viewImageOnClickView.setOnClickListener(null);
    viewImageOnClickView = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
    viewSaveTextView.setOnClickListener(null);
    viewSaveTextView = null;
    viewRegionLayout.setOnClickListener(null);
    viewRegionLayout = null;
  }
}
