/*
 * Finds the views of a HomeSearchActivity layout, stores them in the activity's fields, and
 * attaches its click handlers; unbind later removes all of this. The constructor looks up each id
 * in the source view. Views that need a listener are also kept in private fields, so unbind can
 * detach them after the activity's fields are nulled. Grid item clicks go to target.onItemClick.
 * Six views (four selection layouts, onClickRelativeLayout and searchTextView) send clicks to
 * target.onClick. unbind works once per instance; a second call throws IllegalStateException.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;
import com.lt.pulltorefresh.PullToRefreshLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private HomeSearchActivity target;

    /**
     * Each view that gets a listener is kept here, because the activity's own fields are nulled in
     * unbind before the listeners are removed.
     */
    private View gridView;
    private View select1Layout;
    private View select2Layout;
    private View select3Layout;
    private View select4Layout;
    private View onClickLayout;
    private View searchTextView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups fail.
     */
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;

        target.mView = Utils.findRequiredView(source, R.id.includeView, "field 'mView'");
        // The description string is what the lookup failure message reports if the id is not in
        // the layout.
        View view = Utils.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'");
        // castView checks that the found view really is a GridView before it is stored.
        target.mGridView = Utils.castView(view, R.id.gridView, "field 'mGridView'", GridView.class);
        gridView = view;
        ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Passes parent, clicked view, position and row id through unchanged to the
                // activity.
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        target.mSelect1View = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'mSelect1View'", TextView.class);
        target.mSelect2View = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'mSelect2View'", TextView.class);
        target.mSelect3View = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'mSelect3View'", TextView.class);
        target.mSelect4View = Utils.findRequiredViewAsType(source, R.id.select_4, "field 'mSelect4View'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.select1RelativeLayout, "field 'mSelect1RelativeLayout' and method 'onClick'");
        target.mSelect1RelativeLayout = Utils.castView(view, R.id.select1RelativeLayout, "field 'mSelect1RelativeLayout'", RelativeLayout.class);
        select1Layout = view;
        // Debouncing suppresses rapid repeat clicks. All four selection layouts call the same
        // target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select2RelativeLayout, "field 'mSelect2RelativeLayout' and method 'onClick'");
        target.mSelect2RelativeLayout = Utils.castView(view, R.id.select2RelativeLayout, "field 'mSelect2RelativeLayout'", RelativeLayout.class);
        select2Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select3RelativeLayout, "field 'mSelect3RelativeLayout' and method 'onClick'");
        target.mSelect3RelativeLayout = Utils.castView(view, R.id.select3RelativeLayout, "field 'mSelect3RelativeLayout'", RelativeLayout.class);
        select3Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select4RelativeLayout, "field 'mSelect4RelativeLayout' and method 'onClick'");
        target.mSelect4RelativeLayout = Utils.castView(view, R.id.select4RelativeLayout, "field 'mSelect4RelativeLayout'", RelativeLayout.class);
        select4Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
        target.mSelectCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mSelectCardLinearLayout'", LinearLayout.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchContentEditText, "field 'mSearchEditText'", EditText.class);
        // Bound only for its click; the activity has no field for this view, so the private field
        // is the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.onClickRelativeLayout, "method 'onClick'");
        onClickLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as onClickRelativeLayout: no target field, just the click forwarded to
        // onClick.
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
        HomeSearchActivity target = this.target;
        // Guards against a second unbind, because the listener fields below are already null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so a repeated unbind fails at the guard.
        this.target = null;

        target.mView = null;
        target.mGridView = null;
        target.mSelect1View = null;
        target.mSelect2View = null;
        target.mSelect3View = null;
        target.mSelect4View = null;
        target.mRecyclerView = null;
        target.mSelect1RelativeLayout = null;
        target.mSelect2RelativeLayout = null;
        target.mSelect3RelativeLayout = null;
        target.mSelect4RelativeLayout = null;
        target.mPullToRefreshLayout = null;
        target.mSelectCardLinearLayout = null;
        target.mSearchEditText = null;

        ((AdapterView<?>)gridView).setOnItemClickListener(null);
        gridView = null;
        select1Layout.setOnClickListener(null);
        select1Layout = null;
        select2Layout.setOnClickListener(null);
        select2Layout = null;
        select3Layout.setOnClickListener(null);
        select3Layout = null;
        select4Layout.setOnClickListener(null);
        select4Layout = null;
        onClickLayout.setOnClickListener(null);
        onClickLayout = null;
        searchTextView.setOnClickListener(null);
        searchTextView = null;
    }
}
