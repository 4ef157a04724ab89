package com.lt.jbbx.subscribe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.MainActivity;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import stubs.server.Store;
import stubs.server.StubServer;

/** Helpers of this package's tests: a clean user, bottom tabs, list rows and their texts. */
final class Ui {
    static final String MOBILE = "13800000002";

    private Ui() {
    }

    static Store.User user() {
        return StubServer.store().user(MOBILE);
    }

    /** Logs in with nothing subscribed, followed or monitored. */
    static void cleanLogin() throws Exception {
        TestSupport.server();
        user().subscriptions.clear();
        user().focusTenders.clear();
        user().focusCompanies.clear();
        user().clearedDynamics.clear();
        TestSupport.login(MOBILE);
    }

    /** Starts the main screen and taps a bottom tab; returns that tab's view. */
    static View mainTab(ActivityController<MainActivity> main, String title, int index) {
        main.setup();
        ArrayList<View> tabs = new ArrayList<>();
        MainActivity.mNavigationBar.findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        TestSupport.click(tabs.get(0));
        return main.get().getSupportFragmentManager().findFragmentByTag("navigation_tab_" + index).getView();
    }

    /** Lays out a view tree that has no window (popup content, lists of hidden pages). */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
    }

    static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            layout(rv);
            h = rv.findViewHolderForAdapterPosition(position);
        }
        return h.itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The visible texts of a row, joined by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        String out = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            out = out.isEmpty() ? t : t.isEmpty() ? out : out + "|" + t;
        }
        return out;
    }
}
