/*
 * Exercises the coupon and points-mall screens under Robolectric against a backend that is started
 * once for the whole class. Each test signs in with its own mobile number and seeds state through
 * backend endpoints with the private helpers. It then drives real screens by clicking rows and
 * buttons, and waits on conditions rather than asserting at once. Results are checked both on
 * screen and in the backend's own records: coupon lists, exchange orders and the point score.
 * Screens are closed after every test, so a test can only reach screens it opens itself.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.address;
import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.count;
import static com.quavotix.Jobs.data;
import static com.quavotix.Jobs.fragment;
import static com.quavotix.Jobs.mineTab;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.ok;
import static com.quavotix.Jobs.open;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.passwordPopup;
import static com.quavotix.Jobs.payPassword;
import static com.quavotix.Jobs.pickDate;
import static com.quavotix.Jobs.popup;
import static com.quavotix.Jobs.row;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static com.quavotix.Jobs.type;
import static com.quavotix.Jobs.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.AddressManagementListActivity;
import com.quavotix.activity.CounponListActivity;
import com.quavotix.activity.JIFenzZhuanQuActivity;
import com.quavotix.activity.JIfenOrderListActivity;
import com.quavotix.activity.JifenConfirmOrderActivity;
import com.quavotix.activity.JifenDesListActivity;
import com.quavotix.activity.JifenOrderDetailsActivity;
import com.quavotix.activity.JifengGoodsDesActivity;
import com.quavotix.activity.LoginActivityNew;
import com.quavotix.activity.MyCouponListActivity;
import com.quavotix.activity.ShopDetailsActivity;
import com.quavotix.backend.MallApi;
import com.quavotix.fragment.OneFragment;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs J29, J56-J61: coupons, and the points mall. */
@RunWith(RobolectricTestRunner.class)
public class CouponMallJobsTest {
    /**
     * Pay password that buyer sets for every account and that redeem and pay send by default; a
     * test passes any other six digits to reach the wrong-password refusal.
     */
    private static final String PAY = "135790";

    /**
     * Runs once before any test, so all tests share one backend, and accounts are kept apart only
     * by their distinct mobile numbers.
     */
    @BeforeClass
    public static void backend() {
        Jobs.backend();
    }

    /**
     * Runs after every test, so screens left open by one test are gone before the next opens its
     * own.
     */
    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    // ---- one test per job ----

    @Test
    public void j29_claimShopCoupon() {
        // The token is needed later to read the account's coupons straight from the backend.
        String token = Jobs.signIn("13724240029");
        ShopDetailsActivity shop = open(ShopDetailsActivity.class, "id", "1");
        RecyclerView tabs = shop.findViewById(R.id.recycleView_xiangmu);
        // Waits for at least five tabs because the fifth tab, index 4, is the one that lists the
        // shop's coupons.
        Jobs.waitFor("the shop's tabs", () -> count(tabs) >= 5);
        click(row(tabs, 4));
        // visible(shop) is used because the coupon list belongs to whichever page the tab switch
        // has just shown, not to the activity root.
        RecyclerView coupons = visible(shop).findViewById(R.id.recycleView);
        Jobs.waitFor("the shop's coupons", () -> count(coupons) == 2);
        assertEquals("康乐满减券", text(row(coupons, 0), R.id.tv_name));
        assertEquals("¥15.00", text(row(coupons, 0), R.id.tv_money));

        click(row(coupons, 0));
        // A claim only shows a toast, so the test waits for that text before reading the backend.
        Jobs.waitFor("the claim", () -> "领取成功".equals(toast()));
        JsonArray mine = myCoupons(token, "1");
        assertEquals(1, mine.size());
        // The claimed row's coupon_id is "3", which ties the first shop coupon on screen to the
        // record created in the account.
        assertEquals("3", mine.get(0).getAsJsonObject().get("coupon_id").getAsString());
        // The claimed coupon stays in the shop's list; claiming removes nothing from it.
        assertEquals(2, count(coupons));
    }

    @Test
    public void j56_myCouponsAndGoUseOne() {
        String mobile = "13724240056";
        // The tab and list screens below read this signed-in session, and the token seeds state
        // directly.
        String token = Jobs.signIn(mobile);
        address(token, "1");
        // Claims platform coupon 2 and shop coupon 4. Spending 4 on an order then leaves exactly
        // one unused and one used, which the two list counts below rely on.
        ok("userapi/index/getPlatformCoupon", "token", token, "coupon_id", "2");
        ok("userapi/index/getShopCoupon", "token", token, "coupon_id", "4");
        // couponOf turns template id "4" into the account's own coupon record id, which is what
        // the order submission expects.
        orderWithCoupon(token, couponOf(token, "4"));

        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_ypuhuiquan));
        MyCouponListActivity a = next(MyCouponListActivity.class);
        RecyclerView unused = a.findViewById(R.id.recycleView);
        RecyclerView used = a.findViewById(R.id.recycleView2);
        Jobs.waitFor("my unused coupons", () -> count(unused) == 1);
        assertEquals("平台满减券", text(row(unused, 0), R.id.tv_name));

        Jobs.quiet(); // the screen's first load of the used list asks as the unused tab does
        click(a.findViewById(R.id.btn_yishiyong));
        assertEquals(View.VISIBLE, a.findViewById(R.id.refresh2).getVisibility());
        Jobs.waitFor("my used coupons", () -> count(used) == 1 && "康乐无门槛券".equals(text(row(used, 0), R.id.tv_name)));

        click(a.findViewById(R.id.btn_weishiyong));
        Jobs.waitFor("my unused coupons again", () -> count(unused) == 1);
        click(row(unused, 0));
        // Tapping an unused coupon closes this screen instead of opening another one.
        assertTrue(a.isFinishing());
        // Lets the main looper run the posted work for 150 ms so the main screen has switched to
        // its first tab before the fragment is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(fragment(main, OneFragment.class).isVisible());
    }

    @Test
    public void j57_claimPlatformCoupons() {
        String token = Jobs.signIn("13724240057");
        // Opens the screen with no extra, so only the button below leads on to the platform's
        // list.
        MyCouponListActivity mine = open(MyCouponListActivity.class, null, null);
        click(mine.findViewById(R.id.btn_huoqu));
        CounponListActivity a = next(CounponListActivity.class);
        RecyclerView list = a.findViewById(R.id.recycleView);
        // Only one platform coupon is offered, and the test claims it by tapping its row.
        Jobs.waitFor("the platform's coupons", () -> count(list) == 1);
        assertEquals("平台满减券", text(row(list, 0), R.id.tv_name));

        click(row(list, 0));
        Jobs.waitFor("the claim", () -> "领取成功".equals(toast()));
        JsonArray coupons = myCoupons(token, "1");
        assertEquals(1, coupons.size());
        // coupon_id "2" confirms that the platform coupon, not a shop coupon, was added.
        assertEquals("2", coupons.get(0).getAsJsonObject().get("coupon_id").getAsString());
    }

    @Test
    public void j58_browseThePointsMall() {
        String mobile = "13724240058";
        Jobs.signIn(mobile);
        // Grants 1000 points so the mall header can be checked for exactly "1000".
        MallApi.give(mobile, 1000);
        MainActivity main = mineTab();
        // Checks the entry from the first tab's fragment; the mine tab's own button is checked
        // next, so both routes are covered.
        click(fragment(main, OneFragment.class).getView().findViewById(R.id.btn_jifenzhuanqu));
        opened(JIFenzZhuanQuActivity.class);
        click(main.findViewById(R.id.btn_ll_jifen));
        // opened only yields the intent, so the second route uses next to obtain a live activity
        // whose views can be read.
        JIFenzZhuanQuActivity a = next(JIFenzZhuanQuActivity.class);
        RecyclerView goods = a.findViewById(R.id.rv_order);
        Jobs.waitFor("my points and the goods", () -> "1000".equals(text(a, R.id.tv_total_jifen)) && count(goods) == 3);
        assertEquals("植物按摩精油", text(row(goods, 0), R.id.tv_name));
        assertEquals("200积分", text(row(goods, 0), R.id.tv_score));

        click(row(goods, 1));
        // Row 1 opens the goods page with id "2", which shows that rows keep the backend's goods
        // order.
        assertEquals("2", opened(JifengGoodsDesActivity.class).getStringExtra("id"));
        click(a.findViewById(R.id.tv_duihuandingdan));
        opened(JIfenOrderListActivity.class);
        click(a.findViewById(R.id.tv_jifen_mingxi));
        opened(JifenDesListActivity.class);
    }

    @Test
    public void j59_redeemGoodsWithPoints() {
        String mobile = "13724240059";
        // 1000 points with a pay password set; two goods at 200 each cost 400, leaving the 600
        // asserted at the end.
        String token = buyer(mobile, 1000);
        // The flag "1" address is the one the confirm screen shows without any picking.
        address(token, "1");
        JifengGoodsDesActivity goods = open(JifengGoodsDesActivity.class, "id", "1");
        Jobs.waitFor("the goods", () -> "植物按摩精油".equals(text(goods, R.id.tv_jifen_name)));
        assertEquals("200积分", text(goods, R.id.tv_jifen_money));

        click(goods.findViewById(R.id.btn_xiadan));
        // popup() returns the quantity dialog that the order button just raised.
        View number = popup();
        type(number, R.id.et_num, "2");
        click(number.findViewById(R.id.pw_dialog_confirm));
        Intent intent = opened(JifenConfirmOrderActivity.class);
        assertEquals("2", intent.getStringExtra("number"));
        // The confirm screen is started from the captured intent so that the "number" extra of 2
        // actually reaches it.
        JifenConfirmOrderActivity confirm = start(JifenConfirmOrderActivity.class, intent);
        // "400" is 2 × 200, the total the screen computes from the quantity and the unit price.
        Jobs.waitFor("the order to confirm", () -> "400".equals(text(confirm, R.id.tv_shi_paymoney)));
        assertEquals("长安区中山东路8号楼2单元301", text(confirm, R.id.tv_address));

        pay(confirm, PAY);
        // A successful exchange closes the confirm screen, so its finishing is the signal to wait
        // for.
        Jobs.waitFor("the exchange", () -> confirm.isFinishing());
        assertEquals("兑换成功", toast());
        assertEquals("600", data("userapi/Score/index", "token", token).get("score").getAsString());
        JsonObject order = orders(token).get(0).getAsJsonObject();
        assertEquals("400", order.get("total_score").getAsString());
        // A fresh exchange order carries status "1", the same status the list test shows as not
        // yet shipped.
        assertEquals("1", order.get("status").getAsString());
    }

    @Test
    public void j60_exchangeOrdersAndConfirmReceipt() {
        String token = buyer("13724240060", 1000);
        address(token, "1");
        // Two one-item exchanges of goods 2: the first is shipped at once, the second is left
        // waiting so the list holds one of each state.
        String shipped = redeem(token, "2");
        MallApi.ship(shipped);
        String waiting = redeem(token, "2");

        JIfenOrderListActivity list = open(JIfenOrderListActivity.class, null, null);
        RecyclerView rows = list.findViewById(R.id.rv_order);
        Jobs.waitFor("my exchange orders", () -> count(rows) == 2);
        // Row 0 is the later, unshipped order, so the list expects the newest first, and that row
        // has no right-hand button.
        assertEquals("待发货", text(row(rows, 0), R.id.tv_state));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.btn_right).getVisibility());
        assertEquals("待收货", text(row(rows, 1), R.id.tv_state));
        // Only a shipped row offers the right-hand button, which asks for confirmation before
        // marking receipt.
        click(row(rows, 1).findViewById(R.id.btn_right));
        View ask = popup();
        assertEquals("是否确认收货？", text(ask, R.id.tv_content));
        click(ask.findViewById(R.id.pw_dialog_confirm));
        // Receipt updates the same row in place to the finished state, so row indexes stay valid.
        Jobs.waitFor("receipt confirmed", () -> "已完成".equals(text(row(rows, 1), R.id.tv_state)));
        assertEquals("确认收货成功", toast());

        click(row(rows, 1).findViewById(R.id.ll_item));
        JifenOrderDetailsActivity done = next(JifenOrderDetailsActivity.class);
        Jobs.waitFor("the order", () -> "订单已完成".equals(text(done, R.id.tv_order_state)));
        assertEquals("顺丰速运", text(done, R.id.tv_kuaidigongsi));
        // A finished order's detail screen hides its bottom action bar.
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());

        // Ships the second order before its details are opened, so the screen loads the
        // waiting-for-receipt state.
        MallApi.ship(waiting);
        click(row(rows, 0).findViewById(R.id.btn_left));
        JifenOrderDetailsActivity details = next(JifenOrderDetailsActivity.class);
        Jobs.waitFor("the shipped order", () -> "订单待收货".equals(text(details, R.id.tv_order_state)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom).getVisibility());
        click(details.findViewById(R.id.btn_right));
        click(popup().findViewById(R.id.pw_dialog_confirm));
        Jobs.waitFor("receipt confirmed", () -> "订单已完成".equals(text(details, R.id.tv_order_state)));
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom).getVisibility());
        // Confirming on the details screen also makes the earlier list reload, which turns row 0
        // to finished.
        Jobs.waitFor("the list reloaded", () -> "已完成".equals(text(row(rows, 0), R.id.tv_state)));
    }

    @Test
    public void j61_myPointsHistory() {
        String token = buyer("13724240061", 1000);
        address(token, "1");
        redeem(token, "2");
        JifenDesListActivity a = open(JifenDesListActivity.class, null, null);
        RecyclerView list = a.findViewById(R.id.recycleView);
        Jobs.waitFor("my points history", () -> count(list) == 2);
        // The newest entry is the redemption of goods 2, shown as -150; the +1000 grant from buyer
        // is the older row.
        assertEquals("兑换艾草泡脚包（30包）x1", text(row(list, 0), R.id.tv_title));
        assertEquals("-150", text(row(list, 0), R.id.tv_score));
        assertEquals("+1000", text(row(list, 1), R.id.tv_score));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void claimingTwiceAndClaimingLoggedOut() {
        String token = Jobs.signIn("13724240101");
        // Pre-claims coupon 2 through the backend so the tap on screen must be refused as a
        // repeat.
        ok("userapi/index/getPlatformCoupon", "token", token, "coupon_id", "2");
        CounponListActivity platform = open(CounponListActivity.class, null, null);
        RecyclerView list = platform.findViewById(R.id.recycleView);
        Jobs.waitFor("the platform's coupons", () -> count(list) == 1);
        click(row(list, 0));
        Jobs.waitFor("the refusal", () -> "您已领取过该优惠券".equals(toast()));

        ok("userapi/index/getShopCoupon", "token", token, "coupon_id", "4");
        ShopDetailsActivity shop = open(ShopDetailsActivity.class, "id", "1");
        RecyclerView tabs = shop.findViewById(R.id.recycleView_xiangmu);
        Jobs.waitFor("the shop's tabs", () -> count(tabs) >= 5);
        click(row(tabs, 4));
        RecyclerView coupons = visible(shop).findViewById(R.id.recycleView);
        Jobs.waitFor("the shop's coupons", () -> count(coupons) == 2);
        // Clears toasts so the wait below cannot pass on the identical refusal left over from the
        // platform list.
        ShadowToast.reset();
        // Row 1 is shop coupon 4, which was just claimed through the backend.
        click(row(coupons, 1));
        Jobs.waitFor("the refusal", () -> "您已领取过该优惠券".equals(toast()));
        // Still two coupons, 2 and 4: neither refused tap created a duplicate.
        assertEquals(2, myCoupons(token, "1").size());

        // Saving an empty login token signs the app out for the guest check that follows.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        ShopDetailsActivity guest = open(ShopDetailsActivity.class, "id", "1");
        RecyclerView guestTabs = guest.findViewById(R.id.recycleView_xiangmu);
        Jobs.waitFor("the shop's tabs", () -> count(guestTabs) >= 5);
        click(row(guestTabs, 4));
        // Without a token, tapping the coupon tab prompts to sign in and opens the login screen
        // instead of the list.
        assertEquals("请先登录", toast());
        opened(LoginActivityNew.class);
    }

    @Test
    public void redeemNeedsNumberAddressPointsAndPayPassword() {
        String mobile = "13724240102";
        // Only 100 points, fewer than the 200 the goods cost, so the first correct payment is
        // refused for lack of points.
        String token = buyer(mobile, 100);
        JifengGoodsDesActivity goods = open(JifengGoodsDesActivity.class, "id", "1");
        click(goods.findViewById(R.id.btn_xiadan));
        View number = popup();
        // An empty quantity is refused at the dialog, before any screen opens.
        type(number, R.id.et_num, "");
        click(number.findViewById(R.id.pw_dialog_confirm));
        assertEquals("请输入兑换数量", toast());

        // The confirm screen is started directly with quantity 1, skipping the dialog already
        // checked above.
        JifenConfirmOrderActivity confirm = start(JifenConfirmOrderActivity.class,
                new Intent().putExtra("id", "1").putExtra("number", "1"));
        Jobs.waitFor("the order to confirm", () -> "200".equals(text(confirm, R.id.tv_shi_paymoney)));
        assertEquals("请先选择地址", text(confirm, R.id.tv_address));
        click(confirm.findViewById(R.id.btn_pay));
        // Paying without an address stops at a toast, before any password dialog.
        assertEquals("请先选择收货地址", toast());

        // Added after the screen loaded, so it reaches the confirm screen only through the picker.
        address(token, "0");
        click(confirm.findViewById(R.id.btn_address));
        AddressManagementListActivity picker = next(AddressManagementListActivity.class);
        RecyclerView addresses = picker.findViewById(R.id.recycleView);
        Jobs.waitFor("my addresses", () -> count(addresses) == 1);
        // Picking an address closes the picker, and settle lets the confirm screen apply the
        // result.
        click(row(addresses, 0).findViewById(R.id.ll_item));
        assertTrue(picker.isFinishing());
        Jobs.settle();
        assertEquals("长安区中山东路8号楼2单元301", text(confirm, R.id.tv_address));

        click(confirm.findViewById(R.id.btn_pay));
        View password = passwordPopup();
        // Four digits are refused locally because the password must have six.
        type(password, R.id.icv_1, "1357");
        click(password.findViewById(R.id.pw_dialog_confirm));
        assertEquals("请输入6位支付密码", toast());
        type(password, R.id.icv_1, PAY);
        click(password.findViewById(R.id.pw_dialog_confirm));
        Jobs.waitFor("the refusal", () -> "积分不足".equals(toast()));

        // Adds 1000 to reach 1100, so the next refusal can only come from the wrong password.
        MallApi.give(mobile, 1000);
        pay(confirm, "246802");
        Jobs.waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        assertFalse(confirm.isFinishing());
        // A refused password keeps the screen open and creates no order.
        assertEquals(0, orders(token).size());

        pay(confirm, PAY);
        Jobs.waitFor("the exchange", () -> confirm.isFinishing());
        JsonObject order = orders(token).get(0).getAsJsonObject();
        assertEquals("长安区中山东路8号楼2单元301", order.get("address").getAsString());
        // 900 is 100 + 1000 − 200: the one exchange of goods 1 at the chosen address.
        assertEquals("900", data("userapi/Score/index", "token", token).get("score").getAsString());
    }

    @Test
    public void pointsHistoryByDates() {
        // buyer's grant is the only history entry, dated today.
        String token = buyer("13724240103", 1000);
        JifenDesListActivity a = open(JifenDesListActivity.class, null, null);
        RecyclerView list = a.findViewById(R.id.recycleView);
        Jobs.waitFor("my points history", () -> count(list) == 1);

        // The first day of the month a year ago, set as both start and end, gives a range that
        // misses today's grant.
        LocalDate lastYear = LocalDate.now().minusYears(1).withDayOfMonth(1);
        click(a.findViewById(R.id.tv_time_start));
        pickDate(lastYear);
        assertEquals(lastYear.toString(), text(a, R.id.tv_time_start));
        click(a.findViewById(R.id.tv_time_end));
        pickDate(lastYear);
        Jobs.waitFor("no points that day", () -> count(list) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_no_data).getVisibility());

        // A year before the start, so choosing it as the end must be refused and the end left
        // unchanged.
        LocalDate before = lastYear.minusYears(1);
        click(a.findViewById(R.id.tv_time_end));
        pickDate(before);
        assertEquals("结束时间要大于开始时间", toast());
        assertEquals(lastYear.toString(), text(a, R.id.tv_time_end));
        // Cleared so the assertNull below shows that a pull-to-refresh posts no range error again.
        ShadowToast.reset();
        Jobs.drag(a.findViewById(R.id.refresh), 600);
        Jobs.settle();
        assertNull("the shown range refreshes", toast());

        click(a.findViewById(R.id.tv_time_end));
        // Moving the end to today brings today's grant back into range.
        pickDate(LocalDate.now());
        Jobs.waitFor("the points up to today", () -> count(list) == 1);
        assertEquals("积分奖励", text(row(list, 0), R.id.tv_title));
        // The backend's own list, unfiltered by date, also holds the single grant.
        assertEquals(1, data("userapi/Score/scoreList", "token", token).getAsJsonArray("list").size());
    }

    // ---- backend set-up, through its own endpoints ----

    /** A signed-in account with points and a pay password. */
    private static String buyer(String mobile, int points) {
        // Signs in first, because the pay-password call needs the token along with the mobile.
        String token = Jobs.signIn(mobile);
        MallApi.give(mobile, points);
        payPassword(mobile, token, PAY);
        return token;
    }

    /** Exchanges one of goods id at the default address, as JifenConfirmOrderActivity does; the order id. */
    private static String redeem(String token, String id) {
        // Posts straight to the exchange endpoint with a fixed address and contact, and returns
        // the new order's id from the response.
        return data("userapi/Score/payOrder", "token", token, "id", id, "goods_num", "1", "address", "长安区中山东路",
                "detail_address", "8号楼2单元301", "consignee", "张三", "mobile", "13911112222", "password", PAY)
                .get("id").getAsString();
    }

    private static JsonArray orders(String token) {
        return data("userapi/Score/orderlist", "token", token).getAsJsonArray("list");
    }

    /**
     * is_use is passed through as given; the tests read list "1" for coupons that are claimed but
     * not yet spent.
     */
    private static JsonArray myCoupons(String token, String isUse) {
        return data("userapi/mycenter/couponList", "token", token, "is_use", isUse).getAsJsonArray("data");
    }

    /** The id of the account's coupon made from coupon couponId. */
    private static String couponOf(String token, String couponId) {
        // Maps a coupon template id to the account's own coupon record id; with no match it throws
        // AssertionError so the calling test fails with that id.
        for (JsonElement e : myCoupons(token, "1")) {
            if (couponId.equals(e.getAsJsonObject().get("coupon_id").getAsString())) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no coupon " + couponId);
    }

    /** An order of 康乐 project 2 with 李佳 at the default address, paid in part with the coupon, as ConfirmOrderActivity places one. */
    private static void orderWithCoupon(String token, String coupon) {
        // A slot forty days ahead at 10:00, so the booking time always lies in the future.
        String when = LocalDate.now().plusDays(40) + " 10:00";
        // The preview call, with an empty address_id, returns the default address and the
        // technician whose record is sent back in the submission.
        JsonObject preview = data("userapi/order/userOrder", "token", token, "project_id", "2", "technician_ids", "1",
                "address_id", "", "time_point", when, "service_little_ids", "");
        JsonObject tech = preview.getAsJsonArray("technicians_list").get(0).getAsJsonObject();
        // The total is 163.00 plus the technician's car_price, added with BigDecimal so no
        // rounding creeps in; for example, a car_price of "20" gives "183.00".
        String total = new BigDecimal("163.00").add(new BigDecimal(tech.get("car_price").getAsString())).toPlainString();
        // technicians is sent as a JSON array made by wrapping the preview's technician object in
        // brackets.
        ok("userapi/Indexnew/submitOrder", "token", token, "address_id", preview.getAsJsonObject("addressinfo").get("id").getAsString(),
                "service_date_time", when, "project_id", "2", "technicians", "[" + tech + "]", "project_count", "1",
                "coupon_order_id", coupon, "is_open_user_discount", "0", "total_money", total, "remark", "", "service_little_ids", "");
    }

    // ---- screens ----

    /** Pays on the confirm screen: its points check, then the password dialog. */
    private static void pay(JifenConfirmOrderActivity confirm, String password) {
        // Each call presses pay again, so the password dialog is raised afresh even after a
        // refusal.
        click(confirm.findViewById(R.id.btn_pay));
        View dialog = passwordPopup();
        type(dialog, R.id.icv_1, password);
        click(dialog.findViewById(R.id.pw_dialog_confirm));
    }
}
