/*
 * Checks the Mine tab against the stub server. Each test logs in its own mobile and edits that
 * member's Store.User fields before or after the tab loads. It then asserts what the tab shows,
 * what it caches in preferences and which screens its links start. Joining several values with '|'
 * lets one assertEquals compare them all and show every value on failure.
 */
package com.lt.jbbx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.H5UrlActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.entity.event.PayEvent;
import com.lt.jbbx.fragment.TabFragment5;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

/** Membership status, push switch, links, share page, in the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * allow_notification and com_name are set before the tab loads, so the first member-info
     * response carries them; the switch must come up unchecked and both values must be cached.
     */
    @Test
    public void mineShowsMemberInfoCachesItAndReloadsOnPay() throws Exception {
        Store.User u = Mine.login("13900000801");
        u.allow_notification = "0";
        u.com_name = "测试公司";
        TabFragment5 tab = Mine.tab("13900000801");
        assertFalse(((Switch) tab.getView().findViewById(R.id.tsKg)).isChecked());
        assertEquals("测试公司|0", Mine.pref("com_name") + "|" + Mine.pref("is_vip"));
        u.is_vip = "1"; // test-only: the server made the member VIP, then a payment event arrives
        EventBus.getDefault().post(new PayEvent(0));
        // The pref turns to "1" only after the pay event makes the tab fetch member info again.
        TestSupport.waitFor(() -> "1".equals(Mine.pref("is_vip")));
    }

    /**
     * No allow_notification is set here, so the switch starts checked from the member's default.
     * Each tap must round-trip to the server, which is why the test waits on both the store and
     * the pref before checking the switch.
     */
    @Test
    public void pushSwitchShowsServerValue() throws Exception {
        Store.User u = Mine.login("13900000802");
        TabFragment5 tab = Mine.tab("13900000802");
        Switch sw = tab.getView().findViewById(R.id.tsKg);
        assertTrue(sw.isChecked());
        Mine.click(tab.getView(), R.id.tsKg);
        // the tap itself flips the switch; the server's answer sets it and the pref
        TestSupport.waitFor(() -> "0".equals(u.allow_notification) && "0".equals(Mine.pref("allow_notification")));
        assertFalse(sw.isChecked());
        Mine.click(tab.getView(), R.id.tsKg);
        TestSupport.waitFor(() -> "1".equals(u.allow_notification) && "1".equals(Mine.pref("allow_notification")));
        assertTrue(sw.isChecked());
    }

    @Test
    public void linksOpenPages() throws Exception {
        Store.User u = Mine.login("13900000803");
        TabFragment5 tab = Mine.tab("13900000803");
        // LQBSMB opens as a plain URL, while the share page further down gets the member's openid
        // and token appended as a query string.
        Mine.click(tab.getView(), R.id.llLqbs);
        H5UrlActivity page = TestSupport.follow(tab.getActivity(), H5UrlActivity.class);
        assertEquals(MyEntity.LQBSMB, page.getIntent().getExtras().getString("url"));
        Mine.click(tab.getView(), R.id.llYhxy);
        // The agreement link starts UrlActivity, so its intent is read from the started queue and
        // checked by class name and title.
        Intent agreement = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName() + "|用户协议",
                agreement.getComponent().getClassName() + "|" + agreement.getStringExtra("title"));
        Mine.click(tab.getView(), R.id.ivFx); // 分享获取会员
        H5UrlActivity share = TestSupport.follow(tab.getActivity(), H5UrlActivity.class);
        assertEquals(MyEntity.MFHY + "?openid=" + u.openid + "&token=" + u.token, share.getIntent().getExtras().getString("url"));
    }

    @Test
    public void expiredLoginShowsServerMessage() throws Exception {
        // A stale token makes the server reject the session. Launching the main screen alone is
        // enough to send a request whose error message becomes the toast.
        Mine.login("13900000804").token = "stale";
        TestSupport.launch(MainActivity.class, new Intent());
        TestSupport.waitFor(() -> "登录已失效,请重新登录".equals(Mine.toast()));
    }
}
