/*
 * Exercises 我的关注, reached from the 我的 tab of MainActivity, by seeding the stub user's followed
 * tender ids directly. Each of the three tab fragments is looked up by its index in the fragment
 * manager to get its RecyclerView. One test opens the single row of each tab and checks the
 * started Intent, then removes a follow and posts QxGzEvent so the first tab reloads. The other
 * test blanks a procure record's company name for its run only and restores it in finally.
 */
package com.lt.jbbx.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.MineAttentionActivity;
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.activity.UrlActivity3;
import com.lt.jbbx.entity.event.QxGzEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** 我的关注 with its three tender tabs, opening items and reloading on QxGzEvent. */
@RunWith(RobolectricTestRunner.class)
public class AttentionTest {

    /**
     * Takes the fragment at the given index as that tab and waits until its list has an adapter
     * before returning it.
     */
    private static RecyclerView list(MineAttentionActivity a, int tab) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView rv = f.getView().findViewById(R.id.biddingRecyclerView);
        TestSupport.waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    /** The list holds one row with the text; tapping it returns the started screen's Intent. */
    private static Intent openOnly(MineAttentionActivity a, RecyclerView list, String text) {
        // Requires exactly one row, checks it contains the text, taps it and returns whatever
        // activity that tap started.
        assertEquals(1, Ui.count(list));
        String row = Ui.texts(Ui.row(list, 0));
        assertTrue(row, row.contains(text));
        TestSupport.click(Ui.row(list, 0).findViewById(R.id.linearLayout));
        return shadowOf(a).getNextStartedActivity();
    }

    private static MineAttentionActivity openAttention() {
        View mine = Ui.mainTab(Robolectric.buildActivity(MainActivity.class), "我的", 4);
        TestSupport.click(mine.findViewById(R.id.llGz));
        // The 我的 view's context is the MainActivity from which the attention screen is followed.
        return TestSupport.follow((android.app.Activity) mine.getContext(), MineAttentionActivity.class);
    }

    @Test
    public void followedItemsShowPerTabAndOpen() throws Exception {
        Ui.cleanLogin();
        // 101 招标项目, 201 an award (招标意向 tab), 109 采购意向 (综合商机 tab)
        Ui.user().focusTenders.addAll(java.util.List.of("101", "201", "109"));
        MineAttentionActivity a = openAttention();

        RecyclerView tenders = list(a, 0);
        Intent open = openOnly(a, tenders, "杭州市西湖区文三路道路改造工程施工招标公告|浙江省杭州市西湖区|325w");
        // Class name and extra are joined into one string so a failure shows both values at once.
        assertEquals(UrlActivity3.class.getName() + "|101", open.getComponent().getClassName() + "|" + open.getStringExtra("procure_id"));
        open = openOnly(a, list(a, 1), "杭州市西湖区背街小巷改造工程中标公告");
        assertEquals(UrlActivity2.class.getName() + "|中标项目", open.getComponent().getClassName() + "|" + open.getStringExtra("title"));
        openOnly(a, list(a, 2), "杭州市西湖区政务云服务采购意向");

        // unfollowing (as the detail pages do) posts QxGzEvent: the tab reloads to its empty state
        Ui.user().focusTenders.remove("101");
        // After the follow is removed, the event must make tab 0 fetch again and show its empty
        // placeholder.
        EventBus.getDefault().post(new QxGzEvent());
        View empty = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.defaultLinearLayout);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // tenders is the same RecyclerView taken before the reload, so this checks that its
        // adapter was emptied.
        assertEquals(0, Ui.count(tenders));
    }

    /** The 招标意向 tab's row names the winning company, or 暂无企业信息 when the item has none. */
    @Test
    public void itemWithoutCompanyShowsPlaceholder() throws Exception {
        Ui.cleanLogin();
        JsonObject award = StubServer.store().procure("201");
        String company = award.get("procure_company_name").getAsString();
        // Clears the name in the shared store record; finally puts the saved value back so later
        // tests see the original data.
        award.addProperty("procure_company_name", "");
        try {
            Ui.user().focusTenders.add("201");
            RecyclerView list = list(openAttention(), 1);
            TestSupport.waitFor(() -> Ui.count(list) == 1);
            // An empty company name shows the placeholder in the row's title field.
            assertEquals("暂无企业信息", ((TextView) Ui.row(list, 0).findViewById(R.id.titleTextView)).getText().toString());
        } finally {
            award.addProperty("procure_company_name", company);
        }
    }
}
