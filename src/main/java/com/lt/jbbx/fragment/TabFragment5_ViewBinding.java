/*
 * Binds TabFragment5's views by id from the inflated source view and sends every click to the
 * fragment's onViewClicked, which must tell the views apart by id. Sixteen clickable views are
 * kept both as fragment fields and here. llGmjl is clickable but has no field. ivHead, tvPhone,
 * mView, tvDyNum and scrollView are fields without listeners. The constructor runs against an
 * already inflated layout. unbind runs at most once: it clears the fragment fields first, then
 * detaches each listener through the references held here.
 */
package com.lt.jbbx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabFragment5_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind. unbind treats null here as a sign it
   * was already called.
   */
  private TabFragment5 target;

  /**
   * There is one private reference per clickable view, seventeen in all. They are held so unbind
   * can still detach listeners after the fragment fields are nulled. llGmjlView is the only
   * reference to that view anywhere.
   */
  private View ivXfVipView;

  private View ivSetView;

  private View llJbxxView;

  private View llGzView;

  private View llDyView;

  private View llLqbsView;

  private View llQyView;

  private View llZxktView;

  private View llLxkfView;

  private View llYjfkView;

  private View llYhxyView;

  private View llYszcView;

  private View llFxAppView;

  private View llTzrView;

  private View tsKgView;

  private View ivFxView;

  private View llGmjlView;

  /**
   * Each lookup is independent, so the order of the steps carries no meaning. The first missing or
   * mistyped id throws and stops binding, leaving the earlier fields already assigned.
   */
  public TabFragment5_ViewBinding(final TabFragment5 target, View source) {
    this.target = target;

    View view;
    // ivHead must be a CircleImageView. It is display-only, so it gets neither a listener nor a
    // private reference.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    // Clickable fields take two steps. findRequiredView gives the plain View kept for the
    // listener, and castView gives the typed field. If the view under ivXfVip is not an ImageView,
    // binding fails here with an error naming the field.
    view = Utils.findRequiredView(source, R.id.ivXfVip, "field 'ivXfVip' and method 'onViewClicked'");
    target.ivXfVip = Utils.castView(view, R.id.ivXfVip, "field 'ivXfVip'", ImageView.class);
    ivXfVipView = view;
    // Each listener passes the raw clicked view to onViewClicked. The debouncing base drops
    // further clicks on any bound view until the current click has been handled, so a quick double
    // tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJbxx, "field 'llJbxx' and method 'onViewClicked'");
    target.llJbxx = Utils.castView(view, R.id.llJbxx, "field 'llJbxx'", LinearLayout.class);
    llJbxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGz, "field 'llGz' and method 'onViewClicked'");
    target.llGz = Utils.castView(view, R.id.llGz, "field 'llGz'", LinearLayout.class);
    llGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDy, "field 'llDy' and method 'onViewClicked'");
    target.llDy = Utils.castView(view, R.id.llDy, "field 'llDy'", LinearLayout.class);
    llDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLqbs, "field 'llLqbs' and method 'onViewClicked'");
    target.llLqbs = Utils.castView(view, R.id.llLqbs, "field 'llLqbs'", LinearLayout.class);
    llLqbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQy, "field 'llQy' and method 'onViewClicked'");
    target.llQy = Utils.castView(view, R.id.llQy, "field 'llQy'", LinearLayout.class);
    llQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZxkt, "field 'llZxkt' and method 'onViewClicked'");
    target.llZxkt = Utils.castView(view, R.id.llZxkt, "field 'llZxkt'", LinearLayout.class);
    llZxktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLxkf, "field 'llLxkf' and method 'onViewClicked'");
    target.llLxkf = Utils.castView(view, R.id.llLxkf, "field 'llLxkf'", LinearLayout.class);
    llLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYjfk, "field 'llYjfk' and method 'onViewClicked'");
    target.llYjfk = Utils.castView(view, R.id.llYjfk, "field 'llYjfk'", LinearLayout.class);
    llYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYhxy, "field 'llYhxy' and method 'onViewClicked'");
    target.llYhxy = Utils.castView(view, R.id.llYhxy, "field 'llYhxy'", LinearLayout.class);
    llYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYszc, "field 'llYszc' and method 'onViewClicked'");
    target.llYszc = Utils.castView(view, R.id.llYszc, "field 'llYszc'", LinearLayout.class);
    llYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFxApp, "field 'llFxApp' and method 'onViewClicked'");
    target.llFxApp = Utils.castView(view, R.id.llFxApp, "field 'llFxApp'", LinearLayout.class);
    llFxAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTzr, "field 'llTzr' and method 'onViewClicked'");
    target.llTzr = Utils.castView(view, R.id.llTzr, "field 'llTzr'", LinearLayout.class);
    llTzrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This Switch uses the lower-case tsKg id. Clicking it toggles the checked state before the
    // listener runs, so onViewClicked reads the state the user just chose.
    view = Utils.findRequiredView(source, R.id.tsKg, "field 'tsKg' and method 'onViewClicked'");
    target.tsKg = Utils.castView(view, R.id.tsKg, "field 'tsKg'", Switch.class);
    tsKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields such as tvPhone get no listener and no private reference, so unbind only
    // nulls them.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFx, "field 'ivFx' and method 'onViewClicked'");
    target.ivFx = Utils.castView(view, R.id.ivFx, "field 'ivFx'", ImageView.class);
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView is typed as a plain View, so any view under mineView is accepted without a cast.
    target.mView = Utils.findRequiredView(source, R.id.mineView, "field 'mView'");
    target.tvDyNum = Utils.findRequiredViewAsType(source, R.id.tvDyNum, "field 'tvDyNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // llGmjl is bound for its click alone. onViewClicked can identify it only through its id.
    view = Utils.findRequiredView(source, R.id.llGmjl, "method 'onViewClicked'");
    llGmjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabFragment5 target = this.target;
    // A second call throws IllegalStateException, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first. The private references stay usable for the listener
    // removal below, which is why they are kept apart from the fragment.
    target.ivHead = null;
    target.ivXfVip = null;
    target.ivSet = null;
    target.llJbxx = null;
    target.llGz = null;
    target.llDy = null;
    target.llLqbs = null;
    target.llQy = null;
    target.llZxkt = null;
    target.llLxkf = null;
    target.llYjfk = null;
    target.llYhxy = null;
    target.llYszc = null;
    target.llFxApp = null;
    target.llTzr = null;
    target.tsKg = null;
    target.tvPhone = null;
    target.ivFx = null;
    target.mView = null;
    target.tvDyNum = null;
    target.scrollView = null;

    // setOnClickListener(null) releases each anonymous listener, and with it the fragment it
    // captured, from the view.
    ivXfVipView.setOnClickListener(null);
    ivXfVipView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llJbxxView.setOnClickListener(null);
    llJbxxView = null;
    llGzView.setOnClickListener(null);
    llGzView = null;
    llDyView.setOnClickListener(null);
    llDyView = null;
    llLqbsView.setOnClickListener(null);
    llLqbsView = null;
    llQyView.setOnClickListener(null);
    llQyView = null;
    llZxktView.setOnClickListener(null);
    llZxktView = null;
    llLxkfView.setOnClickListener(null);
    llLxkfView = null;
    llYjfkView.setOnClickListener(null);
    llYjfkView = null;
    llYhxyView.setOnClickListener(null);
    llYhxyView = null;
    llYszcView.setOnClickListener(null);
    llYszcView = null;
    llFxAppView.setOnClickListener(null);
    llFxAppView = null;
    llTzrView.setOnClickListener(null);
    llTzrView = null;
    tsKgView.setOnClickListener(null);
    tsKgView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
    llGmjlView.setOnClickListener(null);
    llGmjlView = null;
  }
}
