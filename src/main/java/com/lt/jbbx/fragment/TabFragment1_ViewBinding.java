/*
 * Looks up the views of a TabFragment1 layout by id and stores them in the fragment's fields. Grid
 * item clicks go to the fragment's onItemClick, and clicks on the address, open-VIP and search
 * views go to its single onClick. The constructor does every lookup at once and needs each id to
 * be present in source. unbind reverses this and may run only once. The four views that got
 * listeners are also kept in this object's fields, so unbind can detach those listeners after it
 * clears the fragment's fields.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.jbbx.view.AutofitViewPager;
import com.lt.jbbx.view.InterceptScrollView;
import com.lt.jbbx.view.MyGridView;
import com.lt.jbbx.view.banner.Banner;
import com.wwhbygx.tablayout.TabLayout;

public class TabFragment1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TabFragment1 target;

  /**
   * Views kept only so unbind can remove their listeners; gridView carries an item-click listener
   * and the other three carry click listeners.
   */
  private View gridView;

  private View addressTextView;

  private View openVipImageView;

  private View searchTextView;

  public TabFragment1_ViewBinding(final TabFragment1 target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field or method when the id
    // is missing, so a layout without one of these views fails here rather than later with a null
    // field.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    View view;
    view = Utils.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'");
    // The untyped lookup comes first because one view serves both the typed field and the
    // listener; castView throws if the view is not a MyGridView.
    target.mGridView = Utils.castView(view, R.id.gridView, "field 'mGridView'", MyGridView.class);
    gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", AutofitViewPager.class);
    target.mTabarLinearLayout = Utils.findRequiredViewAsType(source, R.id.tabarLinearLayout, "field 'mTabarLinearLayout'", LinearLayout.class);
    target.mInterceptScrollView = Utils.findRequiredViewAsType(source, R.id.interceptScrollView, "field 'mInterceptScrollView'", InterceptScrollView.class);
    view = Utils.findRequiredView(source, R.id.addressTextView, "field 'mAddressTextView' and method 'onClick'");
    target.mAddressTextView = Utils.castView(view, R.id.addressTextView, "field 'mAddressTextView'", TextView.class);
    addressTextView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchContentEditText'", EditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.openVipImageView, "field 'openVipImageView' and method 'onClick'");
    target.openVipImageView = Utils.castView(view, R.id.openVipImageView, "field 'openVipImageView'", ImageView.class);
    openVipImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.ivHot, "field 'ivHot'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // This view gets a listener but no fragment field; the fragment sees it only as the argument
    // of onClick.
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mGridView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTabarLinearLayout = null;
    target.mInterceptScrollView = null;
    target.mAddressTextView = null;
    target.mSearchContentEditText = null;
    target.rcyList = null;
    target.openVipImageView = null;
    target.ivHot = null;
    target.banner = null;

    ((AdapterView<?>) gridView).setOnItemClickListener(null);
    gridView = null;
    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment after unbinding.
    addressTextView.setOnClickListener(null);
    addressTextView = null;
    openVipImageView.setOnClickListener(null);
    openVipImageView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
