/*
 * Connects a PersonnelCertificateActivity to its layout. The constructor looks up eleven views by
 * id and stores them in the activity's fields. It then attaches debounced click listeners to five
 * more views, and all five forward to the activity's single onClick method. The unbind method
 * reverses this by clearing the activity's view fields and the listeners, and it may run only once
 * per binding.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class PersonnelCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonnelCertificateActivity target;

  /**
   * The click-source views are kept here rather than in the activity, because unbind must remove
   * their listeners later.
   */
  private View viewImageOnClick;

  private View viewSelect1;

  private View viewSelect2;

  private View viewSelect3;

  private View viewSelect4;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's whole view tree.
   */
  public PersonnelCertificateActivity_ViewBinding(PersonnelCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelCertificateActivity_ViewBinding(PersonnelCertificateActivity target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the quoted field if the id is absent or
    // the view has the wrong type. A layout missing any of these views therefore stops binding
    // here instead of leaving a null field.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mSelectCard1TextView = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelectCard1TextView'", TextView.class);
    target.mSelectCard2TextView = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelectCard2TextView'", TextView.class);
    target.mSelectCard3TextView = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelectCard3TextView'", TextView.class);
    target.mSelectCard4TextView = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelectCard4TextView'", TextView.class);
    target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    viewImageOnClick = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks. All five listeners pass the clicked
    // view along, so the activity's onClick receives which source was tapped and can tell them
    // apart by id.
    viewImageOnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSelect1 = Utils.findRequiredView(source, R.id.select1RelativeLayout, "method 'onClick'");
    viewSelect1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSelect2 = Utils.findRequiredView(source, R.id.select2RelativeLayout, "method 'onClick'");
    viewSelect2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSelect3 = Utils.findRequiredView(source, R.id.select3RelativeLayout, "method 'onClick'");
    viewSelect3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSelect4 = Utils.findRequiredView(source, R.id.select4RelativeLayout, "method 'onClick'");
    viewSelect4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelCertificateActivity target = this.target;
    // A second unbind throws here, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mSelectCard1TextView = null;
    target.mSelectCard2TextView = null;
    target.mSelectCard3TextView = null;
    target.mSelectCard4TextView = null;
    target.mSelectCardLinearLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    viewImageOnClick.setOnClickListener(null);
    viewImageOnClick = null;
    viewSelect1.setOnClickListener(null);
    viewSelect1 = null;
    viewSelect2.setOnClickListener(null);
    viewSelect2 = null;
    viewSelect3.setOnClickListener(null);
    viewSelect3 = null;
    viewSelect4.setOnClickListener(null);
    viewSelect4 = null;
  }
}
