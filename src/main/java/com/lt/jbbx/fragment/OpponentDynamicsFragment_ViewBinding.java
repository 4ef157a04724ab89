/*
 * Butter Knife binding for OpponentDynamicsFragment: the constructor looks up the five annotated
 * views by id in the inflated source view and assigns them to the fragment's fields, and unbind()
 * clears those fields again.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class OpponentDynamicsFragment_ViewBinding implements Unbinder {
  private OpponentDynamicsFragment target;

  public OpponentDynamicsFragment_ViewBinding(OpponentDynamicsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.messageTipsTextView, "field 'mTipsTextView'", TextView.class);
    target.mClearTipsTextView = Utils.findRequiredViewAsType(source, R.id.clearTipsTextView, "field 'mClearTipsTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpponentDynamicsFragment target = this.target;
    // A second unbind() call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsTextView = null;
    target.mClearTipsTextView = null;
    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;
    target.mLinearLayout = null;
  }
}
