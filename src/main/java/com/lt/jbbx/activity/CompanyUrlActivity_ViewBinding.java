/*
 * Finds a CompanyUrlActivity's status-bar placeholder, tab layout and view pager by id and assigns
 * them to its fields, then forwards debounced taps on the back image to onClick. A lookup throws
 * an exception naming the field if its id is absent or the view has the wrong type. unbind clears
 * the fields and the listener exactly once and throws on a second call.
 */
package com.lt.jbbx.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.wwhbygx.tablayout.TabLayout;

public class CompanyUrlActivity_ViewBinding implements Unbinder {
  private CompanyUrlActivity target;

  private View imageOnClickView;

  public CompanyUrlActivity_ViewBinding(CompanyUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the one-argument form passes the window's decor
   * view.
   */
  public CompanyUrlActivity_ViewBinding(final CompanyUrlActivity target, View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    imageOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    imageOnClickView.setOnClickListener(null);
    imageOnClickView = null;
  }
}
