/*
 * Tests the company page CompanyUrlActivity against the stub server. It covers the membership gate
 * for a non-VIP user, the two tabs with the company's web page and its tender list, and keeping
 * the company across recreation. It also covers following and unfollowing, and where the web
 * page's section links lead. The helpers make a seeded user VIP on the server, log in and launch
 * the page with url, id and name extras, waiting for the follow-state reply through
 * TestSupport.withFollowState. The After method sets that user back to non-VIP, and one test
 * registers the class on EventBus to count QxGzEvent posts.
 */
package com.lt.jbbx.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.BidItemActivity;
import com.lt.jbbx.activity.BiddingActivity;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.activity.PersonnelCertificateActivity;
import com.lt.jbbx.activity.QualificationActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.activity.UrlActivity3;
import com.lt.jbbx.entity.event.QxGzEvent;
import com.lt.jbbx.fragment.company.CompanyDetailFragment;
import com.lt.jbbx.fragment.company.CompanyPurchaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubs.server.StubServer;

/** The company page, its web tab's sections, follow/unfollow, its purchases tab. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPageTest {

    /**
     * The seeded user that companyIntent switches to VIP.
     */
    static final String VIP = "13800000002";
    static final String NAME = "杭州市城市建设发展有限公司";

    /**
     * Runs after every test, including ones that never made the user VIP, so the store's is_vip
     * always ends at 0.
     */
    @After
    public void noVip() {
        StubServer.store().user(VIP).is_vip = "0";
    }

    /** Logs the VIP-made user in and gives the intent that the app's company rows open the company with. */
    static Intent companyIntent(String id, String name) throws Exception {
        StubServer.start();
        // The VIP flag is set in the store before TestSupport.login, which saves whatever the
        // server answers for this user.
        StubServer.store().user(VIP).is_vip = "1";
        TestSupport.login(VIP);
        return new Intent().putExtra("url", "http://api.example:9501/page/company/" + id + ".html")
                .putExtra("id", id).putExtra("name", name);
    }

    /** Opens the company as the app's company rows do, its follow state loaded. */
    static CompanyUrlActivity openCompany(String id, String name) throws Exception {
        Intent intent = companyIntent(id, name);
        // The launch runs inside withFollowState, so the server's follow-state reply cannot arrive
        // before the layout's icon is noted.
        return TestSupport.withFollowState(() -> TestSupport.launch(CompanyUrlActivity.class, intent));
    }

    static CompanyDetailFragment detail(CompanyUrlActivity page) {
        return fragment(page, CompanyDetailFragment.class);
    }

    /**
     * Returns the first attached fragment of the given class, or throws AssertionError if there is
     * none.
     */
    static <T extends Fragment> T fragment(CompanyUrlActivity page, Class<T> cls) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Calls the page's JavaScript bridge "test".clickAction(marker) as the page's links do. */
    static void jsClick(CompanyDetailFragment f, String marker) throws Exception {
        // Fetches the bridge registered under the name test on the fragment's WebView. Its method
        // is reached by reflection because the bridge's class is not known here, and setAccessible
        // allows the call even if that class is not public.
        Object bridge = shadowOf((WebView) f.getView().findViewById(R.id.webView)).getJavascriptInterface("test");
        Method m = bridge.getClass().getMethod("clickAction", String.class);
        m.setAccessible(true);
        m.invoke(bridge, marker);
    }

    @Test
    public void nonVipSeesGateAndBuyOpensMembership() throws Exception {
        // TestSupport.MOBILE is left non-VIP, so the page shows CheckVipDialog as soon as it
        // opens.
        TestSupport.login(TestSupport.MOBILE);
        CompanyUrlActivity page = TestSupport.launch(CompanyUrlActivity.class,
                new Intent().putExtra("url", "http://api.example:9501/page/company/301.html").putExtra("id", "301").putExtra("name", NAME));
        android.app.Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof com.lt.jbbx.view.CheckVipDialog && gate.isShowing());
        // Tapping the dialog's tvLq view must open BuyMemberActivity and finish the page.
        TestSupport.click(gate.findViewById(R.id.tvLq));
        TestSupport.follow(page, BuyMemberActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void vipSeesTwoTabsWebPageAndPurchases() throws Exception {
        CompanyUrlActivity page = openCompany("301", NAME);
        // The tab layout's first child is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals("企业详情", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("招投标", ((TextView) strip.getChildAt(1)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://api.example:9501/page/company/301.html", shadowOf(web).getLastLoadedUrl());
        // the 招投标 tab lists the company's 招标采购 tenders; a row opens the tender detail
        strip.getChildAt(1).performClick();
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        TestSupport.waitFor(() -> {
            RecyclerView list = pager.getChildAt(1).findViewById(R.id.recyclerView);
            // The list is polled until it holds 4 rows, the number of tenders for company 301.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 4;
        });
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.recyclerView);
        // RecyclerView creates row views only when laid out, so it is measured and laid out by
        // hand at 1080x1920 before its rows are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The dump of all row texts doubles as the failure message.
        assertTrue(dump(list), dump(list).contains("沥青混凝土"));
        // Rows bind their click on an inner view, so tap searches the row for it.
        tap(list.getChildAt(0));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(UrlActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals("招标详情", detail.getStringExtra("title"));
    }

    @Test
    public void recreatedPageKeepsItsCompany() throws Exception {
        // recreate() destroys the activity and builds it again. The new instance must still load
        // company 301's url and list its 4 tenders.
        CompanyUrlActivity page = Robolectric.buildActivity(CompanyUrlActivity.class, companyIntent("301", NAME))
                .setup().recreate().get();
        assertEquals("http://api.example:9501/page/company/301.html",
                shadowOf((WebView) detail(page).getView().findViewById(R.id.webView)).getLastLoadedUrl());
        RecyclerView list = fragment(page, CompanyPurchaseFragment.class).getView().findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    /**
     * Counts QxGzEvent posts while this test object is registered on EventBus.
     */
    private int events;

    @Subscribe
    public void on(QxGzEvent e) {
        events++;
    }

    @Test
    public void followThenUnfollowCompany() throws Exception {
        CompanyUrlActivity page = openCompany("302", "浙江华东建设工程有限公司");
        TextView icon = page.findViewById(R.id.attentionTextView);
        // The icon is compared by the resource it was created from, with R.mipmap.ic_guanzhu as
        // the unfollowed icon.
        assertEquals(R.mipmap.ic_guanzhu, icon(icon));
        TestSupport.click(page.findViewById(R.id.attentionLayout));
        TestSupport.waitFor(() -> icon(icon) == R.mipmap.ic_guanzhu_select);
        // The server's focus("2") map for the user must now hold company 302.
        assertTrue(StubServer.store().user(VIP).focus("2").containsKey("302"));
        // Registered only after the follow succeeded, so only events from the unfollow are
        // counted. Reaching exactly 1 is the sign the unfollow was handled.
        EventBus.getDefault().register(this);
        try {
            TestSupport.click(page.findViewById(R.id.attentionLayout));
            TestSupport.waitFor(() -> events == 1);
            assertEquals(R.mipmap.ic_guanzhu, icon(icon));
            assertFalse(StubServer.store().user(VIP).focus("2").containsKey("302"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Gives the resource id the top compound drawable was created from, or 0 when there is none.
     * Drawables are compared this way because the objects themselves differ.
     */
    static int icon(TextView t) {
        return t.getCompoundDrawables()[1] == null ? 0 : shadowOf(t.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void followUnknownCompanyShowsServerMessage() throws Exception {
        // The server does not know company 999, so following fails with its 企业不存在 toast.
        CompanyUrlActivity page = openCompany("999", "不存在的公司");
        assertEquals(R.mipmap.ic_guanzhu, icon(page.findViewById(R.id.attentionTextView)));
        TestSupport.click(page.findViewById(R.id.attentionLayout));
        TestSupport.waitFor(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sectionsOpenNativeScreensOrFirstItemPage() throws Exception {
        CompanyUrlActivity page = openCompany("301", NAME);
        CompanyDetailFragment f = detail(page);
        // Section markers that open a native screen, each paired with the expected activity. Every
        // one must pass the company name along.
        Object[][] natives = {{"companyThree/ThreeItemList/tenderList", BiddingActivity.class},
                {"companyThree/ThreeItemList/constructorListSearch", PersonnelCertificateActivity.class},
                {"companyThree/ThreeBidItemList/bidItemList", BidItemActivity.class},
                {"CompanyTwo/TTwoItemList/qualificationList", QualificationActivity.class}};
        for (Object[] n : natives) {
            jsClick(f, (String) n[0]);
            // No wait is needed here: the start is already recorded when jsClick returns.
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(((Class<?>) n[1]).getName(), next.getComponent().getClassName());
            assertEquals(NAME, next.getStringExtra("name"));
        }
        // Sections answered by a web page, each given as marker, expected title and url part. For
        // company 301, the judgements section's url must contain /page/company/301/judgements/1.
        String[][] sections = {{"CompanyThree/ThreeItemList/judgementList", "裁判文书", "judgements/1"},
                {"CompanyTwo/TwoExtensionList/employeeList", "主要成员", "employees/1"},
                {"Company/ItemDetail/companyDetail", "工商信息", "info.html"}};
        for (String[] s : sections) {
            jsClick(f, s[0]);
            // A one-element array lets the lambda keep the intent it found. These starts appear
            // only after a reply, so they are polled.
            Intent[] next = new Intent[1];
            TestSupport.waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
            assertEquals(UrlActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals(s[1], next[0].getStringExtra("title"));
            assertTrue(next[0].getStringExtra("url").contains("/page/company/301/" + s[2]));
        }
    }

    @Test
    public void emptySectionShowsNoData() throws Exception {
        // Company 303 has no judgements, so the section shows 暂无数据 and starts nothing.
        CompanyUrlActivity page = openCompany("303", "宁波港通信息科技有限公司");
        jsClick(detail(page), "CompanyThree/ThreeItemList/judgementList");
        TestSupport.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /** Clicks the first view of a row that has a click listener (rows bind it on an inner layout). */
    static boolean tap(View v) {
        // Searches depth first in child order. The first view that has a click listener is
        // clicked, and its performClick result is returned.
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    static String dump(View v) {
        // Collects the text of every TextView in tree order, each followed by a space. Other leaf
        // views add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
