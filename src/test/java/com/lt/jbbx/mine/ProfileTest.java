/*
 * Drives the profile screen reached from the Mine tab's llJbxx row. open prefills the member's
 * name on the server, follows into MineInformationActivity and waits until that name has loaded.
 * Each test then edits fields, picks industry and region from popups, or picks an avatar. It
 * presses saveOnClickView and waits for the activity to finish before checking both the Store.User
 * and the cached preferences. popup returns the showing popup's content or null, so it can serve
 * as a waitFor condition.
 */
package com.lt.jbbx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.MineInformationActivity;
import com.lt.jbbx.fragment.TabFragment5;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.StubServer;
import stubs.server.Store;

/** Edit the profile and change the avatar (Mine 基本信息 → MineInformationActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the region popup shows all cities
public class ProfileTest {

    /**
     * Setting realname before the tab loads gives the form a known value to wait for; seeing it in
     * nameTextView shows the profile request has been answered.
     */
    private MineInformationActivity open(Store.User u) {
        u.realname = "张三";
        TabFragment5 tab = Mine.tab(u.mobile);
        Mine.click(tab.getView(), R.id.llJbxx);
        MineInformationActivity info = TestSupport.follow(tab.getActivity(), MineInformationActivity.class);
        TestSupport.waitFor(() -> "张三".equals(Mine.text(info.getWindow().getDecorView(), R.id.nameTextView)));
        return info;
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was created but then dismissed counts as absent, so the latest popup is
        // used only while it is still on screen.
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    @Test
    public void editProfileSavesToServerAndPrefs() throws Exception {
        Store.User u = Mine.login("13900000811");
        u.email = "old@example.com";
        MineInformationActivity info = open(u);
        View root = info.getWindow().getDecorView();
        ((EditText) info.findViewById(R.id.nameTextView)).setText("李四");
        ((EditText) info.findViewById(R.id.programCountTextView)).setText("12");
        ((EditText) info.findViewById(R.id.emailTextView)).setText(""); // emptied: stored as sent
        TestSupport.waitFor(() -> { // the pickers open once the options (supplySearch) are loaded
            Mine.click(root, R.id.industryLayout);
            return popup() != null;
        });
        // The industry popup is showing at this point, since the loop above ended only once
        // popup() returned one.
        Mine.tapText(popup(), "信息技术");
        Mine.click(root, R.id.regionLayout);
        // The region picker has two steps: picking the city replaces the list with its districts.
        // As the asserts below show, the district chosen is what ends up in city.
        Mine.tapText(popup(), "杭州");
        Mine.tapText(popup(), "西湖区");
        Mine.click(root, R.id.saveOnClickView);
        TestSupport.waitFor(info::isFinishing);
        // The saving screen hands result code 1 back to its caller.
        assertEquals(1, shadowOf(info).getResultCode());
        // The emptied email arrives as an empty string, so the joined value ends with a bare '|'.
        assertEquals("李四|信息技术|西湖区|12|", u.realname + "|" + u.industry_name + "|" + u.city + "|" + u.pro_num + "|" + u.email);
        assertEquals("李四|西湖区|", Mine.pref("realname") + "|" + Mine.pref("city") + "|" + Mine.pref("email"));
    }

    @Test
    public void unpickedIndustryAndRegionAreSavedEmpty() throws Exception {
        Store.User u = Mine.login("13900000813");
        MineInformationActivity info = open(u);
        // Without a pick, the industry field keeps its 请选择 placeholder, and that text must not be
        // saved as a value.
        assertEquals("请选择", Mine.text(info.getWindow().getDecorView(), R.id.industryTextView));
        Mine.click(info.getWindow().getDecorView(), R.id.saveOnClickView);
        TestSupport.waitFor(info::isFinishing);
        // Four empty values join to "||": the two store fields each contribute nothing around the
        // separators, and the two prefs are concatenated with no separator. A null pref would show
        // up as "null" and fail.
        assertEquals("||", u.industry_name + "|" + u.city + "|" + Mine.pref("industry_name") + Mine.pref("city"));
    }

    @Test
    public void newAvatarIsUploadedAndAppliedOnSave() throws Exception {
        Store.User u = Mine.login("13900000812");
        MineInformationActivity info = open(u);
        Mine.click(info.getWindow().getDecorView(), R.id.avatarLayout);
        Mine.click(Mine.dialog(), R.id.tvText2); // 相册
        // The picker is started for a result, so this same intent is used below to deliver the
        // chosen media back.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real 40×40 PNG is written because the app uploads the file found at this path.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The upload count is taken before the result arrives, so the wait below detects this
        // screen's upload rather than an earlier one.
        int uploads = StubServer.store().uploads.size();
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        TestSupport.waitFor(() -> StubServer.store().uploads.size() > uploads);
        // settle gives the app time to handle the upload reply before the avatar is checked.
        TestSupport.settle(300);
        assertEquals("", u.avatar); // applied only on 保存
        Mine.click(info.getWindow().getDecorView(), R.id.saveOnClickView);
        TestSupport.waitFor(info::isFinishing);
        // The message argument prints the stored avatar when it lacks the uploads path.
        assertTrue(u.avatar, u.avatar.contains("/uploads/"));
        assertEquals(u.avatar, Mine.pref("avatar"));
    }
}
