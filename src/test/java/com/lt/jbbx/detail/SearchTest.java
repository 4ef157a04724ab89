/*
 * Robolectric tests that drive the search screens from the home tab: type a keyword or tap a grid
 * cell, follow the screen that starts, then apply filter popups and region events and check which
 * tender titles the result list shows. Results load asynchronously, so the helpers poll through
 * TestSupport.waitFor until the expected row count appears. Rows exist without a real window
 * because the list is measured and laid out by hand first. Each row's visible texts are then read
 * depth-first. The steps within a test depend on each other, because each expected list assumes
 * the filters left by the steps before it.
 */
package com.lt.jbbx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.HomeSearchActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.UrlActivity3;
import com.lt.jbbx.activity.WinTheBidActivity;
import com.lt.jbbx.entity.event.SelectCityEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Keyword search and one category with filters, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void homeSearchBoxFindsTendersAndFilters() throws Exception {
        // home() clears the activities started during startup, so the follow below sees only the
        // screen the search tap starts.
        MainActivity main = home();
        ((EditText) main.findViewById(R.id.searchContentEditText)).setText("杭州");
        main.findViewById(R.id.searchTextView).performClick();
        // The search screen receives the keyword typed on home, which the next line checks in its
        // own box.
        HomeSearchActivity search = TestSupport.follow(main, HomeSearchActivity.class);
        assertEquals("杭州", ((EditText) search.findViewById(R.id.searchContentEditText)).getText().toString());
        // titles waits for exactly one row, so a slow load does not fail the equality check.
        assertEquals(List.of("杭州市西湖区文三路道路改造工程施工招标公告"), titles(search, 1));

        // type chip 招标意向 (sent as 政策中心)
        GridView chips = search.findViewById(R.id.gridView);
        // The adapter builds a fresh view for position 1, the second chip, because
        // performItemClick needs a view and the grid may have no laid-out children yet.
        chips.performItemClick(chips.getAdapter().getView(1, null, chips), 1, 1);
        assertEquals(List.of("杭州市滨江区2024年度学校食堂设备采购意向", "杭州市上城区老旧小区综合改造招标意向"), titles(search, 2));

        // amount popup: options from inviteSearch
        pick(search, R.id.select2RelativeLayout, 4);   // 1000万以上
        assertEquals("1000万以上", ((TextView) search.findViewById(R.id.select_2)).getText().toString());
        // No match gives an empty list, because titles drops the placeholder row.
        assertEquals(List.of(), titles(search, 0));
        pick(search, R.id.select2RelativeLayout, 0);   // 不限
        // The test waits for the two rows to return before the next filter, so the next assertion
        // cannot read rows left from the 1000万以上 filter.
        titles(search, 2);
        pick(search, R.id.select4RelativeLayout, 2);   // 近一月
        assertEquals("近一月", ((TextView) search.findViewById(R.id.select_4)).getText().toString());
        assertEquals(List.of("杭州市滨江区2024年度学校食堂设备采购意向"), titles(search, 1));

        // region (the address screen posts SelectCityEvent)
        ((EditText) search.findViewById(R.id.searchContentEditText)).setText("");
        // With the keyword cleared and both filters back on their first option, the type's full
        // list of four rows returns.
        pick(search, R.id.select4RelativeLayout, 0);
        titles(search, 4);
        // Posting on the default EventBus reaches the search screen's subscriber directly. The
        // city goes into the select_1 label and narrows the list.
        EventBus.getDefault().post(new SelectCityEvent("浙江省", "宁波市", ""));
        assertEquals("宁波市", ((TextView) search.findViewById(R.id.select_1)).getText().toString());
        assertEquals(List.of("宁波市鄞州区道路照明节能改造招标意向"), titles(search, 1));

        // a row opens the tender detail
        tap(rows(search).get(0));
        // getNextStartedActivity returns the intent that the row tap produced, without launching
        // the detail screen.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(UrlActivity3.class.getName(), detail.getComponent().getClassName());
        // The id travels as a string extra, so "106" is compared as text.
        assertEquals("106", detail.getStringExtra("procure_id"));
        assertEquals("招标详情", detail.getStringExtra("title"));
    }

    @Test
    public void blankKeywordStaysHomeAndNoMatchShowsEmptyRow() throws Exception {
        MainActivity main = home();
        ((EditText) main.findViewById(R.id.searchContentEditText)).setText("   ");
        // The keyword is only spaces.
        main.findViewById(R.id.searchTextView).performClick();
        // null means home started nothing for the blank keyword.
        assertNull(shadowOf(main).getNextStartedActivity());

        // an empty keyword on the search screen lists the whole type; no match shows the placeholder
        HomeSearchActivity search = TestSupport.launch(HomeSearchActivity.class,
                new Intent(main, HomeSearchActivity.class).putExtra("search", ""));
        // The screen is launched directly with an empty "search" extra, and the whole type lists
        // its four rows.
        assertEquals(4, titles(search, 4).size());
        ((EditText) search.findViewById(R.id.searchContentEditText)).setText("没有这个项目");
        search.findViewById(R.id.searchTextView).performClick();
        // This polls for the placeholder text itself, because titles excludes that row.
        TestSupport.waitFor(() -> rows(search).stream().anyMatch(r -> texts(r).contains("暂无数据")));
    }

    @Test
    public void homeGridOpensCategoryWithFiltersAndPages() throws Exception {
        MainActivity main = home();
        GridView grid = main.findViewById(R.id.gridView);
        // Position 3 is the fourth grid cell.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        WinTheBidActivity bids = TestSupport.follow(main, WinTheBidActivity.class);
        assertEquals(4, titles(bids, 4).size());  // 综合商机 → 采购意向
        assertTrue(titles(bids, 4).contains("杭州市西湖区政务云服务采购意向"));

        pick(bids, R.id.select2RelativeLayout, 1);  // 100万以下
        assertEquals(List.of("杭州市西湖区政务云服务采购意向", "温州市鹿城区河道保洁服务采购意向"), titles(bids, 2));
        pick(bids, R.id.select4RelativeLayout, 1);  // 近一周
        assertEquals(List.of("杭州市西湖区政务云服务采购意向", "温州市鹿城区河道保洁服务采购意向"), titles(bids, 2));
        ((EditText) bids.findViewById(R.id.searchContentEditText)).setText("苏州");
        bids.findViewById(R.id.searchTextView).performClick();
        // With no match, defaultLinearLayout becomes visible in place of rows.
        TestSupport.waitFor(() -> bids.findViewById(R.id.defaultLinearLayout).getVisibility() == View.VISIBLE);

        // a second page of a short list adds nothing
        ((EditText) bids.findViewById(R.id.searchContentEditText)).setText("");
        // Each filter is reset separately, with a wait after it, so one reload finishes before the
        // next pick.
        pick(bids, R.id.select2RelativeLayout, 0);
        titles(bids, 2);
        pick(bids, R.id.select4RelativeLayout, 0);
        titles(bids, 4);
        // Four rows are fewer than a full page, so the next page adds none. A fixed settle is used
        // because there is no change to poll for.
        bids.loadMore();
        TestSupport.settle(500);
        assertEquals(4, titles(bids, 4).size());

        tap(rows(bids).get(0));
        assertEquals(UrlActivity3.class.getName(), shadowOf(bids).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers

    /** Taps the row's clickable part. */
    static void tap(View row) {
        // A row with its own listener is clicked directly. Otherwise the method recurses into the
        // first child that has a listener or is a ViewGroup and stops there, so later siblings are
        // never tried. A row with neither kind of child gets no click.
        if (row.hasOnClickListeners()) {
            row.performClick();
            return;
        }
        if (row instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View c = ((ViewGroup) row).getChildAt(i);
                if (c.hasOnClickListeners() || c instanceof ViewGroup) {
                    tap(c);
                    return;
                }
            }
    }

    /**
     * Logs in with the shared TestSupport number, launches the main screen, and gives startup 300
     * ms. It then drops the activities started so far, so assertions see only the activities that
     * later taps start.
     */
    static MainActivity home() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        TestSupport.settle(300);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Opens a filter popup and taps its option. */
    static void pick(Activity a, int filter, int option) {
        // The filter tap opens a PopupWindow. The shadow application hands back the latest one, so
        // this assumes no other popup opened in between.
        a.findViewById(filter).performClick();
        // Idling runs the posted work that shows the popup before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.itemAddressSelectRecyclerView);
        // Laying out the popup's list creates its children, so getChildAt(option) returns a row.
        // Options beyond 4000 px of height do not exist as children.
        layout(list);
        list.getChildAt(option).performClick();
        // Idling lets the selection's reload request start before the caller checks the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the result list shows n rows; gives their titles. */
    static List<String> titles(Activity a, int n) {
        // out is cleared on every poll and refilled from the current rows. The first visible text
        // of each row is its title, with U+FFFC characters removed and the text trimmed.
        List<String> out = new ArrayList<>();
        try {
            TestSupport.waitFor(() -> {
                out.clear();
                for (View row : rows(a)) {
                    List<String> t = texts(row);
                    if (!t.isEmpty() && !t.get(0).equals("暂无数据")) out.add(t.get(0).replace("\uFFFC", "").trim());
                }
                // Only an exact count ends the wait, so extra rows keep it polling as well.
                return out.size() == n;
            });
        } catch (AssertionError e) {
            // A timeout that surfaces as AssertionError is rethrown with the last titles seen,
            // which shows what the list held instead.
            throw new AssertionError("rows shown: " + out);
        }
        return out;
    }

    static List<View> rows(Activity a) {
        // The list is laid out on every call, so its children reflect the adapter's latest data.
        // Only children within the 4000 px height are returned.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        layout(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * Depth-first collection of TextViews that are visible and non-empty. EditTexts count too.
     * Visibility is checked only on the TextView itself, not on its ancestors.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void layout(View v) {
        // Width is exactly 1080 and height at most 4000, enough for the lists in these tests.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
