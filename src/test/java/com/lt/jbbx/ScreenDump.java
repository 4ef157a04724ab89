/*
 * Drives the app under Robolectric to its first real screen and reports what that screen shows. It
 * starts the stub server and, if the login system property names a seeded mobile, logs that user
 * in. It then builds SplashActivity and, when the splash started another activity, builds that one
 * from the same intent. After the main looper runs for two simulated seconds, it prints the
 * visible view tree with ids, texts and bounds, and draws the decor view into target/screen.png.
 * The qualifiers fix a 360x640dp xhdpi screen, which is 720x1280 pixels at xhdpi's 2x scale.
 */
package com.lt.jbbx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.jbbx.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.StubServer;

/**
 * "Start the app": starts the replacement server, logs the seeded user -Dlogin=MOBILE in (if given),
 * launches SplashActivity, follows the screen it opens, prints that screen's view tree and writes target/screen.png. Not a test (name lacks Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenDump {

    @Test
    public void start() throws Exception {
        StubServer.start();
        String mobile = System.getProperty("login");
        if (mobile != null && !mobile.isEmpty()) {
            TestSupport.login(mobile);
        }
        // setup() runs create, start and resume. The splash's startActivity is only recorded by
        // the shadow, so the next screen has to be built here by hand.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = splash;
        if (next != null) {
            // The class named in the intent's component is loaded by reflection. asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        // Advances the main looper's clock by two seconds, so delayed posts that fall due in that
        // time run before the dump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View decor = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(decor, 0);
        // The bitmap takes the decor view's laid-out size, for example 720x1280 here. A zero width
        // or height would make createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    /**
     * Prints one line per visible view, indented two spaces per level, then recurses into its
     * children. An invisible or gone view is skipped together with its whole subtree.
     */
    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, so such views
                // are printed without a name.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // generated ids have no name
            }
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            // Text takes precedence over hint. An empty field that shows only a hint is printed as
            // hint="...".
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text).append('"');
            } else if (hint != null && hint.length() > 0) {
                line.append(" hint=\"").append(hint).append('"');
            }
        }
        // Bounds are printed as [left,top widthxheight], with left and top relative to the parent,
        // for example [0,48 720x96].
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), depth + 1);
            }
        }
    }
}
