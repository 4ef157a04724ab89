/*
 * Binds PatentActivity's annotated fields and back-button click to views found by id. The
 * constructor looks up each required view, assigns it to the activity, and sends clicks on the
 * back image to the activity's onClick. unbind reverses this once, and a second call throws.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class PatentActivity_ViewBinding implements Unbinder {
    private PatentActivity target;
    private View imageOnClickView;

    public PatentActivity_ViewBinding(PatentActivity target) {
        // With no root given, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PatentActivity_ViewBinding(final PatentActivity target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent under source, and the quoted text names the
        // field in that error.
        target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
        target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.saveOnClickView, "field 'mSaveTextView'", TextView.class);
        imageOnClickView = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
        // The debouncing listener suppresses rapid repeated clicks before forwarding to
        // target.onClick.
        imageOnClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PatentActivity target = this.target;
        // The target is cleared on the first call, so calling unbind again raises an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTitleTextView = null;
        target.mSaveTextView = null;

        // Removing the listener drops the anonymous class's hold on the activity, and nulling the
        // view completes the release.
        imageOnClickView.setOnClickListener(null);
        imageOnClickView = null;
    }
}
