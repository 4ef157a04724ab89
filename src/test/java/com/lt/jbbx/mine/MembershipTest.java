/*
 * Tests membership purchase and purchase history from the Mine tab. Each test logs in a number of
 * its own, drives the screens through the Mine helpers, and checks both the UI and the StubServer
 * order list. Every payment attempt ends in an error toast, so orders stay at status "0" and the
 * user stays non-VIP. Cancelling an unpaid order removes it from the store.
 */
package com.lt.jbbx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.TestSupport;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.PurchaseHistoryActivity;
import com.lt.jbbx.fragment.TabFragment5;
import com.lt.jbbx.fragment.pays.PaidFragment;
import com.lt.jbbx.fragment.pays.ToBePaidFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StubServer;
import stubs.server.Store;

/** Buy VIP, purchase history, pay an unpaid order, cancel it; the pay stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    private static List<Store.Order> orders(Store.User u) {
        // Keeps only this user's orders, in the store's order.
        return StubServer.store().orders.stream().filter(o -> o.userId.equals(u.id)).collect(Collectors.toList());
    }

    @Test
    public void buyCreatesUnpaidOrderAndUserStaysNonVip() throws Exception {
        // Each test uses its own number, so orders(u) counts only that test's orders.
        Store.User u = Mine.login("13900000831");
        TabFragment5 tab = Mine.tab("13900000831");
        Mine.click(tab.getView(), R.id.ivXfVip);
        BuyMemberActivity buy = TestSupport.follow(tab.getActivity(), BuyMemberActivity.class);
        View root = buy.getWindow().getDecorView();
        GridView grid = buy.findViewById(R.id.gridView);
        TestSupport.waitFor(() -> grid.getChildCount() == 3);
        // The helper returns the texts as one string joined by "|", as the expected values show.
        // The message argument prints the actual texts when the check fails.
        assertTrue(Mine.texts(grid), Mine.texts(grid).contains("¥98.00|1个月会员|"));
        assertEquals("您还未开通云桥平台会员", Mine.text(root, R.id.expirationDateTextView));
        // The third plan costs ¥898.00.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("¥898.00", Mine.text(root, R.id.priceTextView));
        Mine.click(root, R.id.aliPayRelativeLayout);
        Mine.click(root, R.id.paymentRelativeLayout);
        TestSupport.waitFor(() -> "支付错误:支付码支付失败".equals(Mine.toast()));
        Store.Order o = orders(u).get(0);
        // The failed attempt still left an order with plan 3 and status 0, unpaid.
        assertEquals("3|alipay|0", o.comboId + "|" + o.paytype + "|" + o.status);
        Mine.click(root, R.id.wechatPayRelativeLayout); // the served SDK finds no WeChat app
        Mine.click(root, R.id.paymentRelativeLayout);
        TestSupport.waitFor(() -> "未安装微信或微信版本过低".equals(Mine.toast()));
        // The second attempt, with the other pay option, also created an order, making two.
        assertEquals(2, orders(u).size());
        // The screen stays open, and both the stored preference and the server user remain
        // non-VIP.
        assertEquals("false|0|0", buy.isFinishing() + "|" + Mine.pref("is_vip") + "|" + u.is_vip);
    }

    private static View page(PurchaseHistoryActivity history, Class<? extends Fragment> cls) {
        // Takes the first fragment of the class; get() throws if the history screen has none.
        return history.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get().getView();
    }

    @Test
    public void historyListsOrdersPayStaysUnpaidCancelRemoves() throws Exception {
        Store.User u = Mine.login("13900000832");
        // Creates the three orders by posting directly, one for each plan id from 1 to 3.
        for (String plan : new String[] {"1", "2", "3"}) {
            TestSupport.post("/Commonuse/Recharge/submitRecharge", "id", plan, "paytype", "alipay", "openid", u.openid, "token", u.token);
        }
        orders(u).get(2).status = "1"; // test-only: the paid branch
        orders(u).get(2).pay_time = "2024-05-01 10:00:00";
        TabFragment5 tab = Mine.tab("13900000832");
        Mine.click(tab.getView(), R.id.llGmjl);
        PurchaseHistoryActivity history = TestSupport.follow(tab.getActivity(), PurchaseHistoryActivity.class);
        View unpaidPage = page(history, ToBePaidFragment.class);
        RecyclerView unpaid = unpaidPage.findViewById(R.id.biddingRecyclerView);
        RecyclerView done = page(history, PaidFragment.class).findViewById(R.id.biddingRecyclerView);
        // Two unpaid orders and one paid order must appear before the checks.
        TestSupport.waitFor(() -> unpaid.getChildCount() == 2 && done.getChildCount() == 1);
        assertTrue(Mine.texts(history.findViewById(R.id.tabLayout)).contains("待支付|已支付"));
        // The first unpaid row is the 3个月VIP order, which orders(u).get(1) later checks.
        assertTrue(Mine.texts(unpaid.getChildAt(0)), Mine.texts(unpaid.getChildAt(0)).contains("3个月VIP|"));
        assertTrue(Mine.texts(done), Mine.texts(done).contains("交易成功|12个月VIP|2024-05-01 10:00:00|¥898.00"));
        Mine.click(unpaid.getChildAt(0), R.id.payTextView); // pay by Alipay: the stand-in answers unpaid
        // The pay dialog shows that order's price.
        assertEquals("立即支付  ¥ 268.00", Mine.text(Mine.dialog(), R.id.tvPay));
        Mine.click(Mine.dialog(), R.id.llLayout2);
        Mine.click(Mine.dialog(), R.id.tvPay);
        TestSupport.waitFor(() -> "支付错误:支付码支付失败".equals(Mine.toast()));
        // The failed payment leaves the second order unpaid.
        assertEquals("0", orders(u).get(1).status);
        Mine.click(unpaid.getChildAt(0), R.id.cancelView); // cancel, twice: down to the empty state
        // The wait needs both the toast and the row's removal.
        TestSupport.waitFor(() -> "取消成功".equals(Mine.toast()) && unpaid.getChildCount() == 1);
        Mine.click(unpaid.getChildAt(0), R.id.cancelView);
        View empty = unpaidPage.findViewById(R.id.defaultLinearLayout);
        TestSupport.waitFor(() -> unpaid.getChildCount() == 0 && empty.getVisibility() == View.VISIBLE);
        // Cancelling deletes orders from the store, leaving only the paid one.
        assertEquals(1, orders(u).size());
    }
}
