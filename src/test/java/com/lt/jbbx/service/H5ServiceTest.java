/*
 * Exercises the JS bridge that H5 pages reach under the name test by calling its clickAction
 * directly with the action names a page would send. Each check covers what an action starts:
 * another H5 page, member purchase, customer service, a clipboard copy, a dialog or a phone
 * registration. openServicePage launches the 政采云服务 page on its own. The last test goes through
 * MainActivity's 服务 and 商学院 tabs instead, and also checks how the service tab's WebViewClient
 * routes links. next pops the next started intent, so calls must follow the order in which the
 * actions start screens.
 */
package com.lt.jbbx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.ContactServiceActivity;
import com.lt.jbbx.activity.H5UrlActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.entity.LoginStateBean;
import com.lt.jbbx.utils.JS2AndroidUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubs.server.StubServer;

/** H5 pages with the `test` bridge, the service tab and the business-school tab. */
@RunWith(RobolectricTestRunner.class)
public class H5ServiceTest {

    /**
     * Reads back the object registered on the WebView with addJavascriptInterface under the name
     * test.
     */
    static JS2AndroidUtil bridge(WebView webView) {
        return (JS2AndroidUtil) shadowOf(webView).getJavascriptInterface("test");
    }

    static Intent next(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so repeated calls walk through
        // the started screens in order; when nothing was started, the class check fails with a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The 政采云服务 page (it offers 我要入驻) as the service tab's 政采云入驻 opens it. */
    private static H5UrlActivity openServicePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5UrlActivity.class);
        intent.putExtra("url", MyEntity.ZCY);
        intent.putExtra("title", "政采云服务");
        return TestSupport.launch(H5UrlActivity.class, intent);
    }

    @Test
    public void pageActionsOpenTheirScreens() throws Exception {
        LoginStateBean login = TestSupport.login(TestSupport.MOBILE);
        H5UrlActivity page = openServicePage();
        WebView webView = page.findViewById(R.id.webView);
        // The page must have loaded the URL passed in the url extra.
        assertEquals(MyEntity.ZCY, shadowOf(webView).getLastLoadedUrl());
        JS2AndroidUtil test = bridge(webView);

        test.clickAction("write_point");
        Intent write = next(page, H5UrlActivity.class);
        assertEquals("代写标书", write.getStringExtra("title"));
        // write_point opens the DXBS page with the logged-in openid and token appended as query
        // parameters.
        assertEquals(MyEntity.DXBS + "?openid=" + login.getData().getOpenid() + "&token=" + login.getData().getToken(),
                write.getStringExtra("url"));
        test.clickAction("cloud_service");
        assertEquals(MyEntity.ZCY, next(page, H5UrlActivity.class).getStringExtra("url"));
        test.clickAction("my_service");
        assertEquals(MyEntity.ZSRZ, next(page, H5UrlActivity.class).getStringExtra("url"));
        test.clickAction("to_buy");
        next(page, BuyMemberActivity.class);
        // Each of these six actions must start ContactServiceActivity; next is called once per
        // action, so a missing start fails at that action.
        for (String contact : new String[]{"find_project", "contact", "contact_us", "get_book", "my_point", "detail"}) {
            test.clickAction(contact);
            next(page, ContactServiceActivity.class);
        }

        test.clickAction("android_download");
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // android_download copies ANDROID_DOWNLOAD to the clipboard, and the toast says where to
        // paste it.
        assertEquals(MyEntity.ANDROID_DOWNLOAD, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制下载链接,请前往浏览器粘贴链接打开下载", ShadowToast.getTextOfLatestToast());

        // No WeChat app here: sharing sends nothing and opens nothing.
        test.clickAction("to_invate");
        test.clickAction("to_share");
        assertNull(shadowOf(page).getNextStartedActivity());

        // Saving the bundled QR image asks first (the save itself needs image decoding Robolectric lacks).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        test.clickAction("android_download_img");
        // The dialog may appear from posted work, so the test waits until one is showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("是否保存图片?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvHint)).getText().toString());
    }

    @Test
    public void joinAsksForPhoneAndRegisters() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        H5UrlActivity page = openServicePage();
        bridge(page.findViewById(R.id.webView)).clickAction("join");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // etHint is the phone field of the join dialog.
        EditText phone = dialog.findViewById(R.id.etHint);
        phone.setText("1380000");
        dialog.findViewById(R.id.tvQueDing).performClick();
        // A seven-digit number is refused with a toast, and the dialog stays open for another try.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        phone.setText("13900000010");
        dialog.findViewById(R.id.tvQueDing).performClick();
        // A valid number is sent to the server, and the success toast appears only after its
        // reply.
        TestSupport.waitFor(() -> "登记成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean stored = false;
        // The registrations list is copied before iterating, so entries added meanwhile cannot
        // upset the loop; |= keeps any match found.
        for (Map<String, String> reg : new ArrayList<>(StubServer.store().registrations))
            stored |= "13900000010".equals(reg.get("mobile")) && "我要入驻".equals(reg.get("service"));
        assertTrue(stored);
    }

    @Test
    public void serviceAndSchoolTabsLoadTheirPages() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        // MainActivity is built directly here, so tabs are clicked through the local tab helper
        // rather than Mine.tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        tab(main, "服务").performClick();
        shadowOf(main.getMainLooper()).idle();
        // Fragments are looked up by tag, and navigation_tab_2 is the service tab selected above.
        View service = main.getSupportFragmentManager().findFragmentByTag("navigation_tab_2").getView();
        assertTrue(service.isShown());
        WebView serviceWeb = service.findViewById(R.id.mWebView);
        assertEquals(MyEntity.ZHFW, shadowOf(serviceWeb).getLastLoadedUrl());
        // the page served there offers only actions this tab's bridge (no listener) handles: no 我要入驻, no image saving
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(MyEntity.ZHFW).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("clickAction('cloud_service')") && !html.contains("'join'") && !html.contains("_download_img'"));
        }
        // The service tab's bridge handles cloud_service by starting the ZCY page from the main
        // activity.
        bridge(serviceWeb).clickAction("cloud_service");
        assertEquals(MyEntity.ZCY, next(main, H5UrlActivity.class).getStringExtra("url"));
        // a link on the service page's host opens in place; one to another host goes to an outside app
        WebViewClient client = shadowOf(serviceWeb).getWebViewClient();
        client.shouldOverrideUrlLoading(serviceWeb, MyEntity.ZCY);
        client.shouldOverrideUrlLoading(serviceWeb, "http://elsewhere.example/page.html");
        // The outside link did not replace the WebView's page, so the last loaded URL is still
        // ZCY.
        assertEquals(MyEntity.ZCY, shadowOf(serviceWeb).getLastLoadedUrl());
        // The other host's URL travels as the data of the intent the main activity started.
        assertEquals("http://elsewhere.example/page.html", shadowOf(main).getNextStartedActivity().getDataString());

        tab(main, "商学院").performClick();
        shadowOf(main.getMainLooper()).idle();
        View school = main.getSupportFragmentManager().findFragmentByTag("navigation_tab_3").getView();
        assertTrue(school.isShown());
        // The school tab loads Sxy in its own mWebView.
        assertEquals(MyEntity.Sxy, shadowOf((WebView) school.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    /**
     * Returns the first view whose content description matches the title; found.get(0) throws when
     * no tab carries it.
     */
    private static View tab(Activity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
