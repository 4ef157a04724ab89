/*
 * Launches the two city pickers directly by Intent and reads their RecyclerView rows.
 * SelectCityActivity fills a two-column picker after login, with the located city saved in
 * preferences shown first. AddressSelectActivity shows a grid of hot cities, then letter-indexed
 * cities, and a side bar that toasts the touched letter.
 */
package com.lt.jbbx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.AddressSelectActivity;
import com.lt.jbbx.activity.SelectCityActivity;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The two city pickers nothing in the app starts (registered; started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void selectCityListsZhejiangCitiesFromServer() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        // The located city is read from the pref shi, so it is set before launch; it then fills
        // the right column's first row.
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).putString("shi", "杭州市");
        SelectCityActivity picker = TestSupport.launch(SelectCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        RecyclerView left = picker.findViewById(R.id.rcyList);
        RecyclerView right = picker.findViewById(R.id.rcyList2);
        // The 13 rows are the 定位城市 entry at position 0 plus twelve city rows, which load
        // asynchronously, hence the wait.
        TestSupport.waitFor(() -> left.getAdapter().getItemCount() == 13);
        assertEquals("选择城市", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("定位城市", text(SupplierTest.row(left, 0), R.id.titleTextView));
        assertEquals("杭州市", text(SupplierTest.row(right, 0), R.id.titleTextView));

        int ningbo = -1;
        // Positions 1 to 12 are searched for 宁波. If it is missing, ningbo stays -1 and the row
        // lookup below fails.
        for (int i = 1; i < 13; i++)
            if ("宁波".equals(text(SupplierTest.row(left, i), R.id.titleTextView))) ningbo = i;
        SupplierTest.row(left, ningbo).findViewById(R.id.llLayout).performClick();
        // Picking a city refills the right column with a 全市 row first and then that city's
        // districts, five rows in all.
        assertEquals(5, right.getAdapter().getItemCount());
        assertEquals("全市", text(SupplierTest.row(right, 0), R.id.titleTextView));
        assertEquals("鄞州区", text(SupplierTest.row(right, 4), R.id.titleTextView));
        // Tapping a district closes the picker.
        SupplierTest.row(right, 4).findViewById(R.id.titleTextView).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void addressSelectShowsHotAndIndexedCitiesFromAsset() {
        AddressSelectActivity picker = TestSupport.launch(AddressSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity.class));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Row 1 holds the hot-city grid; with two cities, 杭州 is the second one.
        View hot = SupplierTest.row(list, 1);
        GridView grid = hot.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // getView with a null convertView inflates a fresh cell, so the grid does not need to be
        // laid out.
        assertEquals("杭州", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());

        View first = SupplierTest.row(list, 2); // the first row after the headers is a titled city
        assertEquals("A", text(first, R.id.titleTextView));
        assertEquals("安庆", text(first, R.id.cityNameTextView));
        View second = SupplierTest.row(list, 3);
        // Row 3 starts a new letter, so its title header is visible and reads B.
        assertEquals(View.VISIBLE, second.findViewById(R.id.titleTextView).getVisibility());
        assertEquals("B", text(second, R.id.titleTextView));

        View bar = picker.findViewById(R.id.waveSideBar);
        // The bar gets a fixed 40×260 size so that its letter slots have known heights.
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 40, 260);
        long now = SystemClock.uptimeMillis();
        // Each of the 26 letters gets an equal slot inside the padding; with no padding that is
        // 260/26 = 10 px per letter.
        float item = (260 - bar.getPaddingTop() - bar.getPaddingBottom()) / 26f;
        // A touch 2.5 slots below the top padding lands mid-slot on index 2. With 10 px slots, y =
        // 25 falls between 20 and 30, which is the third letter, C.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, bar.getPaddingTop() + item * 2.5f, 0));
        assertEquals("C", ShadowToast.getTextOfLatestToast());
    }
}
