/*
 * Shared steps for the Mine-tab tests. login prepares a stub-server member and clears the
 * first-login flag. tab opens the main screen on the 我的 tab and blocks until member info has
 * arrived. The other helpers read or drive views, dialogs, toasts and preferences. The click and
 * tap helpers drain the main looper, so the work a click posts has run before the caller asserts.
 * Tests call login before tab, because tab waits for the logged-in mobile to appear in tvPhone.
 */
package com.lt.jbbx.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.fragment.TabFragment5;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.server.StubServer;
import stubs.server.Store;

/** Helpers for the Mine-tab tests. */
final class Mine {
    private Mine() {
    }

    /** Logs in a fresh member (own orders and profile), without the first-login dialog. */
    static Store.User login(String mobile) throws Exception {
        TestSupport.login(mobile);
        // Setting is_first to 0 before any screen opens keeps the first-login dialog from covering
        // the tab.
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).putInt("is_first", 0);
        return StubServer.store().user(mobile);
    }

    /** Starts the main screen, taps the tab 我的 and waits for memberInfo. */
    static TabFragment5 tab(String mobile) {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        ArrayList<View> tabs = new ArrayList<>();
        // The bottom tabs are matched by content description, not by text, and the first match is
        // clicked.
        MainActivity.mNavigationBar.findViewsWithText(tabs, "我的", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tabs.get(0).performClick();
        TabFragment5 tab = (TabFragment5) main.getSupportFragmentManager().findFragmentByTag("navigation_tab_4");
        // Waiting until tvPhone shows this mobile proves that this user's member-info response has
        // been bound to the view.
        TestSupport.waitFor(() -> mobile.equals(text(tab.getView(), R.id.tvPhone)));
        return tab;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        // Idling first runs anything still queued, so the view is clicked in its current state;
        // idling after runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts of a view tree, each followed by '|'. */
    static String texts(View v) {
        // For example, a layout holding TextViews "A" and "B" yields "A|B|"; a ViewGroup adds
        // nothing for itself, only for its children.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Lays out a popup's content, finds the row showing exactly this text and taps it. */
    static void tapText(View root, String text) {
        // The popup content is measured and laid out at a fixed 1080×1920, so list rows built
        // during layout exist before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> hits = new ArrayList<>();
        root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches views that merely contain the text, so only an exact
        // match is kept; get() throws when none matches.
        View v = hits.stream().filter(h -> text.contentEquals(((TextView) h).getText())).findFirst().get();
        // The matched TextView is often not the clickable element, so the search climbs to the
        // nearest clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so callers can compare with equals
        // without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String pref(String key) {
        return SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }
}
