/*
 * Drives the supplier directory and its application form against the stub server. The directory
 * tests log in, wait until at least three suppliers are listed, run keyword searches and tap rows.
 * One test holds the store's monitor so that the search reply stays pending while a row is tapped.
 * The form test fills every field, picks an industry from a popup and a region through three
 * chained picker screens, and feeds picked photos back as a picker result. It then submits and
 * reads the new supplier record and the upload count from the shared stub store.
 */
package com.lt.jbbx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.AddressSelectListActivity;
import com.lt.jbbx.activity.JoinSupplierActivity;
import com.lt.jbbx.activity.JoinSupplierEditActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.view.CheckVipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The supplier directory and the supplier application form. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    /**
     * Lays the list out at a fixed 1080x4000 px so RecyclerView binds its view holders. Without a
     * layout, findViewHolderForAdapterPosition returns null and reading itemView throws. A
     * position that does not fit in 4000 px stays unbound.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JoinSupplierActivity openDirectory() {
        return TestSupport.launch(JoinSupplierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinSupplierActivity.class));
    }

    /** Logged in, the directory with its first page of suppliers shown. */
    private static JoinSupplierActivity openLoadedDirectory() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        JoinSupplierActivity directory = openDirectory();
        RecyclerView list = directory.findViewById(R.id.recyclerView);
        // Requiring three or more rows first means later counts of 1 or 0 come from a search and
        // not from an empty start.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        return directory;
    }

    private static void search(JoinSupplierActivity directory, String keyword) {
        ((EditText) directory.findViewById(R.id.searchContentEditText)).setText(keyword);
        // Runs pending main-looper work after setText, before the click reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        directory.findViewById(R.id.searchTextView).performClick();
    }

    @Test
    public void searchListsSuppliersAndDetailIsVipGated() throws Exception {
        JoinSupplierActivity directory = openLoadedDirectory();
        RecyclerView list = directory.findViewById(R.id.recyclerView);

        search(directory, "消防");
        // In the stub data 消防 matches one supplier only; its row then shows name, address and
        // type.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("宁波安达消防设备有限公司", ((TextView) item.findViewById(R.id.tvName)).getText().toString());
        assertEquals("宁波市北仑区", ((TextView) item.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("消防设备", ((TextView) item.findViewById(R.id.tvType)).getText().toString());
        // The tap opens UrlActivity with a supplier page URL made of the API base and id 702, and
        // it also shows a CheckVipDialog.
        item.findViewById(R.id.mRelativeLayout).performClick();
        UrlActivity detail = TestSupport.follow(directory, UrlActivity.class);
        assertEquals("供应商详情", detail.getIntent().getStringExtra("title"));
        assertEquals(TestSupport.API + "/page/supplier/702.html", detail.getIntent().getStringExtra("url"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckVipDialog);

        // A keyword that matches nothing must empty the list.
        search(directory, "无此供应商");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** A row tapped while a new search is still loading opens nothing: the search has emptied the list. */
    @Test
    public void rowTappedWhileSearchLoadsOpensNothing() throws Exception {
        JoinSupplierActivity directory = openLoadedDirectory();
        RecyclerView list = directory.findViewById(R.id.recyclerView);
        // The row view is taken from the fully loaded list before the search starts, so the tap
        // below hits the old row.
        View item = row(list, 0);
        synchronized (StubServer.store()) { // the server answers the search only after the tap
            search(directory, "消防");
            item.findViewById(R.id.mRelativeLayout).performClick();
        }
        // Nothing starts because the search has already cleared the adapter; once the monitor is
        // released, the reply fills the list with its one match.
        assertNull(shadowOf(directory).getNextStartedActivity());
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** Picks photos as the app receives them: PictureSelector's result extras in onActivityResult. */
    private static void pickPhotos(Activity form, View pickButton, int count) throws Exception {
        // PictureSelector ignores an open within 800 ms (wall clock) of the last (DoubleUtils).
        TestSupport.settle(850);
        // Opens the pick dialog for this button, then chooses the album entry.
        pickButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvText2).performClick(); // 相册
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The form's picker must be started for a result with this request code, and the result
        // below is delivered against the same intent.
        assertEquals(909, picker.requestCode);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // System.nanoTime makes each file name distinct, so several picks in one test do not
            // overwrite each other's files.
            File file = new File(form.getCacheDir(), "pick" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a real 40x30 JPEG so the form has a readable image file to upload.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            picked.add(media);
        }
        // Returns the picked list as RESULT_OK through PictureSelector's own result extras, the
        // same path a real pick takes; idling afterwards lets the form handle it.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void applicationFormUploadsPhotosAndSubmits() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        JoinSupplierActivity directory = openDirectory();
        directory.findViewById(R.id.joinSupplierRelativeLayout).performClick();
        JoinSupplierEditActivity form = TestSupport.follow(directory, JoinSupplierEditActivity.class);
        assertEquals("企业认证", text(form, R.id.titleTextView));

        // An empty form fails its first check, company name, and shows a toast.
        form.findViewById(R.id.tj).performClick();
        assertEquals("请输入公司名", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.etCompanyName)).setText("杭州测试供应链有限公司");
        ((EditText) form.findViewById(R.id.etOperName)).setText("张三");
        ((EditText) form.findViewById(R.id.etName)).setText("李四");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900000011");
        ((EditText) form.findViewById(R.id.addressTextView)).setText("文三路1号");
        ((EditText) form.findViewById(R.id.erZz)).setText("建筑三级");
        ((EditText) form.findViewById(R.id.etScope)).setText("工程材料供应");

        // 行业: supplySearch's industryList in the popup.
        TestSupport.waitFor(() -> {
            // The click is repeated until a popup exists, so the test waits for the industry popup
            // to appear instead of clicking once.
            form.findViewById(R.id.industryLayout).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView industries = popup.getContentView().findViewById(R.id.itemAddressSelectRecyclerView);
        // Row 1 of the industry popup sets the form's industry text to 信息技术.
        row(industries, 1).findViewById(R.id.relativeLayout).performClick();
        assertEquals("信息技术", text(form, R.id.industryTextView));

        // 地区: the region picker posts SelectCityEvent back to the form.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.regionLayout).performClick();
        AddressSelectListActivity provinces = TestSupport.follow(form, AddressSelectListActivity.class);
        // Each onClick at levels 1, 2 and 3 opens the next picker level; after the third, the form
        // shows the three names joined by spaces.
        provinces.onClick(1, "浙江省");
        AddressSelectListActivity cities = TestSupport.follow(provinces, AddressSelectListActivity.class);
        cities.onClick(2, "杭州市");
        AddressSelectListActivity areas = TestSupport.follow(cities, AddressSelectListActivity.class);
        areas.onClick(3, "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(form, R.id.regionTextView));

        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tj).performClick();
        // With the text fields, industry and region set, the next check that fails is the business
        // licence photo.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        // Upload counts are taken relative to this baseline because the stub store is shared with
        // other tests.
        int uploads = StubServer.store().uploads.size();
        pickPhotos(form, form.findViewById(R.id.llYyzz), 1);
        // Each single licence or certificate pick must add exactly one upload before the next pick
        // begins.
        TestSupport.waitFor(() -> StubServer.store().uploads.size() == uploads + 1);
        TestSupport.settle(300);
        pickPhotos(form, form.findViewById(R.id.llZzzs), 1);
        TestSupport.waitFor(() -> StubServer.store().uploads.size() == uploads + 2);
        TestSupport.settle(300);
        pickPhotos(form, row(form.findViewById(R.id.rcyList), 0).findViewById(R.id.ivSelect), 2);
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.rcyList)).getAdapter().getItemCount());

        TestSupport.settle(300);
        form.findViewById(R.id.tj).performClick();
        // The form now passes its checks and asks for confirmation; tvQueDing confirms and
        // submits.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvQueDing).performClick();
        TestSupport.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        JsonObject added = null;
        // Scans a copy of the supplier list; if several records have the name, the last one wins.
        for (JsonObject o : new ArrayList<>(StubServer.store().suppliers))
            if ("杭州测试供应链有限公司".equals(o.get("company_name").getAsString())) added = o;
        assertEquals("浙江省 杭州市 西湖区", added.get("area").getAsString());
        assertEquals("信息技术", added.get("industry_name").getAsString());
        // Four uploads in all: licence, certificate and the two scope photos, and scope_img holds
        // the two scope URLs joined by commas.
        assertEquals(uploads + 4, StubServer.store().uploads.size());
        assertEquals(2, added.get("scope_img").getAsString().split(",").length);
        assertTrue(added.get("business_license").getAsString().startsWith("http://images.example:9501/uploads/"));
    }
}
