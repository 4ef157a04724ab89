/*
 * Binds the fragment's RecyclerView and empty-state LinearLayout from the inflated view by id;
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind() clears
 * both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class ZhsjFragment_ViewBinding implements Unbinder {
  private ZhsjFragment target;

  public ZhsjFragment_ViewBinding(ZhsjFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.toBeBuiltRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhsjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
  }
}
