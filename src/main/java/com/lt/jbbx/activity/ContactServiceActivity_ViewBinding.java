/*
 * Wires a ContactServiceActivity to its layout: six views are looked up by id and assigned to its
 * fields. The back image, share text and copy text each get a debounced listener that calls the
 * same onClick, which tells them apart by view id. A missing or wrongly typed view throws at bind
 * time, with the field or method named in the message. unbind nulls the fields, detaches all three
 * listeners, and throws if called a second time.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View imageOnClickView;

  private View shareTextView;

  private View tvFz;

  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    // Reused for each click view in turn. Each anonymous listener captures the final constructor
    // parameter target, not the field.
    View view;
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.ivWX = Utils.findRequiredViewAsType(source, R.id.ivWX, "field 'ivWX'", ImageView.class);
    target.tvWxh = Utils.findRequiredViewAsType(source, R.id.tvWxh, "field 'tvWxh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTextView, "method 'onClick'");
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFz, "method 'onClick'");
    tvFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactServiceActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mSaveTextView = null;
    target.mTitleTextView = null;
    target.mLinearLayout = null;
    target.ivWX = null;
    target.tvWxh = null;

    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    tvFz.setOnClickListener(null);
    tvFz = null;
  }
}
