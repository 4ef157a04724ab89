/*
 * Covers the competitor monitoring screen: tab 0 lists monitored companies with search and cancel,
 * and tab 1 shows their news with an unread count. Each test logs in afresh, records the monitored
 * companies by posting to the focus endpoint, and only then launches the screen so the first load
 * already sees them. The screen field keeps the activity that tab() opened for later clicks and
 * fragment lookups. twelveCompanies adds eight cloned companies to the shared store, and the
 * @After hook removes them again so later tests see the original data.
 */
package com.lt.jbbx.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.AddOpponentMonitoringActivity;
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.activity.OpponentMonitoringActivity;
import com.lt.jbbx.entity.event.FocusCompanyEvent;
import com.lt.jbbx.fragment.OpponentDynamicsFragment;
import com.lt.jbbx.fragment.OpponentMonitoringFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;
import stubs.server.StubServer;

/** Monitored competitors, adding them, and their news feed. */
@RunWith(RobolectricTestRunner.class)
public class OpponentTest {

    /**
     * Set by tab() on each call and used by the tests for clicks on the activity and to reach its
     * fragments.
     */
    private OpponentMonitoringActivity screen;

    /** Logs in monitoring the given companies (through the server) and opens the screen as CheckFirmFragment does. */
    private View tab(int index, String... monitored) throws Exception {
        Ui.cleanLogin();
        Store.User u = Ui.user();
        if (monitored.length > 0) {
            // Monitoring type "1" is the same key monitored() reads back, and the ids go as one
            // comma-joined string such as "301,302".
            TestSupport.post("/companyThree/ThreeItemList/focus_company", "openid", u.openid, "token", u.token,
                    "info", "1", "id", String.join(",", monitored));
        }
        screen = TestSupport.launch(OpponentMonitoringActivity.class, new Intent());
        // The fragment index doubles as the tab index: 0 for monitored companies, 1 for news.
        View view = screen.getSupportFragmentManager().getFragments().get(index).getView();
        TestSupport.waitFor(() -> ((RecyclerView) view.findViewById(R.id.recyclerView)).getAdapter() != null);
        return view;
    }

    /** Company ids 301-304 and eight more (one news item each), so the lists run past one page of ten. */
    private static String[] twelveCompanies() {
        List<String> ids = new ArrayList<>(List.of("301", "302", "303", "304"));
        for (int i = 401; i <= 408; i++) {
            // A deep copy, so changing id and name on the clone leaves company 304 in the store
            // unchanged.
            JsonObject c = StubServer.store().company("304").deepCopy();
            c.addProperty("id", i);
            c.addProperty("name", "测试企业" + i);
            StubServer.store().companies.add(c);
            ids.add("" + i);
        }
        return ids.toArray(new String[0]);
    }

    @After
    public void dropExtraCompanies() {
        // Ids 401 to 408 are the only ones over 400 added by this class, so this undoes
        // twelveCompanies.
        StubServer.store().companies.removeIf(c -> c.get("id").getAsInt() > 400);
    }

    private static Map<String, String> monitored() {
        return Ui.user().focus("1");
    }

    @Test
    public void addCompaniesToMonitorAndSearchThem() throws Exception {
        View tab = tab(0, "301");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        assertEquals(1, Ui.count(list));
        TestSupport.click(screen.findViewById(R.id.saveOnClickView));
        AddOpponentMonitoringActivity add = TestSupport.follow(screen, AddOpponentMonitoringActivity.class);
        RecyclerView companies = add.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> Ui.count(companies) == 4);

        // Row 0 is company 301, already monitored by tab(), so tapping it only toasts; rows 1 and
        // 2 are then selected.
        TestSupport.click(Ui.row(companies, 0));
        TestSupport.waitFor(() -> "该企业已关注".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.click(Ui.row(companies, 1));
        TestSupport.click(Ui.row(companies, 2));
        TestSupport.settle(500);
        TestSupport.click(add.findViewById(R.id.saveOnClickView));
        TestSupport.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[301, 302, 303]", monitored().keySet().toString());

        // FocusCompanyEvent reloads the list, newest first
        TestSupport.waitFor(() -> Ui.count(list) == 3);
        String row = Ui.texts(Ui.row(list, 0));
        assertTrue(row, row.contains("宁波港通信息科技有限公司"));

        ((EditText) tab.findViewById(R.id.searchContentEditText)).setText("华东");
        TestSupport.click(tab.findViewById(R.id.searchTextView));
        TestSupport.waitFor(() -> Ui.count(list) == 1);
        row = Ui.texts(Ui.row(list, 0));
        assertTrue(row, row.contains("浙江华东建设工程有限公司"));
        // Tapping the single 华东 match opens CompanyUrlActivity with that company's id, 302.
        TestSupport.click(Ui.row(list, 0).findViewById(R.id.llLayout));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompanyUrlActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("302", open.getStringExtra("id"));
    }

    @Test
    public void cancelMonitoringUntilEmpty() throws Exception {
        View tab = tab(0, "301", "302");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        assertEquals(2, Ui.count(list));
        // Deletes the top row twice, with left counting down 1 then 0.
        for (int left = 1; left >= 0; left--) {
            TestSupport.click(Ui.row(list, 0).findViewById(R.id.tvDelete));
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("是否取消监控?", ((TextView) confirm.findViewById(R.id.tvHint)).getText().toString());
            TestSupport.click(confirm.findViewById(R.id.tvQueDing));
            // The lambda needs an effectively final copy of left; each round waits until both the
            // server's monitored map and the list show that count.
            int n = left;
            TestSupport.waitFor(() -> monitored().size() == n && Ui.count(list) == n);
        }
        // With no rows left, the tab shows its empty placeholder.
        TestSupport.waitFor(() -> tab.findViewById(R.id.defaultLinearLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newsOfMonitoredCompaniesAndMarkAllRead() throws Exception {
        View tab = tab(1, "301", "302");
        RecyclerView news = tab.findViewById(R.id.recyclerView);
        TextView unread = tab.findViewById(R.id.messageTipsTextView);
        // 301 has two news items, 302 one
        assertEquals("3条未读消息", unread.getText().toString());
        assertEquals(3, Ui.count(news));
        String row = Ui.texts(Ui.row(news, 0));
        assertTrue(row, row.contains("杭州市城市建设发展有限公司"));

        TestSupport.click(tab.findViewById(R.id.clearTipsTextView));
        // Clearing resets the unread text and the server records one cleared entry for each of the
        // three news items.
        TestSupport.waitFor(() -> "0条未读消息".equals(unread.getText().toString()));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Ui.user().clearedDynamics.size());
    }

    @Test
    public void searchCancelAndReloadRestartAtFirstPage() throws Exception {
        View tab = tab(0, twelveCompanies());
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        OpponentMonitoringFragment monitoring = (OpponentMonitoringFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Twelve monitored companies fill one page of ten; loadMore fetches the remaining two.
        assertEquals(10, Ui.count(list));
        monitoring.loadMore();
        TestSupport.waitFor(() -> Ui.count(list) == 12);

        TestSupport.click(Ui.row(list, 0).findViewById(R.id.tvDelete));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvQueDing));
        // After one delete the list restarts at the first page: 10 of the remaining 11 are shown,
        // not 11.
        TestSupport.waitFor(() -> monitored().size() == 11 && Ui.count(list) == 10);

        monitoring.loadMore();
        TestSupport.waitFor(() -> Ui.count(list) == 11);
        // The event reloads from the first page, so the 11 rows shown after loadMore fall back to
        // 10.
        EventBus.getDefault().post(new FocusCompanyEvent());
        TestSupport.waitFor(() -> Ui.count(list) == 10);

        monitoring.loadMore();
        TestSupport.waitFor(() -> Ui.count(list) == 11);
        ((EditText) tab.findViewById(R.id.searchContentEditText)).setText("华东");
        // A search after loadMore also starts over and lists only its single match.
        TestSupport.click(tab.findViewById(R.id.searchTextView));
        TestSupport.waitFor(() -> Ui.count(list) == 1);
    }

    @Test
    public void newsLoadsTheNextPage() throws Exception {
        View tab = tab(1, twelveCompanies());
        RecyclerView news = tab.findViewById(R.id.recyclerView);
        // Every monitored company's news counts toward the unread total, while the list shows only
        // the first page of ten.
        assertEquals("13条未读消息", ((TextView) tab.findViewById(R.id.messageTipsTextView)).getText().toString());
        assertEquals(10, Ui.count(news));
        ((OpponentDynamicsFragment) screen.getSupportFragmentManager().getFragments().get(1)).loadMore();
        // Waits for any change and then asserts the exact count, so too few or too many rows fail
        // at once instead of timing out.
        TestSupport.waitFor(() -> Ui.count(news) != 10);
        assertEquals(13, Ui.count(news));
    }
}
