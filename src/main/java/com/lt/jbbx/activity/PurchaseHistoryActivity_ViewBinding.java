/*
 * Binds PurchaseHistoryActivity's spacer, title, tab layout and view pager. Clicks on the back
 * image go through a debounced listener to onClick. unbind undoes all of this once.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.wwhbygx.tablayout.TabLayout;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryActivity target;

  private View viewImageOnClick;

  /**
   * Searches the whole decor view for the ids below.
   */
  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has the
    // wrong type.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    viewImageOnClick = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    viewImageOnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    // A second call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener releases its reference to the activity.
    viewImageOnClick.setOnClickListener(null);
    viewImageOnClick = null;
  }
}
