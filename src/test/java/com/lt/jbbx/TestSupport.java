package com.lt.jbbx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lt.jbbx.entity.LoginStateBean;
import com.lt.jbbx.model.LoginModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;

/**
 * Shared test helpers: the replacement server, waiting for the app's async work on the main
 * looper, logging a seeded user in through the server, following started activities.
 */
public final class TestSupport {

    public static final String API = "http://api.example:9501";
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    public static void server() {
        StubServer.start();
    }

    /** Runs the main looper until the condition holds (the app's requests run on worker threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Taps a view, then runs what the tap posted (ButterKnife re-enables clicks by a posted runnable). */
    public static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and pending requests settle for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** SMS-code login of a seeded user against the server; the app's LoginModel saves the state. */
    public static LoginStateBean login(String mobile) throws Exception {
        server();
        post("/General/Authcode/registerCode", "mobile", mobile);
        String body = post("/General/Account/Sign_up", "mobile", mobile, "verifyCode", StubServer.lastSmsCode(mobile));
        LoginStateBean bean = new Gson().fromJson(body, LoginStateBean.class);
        Context context = RuntimeEnvironment.getApplication();
        new LoginModel<LoginStateBean>().saveLoginInfo(bean, context);
        return bean;
    }

    public static String post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(API + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Builds the activity that {@code from} started last, with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " started, got " + next);
        }
        return launch(expected, next);
    }

    /**
     * Opens a screen with the 关注 button and waits until its follow-state reply is handled. The
     * layout's icon already shows 未关注, so the wait is for the reply to set a new icon; the server
     * (which answers under its store's lock) answers nothing until the layout's icon is noted.
     */
    public static <T extends Activity> T withFollowState(Supplier<T> open) {
        T screen;
        Drawable layoutIcon;
        synchronized (StubServer.store()) {
            screen = open.get();
            layoutIcon = ((TextView) screen.findViewById(R.id.attentionTextView)).getCompoundDrawables()[1];
        }
        waitFor(() -> ((TextView) screen.findViewById(R.id.attentionTextView)).getCompoundDrawables()[1] != layoutIcon);
        return screen;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }
}
