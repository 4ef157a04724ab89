/*
 * Launches each company sub-list screen directly with extra "id" 301 after a single login,
 * checking its title and, where a sample row is given, that exactly one row containing it loads.
 * Each table entry is {activity class, expected title, expected row text or null}, and a null row
 * text checks only the title. A second test opens the punishment list for id 303 and expects the
 * empty state.
 */
package com.lt.jbbx.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.AnnounceActivity;
import com.lt.jbbx.activity.CompanyDetailActivity;
import com.lt.jbbx.activity.EmployeeActivity;
import com.lt.jbbx.activity.JudgementListActivity;
import com.lt.jbbx.activity.NoticeActivity;
import com.lt.jbbx.activity.PartnerActivity;
import com.lt.jbbx.activity.PatentActivity;
import com.lt.jbbx.activity.PunishActivity;
import com.lt.jbbx.activity.SoftwareCopyRightActivity;
import com.lt.jbbx.activity.TradeMarkActivity;
import com.lt.jbbx.activity.WebsiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stand-alone company sub-lists nothing starts, each opened by an Intent with extra "id". */
@RunWith(RobolectricTestRunner.class)
public class CompanySubListsTest {

    @Test
    public void eachSubListOpensWithItsTitleAndListsLoadFromServer() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        Object[][] screens = {{JudgementListActivity.class, "裁判文书", "买卖合同纠纷"}, {PunishActivity.class, "行政处罚", "扬尘"},
                {TradeMarkActivity.class, "商标信息", "杭城建"}, {SoftwareCopyRightActivity.class, "软件著作权", null},
                {WebsiteActivity.class, "网站备案", null}, {AnnounceActivity.class, "开庭公告", null}, {NoticeActivity.class, "法院公告", null},
                {PartnerActivity.class, "股东信息", null}, {PatentActivity.class, "专利信息", null},
                {EmployeeActivity.class, "主要人员", null}, {CompanyDetailActivity.class, "企业详情", null}};
        for (Object[] s : screens) {
            // The table holds classes as Object, so the cast to Class<Activity> is unchecked,
            // hence the suppression.
            @SuppressWarnings("unchecked")
            Activity a = TestSupport.launch((Class<Activity>) s[0], new Intent().putExtra("id", "301"));
            TextView title = a.findViewById(R.id.titleTextView);
            // Every title in the table is set, but the guard lets an entry skip the title check.
            if (s[1] != null) assertEquals(s[1], title.getText().toString());
            // Waits for exactly one row, so each of these screens must answer id 301 with a single
            // item.
            if (s[2] != null) assertTrue(CompanySectionsTest.rows(a, R.id.recyclerView, 1).contains((String) s[2]));
        }
    }

    @Test
    public void subListOfCompanyWithoutItemsShowsEmptyState() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        // Company 303 has no punishment records, so the list should end up empty.
        Activity empty = TestSupport.launch(PunishActivity.class, new Intent().putExtra("id", "303"));
        CompanySectionsTest.rows(empty, R.id.recyclerView, 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.defaultLinearLayout).getVisibility());
    }
}
