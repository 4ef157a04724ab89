/*
 * Checks both login screens against the stub server: SMS-code login reached from the splash
 * screen, and password login. Each success must end on MainActivity with the login state stored in
 * SharedPreferenceUtils. Each failure path must show the server's message without opening
 * MainActivity. The server is started before every test. After a successful login, no UpApkDialog
 * may be among the shown dialogs.
 */
package com.lt.jbbx.account;

import static com.lt.jbbx.account.Screens.click;
import static com.lt.jbbx.account.Screens.dialogText;
import static com.lt.jbbx.account.Screens.started;
import static com.lt.jbbx.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.LoginActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.SmsCodeLoginActivity;
import com.lt.jbbx.activity.SplashActivity;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.UpApkDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import stubs.server.StubServer;

/** SMS-code login and password login, with their error paths; the update check stays quiet. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A seeded user other than TestSupport.MOBILE.
     */
    private static final String MOBILE = "13800000002";

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void smsCodeLoginLandsOnMainWithProfileSaved() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SmsCodeLoginActivity login = TestSupport.follow(splash, SmsCodeLoginActivity.class);
        type(login, R.id.tvPhone, MOBILE);
        click(login, R.id.tvSendYzm);
        TextView send = login.findViewById(R.id.tvSendYzm);
        // The countdown label appears after the code request, so the server has a code to read on
        // the next line.
        TestSupport.waitFor(() -> send.getText().toString().endsWith("s后重新发送"));
        type(login, R.id.tvYzm, StubServer.lastSmsCode(MOBILE));
        click(login, R.id.tvLogin);
        started(login, MainActivity.class);

        // The saved token, openid and mobile must all match the server's record of this user.
        Store.User user = StubServer.store().user(MOBILE);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getBoolean("loginState"));
        assertEquals(user.token, prefs.getString("token"));
        assertEquals(user.openid, prefs.getString("openid"));
        assertEquals(MOBILE, prefs.getString("mobile"));
        noUpdateDialog();
    }

    @Test
    public void smsLoginErrors() {
        SmsCodeLoginActivity login = Robolectric.buildActivity(SmsCodeLoginActivity.class).setup().get();
        // 手机号为空：不发送验证码
        click(login, R.id.tvSendYzm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // settle lets any delayed work run. A label still reading 发送验证码 shows that no countdown
        // started for the empty phone field.
        TestSupport.settle(300);
        assertEquals("发送验证码", ((TextView) login.findViewById(R.id.tvSendYzm)).getText().toString());
        // 验证码错误：显示服务器的提示
        type(login, R.id.tvPhone, MOBILE);
        click(login, R.id.tvSendYzm);
        // A stored code is the sign that the server handled the send request.
        TestSupport.waitFor(() -> StubServer.lastSmsCode(MOBILE) != null);
        // 0 is a wrong code, so the login request gets the server's 验证码错误 reply.
        type(login, R.id.tvYzm, "0");
        click(login, R.id.tvLogin);
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // opened drains every recorded start, so this reports whether MainActivity was started at
        // any point.
        assertFalse(Screens.opened(login, MainActivity.class));
        assertFalse(SharedPreferenceUtils.getInstance(login).getBoolean("loginState"));
    }

    @Test
    public void passwordLoginLandsOnMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneEditTextView, TestSupport.MOBILE);
        type(login, R.id.passwordEditTextView, TestSupport.PASSWORD);
        click(login, R.id.loginTextView);
        started(login, MainActivity.class);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(login);
        assertTrue(prefs.getBoolean("loginState"));
        assertEquals(StubServer.store().user(TestSupport.MOBILE).token, prefs.getString("token"));
        noUpdateDialog();
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneEditTextView, TestSupport.MOBILE);
        type(login, R.id.passwordEditTextView, "wrong");
        click(login, R.id.loginTextView);
        TestSupport.waitFor(() -> "账号或密码错误".equals(dialogText()));
        assertFalse(Screens.opened(login, MainActivity.class));
    }

    /**
     * getShownDialogs lists every dialog shown during the test, so an update dialog is caught even
     * if other dialogs came after it.
     */
    private static void noUpdateDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof UpApkDialog);
        }
    }
}
