/*
 * Connects the supplier-edit layout to JoinSupplierEditActivity. The constructor looks up each
 * required view in the source tree and stores it in the activity's fields. It attaches a
 * debouncing click listener to six views, and every listener forwards the click to the activity's
 * single onClick. The clickable views are also kept here so unbind can detach their listeners
 * after the activity's fields are cleared. Construct it once the layout is inflated, and call
 * unbind at most once, since a second call throws.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class JoinSupplierEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind reads a null here as bindings already
   * gone and rejects the call.
   */
  private JoinSupplierEditActivity target;

  /**
   * Each of these six view fields keeps a clicked view so unbind can remove its listener; tjView
   * is the only one with no matching field on the activity.
   */
  private View regionLayoutView;

  private View imageOnClickViewView;

  private View industryLayoutView;

  private View llYyzzView;

  private View llZzzsView;

  private View tjView;

  public JoinSupplierEditActivity_ViewBinding(JoinSupplierEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public JoinSupplierEditActivity_ViewBinding(final JoinSupplierEditActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the quoted description if the id is absent from
    // the layout. A layout change that drops any of these ids therefore fails here at bind time
    // rather than later.
    target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
    target.mIndustryTextView = Utils.findRequiredViewAsType(source, R.id.industryTextView, "field 'mIndustryTextView'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.regionLayout, "field 'regionLayout' and method 'onClick'");
    // castView checks the view found above against RelativeLayout and fails with the description
    // on a mismatch, so the field and the listener refer to the same view.
    target.regionLayout = Utils.castView(view, R.id.regionLayout, "field 'regionLayout'", RelativeLayout.class);
    regionLayoutView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one. All six
    // listeners call the same onClick, so the activity has to tell the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.regionTextView = Utils.findRequiredViewAsType(source, R.id.regionTextView, "field 'regionTextView'", TextView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.ivZzzs = Utils.findRequiredViewAsType(source, R.id.ivZzzs, "field 'ivZzzs'", ImageView.class);
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.ivYyzz, "field 'ivYyzz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageOnClickView, "field 'imageOnClickView' and method 'onClick'");
    target.imageOnClickView = Utils.castView(view, R.id.imageOnClickView, "field 'imageOnClickView'", RelativeLayout.class);
    imageOnClickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etOperName = Utils.findRequiredViewAsType(source, R.id.etOperName, "field 'etOperName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.industryLayout, "field 'industryLayout' and method 'onClick'");
    target.industryLayout = Utils.castView(view, R.id.industryLayout, "field 'industryLayout'", RelativeLayout.class);
    industryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as EditText, so the layout element with this id must be an EditText even though the
    // field name says text view.
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llYyzz, "field 'llYyzz' and method 'onClick'");
    target.llYyzz = Utils.castView(view, R.id.llYyzz, "field 'llYyzz'", LinearLayout.class);
    llYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.erZz = Utils.findRequiredViewAsType(source, R.id.erZz, "field 'erZz'", EditText.class);
    target.etScope = Utils.findRequiredViewAsType(source, R.id.etScope, "field 'etScope'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llZzzs, "field 'llZzzs' and method 'onClick'");
    target.llZzzs = Utils.castView(view, R.id.llZzzs, "field 'llZzzs'", LinearLayout.class);
    llZzzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has only a click binding and no activity field, so it is reachable later only
    // through tjView.
    view = Utils.findRequiredView(source, R.id.tj, "method 'onClick'");
    tjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinSupplierEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitleTextView = null;
    target.mSaveTextView = null;
    target.mIndustryTextView = null;
    target.mRelativeLayout = null;
    target.regionLayout = null;
    target.regionTextView = null;
    target.rcyList = null;
    target.ivZzzs = null;
    target.ivYyzz = null;
    target.imageOnClickView = null;
    target.etCompanyName = null;
    target.etOperName = null;
    target.etName = null;
    target.etPhone = null;
    target.industryLayout = null;
    target.addressTextView = null;
    target.llYyzz = null;
    target.erZz = null;
    target.etScope = null;
    target.addressLayout = null;
    target.llZzzs = null;

    // Each anonymous listener captured the final target, so a view still holding it would keep the
    // activity reachable; clearing the listeners breaks that link.
    regionLayoutView.setOnClickListener(null);
    regionLayoutView = null;
    imageOnClickViewView.setOnClickListener(null);
    imageOnClickViewView = null;
    industryLayoutView.setOnClickListener(null);
    industryLayoutView = null;
    llYyzzView.setOnClickListener(null);
    llYyzzView = null;
    llZzzsView.setOnClickListener(null);
    llZzzsView = null;
    tjView.setOnClickListener(null);
    tjView = null;
  }
}
