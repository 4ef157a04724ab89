/*
 * Checks under Robolectric how the app's registered push receiver handles broadcasts that use the
 * push library's intent actions. The first test registers itself on the default EventBus, sends
 * three push kinds and counts the UpDyMessageEvent posts. The second sends a notification-opened
 * broadcast twice, before and after storing a logged-in flag, and inspects the activity each one
 * starts.
 */
package com.lt.jbbx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.SplashActivity;
import com.lt.jbbx.entity.event.UpDyMessageEvent;
import com.lt.jbbx.push.MyReceiver;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push broadcasts reach the registered MyReceiver; opening a notification routes by login state. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Counts the UpDyMessageEvent deliveries made to onUpDy; JUnit creates a new instance for each
     * test, so the count starts at zero.
     */
    private int events;

    @Subscribe
    public void onUpDy(UpDyMessageEvent event) {
        events++;
    }

    @After
    public void unregister() {
        // The default EventBus outlives this test instance, so unregistering stops later tests
        // from delivering to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one push broadcast: the suffix picks the action, and the package category and a JSON
     * extra travel with it so tests can check that the extra is forwarded unchanged.
     */
    private static Intent push(String action) {
        Intent intent = new Intent("cn.jpush.android.intent." + action);
        intent.addCategory("com.lt.jbbx");
        intent.putExtra("cn.jpush.android.EXTRA", "{\"id\":\"9\"}");
        return intent;
    }

    @Test
    public void receivedPushesPostUpDyMessageEvent() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED"}) {
            // Before sending, requires MyReceiver to be the first receiver the application
            // resolves for this action.
            assertTrue(shadowOf(app).getReceiversForIntent(push(action)).get(0) instanceof MyReceiver);
            app.sendBroadcast(push(action));
        }
        // Broadcasts run on the main looper, so events are counted only after idling it: one per
        // action, three in all.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events);
    }

    @Test
    public void openedNotificationRoutesByLoginState() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("NOTIFICATION_OPENED"));
        shadowOf(Looper.getMainLooper()).idle();
        // With no loginState stored, the opened notification starts SplashActivity with the push
        // extra and with exactly FLAG_ACTIVITY_NEW_TASK, since the whole flag set is compared.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"id\":\"9\"}", opened.getStringExtra("cn.jpush.android.EXTRA"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());

        // Once loginState is true, the same broadcast must start MainActivity instead.
        SharedPreferenceUtils.getInstance(app).putBoolean("loginState", true);
        app.sendBroadcast(push("NOTIFICATION_OPENED"));
        shadowOf(Looper.getMainLooper()).idle();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"id\":\"9\"}", opened.getStringExtra("cn.jpush.android.EXTRA"));
    }
}
