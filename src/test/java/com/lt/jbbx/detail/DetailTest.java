/*
 * Exercises the web-backed detail screens UrlActivity, UrlActivity2 and UrlActivity3: the URL they
 * load, the bottom bar's follow toggle, share popup and PDF download, the JavaScript bridge
 * registered as "test", saving an image on long press, and the VIP dialog shown to users who are
 * not VIP. Most tests first log in through vip(), which sets is_vip on the server store's user
 * record, and the @After hook sets it back to "0" so a later test does not start as VIP. Results
 * that arrive later are awaited with TestSupport.waitFor on an icon, dialog, toast or started
 * intent.
 */
package com.lt.jbbx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.activity.HomeSearchActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.activity.UrlActivity3;
import com.lt.jbbx.entity.event.QxGzEvent;
import com.lt.jbbx.view.BaseHintDialog2;
import com.lt.jbbx.view.CheckVipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Set;

import stubs.server.Store;
import stubs.server.StubServer;

/** Detail pages and their bottom bar (follow, PDF, share, save image), the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * The account vip() logs in with; its is_vip flag is changed directly in the server store.
     */
    private static final String VIP = "13800000002";
    /**
     * Base URL of the pages the server serves; tender, award, qualification and supplier pages sit
     * under it.
     */
    private static final String PAGE = "http://api.example:9501/page/";

    /**
     * JUnit runs this after every test, failed ones included, so VIP state set by vip() does not
     * carry over.
     */
    @After
    public void noVip() throws Exception {
        StubServer.store().user(VIP).is_vip = "0";
    }

    /** Logs the user in as a VIP (server side, test-only). */
    private static void vip() throws Exception {
        TestSupport.server();
        // The server is brought up before its store is touched, and the flag is set before login,
        // so the session starts with the account already VIP.
        StubServer.store().user(VIP).is_vip = "1";
        TestSupport.login(VIP);
    }

    private static <T extends Activity> T open(Class<T> cls, String title, String url, String id, String name) {
        // An explicit intent with title, url, procure_id, name and isDisplay true; a null id or
        // name is put in as a null extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("title", title).putExtra("url", url)
                .putExtra("procure_id", id).putExtra("name", name).putExtra("isDisplay", true);
        return TestSupport.launch(cls, i);
    }

    private static Object js(Activity a) {
        // The object the screen added to its WebView under the JavaScript name "test"; tests cast
        // it to the screen's JS2AndroidUtil and call clickAction as page script would.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getJavascriptInterface("test");
    }

    private static int icon(Activity a) {
        // Index 1 is the top compound drawable; its source resource id tells the followed icon
        // (ic_guanzhu_select) from the unfollowed one (ic_guanzhu).
        return shadowOf(((TextView) a.findViewById(R.id.attentionTextView)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted there before the caller's asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class Events {
        int qxgz;

        @Subscribe
        public void on(QxGzEvent e) {
            qxgz++;
        }
    }

    /**
     * Searches for 文三路, taps the only result and follows into the tender detail, where a VIP sees
     * no gate dialog.
     */
    @Test
    public void tenderDetailFromSearchFollowsSharesAndOpensRelated() throws Exception {
        vip();
        HomeSearchActivity search = TestSupport.launch(HomeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("search", "文三路"));
        SearchTest.titles(search, 1);
        SearchTest.tap(SearchTest.rows(search).get(0));
        UrlActivity3 detail = TestSupport.withFollowState(() -> TestSupport.follow(search, UrlActivity3.class));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("招标详情", ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(PAGE + "tender/101.html", url);
        // The page at the loaded path contains the project name, so the URL points at this tender.
        assertTrue(TestSupport.post("/page/tender/101.html").contains("文三路道路改造工程"));

        // check_focus on open, then follow / unfollow kept per user on the server
        assertEquals(R.mipmap.ic_guanzhu, icon(detail));
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The set is taken once and checked after each toggle, so the server changes it in place.
        Set<String> focus = StubServer.store().user(VIP).focusTenders;
        click(detail, R.id.attentionLayout);
        TestSupport.waitFor(() -> icon(detail) == R.mipmap.ic_guanzhu_select);
        assertTrue(focus.contains("101"));
        click(detail, R.id.attentionLayout);
        TestSupport.waitFor(() -> icon(detail) == R.mipmap.ic_guanzhu);
        assertFalse(focus.contains("101"));
        // Two toggles give two posts: the event is sent on both follow and unfollow.
        assertEquals(2, events.qxgz);
        EventBus.getDefault().unregister(events);

        // share: no WeChat app here: the popup closes, nothing is sent
        click(detail, R.id.shareLayout);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Showing the share popup dims the window to alpha 0.4; closing it brings it back to 1.
        assertEquals(0.4f, detail.getWindow().getAttributes().alpha, 0.01);
        share.getContentView().findViewById(R.id.wxShareLayout).performClick();
        assertFalse(share.isShowing());
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0.01);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // JS bridge: a related tender "url|name" opens its detail
        ((UrlActivity3.JS2AndroidUtil) js(detail)).clickAction(PAGE + "tender/105.html|食堂设备采购意向");
        Intent related = shadowOf(detail).getNextStartedActivity();
        assertEquals(UrlActivity3.class.getName(), related.getComponent().getClassName());
        assertEquals("105", related.getStringExtra("procure_id"));
        assertEquals(PAGE + "tender/105.html?from=ios", related.getStringExtra("url"));
        assertEquals("招标详情", related.getStringExtra("title"));
    }

    /**
     * As VIP, with storage permissions granted, downloading writes a PDF and a success dialog
     * shows; an award with an unknown id shows the server's message and writes no file.
     */
    @Test
    public void downloadsPdfOrShowsServerError() throws Exception {
        vip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        UrlActivity3 detail = open(UrlActivity3.class, "招标详情", PAGE + "tender/102.html", "102", "智慧校园采购");
        // Expected location: external storage, folder MyEntity.APPNAME, file named from the "name"
        // extra plus ".pdf".
        File pdf = new File(Environment.getExternalStorageDirectory() + "/" + MyEntity.APPNAME, "智慧校园采购.pdf");
        click(detail, R.id.downloadLayout);
        // Success shows as a BaseHintDialog2 whose title reads 下载成功.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseHintDialog2);
        assertEquals("下载成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(pdf.length() > 0);

        // award page (UrlActivity2) with an unknown id: the server's message shows
        UrlActivity2 award = open(UrlActivity2.class, "中标项目", PAGE + "award/999.html", "999", "无此项目");
        click(award, R.id.downloadLayout);
        TestSupport.waitFor(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Same folder, named from this page's "name" extra; nothing is written when the server
        // reports the file missing.
        assertFalse(new File(pdf.getParentFile(), "无此项目.pdf").exists());
    }

    @Test
    public void awardDetailLooksUpCompany() throws Exception {
        vip();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UrlActivity2.class).putExtra("title", "中标项目")
                .putExtra("url", PAGE + "award/201.html").putExtra("procure_id", "201").putExtra("isShowGz", 1);
        UrlActivity2 award = TestSupport.launch(UrlActivity2.class, i);
        assertEquals(View.GONE, award.findViewById(R.id.attentionLayout).getVisibility());
        UrlActivity2.JS2AndroidUtil bridge = (UrlActivity2.JS2AndroidUtil) js(award);
        bridge.clickAction("浙江华东建设工程有限公司");
        // The company lookup finishes later, so peek waits without consuming, and the next line
        // takes the intent.
        TestSupport.waitFor(() -> shadowOf(award).peekNextStartedActivity() != null);
        Intent company = shadowOf(award).getNextStartedActivity();
        assertEquals(CompanyUrlActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("浙江华东建设工程有限公司", company.getStringExtra("name"));

        // An unknown company name starts nothing and shows 暂无数据.
        bridge.clickAction("不存在的公司");
        TestSupport.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void genericPageRegistersInterest() throws Exception {
        vip();
        UrlActivity page = open(UrlActivity.class, "商学院", "https://academy.example/#/", null, null);
        UrlActivity.JS2AndroidUtil bridge = (UrlActivity.JS2AndroidUtil) js(page);
        bridge.clickAction("敬请期待");
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        bridge.clickAction("复制微信");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The size is taken before the action, so get(before) is the entry this action appended.
        int before = StubServer.store().registrations.size();
        bridge.clickAction("代写标书");
        TestSupport.waitFor(() -> "登记成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("代写标书", StubServer.store().registrations.get(before).get("service"));
    }

    @Test
    public void longPressImageSavesIt() throws Exception {
        vip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        UrlActivity3 detail = open(UrlActivity3.class, "招标详情", PAGE + "tender/101.html", "101", "文三路");
        WebView web = detail.findViewById(R.id.webView);
        // The shadow WebView is told that the press hit an image at this URL, so the long-click
        // listener treats it as an image.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "http://images.example:9501/static/qr-code.png"));
        shadowOf(web).getOnLongClickListener().onLongClick(web);  // what the WebView does on a long press
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否保存图片?", ((TextView) confirm.findViewById(R.id.tvHint)).getText().toString());
        confirm.findViewById(R.id.tvQueDing).performClick();
        TestSupport.waitFor(() -> "图片保存成功,请到相册查找".equals(ShadowToast.getTextOfLatestToast()));
        // Saved images go into a subfolder of the public Pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "金榜标讯");
        assertTrue(dir.listFiles().length > 0);
    }

    /**
     * Logged in without VIP: on the tender and qualification pages a CheckVipDialog shows. tvLq
     * starts BuyMemberActivity and finishes the page, and ivClose finishes it without starting
     * anything. On UrlActivity the gate shows for a supplier page but not for the academy page.
     */
    @Test
    public void vipGateBuysOrCloses() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        UrlActivity3 tender = open(UrlActivity3.class, "招标详情", PAGE + "tender/101.html", "101", "文三路");
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof CheckVipDialog && gate.isShowing());
        gate.findViewById(R.id.tvLq).performClick();
        assertEquals(BuyMemberActivity.class.getName(), shadowOf(tender).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tender.isFinishing());

        UrlActivity2 qualification = open(UrlActivity2.class, "资质查询", PAGE + "qualification/1.html", null, null);
        gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof CheckVipDialog && gate.isShowing());
        gate.findViewById(R.id.ivClose).performClick();
        assertNull(shadowOf(qualification).getNextStartedActivity());
        assertTrue(qualification.isFinishing());

        // Clearing the latest dialog makes the next getLatestDialog see only what the next screen
        // shows; otherwise the earlier gate would still be returned.
        ShadowDialog.reset();
        UrlActivity supplier = open(UrlActivity.class, "供应商详情", PAGE + "supplier/1.html", null, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckVipDialog);
        ShadowDialog.reset();
        UrlActivity free = open(UrlActivity.class, "商学院", "https://academy.example/#/", null, null);
        assertNull(ShadowDialog.getLatestDialog());
        // No gate shows for this page, and the screen stays open.
        assertFalse(free.isFinishing());
    }
}
