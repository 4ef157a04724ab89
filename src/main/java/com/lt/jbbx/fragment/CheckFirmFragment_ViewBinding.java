/*
 * Connects CheckFirmFragment's fields and click handlers to the views of an inflated layout, and
 * later disconnects them. The constructor looks up each required view in source and assigns it to
 * the fragment's field. It also routes grid item clicks to onItemClick and search text view clicks
 * to onClick(View). unbind reverses all of this and may be called only once.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.jbbx.view.InterceptScrollView;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class CheckFirmFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private CheckFirmFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View gridViewRef;
  private View searchTextViewRef;

  public CheckFirmFragment_ViewBinding(final CheckFirmFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is not found in source.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    View view;
    view = Utils.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'");
    // The same grid view is both stored as a field and given the item-click listener, hence the
    // lookup description that names both.
    target.mGridView = Utils.castView(view, R.id.gridView, "field 'mGridView'", GridView.class);
    gridViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabarLinearLayout = Utils.findRequiredViewAsType(source, R.id.fir_linearLayout, "field 'mTabarLinearLayout'", LinearLayout.class);
    target.mSearchContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchContentEditText'", EditText.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mInterceptScrollView = Utils.findRequiredViewAsType(source, R.id.firInterceptScrollView, "field 'mInterceptScrollView'", InterceptScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    // The search text view gets only a click listener and no field; DebouncingOnClickListener
    // ignores repeated clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    searchTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckFirmFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mGridView = null;
    target.mRecyclerView = null;
    target.mTabarLinearLayout = null;
    target.mSearchContentEditText = null;
    target.mPullToRefreshLayout = null;
    target.mInterceptScrollView = null;
    target.mLinearLayout = null;
    target.rcyList = null;

    ((AdapterView<?>) gridViewRef).setOnItemClickListener(null);
    gridViewRef = null;
    searchTextViewRef.setOnClickListener(null);
    searchTextViewRef = null;
  }
}
