/*
 * Looks up ZczxFragment's RecyclerView and default LinearLayout by id under the given root and
 * assigns them. A missing or wrongly typed view makes the lookup throw. unbind clears both fields
 * and drops the target, so calling it twice throws IllegalStateException.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class ZczxFragment_ViewBinding implements Unbinder {
  private ZczxFragment target;

  public ZczxFragment_ViewBinding(ZczxFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.toBeBuiltRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZczxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
  }
}
