/*
 * Connects ZbxmFragment's list and default layout fields to the views with matching ids under the
 * given root. A lookup throws if a view is missing or has another type. unbind nulls both fields
 * and the target, and a second call throws.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class ZbxmFragment_ViewBinding implements Unbinder {
  private ZbxmFragment target;

  public ZbxmFragment_ViewBinding(ZbxmFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.toBeBuiltRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZbxmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
  }
}
