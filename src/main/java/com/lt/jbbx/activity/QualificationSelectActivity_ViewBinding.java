/*
 * Binds QualificationSelectActivity's annotated fields and click handlers. The constructor finds
 * each id under the source view and assigns it to the activity field, using ButterKnife's required
 * lookups, which throw when an id is missing. It then attaches one debouncing listener to each of
 * the six clickable ids, and every listener forwards to the activity's single onClick switch.
 * unbind() reverses this once, nulling the fields and detaching the listeners.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class QualificationSelectActivity_ViewBinding implements Unbinder {
  private QualificationSelectActivity target;

  /**
   * The clickable views are kept only so that unbind() can remove their listeners.
   */
  private View onClickRelativeLayoutView;
  private View select1RelativeLayoutView;
  private View searchTextViewView;
  private View select2RelativeLayoutView;
  private View select3RelativeLayoutView;
  private View select4RelativeLayoutView;

  public QualificationSelectActivity_ViewBinding(QualificationSelectActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QualificationSelectActivity_ViewBinding(final QualificationSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up without a type cast because the field is declared as a plain View.
    target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectCard1TextView = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelectCard1TextView'", TextView.class);
    target.mSelectCard2TextView = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelectCard2TextView'", TextView.class);
    target.mSelectCard3TextView = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelectCard3TextView'", TextView.class);
    target.mSelectCard4TextView = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelectCard4TextView'", TextView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchEditText'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.defaultLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // The "method 'onClick'" text only labels the error raised when this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
    onClickRelativeLayoutView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before it re-enables
    // itself, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select1RelativeLayout, "method 'onClick'");
    select1RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    searchTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2RelativeLayout, "method 'onClick'");
    select2RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3RelativeLayout, "method 'onClick'");
    select3RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4RelativeLayout, "method 'onClick'");
    select4RelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the target first; a second call finds it null and throws IllegalStateException.
    QualificationSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mRecyclerView = null;
    target.mSelectCard1TextView = null;
    target.mSelectCard2TextView = null;
    target.mSelectCard3TextView = null;
    target.mSelectCard4TextView = null;
    target.mPullToRefreshLayout = null;
    target.mSelectCardLinearLayout = null;
    target.mSearchEditText = null;
    target.mLinearLayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which still
    // reference the activity.
    onClickRelativeLayoutView.setOnClickListener(null);
    onClickRelativeLayoutView = null;
    select1RelativeLayoutView.setOnClickListener(null);
    select1RelativeLayoutView = null;
    searchTextViewView.setOnClickListener(null);
    searchTextViewView = null;
    select2RelativeLayoutView.setOnClickListener(null);
    select2RelativeLayoutView = null;
    select3RelativeLayoutView.setOnClickListener(null);
    select3RelativeLayoutView = null;
    select4RelativeLayoutView.setOnClickListener(null);
    select4RelativeLayoutView = null;
  }
}
