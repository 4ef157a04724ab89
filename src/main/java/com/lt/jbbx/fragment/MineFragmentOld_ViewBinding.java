/*
 * Binds MineFragmentOld's views by id from the inflated source view and routes every click to the
 * fragment's single onClick, which has to branch on the clicked view's id. The constructor fills
 * the fragment's view fields and keeps its own reference to each clickable view. unbind then nulls
 * the fragment fields and detaches each listener through those references. The constructor needs
 * an already inflated layout. unbind may run only once, because a cleared target is how it knows
 * the bindings are gone.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragmentOld_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind checks it first and then sets it to null, so a second unbind throws
   * instead of touching cleared views.
   */
  private MineFragmentOld target;

  /**
   * These private references exist only so unbind can remove the listeners it installed. The
   * fragment fields can't serve, because they are nulled first and some clickable views, such as
   * Rlyhxy, have no fragment field at all.
   */
  private View TsKgView;

  private View onClickTextView;

  private View RlyhxyView;

  private View serviceLayoutView;

  private View purchaseHistoryLayoutView;

  private View RlShareView;

  private View feedbackLayoutView;

  private View subscriptionLayoutView;

  private View attentionLayoutView;

  private View RlyszcView;

  private View infoLayoutView;

  private View settingLayoutView;

  public MineFragmentOld_ViewBinding(final MineFragmentOld target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the layout has no view with this
    // id, so a renamed id fails at bind time rather than as a later null.
    target.mView = Utils.findRequiredView(source, R.id.mineView, "field 'mView'");
    // If the view under linearLayout is not a ScrollView, binding fails here with an error naming
    // mLinearLayout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", ScrollView.class);
    // The Switch fills tsKg and also gets a click listener. A Switch toggles itself before its
    // click listener runs, so onClick already sees the new checked state.
    view = Utils.findRequiredView(source, R.id.TsKg, "field 'tsKg' and method 'onClick'");
    target.tsKg = Utils.castView(view, R.id.TsKg, "field 'tsKg'", Switch.class);
    TsKgView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still being handled, so a fast double tap is forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'mPhoneTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'mNameTextView'", TextView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'mAvatarImageView'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.mVipTitleTextView = Utils.findRequiredViewAsType(source, R.id.vipTitleTextView, "field 'mVipTitleTextView'", TextView.class);
    // onClickTextView is both a fragment field and a click source, so it is cast for the field and
    // kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.onClickTextView, "field 'onClickTextView' and method 'onClick'");
    target.onClickTextView = Utils.castView(view, R.id.onClickTextView, "field 'onClickTextView'", TextView.class);
    onClickTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rlyhxy is bound for its click only. The fragment gets no field for it, so onClick can
    // recognise it only by id.
    view = Utils.findRequiredView(source, R.id.Rlyhxy, "method 'onClick'");
    RlyhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLayout, "method 'onClick'");
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchaseHistoryLayout, "method 'onClick'");
    purchaseHistoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlShare, "method 'onClick'");
    RlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLayout, "method 'onClick'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscriptionLayout, "method 'onClick'");
    subscriptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionLayout, "method 'onClick'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rlyszc, "method 'onClick'");
    RlyszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoLayout, "method 'onClick'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLayout, "method 'onClick'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the fragment's views are
    // released.
    MineFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the discarded view tree be collected while the
    // fragment instance itself may live on.
    target.mView = null;
    target.mLinearLayout = null;
    target.tsKg = null;
    target.mPhoneTextView = null;
    target.mNameTextView = null;
    target.mAvatarImageView = null;
    target.ivVip = null;
    target.mVipTitleTextView = null;
    target.onClickTextView = null;

    // Removing each listener drops that anonymous listener's hold on the fragment, which every
    // listener captures as target.
    TsKgView.setOnClickListener(null);
    TsKgView = null;
    onClickTextView.setOnClickListener(null);
    onClickTextView = null;
    RlyhxyView.setOnClickListener(null);
    RlyhxyView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    purchaseHistoryLayoutView.setOnClickListener(null);
    purchaseHistoryLayoutView = null;
    RlShareView.setOnClickListener(null);
    RlShareView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    subscriptionLayoutView.setOnClickListener(null);
    subscriptionLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    RlyszcView.setOnClickListener(null);
    RlyszcView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
  }
}
