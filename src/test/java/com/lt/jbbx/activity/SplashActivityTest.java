/*
 * Checks how SplashActivity routes at start. With no saved login state it opens SMS-code login,
 * whose send and login buttons show their default labels. With loginState set to true in
 * SharedPreferenceUtils it opens MainActivity.
 */
package com.lt.jbbx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start routes by login state. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loggedOutStartShowsSmsLogin() {
        TestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SmsCodeLoginActivity login = TestSupport.follow(splash, SmsCodeLoginActivity.class);
        assertEquals("发送验证码", ((TextView) login.findViewById(R.id.tvSendYzm)).getText().toString());
        assertEquals("登录", ((TextView) login.findViewById(R.id.tvLogin)).getText().toString());
    }

    @Test
    public void loggedInStartOpensMain() {
        // Only the flag is set and no token is saved, yet the splash must go straight to
        // MainActivity.
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("loginState", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The started intent is only recorded here, so MainActivity itself is never built.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
