package com.lt.jbbx.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.jbbx.TestSupport;

import org.robolectric.shadows.ShadowDialog;

/** Small helpers for the account tests: type, click, read the prompt dialog, wait for a started screen. */
final class Screens {

    private Screens() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether {@code a} has started {@code cls} (among other screens, e.g. the permission bridge the
     * update check opens).
     */
    static boolean opened(Activity a, Class<?> cls) {
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    static void started(Activity a, Class<?> cls) {
        TestSupport.waitFor(() -> opened(a, cls));
    }

    /** The text of the latest dialog (PromptDialog shows its message in a TextView). */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : text(d.getWindow().getDecorView());
    }

    private static String text(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = text(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }
}
