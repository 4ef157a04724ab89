/*
 * Launches the enterprise service center directly and waits until both grids have adapters. It
 * then clicks a service tile, a company tile and the 独家VIP image, and checks the title and url of
 * the UrlActivity intent each one starts.
 */
package com.lt.jbbx.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.EnterpriseServiceCenterActivity;
import com.lt.jbbx.activity.UrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The enterprise service center (registered; nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseServiceCenterTest {

    /**
     * Builds a tile straight from the adapter with no recycled view, so it can be checked and
     * clicked without laying out the grid; click listeners set in getView come with it.
     */
    private static View tile(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void tilesFromServerOpenTheirSites() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        EnterpriseServiceCenterActivity center = TestSupport.launch(EnterpriseServiceCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterpriseServiceCenterActivity.class));
        GridView services = center.findViewById(R.id.gridView);
        GridView companies = center.findViewById(R.id.enterpriseGridView);
        // A null adapter on either grid means its data has not arrived yet.
        TestSupport.waitFor(() -> services.getAdapter() != null && companies.getAdapter() != null);
        assertEquals("企业服务中心", ((TextView) center.findViewById(R.id.titleTextView)).getText().toString());

        ListAdapter serviceAdapter = services.getAdapter();
        assertEquals(2, serviceAdapter.getCount());
        View first = tile(services, 0);
        assertEquals("代写标书", ((TextView) first.findViewById(R.id.titleTextView)).getText().toString());
        first.findViewById(R.id.linearLayout).performClick();
        // next asserts that the started activity is UrlActivity and returns its intent for the
        // title and url checks.
        Intent open = H5ServiceTest.next(center, UrlActivity.class);
        assertEquals("代写标书", open.getStringExtra("title"));
        assertEquals("http://api.example:9501/page/service/801.html", open.getStringExtra("url"));

        // Position 1 is the second company; its tile shows the name in indexTitleTextView.
        View company = tile(companies, 1);
        assertEquals("宁波港通信息科技有限公司", ((TextView) company.findViewById(R.id.indexTitleTextView)).getText().toString());
        company.findViewById(R.id.linearLayout).performClick();
        assertEquals("http://api.example:9501/page/service/804.html",
                H5ServiceTest.next(center, UrlActivity.class).getStringExtra("url"));

        // Idling runs anything still queued from the tile clicks before the VIP image is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        center.findViewById(R.id.exclusiveVipImageView).performClick();
        open = H5ServiceTest.next(center, UrlActivity.class);
        assertEquals("独家VIP", open.getStringExtra("title"));
        assertEquals("http://www.enterprise.example/home/index/handle", open.getStringExtra("url"));
    }
}
