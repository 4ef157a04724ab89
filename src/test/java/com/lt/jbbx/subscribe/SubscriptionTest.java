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

import stubs.server.Store;

/** Jobs #42-#45: the 订阅 tab, adding, the matching tenders, editing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    private View subscribeTab() {
        View view = Ui.mainTab(main, "订阅", 1);
        TestSupport.waitFor(() -> view.findViewById(R.id.defaultLinearLayout).getVisibility() == View.VISIBLE
                || Ui.count(view.findViewById(R.id.recyclerView)) > 0);
        return view;
    }

    private View tabView() {
        return main.get().getSupportFragmentManager().findFragmentByTag("navigation_tab_1").getView();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    /** Picks a row of the popup the screen opened last. */
    private static void pick(int listId, int row) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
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
        assertEquals("改造|招标项目|浙江省|0|08:00 09:00", String.join("|", s.keywords, s.type, s.province, s.send, s.send_time));

        main.pause().stop().restart().start().resume();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> Ui.count(list) == 1);
        // tenders 101 and 103 are 招标项目 in 浙江 mentioning 改造
        assertEquals("招标项目|改造|2|浙江省", Ui.texts(Ui.row(list, 0)).trim());
        assertEquals(View.GONE, tab.findViewById(R.id.defaultLinearLayout).getVisibility());
    }

    /** A stored subscription (改造, 招标项目, 浙江省 杭州市): its card opens the details, whose 编辑 opens the editor. */
    private AddSubscriptionActivity openEditor(boolean checkDetails) throws Exception {
        Ui.cleanLogin();
        TestSupport.post("/companyThree/ThreeItemList/addSubscribe", "openid", Ui.user().openid, "token", Ui.user().token,
                "keywords", "改造", "type", "招标项目", "province", "浙江省", "city", "杭州市");
        View card = Ui.row(subscribeTab().findViewById(R.id.recyclerView), 0);
        assertEquals("招标项目|改造|1|浙江省 杭州市", Ui.texts(card).trim());
        TestSupport.click(card.findViewById(R.id.relativeLayout));
        SubscriptionDetailsActivity details = TestSupport.follow(main.get(), SubscriptionDetailsActivity.class);
        if (checkDetails) {
            assertEquals("改造", text(details, R.id.titleTextView));
            RecyclerView tenders = details.findViewById(R.id.recyclerView);
            TestSupport.waitFor(() -> Ui.count(tenders) > 0);
            assertEquals(1, Ui.count(tenders));
            String row = Ui.texts(Ui.row(tenders, 0));
            assertTrue(row, row.contains("杭州市西湖区文三路道路改造工程施工招标公告"));
        }
        TestSupport.click(details.findViewById(R.id.saveOnClickView));
        AddSubscriptionActivity edit = TestSupport.follow(details, AddSubscriptionActivity.class);
        TestSupport.waitFor(() -> !text(edit, R.id.keyEditText).isEmpty());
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
        TestSupport.waitFor(() -> "请输入关键词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("改造", Ui.user().subscriptions.get(0).keywords);

        TestSupport.click(edit.findViewById(R.id.saveOnClickView));
        TestSupport.waitFor(edit::isFinishing);
        assertTrue(Ui.user().subscriptions.isEmpty());
        View tab = tabView();
        TestSupport.waitFor(() -> tab.findViewById(R.id.defaultLinearLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, Ui.count(tab.findViewById(R.id.recyclerView)));
    }
}
