/*
 * Drives the account screens under Robolectric against the stub server and checks both what the
 * screens show and what the server's store holds afterwards. Each test builds its screen directly,
 * then fills fields and clicks through the Screens helpers. It waits on the main looper for the
 * app's replies, which it usually reads back from the latest prompt dialog or toast. Tests that
 * change a seeded user's password restore the old value in finally, so even a failed assertion
 * leaves the store as seeded.
 */
package com.lt.jbbx.account;

import static com.lt.jbbx.account.Screens.click;
import static com.lt.jbbx.account.Screens.dialogText;
import static com.lt.jbbx.account.Screens.started;
import static com.lt.jbbx.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.FeedbackActivity;
import com.lt.jbbx.activity.LoginActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.RegisterActivity;
import com.lt.jbbx.activity.RetrievePasswordActivity;
import com.lt.jbbx.activity.SettingActivity;
import com.lt.jbbx.activity.SmsCodeLoginActivity;
import com.lt.jbbx.activity.SplashActivity;
import com.lt.jbbx.activity.UpdatePsdActivity;
import com.lt.jbbx.activity.VerifyIdentidyActivity;
import com.lt.jbbx.utils.Md5Utils;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import stubs.server.StubServer;

/** Register, reset a forgotten password, account safety, log out, bad token. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Types the phone, asks for the code, waits for the countdown and types the code the server sent. */
    private static void phoneAndCode(android.app.Activity a, String mobile) {
        // The code is read from the server only after the button label turns into the countdown
        // that ends in s后重新发送. That label is the sign waited for before the lookup.
        type(a, R.id.phoneEditText, mobile);
        click(a, R.id.getItNowTextView);
        TextView get = a.findViewById(R.id.getItNowTextView);
        TestSupport.waitFor(() -> get.getText().toString().endsWith("s后重新发送"));
        type(a, R.id.verificationCodeEditText, StubServer.lastSmsCode(mobile));
    }

    @Test
    public void registerNewUser() {
        TestSupport.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        phoneAndCode(register, "13900000301");
        type(register, R.id.passwordEditText, "pass301");
        click(register, R.id.registerTextView);
        TestSupport.waitFor(() -> "注册成功".equals(dialogText()));
        // The store holds the MD5 of the typed password, so the check compares it with
        // Md5Utils.md5Encode of the same text.
        assertEquals(Md5Utils.md5Encode("pass301"), StubServer.store().user("13900000301").password);
    }

    @Test
    public void registerTakenNumberShowsServerMessage() {
        TestSupport.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // TestSupport.MOBILE is already a seeded user, so registering it again must show the
        // server's 该手机号已注册 text.
        phoneAndCode(register, TestSupport.MOBILE);
        type(register, R.id.passwordEditText, "pass301");
        click(register, R.id.registerTextView);
        TestSupport.waitFor(() -> "该手机号已注册".equals(dialogText()));
    }

    @Test
    public void resetForgottenPasswordThenNewOneLogsIn() throws Exception {
        TestSupport.server();
        // Works on a different seeded user from TestSupport.MOBILE and remembers the stored
        // password hash so it can be restored.
        Store.User user = StubServer.store().user("13800000002");
        String old = user.password;
        try {
            RetrievePasswordActivity reset = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
            phoneAndCode(reset, user.mobile);
            type(reset, R.id.passwordEditText, "new302");
            click(reset, R.id.submitTextView);
            TestSupport.waitFor(() -> "修改成功".equals(dialogText()));
            // The new password is checked directly against the server's password login, which
            // takes the MD5 form. An error value of 0 in the JSON body counts as success.
            String body = TestSupport.post("/General/Account/accountLogin", "mobile", user.mobile,
                    "password", Md5Utils.md5Encode("new302"));
            assertTrue(body, body.contains("\"error\":0"));
        } finally {
            user.password = old;
        }
    }

    @Test
    public void resetErrorsShowServerMessage() {
        TestSupport.server();
        RetrievePasswordActivity reset = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        // This number is not registered, so the flow already fails at the code request with
        // 该手机号未注册.
        type(reset, R.id.phoneEditText, "13900000309");
        click(reset, R.id.getItNowTextView);
        TestSupport.waitFor(() -> "该手机号未注册".equals(dialogText()));
        type(reset, R.id.phoneEditText, "13800000003");
        // 0 is a wrong code. The submit still reaches the server, which answers 验证码错误.
        type(reset, R.id.verificationCodeEditText, "0");
        type(reset, R.id.passwordEditText, "new303");
        click(reset, R.id.submitTextView);
        TestSupport.waitFor(() -> "验证码错误".equals(dialogText()));
    }

    @Test
    public void accountSafetyChangesPasswordWithCodeSentToOwnPhone() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        Store.User user = StubServer.store().user(TestSupport.MOBILE);
        String old = user.password;
        // TestSupport.login already requested a code, so this is the code from before the verify
        // screen opened. The wait below detects the screen's own new code by the change from this
        // value.
        String before = StubServer.lastSmsCode(TestSupport.MOBILE);
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            click(setting, R.id.safetyRelativeLayout);
            VerifyIdentidyActivity verify = TestSupport.follow(setting, VerifyIdentidyActivity.class);
            assertEquals("验证码已发送至手机 " + TestSupport.MOBILE,
                    ((TextView) verify.findViewById(R.id.phoneTitleTextView)).getText().toString());
            TestSupport.waitFor(() -> !before.equals(StubServer.lastSmsCode(TestSupport.MOBILE)));
            type(verify, R.id.codeEditText, StubServer.lastSmsCode(TestSupport.MOBILE));
            click(verify, R.id.nextStepView);
            UpdatePsdActivity update = TestSupport.follow(verify, UpdatePsdActivity.class);
            // Saving with an empty password keeps the screen open and shows the 请输入密码 toast.
            click(update, R.id.saveOnClickView);
            assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
            type(update, R.id.passwordEditText, "new306");
            click(update, R.id.saveOnClickView);
            // The screen finishing is the sign that the server accepted the change.
            TestSupport.waitFor(update::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

            // After the change, the seeded password must fail with 账号或密码错误 and the new password
            // must open MainActivity.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.phoneEditTextView, TestSupport.MOBILE);
            type(login, R.id.passwordEditTextView, TestSupport.PASSWORD);
            click(login, R.id.loginTextView);
            TestSupport.waitFor(() -> "账号或密码错误".equals(dialogText()));
            type(login, R.id.passwordEditTextView, "new306");
            click(login, R.id.loginTextView);
            started(login, MainActivity.class);
        } finally {
            user.password = old;
        }
    }

    @Test
    public void logoutReturnsToSmsLogin() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.exitLoginRelativeLayout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the positive button's work time to clear the saved login state before the flag is
        // read.
        TestSupport.settle(100);
        assertFalse(SharedPreferenceUtils.getInstance(setting).getBoolean("loginState"));
        // Logout returns through SplashActivity, which then routes the logged-out user on to SMS
        // login.
        SplashActivity splash = TestSupport.follow(setting, SplashActivity.class);
        TestSupport.follow(splash, SmsCodeLoginActivity.class);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void badTokenSendsUserToLogin() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        Store store = StubServer.store();
        synchronized (store) {
            // Issuing a new token on the server makes the token the app saved stale. The change is
            // made under the store's lock, the same lock the server answers under.
            store.newToken(store.user(TestSupport.MOBILE));
        }
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.inputEditText, "反馈内容");
        click(feedback, R.id.submitButton);
        // A request with the stale token must send the user to SMS login and clear loginState. The
        // saved token then no longer equals the server's token.
        started(feedback, SmsCodeLoginActivity.class);
        assertFalse(SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getBoolean("loginState"));
        assertNotEquals(store.user(TestSupport.MOBILE).token,
                SharedPreferenceUtils.getInstance(feedback).getString("token"));
    }
}
