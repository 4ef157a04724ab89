/*
 * Drives the check-company hub fragment and the keyword and filter search screens it leads to,
 * asserting how many rows each list gets from the server and which activity, with which extras, a
 * tapped row or grid cell starts. Each test logs in before anything is opened, then usually waits
 * for a first row count, changes the query, waits for the new count and taps the first row. The
 * list helpers rows, tapFirst and pick come from CompanySectionsTest. Started intents are read
 * from the activity's shadow in start order, so each getNextStartedActivity call consumes one
 * start.
 */
package com.lt.jbbx.company;

import static com.lt.jbbx.company.CompanySectionsTest.pick;
import static com.lt.jbbx.company.CompanySectionsTest.rows;
import static com.lt.jbbx.company.CompanySectionsTest.tapFirst;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.ArchitectSelectActivity;
import com.lt.jbbx.activity.BusinessAbnormalActivity;
import com.lt.jbbx.activity.BusinessInquiryActivity;
import com.lt.jbbx.activity.CompanyUrlActivity;
import com.lt.jbbx.activity.OpponentMonitoringActivity;
import com.lt.jbbx.activity.PerformanceSelectActivity;
import com.lt.jbbx.activity.QualificationSelectActivity;
import com.lt.jbbx.activity.SuccessfulBidActivity;
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.fragment.CheckFirmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The check-company hub (hosted by nothing: attached to a bare activity) and its searches. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {

    /**
     * Logs in with the shared mobile account first, so the screen is launched with a session
     * already in place; the intent passes through unchanged so callers can seed extras such as
     * "search".
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        return TestSupport.launch(cls, intent);
    }

    /** Types a keyword and taps 搜索. */
    static void search(Activity a, String text) throws Exception {
        ((EditText) a.findViewById(R.id.searchContentEditText)).setText(text);
        // The text is set before the tap; the hub test shows that a tap on an empty box starts
        // nothing.
        TestSupport.click(a.findViewById(R.id.searchTextView));
    }

    /**
     * Compares by class name; a null title skips the "title" extra check. If nothing was started,
     * next is null and getComponent throws, so a missing start fails with a NullPointerException
     * rather than an assertion message.
     */
    static void opens(Intent next, Class<?> cls, String title) {
        assertEquals(cls.getName(), next.getComponent().getClassName());
        if (title != null) assertEquals(title, next.getStringExtra("title"));
    }

    /**
     * Hosts CheckFirmFragment in a bare FragmentActivity, then checks in turn the company list,
     * the hot words row, the five-cell grid and the search box.
     */
    @Test
    public void hubListsCompaniesHotWordsGridAndSearch() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when rows() looks them
        // up by id right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CheckFirmFragment()).commitNow();
        // Waits for exactly four company rows and gets back their joined text for the contains
        // check.
        String shown = rows(host, R.id.mRecyclerView, 4);
        assertTrue(shown, shown.contains("杭州市城市建设发展有限公司"));
        Intent company = tapFirst(host, R.id.mRecyclerView);
        opens(company, CompanyUrlActivity.class, null);
        // For the first company, both the id extra and the file name at the end of the URL carry
        // 301.
        assertEquals("301", company.getStringExtra("id"));
        assertTrue(company.getStringExtra("url").endsWith("/page/company/301.html"));
        // hot words row → company search with that word
        assertTrue(rows(host, R.id.rcyList, 5).contains("道路改造"));
        Intent hot = tapFirst(host, R.id.rcyList);
        opens(hot, BusinessInquiryActivity.class, null);
        assertEquals("道路改造", hot.getStringExtra("search"));
        // grid: 查建造师 / 查企业 / 经营异常 / 对手监控 / 查业绩
        GridView grid = host.findViewById(R.id.gridView);
        // Grid positions 0 to 4 pair with these targets in order; each loop pass consumes the
        // single intent its click started.
        Class<?>[] targets = {ArchitectSelectActivity.class, BusinessInquiryActivity.class, BusinessAbnormalActivity.class,
                OpponentMonitoringActivity.class, PerformanceSelectActivity.class};
        for (int i = 0; i < targets.length; i++) {
            // A null view is enough here, because performItemClick only hands position and id to
            // the grid's item-click listener.
            grid.performItemClick(null, i, i);
            opens(shadowOf(host).getNextStartedActivity(), targets[i], null);
        }
        // an empty search box starts nothing; a typed one opens the company search
        TestSupport.click(host.findViewById(R.id.searchTextView));
        // Null here also shows that the grid loop left no intent unconsumed.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        search(host, "华东");
        assertEquals("华东", shadowOf(host).getNextStartedActivity().getStringExtra("search"));
    }

    /**
     * Four rows at open, then keyword 温州 leaves one, whose tap opens UrlActivity2 titled 人员资质详情.
     */
    @Test
    public void architectSearchByKeyword() throws Exception {
        ArchitectSelectActivity a = open(ArchitectSelectActivity.class, new Intent());
        // Waiting for the first load before searching keeps the answer to the first load from
        // being taken for the answer to the search.
        rows(a, R.id.recyclerView, 4);
        search(a, "温州");
        assertTrue(rows(a, R.id.recyclerView, 1).contains("机电工程"));
        opens(tapFirst(a, R.id.recyclerView), UrlActivity2.class, "人员资质详情");
    }

    /**
     * The level drop-down is opened and dismissed with nothing chosen; the city pick that follows
     * must still narrow the list to the single 机电工程 row.
     */
    @Test
    public void architectCityAfterLevelDropDownClosedWithoutChoice() throws Exception {
        ArchitectSelectActivity a = open(ArchitectSelectActivity.class, new Intent());
        rows(a, R.id.recyclerView, 4);
        TestSupport.settle(300);
        TestSupport.click(a.findViewById(R.id.select3RelativeLayout));
        // The application's latest popup is the one the level card just showed; dismissing it is
        // the closed-without-choice path.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        pick(a, R.id.select1RelativeLayout, "温州市");
        assertTrue(rows(a, R.id.recyclerView, 1).contains("机电工程"));
    }

    /**
     * Starts with keyword 有限公司 seeded through the "search" extra, applies a status in the
     * more-filters popup, saves, and expects one company with id 304.
     */
    @Test
    public void companySearchWithMoreFiltersOpensCompany() throws Exception {
        BusinessInquiryActivity a = open(BusinessInquiryActivity.class, new Intent().putExtra("search", "有限公司"));
        rows(a, R.id.recyclerView, 4);
        TestSupport.settle(300);
        TestSupport.click(a.findViewById(R.id.select4RelativeLayout));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView status = more.getContentView().findViewById(R.id.onlineStatusView);
        // The click only marks a status in the grid; the filtered count of one is awaited after
        // saveTextView is clicked.
        status.performItemClick(null, 1, 1);  // 在业
        more.getContentView().findViewById(R.id.saveTextView).performClick();
        String shown = rows(a, R.id.recyclerView, 1);
        assertTrue(shown, shown.contains("温州瓯江环保工程有限公司"));
        Intent company = tapFirst(a, R.id.recyclerView);
        opens(company, CompanyUrlActivity.class, null);
        assertEquals("304", company.getStringExtra("id"));
        // a keyword nothing matches shows the empty state
        search(a, "不存在");
        // With n of 0, rows() also waits for the empty state, so the visibility check below
        // already holds when it returns.
        rows(a, R.id.recyclerView, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.defaultLinearLayout).getVisibility());
    }

    @Test
    public void businessAbnormalSearch() throws Exception {
        BusinessAbnormalActivity a = open(BusinessAbnormalActivity.class, new Intent());
        rows(a, R.id.recyclerView, 2);
        search(a, "温州");
        assertTrue(rows(a, R.id.recyclerView, 1).contains("温州瓯江环保工程有限公司"));
        opens(tapFirst(a, R.id.recyclerView), UrlActivity2.class, "经营异常详情");
    }

    /**
     * Five rows, then keyword 改造 leaves 2, city 宁波市 leaves none, and switching to 杭州市 brings both
     * back. The keyword and the city combine, and a second city pick replaces the first rather
     * than narrowing further.
     */
    @Test
    public void performanceSearchByKeywordAndCity() throws Exception {
        PerformanceSelectActivity a = open(PerformanceSelectActivity.class, new Intent());
        rows(a, R.id.recyclerView, 5);
        search(a, "改造");
        rows(a, R.id.recyclerView, 2);
        pick(a, R.id.select1RelativeLayout, "宁波市");
        rows(a, R.id.recyclerView, 0);
        pick(a, R.id.select1RelativeLayout, "杭州市");
        assertTrue(rows(a, R.id.recyclerView, 2).contains("背街小巷"));
        opens(tapFirst(a, R.id.recyclerView), UrlActivity2.class, "中标项目");
    }

    /**
     * Five rows at open, and keyword 宁波 leaves one; a tap opens the same 中标项目 page title as the
     * performance search.
     */
    @Test
    public void successfulBidSearch() throws Exception {
        SuccessfulBidActivity a = open(SuccessfulBidActivity.class, new Intent());
        rows(a, R.id.recyclerView, 5);
        search(a, "宁波");
        assertTrue(rows(a, R.id.recyclerView, 1).contains("政务服务平台"));
        opens(tapFirst(a, R.id.recyclerView), UrlActivity2.class, "中标项目");
    }

    /**
     * Level 二级 cuts four rows to two with no 一级 text; keyword 宁波 then leaves one, so the level
     * choice is kept across a new keyword search.
     */
    @Test
    public void qualificationSearchWithLevel() throws Exception {
        QualificationSelectActivity a = open(QualificationSelectActivity.class, new Intent());
        rows(a, R.id.recyclerView, 4);
        TestSupport.settle(300);
        pick(a, R.id.select3RelativeLayout, "二级");
        String shown = rows(a, R.id.recyclerView, 2);
        assertFalse(shown, shown.contains("一级"));
        search(a, "宁波");
        assertTrue(rows(a, R.id.recyclerView, 1).contains("电子与智能化"));
        opens(tapFirst(a, R.id.recyclerView), UrlActivity2.class, "资质查询");
    }
}
