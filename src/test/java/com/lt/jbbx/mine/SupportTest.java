/*
 * Follows the support screens from the Mine tab. These are feedback, customer service opened from
 * the feedback title bar, and settings with cache clearing, version check and the about page. Each
 * test logs in its own mobile, opens the tab and follows into a screen. It then checks toasts,
 * dialogs, the clipboard, files on disk and the stub server's records.
 */
package com.lt.jbbx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.ContactServiceActivity;
import com.lt.jbbx.activity.FeedbackActivity;
import com.lt.jbbx.activity.H5UrlActivity;
import com.lt.jbbx.activity.SettingActivity;
import com.lt.jbbx.fragment.TabFragment5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** Feedback, customer service, settings (cache, version, about), from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Test
    public void feedbackRefusesEmptyTextThenIsSent() throws Exception {
        Mine.login("13900000821");
        TabFragment5 tab = Mine.tab("13900000821");
        Mine.click(tab.getView(), R.id.llYjfk);
        FeedbackActivity fb = TestSupport.follow(tab.getActivity(), FeedbackActivity.class);
        // before is the complaint count prior to any submit, so the empty submit must leave it
        // unchanged and the real one must land at index before.
        List<Map<String, String>> sent = StubServer.store().complaints;
        int before = sent.size();
        Mine.click(fb.getWindow().getDecorView(), R.id.submitButton);
        // The empty submit is refused locally: the toast appears at once and no complaint reaches
        // the server.
        assertEquals("请输入问题描述在提交|" + before, Mine.toast() + "|" + sent.size());
        ((EditText) fb.findViewById(R.id.inputEditText)).setText("列表加载太慢");
        Mine.click(fb.getWindow().getDecorView(), R.id.submitButton);
        // The activity finishes once the server accepts the feedback, and the success text shows
        // in the latest dialog.
        TestSupport.waitFor(fb::isFinishing);
        assertTrue(Mine.texts(Mine.dialog()).contains("提交成功"));
        assertEquals("列表加载太慢", sent.get(before).get("content"));
    }

    @Test
    public void contactShowsWeChatCopiesAndSavesQr() throws Exception {
        Mine.login("13900000822");
        TabFragment5 tab = Mine.tab("13900000822");
        Mine.click(tab.getView(), R.id.llYjfk);
        FeedbackActivity fb = TestSupport.follow(tab.getActivity(), FeedbackActivity.class);
        Mine.click(fb.getWindow().getDecorView(), R.id.saveOnClickView); // title button 客服
        ContactServiceActivity cs = TestSupport.follow(fb, ContactServiceActivity.class);
        View root = cs.getWindow().getDecorView();
        // The WeChat id comes from the server, so the test waits until tvWxh shows it.
        TestSupport.waitFor(() -> Mine.text(root, R.id.tvWxh).equals("微信号:zbzs_kefu"));
        Mine.click(root, R.id.tvFz);
        ClipboardManager cm = cs.getSystemService(ClipboardManager.class);
        // One assert checks both the toast and that the clipboard holds the bare id, without the
        // 微信号: prefix.
        assertEquals("复制成功|zbzs_kefu", Mine.toast() + "|" + cm.getPrimaryClip().getItemAt(0).getText());
        // Storage permissions are granted before the long press, so the save path gets as far as
        // its confirm dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        root.findViewById(R.id.ivWX).performLongClick();
        TestSupport.waitFor(() -> Mine.texts(Mine.dialog()).contains("是否保存图片?"));
        // Robolectric's MediaStore.insertImage throws on the save thread: check the QR file written before it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The no-op handler swallows that thread's exception so it does not fail the test run.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        try {
            Mine.click(Mine.dialog(), R.id.tvQueDing);
            File dir = new File(Environment.getExternalStorageDirectory(), "金榜标讯");
            // Exactly one non-empty file in the 金榜标讯 folder shows that the QR image was written
            // before the failing call.
            TestSupport.waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
            assertEquals("开始保存图片...", Mine.toast());
        } finally {
            // The pause lets the save thread finish and throw while the no-op handler is still
            // installed; only then is the previous handler restored.
            TestSupport.settle(200);
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void settingsClearCacheCheckVersionAbout() throws Exception {
        Mine.login("13900000823");
        // A 1 MiB file (1,048,576 bytes) in the cache dir makes the shown cache size start with
        // "1.0" in M units.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[1024 * 1024]);
        }
        TabFragment5 tab = Mine.tab("13900000823");
        Mine.click(tab.getView(), R.id.ivSet);
        SettingActivity set = TestSupport.follow(tab.getActivity(), SettingActivity.class);
        View root = set.getWindow().getDecorView();
        assertTrue(Mine.text(root, R.id.tvNc), Mine.text(root, R.id.tvNc).startsWith("1.0"));
        Mine.click(root, R.id.clearCacheRelativeLayout);
        Mine.click(Mine.dialog(), R.id.tvQueDing);
        // After confirming, the size reads 0.00M, the toast confirms the clearing, and the junk
        // file is gone from disk.
        assertEquals("0.00M|缓存已清理|false", Mine.text(root, R.id.tvNc) + "|" + Mine.toast() + "|" + junk.exists());
        Mine.click(root, R.id.llCheckVersion);
        // The version check goes through the server, so the test waits for the reply, which here
        // ends in the up-to-date toast.
        TestSupport.waitFor(() -> "已是最新版本!".equals(Mine.toast()));
        Mine.click(root, R.id.aboutUsRelativeLayout);
        H5UrlActivity about = TestSupport.follow(set, H5UrlActivity.class);
        assertEquals(MyEntity.ABOUT_User, about.getIntent().getExtras().getString("url"));
    }
}
