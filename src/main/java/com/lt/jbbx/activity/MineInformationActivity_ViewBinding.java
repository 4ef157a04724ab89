/*
 * Connects MineInformationActivity's ButterKnife-annotated fields and its onClick(View) handler to
 * the inflated layout. The constructor looks up each id under the source view, stores it in the
 * matching field, and gives the five clickable views a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears those fields and detaches the listeners. Because it also nulls
 * target, a second unbind call throws IllegalStateException.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInformationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private MineInformationActivity target;

  /**
   * These clickable views are kept so unbind can remove their listeners.
   */
  private View regionLayoutView;
  private View imageOnClickView;
  private View saveOnClickView;
  private View industryLayoutView;
  private View avatarLayoutView;

  public MineInformationActivity_ViewBinding(MineInformationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MineInformationActivity_ViewBinding(final MineInformationActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'mNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'mEmailEditText'", EditText.class);
    target.mCompanyNameEditText = Utils.findRequiredViewAsType(source, R.id.companyNameTextView, "field 'mCompanyNameEditText'", EditText.class);
    target.mJobNameEditText = Utils.findRequiredViewAsType(source, R.id.jobNameTextView, "field 'mJobNameEditText'", EditText.class);
    target.mIndustryTextView = Utils.findRequiredViewAsType(source, R.id.industryTextView, "field 'mIndustryTextView'", TextView.class);
    target.mRegionTextView = Utils.findRequiredViewAsType(source, R.id.regionTextView, "field 'mRegionTextView'", TextView.class);
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'mAddressEditText'", EditText.class);
    target.mProgramCountEditText = Utils.findRequiredViewAsType(source, R.id.programCountTextView, "field 'mProgramCountEditText'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // regionLayout is both a field and a click target, so the same view is looked up once, cast
    // for the field and then given a listener.
    View view = Utils.findRequiredView(source, R.id.regionLayout, "field 'regionLayout' and method 'onClick'");
    target.regionLayout = Utils.castView(view, R.id.regionLayout, "field 'regionLayout'", RelativeLayout.class);
    regionLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on save triggers one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", CircleImageView.class);
    // This view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveOnClickView, "method 'onClick'");
    saveOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industryLayout, "method 'onClick'");
    industryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarLayout, "method 'onClick'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInformationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mCompanyNameEditText = null;
    target.mJobNameEditText = null;
    target.mIndustryTextView = null;
    target.mRegionTextView = null;
    target.mAddressEditText = null;
    target.mProgramCountEditText = null;
    target.mLinearLayout = null;
    target.regionLayout = null;
    target.avatarImageView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    regionLayoutView.setOnClickListener(null);
    regionLayoutView = null;
    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    saveOnClickView.setOnClickListener(null);
    saveOnClickView = null;
    industryLayoutView.setOnClickListener(null);
    industryLayoutView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
  }
}
