/*
 * Robolectric tests of the main screen after login. start() follows the launch path: it logs in,
 * marks the welcome as seen for this class's own user, grants location and storage permissions,
 * and sets up SplashActivity. It then builds MainActivity from the intent the splash started and
 * settles 1.5 s so startup requests answer. The controller stays in a field so tearDown can run
 * the screen's lifecycle down after each test. Expected values come from the StubServer store, and
 * tests that change store data undo the change in finally blocks.
 */
package com.lt.jbbx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lt.jbbx.DownAPKService;
import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.AddressSelectListActivity;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.H5UrlActivity;
import com.lt.jbbx.activity.HomeSearchActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.SplashActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.activity.WinTheBidActivity;
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.fragment.TabFragment1;
import com.lt.jbbx.fragment.ZbxmFragment;
import com.lt.jbbx.fragment.ZczxFragment;
import com.lt.jbbx.fragment.ZhsjFragment;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.view.QtVipDialog;
import com.lt.jbbx.view.UpApkDialog;
import com.lt.jbbx.view.XrDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import stubs.server.StubServer;

/** The main screen and the home tab, logged in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A user of this class alone (the SMS login registers it), so other tests' follows and subscriptions don't count. */
    private static final String HOME_MOBILE = "13900000004";

    /**
     * Set by start(). It stays null if a test fails before start(), hence the null check in
     * tearDown.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy(); // unregisters the screen's EventBus subscribers
    }

    private MainActivity start(String mobile) throws Exception {
        TestSupport.login(mobile);
        // Only this class's number gets is_first 0. firstLoginShowsWelcomeOnce uses another
        // number, so it can still see the welcome dialog.
        if (HOME_MOBILE.equals(mobile)) {
            SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).putInt("is_first", 0); // welcome seen
        }
        // Granting the permissions up front means startup finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built with the exact intent the splash started, so any extras the splash
        // adds reach it.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        TestSupport.settle(1500);
        return main;
    }

    private static <T extends Fragment> T frag(Fragment parent, Class<T> cls) {
        // Searches only the parent's direct child fragments and returns the first instance of cls.
        // The AssertionError carries the class name when none matches.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName());
    }

    private static Fragment tab(MainActivity main, int i) {
        // Tabs are tagged by index; loggedInStartShowsFiveTabsThatAllOpen checks indices 0 to 4.
        return main.getSupportFragmentManager().findFragmentByTag("navigation_tab_" + i);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.toBeBuiltRecyclerView);
    }

    private static int rows(Fragment f) {
        RecyclerView.Adapter<?> a = list(f).getAdapter();
        // -1 means the list has no adapter yet, which is different from an adapter holding 0
        // items. loggedInStartShowsFiveTabsThatAllOpen relies on this difference.
        return a == null ? -1 : a.getItemCount();
    }

    private static int expected(String type, String prov, String city, String area) {
        int n = 0;
        // Applies the store's own match rule with an empty keyword, so expected counts follow the
        // seed data instead of fixed numbers.
        for (JsonObject t : StubServer.store().tenders) if (Store.tenderMatches(t, type, prov, city, area, "")) n++;
        return n;
    }

    private static boolean shown(Class<? extends Dialog> cls) {
        return dialog(cls) != null;
    }

    private static Dialog dialog(Class<? extends Dialog> cls) {
        // Returns the first shown dialog of the class that is still showing, so dismissed ones are
        // skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    /**
     * Synthesizes a drag starting at y=500. For example, dy=600 moves to 560, then to 1100, then
     * lifts. A positive dy pulls down and a negative one pulls up.
     */
    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    private static void tapTab(MainActivity main, String title) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        // Matches navigation items whose content description contains the title and clicks the
        // first match.
        main.findViewById(R.id.navigationBar).findViewsWithText(out, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        TestSupport.click(out.get(0));
    }

    /** Start → main screen: five tabs that all open, no update/welcome dialog (version current). */
    @Test
    public void loggedInStartShowsFiveTabsThatAllOpen() throws Exception {
        MainActivity main = start(HOME_MOBILE);
        String[] titles = {"首页", "订阅", "服务", "商学院", "我的"};
        // Visits the tabs from last to first. After each tap, the inner loop checks that only tab
        // i is visible.
        for (int i = 4; i >= 0; i--) {
            tapTab(main, titles[i]);
            // The message, title plus index j, names the tab pair that failed.
            for (int j = 0; j < 5; j++) assertEquals(titles[i] + j, i == j, tab(main, j).isVisible());
        }
        assertTrue(shadowOf((WebView) tab(main, 2).getView().findViewById(R.id.mWebView)).getLastLoadedUrl().endsWith("h5/server.html"));
        assertFalse(shown(UpApkDialog.class) || shown(XrDialog.class));
        // no location fix here: the label keeps its text and no list loads before a region pick
        assertEquals("定位中", ((TextView) main.findViewById(R.id.addressTextView)).getText().toString());
        // With no region picked, the tender list never gets an adapter.
        assertEquals(-1, rows(frag(tab(main, 0), ZbxmFragment.class)));
        // the first back only warns
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // A first back press only shows the toast and leaves the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** Pick 浙江省/杭州市 in the region picker → the three lists load; pull refresh and load-more. */
    @Test
    public void regionPickLoadsTheThreeListsWithPaging() throws Exception {
        // The ten tenders added below are removed in finally, so the shared store returns to its
        // seed contents.
        Store store = StubServer.store();
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        try {
            MainActivity main = start(HOME_MOBILE);
            TestSupport.click(main.findViewById(R.id.addressTextView));
            AddressSelectListActivity provinces = TestSupport.follow(main, AddressSelectListActivity.class);
            RecyclerView rv = provinces.findViewById(R.id.recyclerView);
            TestSupport.waitFor(() -> rv.getChildCount() > 0);
            assertEquals("浙江省", ((TextView) rv.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
            TestSupport.click(rv.getChildAt(0).findViewById(R.id.tvName));
            AddressSelectListActivity cities = TestSupport.follow(provinces, AddressSelectListActivity.class);
            RecyclerView rv2 = cities.findViewById(R.id.recyclerView);
            TestSupport.waitFor(() -> rv2.getChildCount() > 1);
            // The city list begins with a whole-province entry, so 杭州市 is at index 1.
            assertEquals("全省", ((TextView) rv2.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
            assertEquals("杭州市", ((TextView) rv2.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
            TestSupport.click(rv2.getChildAt(1).findViewById(R.id.tvName));
            AddressSelectListActivity areas = TestSupport.follow(cities, AddressSelectListActivity.class);
            RecyclerView rv3 = areas.findViewById(R.id.recyclerView);
            TestSupport.waitFor(() -> rv3.getChildCount() > 1);
            TestSupport.click(rv3.getChildAt(0).findViewById(R.id.tvName)); // 全市
            // Picking the area closes all three picker screens.
            assertTrue(areas.isFinishing() && cities.isFinishing() && provinces.isFinishing());

            Fragment home = tab(main, 0);
            assertEquals("杭州市", ((TextView) main.findViewById(R.id.addressTextView)).getText().toString());
            int zbxm = expected("招标项目", "浙江省", "杭州市", "");
            // The two >= 0 checks only wait for those adapters to exist. Their exact counts are
            // compared after the wait.
            TestSupport.waitFor(() -> rows(frag(home, ZbxmFragment.class)) == zbxm && rows(frag(home, ZczxFragment.class)) >= 0
                    && rows(frag(home, ZhsjFragment.class)) >= 0);
            assertEquals(expected("政策中心", "浙江省", "杭州市", ""), rows(frag(home, ZczxFragment.class)));
            assertEquals(expected("采购意向", "浙江省", "杭州市", ""), rows(frag(home, ZhsjFragment.class)));

            // ten more tenders on the server: pull down reloads page 1 (10 rows, more), pull up appends page 2
            for (int i = 0; i < 10; i++) {
                // Deep copies keep the seed tender unchanged. Ids run from 900 to 909.
                JsonObject t = store.tenders.get(0).deepCopy();
                t.addProperty("id", "90" + i);
                t.addProperty("type", "招标项目");
                t.addProperty("province", "浙江省");
                t.addProperty("city", "杭州市");
                added.add(t);
            }
            store.tenders.addAll(added);
            // The pull layout is read from a static field of TabFragment1.
            View layout = TabFragment1.mPullToRefreshLayout;
            pull(layout, 600);
            // The wait is for 10 rows, not zbxm + 10, because a refresh shows only page 1.
            TestSupport.waitFor(() -> rows(frag(home, ZbxmFragment.class)) == 10);
            // Scrolling to the bottom first lets the upward pull act as a load-more.
            main.findViewById(R.id.interceptScrollView).scrollTo(0, 100000);
            pull(layout, -600);
            // Page 2 appends the rest of the matches, so all zbxm + 10 rows show.
            TestSupport.waitFor(() -> rows(frag(home, ZbxmFragment.class)) == zbxm + 10);
        } finally {
            store.tenders.removeAll(added);
        }
    }

    /** Empty state: a region with no tenders of the type shows 暂无数据. */
    @Test
    public void regionWithoutTendersShowsEmptyView() throws Exception {
        MainActivity main = start(HOME_MOBILE);
        // Posting the event directly skips the picker screens.
        EventBus.getDefault().post(new SelectCityEvent("上海市", "上海市", ""));
        Fragment home = tab(main, 0);
        // Requiring ZczxFragment rows shows the posted region has loaded, so a count of 0 in
        // ZbxmFragment means empty, not not-yet-loaded.
        TestSupport.waitFor(() -> rows(frag(home, ZbxmFragment.class)) == 0 && rows(frag(home, ZczxFragment.class)) > 0);
        assertEquals(View.VISIBLE, frag(home, ZbxmFragment.class).getView().findViewById(R.id.defaultLinearLayout).getVisibility());
        assertEquals(View.GONE, frag(home, ZczxFragment.class).getView().findViewById(R.id.defaultLinearLayout).getVisibility());
    }

    /** A newer version_code in the server store → UpApkDialog; 更新 starts DownAPKService. */
    @Test
    public void newerVersionOffersUpdateAndStartsDownload() throws Exception {
        JsonObject update = StubServer.store().seed.getAsJsonObject("update");
        // Changes the shared seed object in place. The finally block sets it back to 1, the value
        // under which the other tests see no update dialog.
        update.addProperty("version_code", 99);
        try {
            MainActivity main = start(HOME_MOBILE);
            TestSupport.waitFor(() -> shown(UpApkDialog.class));
            Dialog dialog = ShadowDialog.getLatestDialog();
            TestSupport.click(dialog.findViewById(R.id.versionchecklib_version_dialog_commit));
            Intent service = shadowOf(main).getNextStartedService();
            while (!service.getComponent().getClassName().equals(DownAPKService.class.getName())) service = shadowOf(main).getNextStartedService();
            assertEquals(update.get("url").getAsString(), service.getStringExtra("apk_url"));
            // The version reaches the service as a string extra.
            assertEquals("99", service.getStringExtra("newVersion"));
        } finally {
            update.addProperty("version_code", 1);
        }
    }

    /** The first login shows the welcome dialog once; its button opens 分享获取会员. */
    @Test
    public void firstLoginShowsWelcomeOnce() throws Exception {
        // The server-side flag makes this login count as a first one.
        StubServer.store().user("13800000003").is_first = 1;
        MainActivity main = start("13800000003");
        assertTrue(shown(XrDialog.class));
        // The flag is stored as 0 once the dialog shows, which is what keeps it from showing
        // again.
        assertEquals(0, SharedPreferenceUtils.getInstance(main).getInt("is_first"));
        TestSupport.click(dialog(XrDialog.class).findViewById(R.id.tvLjyq));
        H5UrlActivity h5 = TestSupport.follow(main, H5UrlActivity.class);
        assertEquals("分享获取会员", h5.getIntent().getStringExtra("title"));
    }

    /** A non-member is offered the seven-day VIP; the claim is refused: the prompt closes, no VIP. */
    @Test
    public void sevenDayVipClaimIsRefused() throws Exception {
        MainActivity main = start(HOME_MOBILE);
        // The offer dialog must be showing here; if dialog() returns null, this line throws.
        TestSupport.click(dialog(QtVipDialog.class).findViewById(R.id.tvLq));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt is captured before the wait, so the check tracks that dialog and not a later
        // one.
        TestSupport.waitFor(() -> !prompt.isShowing());
        assertEquals("0", SharedPreferenceUtils.getInstance(main).getString("is_vip"));
    }

    /** The unread-subscription count from the server shows on tab 1 and on the Mine tab. */
    @Test
    public void subscriptionCountBadge() throws Exception {
        Store store = StubServer.store();
        // Logging in first lets store.user find the user so the subscription can be attached
        // before start().
        TestSupport.login(HOME_MOBILE);
        Store.User user = store.user(HOME_MOBILE);
        Store.Subscription sub = new Store.Subscription();
        sub.id = "77";
        sub.keywords = "";
        user.subscriptions.add(sub);
        try {
            MainActivity main = start(HOME_MOBILE);
            // The expected badge text is the store's own match count for the subscription.
            String n = String.valueOf(store.matchCount(sub));
            java.util.ArrayList<View> out = new java.util.ArrayList<>();
            main.findViewById(R.id.navigationBar).findViewsWithText(out, n, View.FIND_VIEWS_WITH_TEXT);
            // isShown also requires every ancestor to be visible, so a hidden badge does not pass.
            assertTrue(out.stream().anyMatch(v -> v.isShown()));
            TextView mine = tab(main, 4).getView().findViewById(R.id.tvDyNum);
            assertEquals(n, mine.getText().toString());
        } finally {
            user.subscriptions.remove(sub);
        }
    }

    /** Hot words from get_hot; tapping one opens the search with it. */
    @Test
    public void hotWordOpensSearch() throws Exception {
        MainActivity main = start(HOME_MOBILE);
        RecyclerView hot = main.findViewById(R.id.rcyList);
        // Checks the row against the first hot word in the seed.
        String first = StubServer.store().seed.getAsJsonArray("hot_words").get(0).getAsString();
        assertEquals(first, ((TextView) hot.getChildAt(0).findViewById(R.id.tvHot)).getText().toString());
        TestSupport.click(hot.getChildAt(0).findViewById(R.id.llLayout));
        assertEquals(first, TestSupport.follow(main, HomeSearchActivity.class).getIntent().getStringExtra("search"));
    }

    /** Grid shortcuts switch tabs or open their screens; the banner opens the membership purchase. */
    @Test
    public void gridShortcuts() throws Exception {
        MainActivity main = start(HOME_MOBILE);
        GridView grid = main.findViewById(R.id.gridView);
        // Cell 0 switches to tab 2 and cell 5 to tab 1. Cells 1 to 3 open WinTheBidActivity with
        // the types listed below. Cell 4 opens the 企业认证 page, cell 6 the academy URL, and cell 7
        // the share page.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tab(main, 2).isVisible());
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tab(main, 1).isVisible());
        String[] types = {"招标项目", "政策中心", "综合商机"};
        for (int i = 1; i <= 3; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(WinTheBidActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i - 1], next.getStringExtra("type"));
        }
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals("企业认证", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        Intent academy = shadowOf(main).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), academy.getComponent().getClassName());
        assertEquals("https://academy.example/#/", academy.getStringExtra("url"));
        grid.performItemClick(grid.getChildAt(7), 7, 7);
        assertEquals("分享获取会员", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        tapTab(main, "首页");
        // Taps the first child of the banner's first child.
        TestSupport.click(((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        assertEquals(BuyMemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
