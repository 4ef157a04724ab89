/*
 * Connects UpdatePsdActivity's annotated fields to views in its layout and sends clicks on the
 * save text and the back image to its onClick. The one-argument constructor uses the window's
 * decor view as the lookup root. Each lookup is a required-view call, which fails on a missing id
 * or a wrong view type. unbind clears the fields and both click listeners, and throws if called
 * twice.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.jbbx.R;

public class UpdatePsdActivity_ViewBinding implements Unbinder {
    private UpdatePsdActivity target;
    /**
     * Kept with imageOnClickView so that unbind can detach both listeners.
     */
    private View saveOnClickView;
    private View imageOnClickView;

    @UiThread
    public UpdatePsdActivity_ViewBinding(UpdatePsdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePsdActivity_ViewBinding(final UpdatePsdActivity target, View source) {
        this.target = target;
        target.mView = Utils.findRequiredView(source, R.id.itemAttentionView, "field 'mView'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'mPasswordEditText'", EditText.class);
        View view;
        // The save view is both a field and a click target, so it is found once as a plain View,
        // kept for unbind, and then cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.saveOnClickView, "field 'mSaveOnClickView' and method 'onClick'");
        target.mSaveOnClickView = Utils.castView(view, R.id.saveOnClickView, "field 'mSaveOnClickView'", TextView.class);
        saveOnClickView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // on save sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageOnClickView, "method 'onClick'");
        imageOnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePsdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw at the check above.
        this.target = null;

        target.mView = null;
        target.mTitleTextView = null;
        target.mPasswordEditText = null;
        target.mSaveOnClickView = null;

        // Both listeners are removed so the views stop calling into the released activity.
        saveOnClickView.setOnClickListener(null);
        saveOnClickView = null;
        imageOnClickView.setOnClickListener(null);
        imageOnClickView = null;
    }
}
