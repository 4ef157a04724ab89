/*
 * Tests the 订阅 tab of MainActivity: adding a keyword subscription, its card and match count, the
 * details list, editing, deleting and the new-match badge. Each test drives its own MainActivity
 * controller and logs in afresh. The add test fills AddSubscriptionActivity through its popups,
 * then cycles the main activity so the tab reloads. The other tests seed a subscription through
 * the addSubscribe endpoint and go from its card to SubscriptionDetailsActivity and on to the
 * editor. The details field keeps the details screen opened by openEditor so a test can check it
 * finishes after a delete.
 */
package com.lt.jbbx.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.AddSubscriptionActivity;
import com.lt.jbbx.activity.AddressSelectListActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.SubscriptionDetailsActivity;
import com.lt.jbbx.entity.event.SelectCityEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.server.Store;

/** The 订阅 tab, adding, the matching tenders, editing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * One controller for each test instance; Ui.mainTab drives it to show the given tab.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
    private SubscriptionDetailsActivity details;

    private View subscribeTab() {
        View view = Ui.mainTab(main, "订阅", 1);
        // The tab counts as loaded once it shows either its empty placeholder or at least one
        // card.
        TestSupport.waitFor(() -> view.findViewById(R.id.defaultLinearLayout).getVisibility() == View.VISIBLE
                || Ui.count(view.findViewById(R.id.recyclerView)) > 0);
        return view;
    }

    private View tabView() {
        // Looks up tab 1 by fragment tag, the same tab that subscribeTab opened.
        return main.get().getSupportFragmentManager().findFragmentByTag("navigation_tab_1").getView();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    /** Picks a row of the popup the screen opened last. */
    private static void pick(int listId, int row) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Lays out the popup content so its list rows are bound before one is clicked.
        Ui.layout(popup.getContentView());
        TestSupport.click(Ui.row(popup.getContentView().findViewById(listId), row));
    }

    @Test
    public void addFromEmptyTabShowsCardWithMatchCount() throws Exception {
        Ui.cleanLogin();
        View tab = subscribeTab();
        TestSupport.click(tab.findViewById(R.id.tvAddDy));
        AddSubscriptionActivity add = TestSupport.follow(main.get(), AddSubscriptionActivity.class);
        assertEquals("添加关键词", text(add, R.id.titleTextView));
        TestSupport.click(add.findViewById(R.id.saveTextView));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.keyEditText)).setText("改造");
        // The address row starts AddressSelectListActivity; the event posted next gives the result
        // the form gets back from it.
        TestSupport.click(add.findViewById(R.id.addressLayout));
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(AddressSelectListActivity.class.getName(), picker.getComponent().getClassName());
        EventBus.getDefault().post(new SelectCityEvent("浙江省", "", "")); // the picker's answer
        TestSupport.click(add.findViewById(R.id.regionLayout));
        pick(R.id.itemAddressSelectRecyclerView, 1);
        TestSupport.click(add.findViewById(R.id.timeLayout));
        pick(R.id.leftRecyclerView, 9);
        pick(R.id.rightRecyclerView, 0);
        TestSupport.click(add.findViewById(R.id.pushSwitch));
        assertEquals("浙江省|招标项目|08:00 09:00", String.join("|", text(add, R.id.addressTextView),
                text(add, R.id.infoTypeTextView), text(add, R.id.pushTimeTextView)));
        TestSupport.click(add.findViewById(R.id.saveTextView));
        TestSupport.waitFor(add::isFinishing);
        Store.Subscription s = Ui.user().subscriptions.get(0);
        // The stored fields in order are keywords, type, province, send and send time, so the
        // keyword, region, type and time picked above all reach the server.
        assertEquals("改造|招标项目|浙江省|0|08:00 09:00", String.join("|", s.keywords, s.type, s.province, s.send, s.send_time));

        // Cycling the main activity through stop and restart makes the tab reload and show the new
        // card.
        main.pause().stop().restart().start().resume();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> Ui.count(list) == 1);
        // tenders 101 and 103 are 招标项目 in 浙江 mentioning 改造
        assertEquals("招标项目|改造|2|浙江省", Ui.texts(Ui.row(list, 0)).trim());
        assertEquals(View.GONE, tab.findViewById(R.id.defaultLinearLayout).getVisibility());
    }

    private boolean badgeShows(String count) {
        ArrayList<View> out = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, so only a shown view
        // counts as the badge.
        MainActivity.mNavigationBar.findViewsWithText(out, count, View.FIND_VIEWS_WITH_TEXT);
        return out.stream().anyMatch(View::isShown);
    }

    /** Taps the first card of the 订阅 tab; returns the details it opens. */
    private SubscriptionDetailsActivity openCard(View tab) {
        TestSupport.click(Ui.row(tab.findViewById(R.id.recyclerView), 0).findViewById(R.id.relativeLayout));
        return TestSupport.follow(main.get(), SubscriptionDetailsActivity.class);
    }

    /** A stored subscription (改造, 招标项目, 浙江省 杭州市) whose card shows one new match. */
    private View subscribedTab() throws Exception {
        Ui.cleanLogin();
        TestSupport.post("/companyThree/ThreeItemList/addSubscribe", "openid", Ui.user().openid, "token", Ui.user().token,
                "keywords", "改造", "type", "招标项目", "province", "浙江省", "city", "杭州市");
        View tab = subscribeTab();
        // The seeded card shows one new match, and its region joins province and city with a
        // space.
        assertEquals("招标项目|改造|1|浙江省 杭州市", Ui.texts(Ui.row(tab.findViewById(R.id.recyclerView), 0)).trim());
        return tab;
    }

    /** The card of {@link #subscribedTab} opens the details, whose 编辑 opens the editor. */
    private AddSubscriptionActivity openEditor(boolean checkDetails) throws Exception {
        details = openCard(subscribedTab());
        if (checkDetails) {
            assertEquals("改造", text(details, R.id.titleTextView));
            RecyclerView tenders = details.findViewById(R.id.recyclerView);
            TestSupport.waitFor(() -> Ui.count(tenders) > 0);
            assertEquals(1, Ui.count(tenders));
            String row = Ui.texts(Ui.row(tenders, 0));
            assertTrue(row, row.contains("杭州市西湖区文三路道路改造工程施工招标公告"));
            // the list asks for the card's type: widened elsewhere to 全部, 108 (招标意向, 改造) still stays out
            Ui.user().subscriptions.get(0).type = "0";
            // Relaunching with the same Intent loads the details again, now with the widened type.
            RecyclerView again = TestSupport.launch(SubscriptionDetailsActivity.class, details.getIntent()).findViewById(R.id.recyclerView);
            TestSupport.waitFor(() -> Ui.count(again) > 0);
            assertEquals(1, Ui.count(again));
            // Restores the type so the editor shows 招标项目 as asserted below.
            Ui.user().subscriptions.get(0).type = "招标项目";
        }
        TestSupport.click(details.findViewById(R.id.saveOnClickView));
        AddSubscriptionActivity edit = TestSupport.follow(details, AddSubscriptionActivity.class);
        // The editor fills its fields after it loads, so this waits for the keyword before reading
        // anything.
        TestSupport.waitFor(() -> !text(edit, R.id.keyEditText).isEmpty());
        // In edit mode the title reads 编辑关键词 and saveOnClickView is labelled 删除.
        assertEquals("编辑关键词|删除|改造|浙江省 杭州市|招标项目", String.join("|", text(edit, R.id.titleTextView),
                text(edit, R.id.saveOnClickView), text(edit, R.id.keyEditText), text(edit, R.id.addressTextView),
                text(edit, R.id.infoTypeTextView)));
        return edit;
    }

    @Test
    public void detailsListMatchesAndEditKeepsRegion() throws Exception {
        AddSubscriptionActivity edit = openEditor(true);
        ((TextView) edit.findViewById(R.id.keyEditText)).setText("道路");
        TestSupport.click(edit.findViewById(R.id.saveTextView));
        TestSupport.waitFor(edit::isFinishing);
        Store.Subscription s = Ui.user().subscriptions.get(0);
        // Only the keyword changed: type, province and city are stored as before.
        assertEquals("道路|招标项目|浙江省|杭州市", String.join("|", s.keywords, s.type, s.province, s.city));
        // UpDyMessageEvent reloads the tab
        RecyclerView list = tabView().findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> Ui.texts(Ui.row(list, 0)).contains("道路"));
    }

    @Test
    public void editWithoutKeywordsShowsServerMessageThenDeleteEmptiesTab() throws Exception {
        AddSubscriptionActivity edit = openEditor(false);
        ((TextView) edit.findViewById(R.id.keyEditText)).setText("");
        TestSupport.click(edit.findViewById(R.id.saveTextView));
        // The empty keyword is rejected with the server's message, and the stored keyword stays
        // 改造.
        TestSupport.waitFor(() -> "请输入关键词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("改造", Ui.user().subscriptions.get(0).keywords);

        // In edit mode this button deletes the subscription and closes the editor.
        TestSupport.click(edit.findViewById(R.id.saveOnClickView));
        TestSupport.waitFor(edit::isFinishing);
        assertTrue(Ui.user().subscriptions.isEmpty());
        // UpDyMessageEvent closes the details of the deleted subscription: the user is back on tab 订阅
        assertTrue(details.isFinishing());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("navigation_tab_1").isVisible());
        View tab = tabView();
        TestSupport.waitFor(() -> tab.findViewById(R.id.defaultLinearLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, Ui.count(tab.findViewById(R.id.recyclerView)));
    }

    /** Viewing a subscription's tenders clears its new-match count and the badge; the list keeps all matches. */
    @Test
    public void viewingDetailsClearsCountAndBadge() throws Exception {
        View tab = subscribedTab();
        TestSupport.waitFor(() -> badgeShows("1"));
        SubscriptionDetailsActivity details = openCard(tab);
        RecyclerView tenders = details.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> Ui.count(tenders) == 1);
        TestSupport.click(details.findViewById(R.id.imageOnClickView));
        // After the details have been viewed, the restarted tab shows the card without a count and
        // the badge showing 1 disappears.
        main.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> "招标项目|改造|浙江省 杭州市".equals(Ui.texts(Ui.row(tab.findViewById(R.id.recyclerView), 0)).trim())
                && !badgeShows("1"));
        // Clearing the count does not shrink the list: the details still hold the one match.
        RecyclerView again = openCard(tab).findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> Ui.count(again) == 1);
    }
}
