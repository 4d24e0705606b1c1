package com.quavotix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.quavotix.backend.BackendServer;
import com.quavotix.backend.MallApi;
import com.quavotix.fragment.OneFragment;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J29, J56-J61: coupons, and the points mall. */
@RunWith(RobolectricTestRunner.class)
public class CouponMallJobsTest {
    private static final String PAY = "135790";

    @BeforeClass
    public static void backend() {
        Jobs.backend();
    }

    @After
    public void enableClicks() {
        // ButterKnife's debounced clicks are enabled again by a post to the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- one test per job ----

    @Test
    public void j29_claimShopCoupon() {
        String token = Jobs.signIn("13724240029");
        ShopDetailsActivity shop = open(ShopDetailsActivity.class, "id", "1");
        RecyclerView tabs = shop.findViewById(R.id.recycleView_xiangmu);
        Jobs.waitFor("the shop's tabs", () -> count(tabs) >= 5);
        click(row(tabs, 4));
        RecyclerView coupons = visible(shop).findViewById(R.id.recycleView);
        Jobs.waitFor("the shop's coupons", () -> count(coupons) == 2);
        assertEquals("康乐满减券", text(row(coupons, 0), R.id.tv_name));
        assertEquals("¥15.00", text(row(coupons, 0), R.id.tv_money));

        click(row(coupons, 0));
        Jobs.waitFor("the claim", () -> "领取成功".equals(toast()));
        JsonArray mine = myCoupons(token, "1");
        assertEquals(1, mine.size());
        assertEquals("3", mine.get(0).getAsJsonObject().get("coupon_id").getAsString());
        assertEquals(2, count(coupons));
    }

    @Test
    public void j56_myCouponsAndGoUseOne() {
        String mobile = "13724240056";
        String token = Jobs.signIn(mobile);
        address(token, "1");
        ok("userapi/index/getPlatformCoupon", "token", token, "coupon_id", "2");
        ok("userapi/index/getShopCoupon", "token", token, "coupon_id", "4");
        orderWithCoupon(token, couponOf(token, "4"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_ly5));
        Jobs.settle();
        click(main.findViewById(R.id.btn_ypuhuiquan));
        MyCouponListActivity a = next(main, MyCouponListActivity.class);
        RecyclerView unused = a.findViewById(R.id.recycleView);
        RecyclerView used = a.findViewById(R.id.recycleView2);
        Jobs.waitFor("my unused coupons", () -> count(unused) == 1);
        assertEquals("平台满减券", text(row(unused, 0), R.id.tv_name));

        click(a.findViewById(R.id.btn_yishiyong));
        assertEquals(View.VISIBLE, a.findViewById(R.id.refresh2).getVisibility());
        Jobs.waitFor("my used coupons", () -> count(used) == 1 && "康乐无门槛券".equals(text(row(used, 0), R.id.tv_name)));

        click(a.findViewById(R.id.btn_weishiyong));
        Jobs.waitFor("my unused coupons again", () -> count(unused) == 1);
        click(row(unused, 0));
        assertTrue(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(fragment(main, OneFragment.class).isVisible());
    }

    @Test
    public void j57_claimPlatformCoupons() {
        String token = Jobs.signIn("13724240057");
        MyCouponListActivity mine = open(MyCouponListActivity.class, null, null);
        click(mine.findViewById(R.id.btn_huoqu));
        CounponListActivity a = next(mine, CounponListActivity.class);
        RecyclerView list = a.findViewById(R.id.recycleView);
        Jobs.waitFor("the platform's coupons", () -> count(list) == 1);
        assertEquals("平台满减券", text(row(list, 0), R.id.tv_name));

        click(row(list, 0));
        Jobs.waitFor("the claim", () -> "领取成功".equals(toast()));
        JsonArray coupons = myCoupons(token, "1");
        assertEquals(1, coupons.size());
        assertEquals("2", coupons.get(0).getAsJsonObject().get("coupon_id").getAsString());
    }

    @Test
    public void j58_browseThePointsMall() {
        String mobile = "13724240058";
        Jobs.signIn(mobile);
        MallApi.give(mobile, 1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(fragment(main, OneFragment.class).getView().findViewById(R.id.btn_jifenzhuanqu));
        JIFenzZhuanQuActivity a = next(main, JIFenzZhuanQuActivity.class);
        RecyclerView goods = a.findViewById(R.id.rv_order);
        Jobs.waitFor("my points and the goods", () -> "1000".equals(text(a, R.id.tv_total_jifen)) && count(goods) == 3);
        assertEquals("植物按摩精油", text(row(goods, 0), R.id.tv_name));
        assertEquals("200积分", text(row(goods, 0), R.id.tv_score));

        click(row(goods, 1));
        assertEquals("2", started(a, JifengGoodsDesActivity.class).getStringExtra("id"));
        click(a.findViewById(R.id.tv_duihuandingdan));
        started(a, JIfenOrderListActivity.class);
        click(a.findViewById(R.id.tv_jifen_mingxi));
        started(a, JifenDesListActivity.class);
    }

    @Test
    public void j59_redeemGoodsWithPoints() {
        String mobile = "13724240059";
        String token = buyer(mobile, 1000);
        address(token, "1");
        JifengGoodsDesActivity goods = open(JifengGoodsDesActivity.class, "id", "1");
        Jobs.waitFor("the goods", () -> "植物按摩精油".equals(text(goods, R.id.tv_jifen_name)));
        assertEquals("200积分", text(goods, R.id.tv_jifen_money));

        click(goods.findViewById(R.id.btn_xiadan));
        View number = popup();
        ((TextView) number.findViewById(R.id.et_num)).setText("2");
        click(number.findViewById(R.id.pw_dialog_confirm));
        Intent intent = started(goods, JifenConfirmOrderActivity.class);
        assertEquals("2", intent.getStringExtra("number"));
        JifenConfirmOrderActivity confirm = Robolectric.buildActivity(JifenConfirmOrderActivity.class, intent).setup().get();
        Jobs.waitFor("the order to confirm", () -> "400".equals(text(confirm, R.id.tv_shi_paymoney)));
        assertEquals("长安区中山东路8号楼2单元301", text(confirm, R.id.tv_address));

        pay(confirm, PAY);
        Jobs.waitFor("the exchange", () -> confirm.isFinishing());
        assertEquals("兑换成功", toast());
        assertEquals("600", data("userapi/Score/index", "token", token).get("score").getAsString());
        JsonObject order = orders(token).get(0).getAsJsonObject();
        assertEquals("400", order.get("total_score").getAsString());
        assertEquals("1", order.get("status").getAsString());
    }

    @Test
    public void j60_exchangeOrdersAndConfirmReceipt() {
        String token = buyer("13724240060", 1000);
        address(token, "1");
        String shipped = redeem(token, "2");
        MallApi.ship(shipped);
        String waiting = redeem(token, "2");

        JIfenOrderListActivity list = open(JIfenOrderListActivity.class, null, null);
        RecyclerView rows = list.findViewById(R.id.rv_order);
        Jobs.waitFor("my exchange orders", () -> count(rows) == 2);
        assertEquals("待发货", text(row(rows, 0), R.id.tv_state));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.btn_right).getVisibility());
        assertEquals("待收货", text(row(rows, 1), R.id.tv_state));
        click(row(rows, 1).findViewById(R.id.btn_right));
        View ask = popup();
        assertEquals("是否确认收货？", text(ask, R.id.tv_content));
        click(ask.findViewById(R.id.pw_dialog_confirm));
        Jobs.waitFor("receipt confirmed", () -> "已完成".equals(text(row(rows, 1), R.id.tv_state)));
        assertEquals("确认收货成功", toast());

        click(row(rows, 1).findViewById(R.id.ll_item));
        JifenOrderDetailsActivity done = next(list, JifenOrderDetailsActivity.class);
        Jobs.waitFor("the order", () -> "订单已完成".equals(text(done, R.id.tv_order_state)));
        assertEquals("顺丰速运", text(done, R.id.tv_kuaidigongsi));
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());

        MallApi.ship(waiting);
        click(row(rows, 0).findViewById(R.id.btn_left));
        JifenOrderDetailsActivity details = next(list, JifenOrderDetailsActivity.class);
        Jobs.waitFor("the shipped order", () -> "订单待收货".equals(text(details, R.id.tv_order_state)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom).getVisibility());
        click(details.findViewById(R.id.btn_right));
        click(popup().findViewById(R.id.pw_dialog_confirm));
        Jobs.waitFor("receipt confirmed", () -> "订单已完成".equals(text(details, R.id.tv_order_state)));
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom).getVisibility());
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
        assertEquals("兑换艾草泡脚包（30包）x1", text(row(list, 0), R.id.tv_title));
        assertEquals("-150", text(row(list, 0), R.id.tv_score));
        assertEquals("+1000", text(row(list, 1), R.id.tv_score));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void claimingTwiceAndClaimingLoggedOut() {
        String token = Jobs.signIn("13724240101");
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
        ShadowToast.reset();
        click(row(coupons, 1));
        Jobs.waitFor("the refusal", () -> "您已领取过该优惠券".equals(toast()));
        assertEquals(2, myCoupons(token, "1").size());

        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        ShopDetailsActivity guest = open(ShopDetailsActivity.class, "id", "1");
        RecyclerView guestTabs = guest.findViewById(R.id.recycleView_xiangmu);
        Jobs.waitFor("the shop's tabs", () -> count(guestTabs) >= 5);
        click(row(guestTabs, 4));
        assertEquals("请先登录", toast());
        started(guest, LoginActivityNew.class);
    }

    @Test
    public void redeemNeedsNumberAddressPointsAndPayPassword() {
        String mobile = "13724240102";
        String token = buyer(mobile, 100);
        JifengGoodsDesActivity goods = open(JifengGoodsDesActivity.class, "id", "1");
        click(goods.findViewById(R.id.btn_xiadan));
        View number = popup();
        ((TextView) number.findViewById(R.id.et_num)).setText("");
        click(number.findViewById(R.id.pw_dialog_confirm));
        assertEquals("请输入兑换数量", toast());

        JifenConfirmOrderActivity confirm = Robolectric.buildActivity(JifenConfirmOrderActivity.class,
                new Intent().putExtra("id", "1").putExtra("number", "1")).setup().get();
        Jobs.waitFor("the order to confirm", () -> "200".equals(text(confirm, R.id.tv_shi_paymoney)));
        assertEquals("请先选择地址", text(confirm, R.id.tv_address));
        click(confirm.findViewById(R.id.btn_pay));
        assertEquals("请先选择收货地址", toast());

        address(token, "0");
        click(confirm.findViewById(R.id.btn_address));
        AddressManagementListActivity picker = next(confirm, AddressManagementListActivity.class);
        RecyclerView addresses = picker.findViewById(R.id.recycleView);
        Jobs.waitFor("my addresses", () -> count(addresses) == 1);
        click(row(addresses, 0).findViewById(R.id.ll_item));
        assertTrue(picker.isFinishing());
        Jobs.settle();
        assertEquals("长安区中山东路8号楼2单元301", text(confirm, R.id.tv_address));

        click(confirm.findViewById(R.id.btn_pay));
        View password = passwordPopup();
        ((TextView) password.findViewById(R.id.icv_1)).setText("1357");
        click(password.findViewById(R.id.pw_dialog_confirm));
        assertEquals("请输入6位支付密码", toast());
        ((TextView) password.findViewById(R.id.icv_1)).setText(PAY);
        click(password.findViewById(R.id.pw_dialog_confirm));
        Jobs.waitFor("the refusal", () -> "积分不足".equals(toast()));

        MallApi.give(mobile, 1000);
        pay(confirm, "246802");
        Jobs.waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        assertFalse(confirm.isFinishing());
        assertEquals(0, orders(token).size());

        pay(confirm, PAY);
        Jobs.waitFor("the exchange", () -> confirm.isFinishing());
        JsonObject order = orders(token).get(0).getAsJsonObject();
        assertEquals("长安区中山东路8号楼2单元301", order.get("address").getAsString());
        assertEquals("900", data("userapi/Score/index", "token", token).get("score").getAsString());
    }

    @Test
    public void pointsHistoryByDates() {
        String token = buyer("13724240103", 1000);
        JifenDesListActivity a = open(JifenDesListActivity.class, null, null);
        RecyclerView list = a.findViewById(R.id.recycleView);
        Jobs.waitFor("my points history", () -> count(list) == 1);

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.DAY_OF_MONTH, 1);
        click(a.findViewById(R.id.tv_time_start));
        pickDate(lastYear);
        assertEquals(day(lastYear), text(a, R.id.tv_time_start));
        click(a.findViewById(R.id.tv_time_end));
        pickDate(lastYear);
        Jobs.waitFor("no points that day", () -> count(list) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_no_data).getVisibility());

        Calendar before = (Calendar) lastYear.clone();
        before.add(Calendar.YEAR, -1);
        click(a.findViewById(R.id.tv_time_end));
        pickDate(before);
        assertEquals("结束时间要大于开始时间", toast());
        assertEquals(day(lastYear), text(a, R.id.tv_time_end));

        click(a.findViewById(R.id.tv_time_end));
        pickDate(Calendar.getInstance());
        Jobs.waitFor("the points up to today", () -> count(list) == 1);
        assertEquals("积分奖励", text(row(list, 0), R.id.tv_title));
        assertEquals(1, data("userapi/Score/scoreList", "token", token).getAsJsonArray("list").size());
    }

    // ---- backend set-up, through its own endpoints ----

    /** A signed-in account with points and a pay password. */
    private static String buyer(String mobile, int points) {
        String token = Jobs.signIn(mobile);
        MallApi.give(mobile, points);
        ok("userapi/sms/send", "mobile", mobile, "event", "notice");
        ok("userapi/mycenter/changePayPassword", "token", token, "mobile", mobile, "password", PAY,
                "repassword", PAY, "code", BackendServer.state().lastSmsCode(mobile));
        return token;
    }

    private static void address(String token, String isDefault) {
        ok("userapi/mycenter/addAddress", "token", token, "name", "张三", "mobile", "13911112222", "address", "长安区中山东路",
                "detail_address", "8号楼2单元301", "is_default", isDefault, "lat", "38.045", "lng", "114.52");
    }

    /** Exchanges one of goods id at the default address, as JifenConfirmOrderActivity does; the order id. */
    private static String redeem(String token, String id) {
        return data("userapi/Score/payOrder", "token", token, "id", id, "goods_num", "1", "address", "长安区中山东路",
                "detail_address", "8号楼2单元301", "consignee", "张三", "mobile", "13911112222", "password", PAY)
                .get("id").getAsString();
    }

    private static JsonArray orders(String token) {
        return data("userapi/Score/orderlist", "token", token).getAsJsonArray("list");
    }

    private static JsonArray myCoupons(String token, String isUse) {
        return data("userapi/mycenter/couponList", "token", token, "is_use", isUse).getAsJsonArray("data");
    }

    /** The id of the account's coupon made from coupon couponId. */
    private static String couponOf(String token, String couponId) {
        for (JsonElement e : myCoupons(token, "1")) {
            if (couponId.equals(e.getAsJsonObject().get("coupon_id").getAsString())) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no coupon " + couponId);
    }

    /** An order of 康乐 project 2 with 李佳 at the default address, paid in part with the coupon, as ConfirmOrderActivity places one. */
    private static void orderWithCoupon(String token, String coupon) {
        String when = LocalDate.now().plusDays(40) + " 10:00";
        JsonObject preview = data("userapi/order/userOrder", "token", token, "project_id", "2", "technician_ids", "1",
                "address_id", "", "time_point", when, "service_little_ids", "");
        JsonObject tech = preview.getAsJsonArray("technicians_list").get(0).getAsJsonObject();
        String total = new BigDecimal("163.00").add(new BigDecimal(tech.get("car_price").getAsString())).toPlainString();
        ok("userapi/Indexnew/submitOrder", "token", token, "address_id", preview.getAsJsonObject("addressinfo").get("id").getAsString(),
                "service_date_time", when, "project_id", "2", "technicians", "[" + tech + "]", "project_count", "1",
                "coupon_order_id", coupon, "is_open_user_discount", "0", "total_money", total, "remark", "", "service_little_ids", "");
    }

    private static JsonObject ok(String path, String... keyValues) {
        JsonObject reply = Jobs.post(path, keyValues);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply;
    }

    private static JsonObject data(String path, String... keyValues) {
        return ok(path, keyValues).getAsJsonObject("data");
    }

    // ---- screens ----

    /** Pays on the confirm screen: its points check, then the password dialog. */
    private static void pay(JifenConfirmOrderActivity confirm, String password) {
        click(confirm.findViewById(R.id.btn_pay));
        View dialog = passwordPopup();
        ((TextView) dialog.findViewById(R.id.icv_1)).setText(password);
        click(dialog.findViewById(R.id.pw_dialog_confirm));
    }

    /** The password dialog, shown once the points have arrived. */
    private static View passwordPopup() {
        Jobs.waitFor("the password dialog", () -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(R.id.tv_yue) != null;
        });
        return popup();
    }

    /** Sets the date wheels of the picker shown and submits. */
    private static void pickDate(Calendar c) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        List<View> views = new ArrayList<>();
        all(d.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        View submit = null;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                submit = v;
            }
        }
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(c.get(Calendar.DAY_OF_MONTH));
        click(submit);
    }

    private static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** Clicks as a person does: one click, then the main thread runs what it posted. */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    private static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of row pos, laid out as the screen would. */
    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.textView_toast)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The view of the shop tab fragment shown now. */
    private static View visible(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }
}
