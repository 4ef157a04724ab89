/*
 * Holds the list helpers the company tests share, and tests the native section screens that are
 * opened with a company "name" extra. rows polls until the RecyclerView's adapter holds exactly n
 * items, then measures and lays out the list at a fixed size, so child views exist for
 * CompanyPageTest.dump and for tapFirst, which taps child 0 and takes the next started intent.
 * pick opens a filter card, finds the RecyclerView inside the newest popup, lays it out the same
 * way and taps the row whose text equals the option. tapFirst relies on children laid out by an
 * earlier rows call.
 */
package com.lt.jbbx.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.BidItemActivity;
import com.lt.jbbx.activity.BiddingActivity;
import com.lt.jbbx.activity.PersonnelCertificateActivity;
import com.lt.jbbx.activity.QualificationActivity;
import com.lt.jbbx.activity.UrlActivity2;
import com.lt.jbbx.activity.UrlActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native screens the company page's sections open (extra "name"). */
@RunWith(RobolectricTestRunner.class)
public class CompanySectionsTest {

    /**
     * The company name every test in this class opens its screen with.
     */
    static final String HD = "浙江华东建设工程有限公司";

    /** Waits for the screen's list to hold n rows, lays it out and returns its text. */
    static String rows(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        View empty = a.findViewById(R.id.defaultLinearLayout);
        // refresh empties the shown list before the answer comes: an empty answer is told by the empty state
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n
                && (n > 0 || empty.getVisibility() == View.VISIBLE));
        // An exact 1080 by 4000 measure and layout makes the RecyclerView create child views for
        // its rows; the counts asked for in these tests go no higher than five.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return CompanyPageTest.dump(list);
    }

    /** Taps the first row and returns the screen it opened. */
    static Intent tapFirst(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // getChildAt(0) is null unless rows() laid the list out first. The assert fails when
        // CompanyPageTest.tap reports that nothing took the tap.
        assertTrue(CompanyPageTest.tap(list.getChildAt(0)));
        // Consumes the intent the tap started; null if none.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens a filter card and taps the option with the given text in its drop-down. */
    static void pick(Activity a, int cardId, String option) throws Exception {
        TestSupport.click(a.findViewById(cardId));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Depth-first search of the popup's content for its first RecyclerView; a popup without
        // one makes the next line throw.
        RecyclerView options = find(popup.getContentView());
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 4000);
        for (int i = 0; i < options.getChildCount(); i++) {
            // An exact match after trim, so an option whose text merely contains the wanted text
            // is not picked; the first match wins.
            if (CompanyPageTest.dump(options.getChildAt(i)).trim().equals(option)) {
                CompanyPageTest.tap(options.getChildAt(i));
                return;
            }
        }
        // Reached only when no row matched; the message lists every option shown.
        throw new AssertionError("no option " + option + " in " + CompanyPageTest.dump(options));
    }

    /**
     * Returns the view itself if it is a RecyclerView, otherwise the first one found among its
     * children in child order, or null.
     */
    static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> cls, String name) throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        // Sends the company name as extra "name", the only extra these section screens get.
        return TestSupport.launch(cls, new Intent().putExtra("name", name));
    }

    /**
     * The tender section lists two rows, one mentioning 塔吊租赁; its tap opens UrlActivity3, not
     * UrlActivity2, titled 招标详情.
     */
    @Test
    public void tenderListOfCompany() throws Exception {
        BiddingActivity a = open(BiddingActivity.class, HD);
        assertTrue(rows(a, R.id.toBeBuiltRecyclerView, 2).contains("塔吊租赁"));
        Intent next = tapFirst(a, R.id.toBeBuiltRecyclerView);
        assertEquals(UrlActivity3.class.getName(), next.getComponent().getClassName());
        assertEquals("招标详情", next.getStringExtra("title"));
    }

    /**
     * Two awards at open; picking city 宁波市 empties the list and shows the empty state.
     */
    @Test
    public void performanceOfCompanyAndEmptyCityFilter() throws Exception {
        BidItemActivity a = open(BidItemActivity.class, HD);
        String shown = rows(a, R.id.recyclerView, 2);
        assertTrue(shown, shown.contains("背街小巷") && shown.contains("学校运动场"));
        Intent next = tapFirst(a, R.id.recyclerView);
        assertEquals(UrlActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("中标项目", next.getStringExtra("title"));
        // the company has no awards in 宁波市: the empty state shows
        pick(a, R.id.select1RelativeLayout, "宁波市");
        rows(a, R.id.recyclerView, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.defaultLinearLayout).getVisibility());
    }

    /**
     * Two certificates at open; specialty 市政公用工程 on the second card leaves only the 二级建造师 row.
     */
    @Test
    public void personnelCertificatesOfCompanyFilteredBySpecialty() throws Exception {
        PersonnelCertificateActivity a = open(PersonnelCertificateActivity.class, HD);
        assertTrue(rows(a, R.id.recyclerView, 2).contains("一级建造师"));
        Intent next = tapFirst(a, R.id.recyclerView);
        assertEquals(UrlActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("人员资质详情", next.getStringExtra("title"));
        TestSupport.settle(300);
        pick(a, R.id.select2RelativeLayout, "市政公用工程");
        String shown = rows(a, R.id.recyclerView, 1);
        assertTrue(shown, shown.contains("二级建造师") && !shown.contains("一级建造师"));
    }

    /**
     * Level 一级 on the third card leaves only the 一级建造师 row, the counterpart of the specialty test.
     */
    @Test
    public void personnelCertificatesOfCompanyFilteredByLevel() throws Exception {
        PersonnelCertificateActivity a = open(PersonnelCertificateActivity.class, HD);
        rows(a, R.id.recyclerView, 2);
        TestSupport.settle(300);
        pick(a, R.id.select3RelativeLayout, "一级");
        String shown = rows(a, R.id.recyclerView, 1);
        assertTrue(shown, shown.contains("一级建造师") && !shown.contains("二级建造师"));
    }

    @Test
    public void qualificationsOfCompany() throws Exception {
        QualificationActivity a = open(QualificationActivity.class, HD);
        assertTrue(rows(a, R.id.recyclerView, 1).contains("建筑工程施工总承包一级"));
        Intent next = tapFirst(a, R.id.recyclerView);
        assertEquals(UrlActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("资质查询", next.getStringExtra("title"));
    }
}
