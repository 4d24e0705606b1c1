/*
 * Drives the address book, booking and the order confirmation, payment by balance, by WeChat and
 * by an H5 link, the orders tab, and an order's details through its statuses. Set-up mostly goes
 * through the backend's own endpoints (address, placeOrder, OrderApi.paid, advance) so that each
 * test begins with orders already in the status it needs. Where one screen starts another, the
 * test usually reads the started intent with opened() or awaitOpened() and starts that activity
 * itself, so it can also check the extras. The payment helpers build PayActivity with the same
 * extras ConfirmOrderActivity passes, and awaitStarted() waits for a started intent, consuming it
 * when it has no component.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.address;
import static com.quavotix.Jobs.advance;
import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.confirmPopup;
import static com.quavotix.Jobs.controller;
import static com.quavotix.Jobs.data;
import static com.quavotix.Jobs.details;
import static com.quavotix.Jobs.expect;
import static com.quavotix.Jobs.four;
import static com.quavotix.Jobs.id;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.ok;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.orders;
import static com.quavotix.Jobs.ordersTab;
import static com.quavotix.Jobs.passwordPopup;
import static com.quavotix.Jobs.payPassword;
import static com.quavotix.Jobs.placeOrder;
import static com.quavotix.Jobs.popupText;
import static com.quavotix.Jobs.row;
import static com.quavotix.Jobs.rowWith;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static com.quavotix.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.AddOrEditAddressActivity;
import com.quavotix.activity.AddressManagementListActivity;
import com.quavotix.activity.ChoiceCouponActivity;
import com.quavotix.activity.ChoiceJishiListActivity;
import com.quavotix.activity.ChoiceServerTimeActivity;
import com.quavotix.activity.ConfirmOrderActivity;
import com.quavotix.activity.FuwuYuyueActivity;
import com.quavotix.activity.JiShiYuyueActivity;
import com.quavotix.activity.LocationSourceActivity2;
import com.quavotix.activity.LoginActivityNew;
import com.quavotix.activity.OrderDetailsActivity;
import com.quavotix.activity.PayActivity;
import com.quavotix.activity.PingJiaActivity;
import com.quavotix.activity.ServerAddTimeActivity;
import com.quavotix.backend.OrderApi;
import com.quavotix.backend.WalletApi;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J33-J43, J46, J47 and J55: addresses, booking and placing an order, paying it, the orders tab and an order's steps. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Contact phone that the address made by Jobs.address carries; several tests wait for it on
     * the confirmation screen as the sign that the default address has loaded.
     */
    private static final String CONTACT = "13911112222";

    static {
        // Runs once when the class is loaded, before any test, so all tests share one backend.
        Jobs.backend();
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    @Test
    public void j55ManageServiceAddresses() {
        String token = Jobs.signIn("13920225501");
        MainActivity main = start(MainActivity.class, new Intent());
        // btn_ly5 switches to the mine tab; the tab's views exist only after its fragment is
        // built, hence the wait for btn_dizhi.
        click(main, R.id.btn_ly5);
        Jobs.waitFor("the mine tab", () -> main.findViewById(R.id.btn_dizhi) != null);
        click(main, R.id.btn_dizhi);
        AddressManagementListActivity list = next(AddressManagementListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // The empty-list placeholder appears once the address list has loaded with no rows.
        Jobs.waitFor("the empty list", () -> list.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        click(list, R.id.btn_add_address);
        AddOrEditAddressActivity add = next(AddOrEditAddressActivity.class);
        click(add, R.id.btn_choice_address);
        // Robolectric only records the started intent. The test starts the map screen from it and
        // later passes the map's result back to the editor under that same intent.
        Intent pick = opened(LocationSourceActivity2.class);
        LocationSourceActivity2 map = start(LocationSourceActivity2.class, pick);
        RecyclerView places = map.findViewById(R.id.rv_location_source_list);
        Jobs.waitFor("the current position", () -> places.getAdapter().getItemCount() > 0);
        // Tapping the first place finishes the map screen with a result.
        row(places, 0).performClick();
        assertTrue(map.isFinishing());
        // Delivers the map screen's result code and intent to the editor, which fills tv_address
        // from them.
        shadowOf(add).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        String place = text(add, R.id.tv_address);
        assertTrue(place, !place.isEmpty());
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, CONTACT);
        type(add, R.id.et_address_des, "8号楼2单元301");
        click(add, R.id.tv_comit);
        Jobs.waitFor("the address saved", add::isFinishing);
        assertEquals("添加成功", toast());
        // After the editor finishes, the list reloads with the single saved address.
        Jobs.waitFor("the list reloaded", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("张三", text(row(rows, 0), R.id.tv_name));

        // a second address, not default, is made the default in the editor
        ok("userapi/mycenter/addAddress", "token", token, "name", "李四", "mobile", "13922223333", "address", "长安区建设北大街",
                "detail_address", "5号", "is_default", "0", "lat", "38.05", "lng", "114.53");
        JsonArray saved = data("userapi/mycenter/addressList", "token", token).getAsJsonArray("data");
        assertEquals("张三", saved.get(0).getAsJsonObject().get("name").getAsString());
        String second = saved.get(1).getAsJsonObject().get("address_id").getAsString();
        AddOrEditAddressActivity edit = start(AddOrEditAddressActivity.class, new Intent().putExtra("id", second));
        Jobs.waitFor("the address loaded", () -> "李四".equals(text(edit, R.id.et_name)));
        type(edit, R.id.et_name, "李四新");
        // btn_moren marks the edited address as the default before saving.
        click(edit, R.id.btn_moren);
        click(edit, R.id.tv_comit);
        Jobs.waitFor("the address changed", edit::isFinishing);
        assertEquals("修改成功", toast());
        // Once saved, the new default moves to the top of the list, both on screen and in the
        // backend.
        Jobs.waitFor("the new default first", () -> rows.getAdapter().getItemCount() == 2
                && "李四新".equals(text(row(rows, 0), R.id.tv_name)));
        assertEquals("1", data("userapi/mycenter/addressList", "token", token).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("is_default").getAsString());

        // The edit button on the first row opens the same editor, this time with a delete option.
        row(rows, 0).findViewById(R.id.btn_edit).performClick();
        AddOrEditAddressActivity del = next(AddOrEditAddressActivity.class);
        Jobs.waitFor("the address loaded", () -> "李四新".equals(text(del, R.id.et_name)));
        click(del, R.id.tv_del);
        assertEquals("是否确认删除？", popupText());
        confirmPopup();
        Jobs.waitFor("the address deleted", del::isFinishing);
        assertEquals("删除成功", toast());
        Jobs.waitFor("one address left", () -> rows.getAdapter().getItemCount() == 1);
        JsonObject left = data("userapi/mycenter/addressList", "token", token).getAsJsonArray("data").get(0).getAsJsonObject();
        // Deleting the default leaves the one remaining address, and it becomes the default ("1").
        assertEquals("张三", left.get("name").getAsString());
        assertEquals("1", left.get("is_default").getAsString());
    }

    @Test
    public void addressFormChecks() {
        Jobs.signIn("13920225502");
        AddOrEditAddressActivity add = start(AddOrEditAddressActivity.class, new Intent());
        // expect taps the button and asserts the toast. The checks run in order: name, phone,
        // phone length, service address, detail.
        expect(add, R.id.tv_comit, "请输入姓名");
        type(add, R.id.et_name, "张三");
        expect(add, R.id.tv_comit, "请输入手机号");
        // Ten digits: the phone is present but has the wrong length.
        type(add, R.id.et_phone, "1391111222");
        expect(add, R.id.tv_comit, "请输入正确位数的手机号");
        type(add, R.id.et_phone, CONTACT);
        expect(add, R.id.tv_comit, "请选择服务地址");
        // Typing straight into the address field satisfies the service-address check without going
        // through the map.
        type(add, R.id.tv_address, "长安区中山东路");
        expect(add, R.id.tv_comit, "请输入详细地址");
        // Every submit was refused, so the editor is still open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void j33BookATechnicianAndPlaceAnOrder() {
        String token = Jobs.signIn("13920223301");
        // Gives the account a default address, which the confirmation screen loads on its own.
        address(token, "1");
        // Claims platform coupon 2 so that the coupon screen has exactly one row later.
        ok("userapi/index/getPlatformCoupon", "token", token, "coupon_id", "2");
        JiShiYuyueActivity book = start(JiShiYuyueActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView projects = book.findViewById(R.id.recycleView_xiangmu);
        Jobs.waitFor("the technician's projects", () -> projects.getAdapter().getItemCount() > 0);
        rowWith(projects, R.id.tv_name, "中式全身推拿").findViewById(R.id.ll_item).performClick();
        click(book, R.id.btn_xiadan);
        Intent confirmIntent = opened(ConfirmOrderActivity.class);
        // The booking screen passes the technician, project and sub-item ids as strings.
        assertEquals("1", confirmIntent.getStringExtra("technician_ids"));
        assertEquals("1", confirmIntent.getStringExtra("project_id"));
        assertEquals("1", confirmIntent.getStringExtra("service_little_ids"));
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, confirmIntent);
        Jobs.waitFor("the default address", () -> text(confirm, R.id.tv_phone).contains(CONTACT));
        assertEquals("李佳", text(confirm, R.id.mJishiName));

        click(confirm, R.id.btn_jishi);
        ChoiceJishiListActivity techs = next(ChoiceJishiListActivity.class);
        RecyclerView techRows = techs.findViewById(R.id.recycleView);
        Jobs.waitFor("the technicians", () -> techRows.getAdapter().getItemCount() > 0);
        rowWith(techRows, R.id.tv_name, "王芳").performClick();
        click(techs, R.id.btn_add);
        assertTrue(techs.isFinishing());
        Jobs.waitFor("the technician changed", () -> "王芳".equals(text(confirm, R.id.mJishiName)));

        click(confirm, R.id.btn_server_time);
        // Picks a free slot two days ahead, at row index 2 of the seven-day strip.
        pickFreeSlot(next(ChoiceServerTimeActivity.class), 2);
        // The fare shows once a time is chosen, formatted as ¥ plus two decimals, for example
        // ¥12.00.
        Jobs.waitFor("the time and fare", () -> text(confirm, R.id.tv_yunfei_money).matches("¥\\d+\\.\\d\\d")
                && !text(confirm, R.id.tv_time).trim().isEmpty());

        click(confirm, R.id.btn_youhuiquan);
        ChoiceCouponActivity coupons = next(ChoiceCouponActivity.class);
        RecyclerView couponRows = coupons.findViewById(R.id.recycleView);
        Jobs.waitFor("my coupons", () -> couponRows.getAdapter().getItemCount() == 1);
        row(couponRows, 0).performClick();
        assertTrue(coupons.isFinishing());
        Jobs.settle();
        // The coupon takes 10 yuan off and is shown as a negative amount.
        assertEquals("-¥10.00", text(confirm, R.id.tv_youhuiquan_money));
        BigDecimal fare = new BigDecimal(text(confirm, R.id.tv_yunfei_money).substring(1));
        // The fare is read off the screen, so the total depends on the distance: with a fare of
        // 12.00 it is 198.00 + 30.00 + 12.00 - 10.00 = 230.00, shown as ¥230.00.
        BigDecimal total = new BigDecimal("198.00").add(new BigDecimal("30.00")).add(fare).subtract(new BigDecimal("10.00"));
        assertEquals("¥" + total.toPlainString(), text(confirm, R.id.tv_shi_paymoney));

        click(confirm, R.id.btn_pay);
        // The pay screen opens only after the order request returns, so the test waits for the
        // start.
        Intent payIntent = awaitOpened(PayActivity.class);
        assertEquals(total.toPlainString(), payIntent.getStringExtra("totalMoney"));
        PayActivity pay = start(PayActivity.class, payIntent);
        assertEquals("¥" + total.toPlainString(), text(pay, R.id.tv_pay_money));
        // List type "1" holds the unpaid orders; the new order is there with status "0" and the
        // number passed to the pay screen.
        JsonObject saved = rows(token, "1").get(0).getAsJsonObject();
        assertEquals(payIntent.getStringExtra("orderNo"), saved.get("order_num").getAsString());
        assertEquals("0", saved.get("order_status").getAsString());
        // compareTo ignores scale, so "230.00" and "230.0" count as equal.
        assertEquals(0, total.compareTo(new BigDecimal(saved.get("total_money").getAsString())));
        assertEquals("王芳", saved.getAsJsonArray("technicianinfo").get(0).getAsJsonObject().get("technician_username").getAsString());
    }

    @Test
    public void orderFormChecks() {
        // An empty token makes the app treat the user as a guest.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        JiShiYuyueActivity guest = start(JiShiYuyueActivity.class, new Intent().putExtra("id", "1"));
        // A guest who taps to place an order gets a login prompt, and the login screen is started.
        expect(guest, R.id.btn_xiadan, "请先登录");
        opened(LoginActivityNew.class);
        String token = Jobs.signIn("13920223302");
        // After signing in, the same screen asks for a project because none is selected.
        expect(guest, R.id.btn_xiadan, "请选择一个项目");

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent()
                .putExtra("technician_ids", "1").putExtra("project_id", "5").putExtra("service_little_ids", ""));
        Jobs.waitFor("the preview", () -> "李佳".equals(text(confirm, R.id.mJishiName)));
        assertEquals("未设置默认地址，去选择/添加地址", text(confirm, R.id.tv_address));
        assertEquals("请先选择服务地址", text(confirm, R.id.tv_yunfei_money));
        // Without an address the fare is not computed, and paying is refused.
        expect(confirm, R.id.btn_pay, "请选择服务地址");
        address(token, "1");
        click(confirm, R.id.btn_address);
        AddressManagementListActivity book = next(AddressManagementListActivity.class);
        RecyclerView addresses = book.findViewById(R.id.recycleView);
        Jobs.waitFor("my addresses", () -> addresses.getAdapter().getItemCount() == 1);
        row(addresses, 0).performClick();
        assertTrue(book.isFinishing());
        Jobs.waitFor("the chosen address", () -> text(confirm, R.id.tv_phone).contains(CONTACT));
        // With an address, the next refusal is for the missing service time.
        expect(confirm, R.id.btn_pay, "请选择服务时间");

        // Another order takes a slot. Its date and time, split at the space, locate that slot on
        // the time screen.
        JsonObject taken = placeOrder(token, "1");
        String[] when = taken.get("service_date_time").getAsString().split(" ");
        click(confirm, R.id.btn_server_time);
        ChoiceServerTimeActivity times = next(ChoiceServerTimeActivity.class);
        RecyclerView days = times.findViewById(R.id.recycleView_day);
        RecyclerView slots = times.findViewById(R.id.recycleView_time);
        Jobs.waitFor("the days", () -> days.getAdapter().getItemCount() == 7);
        // The day row index is the number of days from today; an order for the day after tomorrow
        // selects row 2.
        row(days, (int) (LocalDate.parse(when[0]).toEpochDay() - LocalDate.now().toEpochDay())).performClick();
        View busy = rowWith(slots, R.id.tv_time, when[1]);
        assertEquals("已约满", text(busy, R.id.tv_state));
        // A full slot shows 已约满, and tapping it only raises a toast.
        busy.performClick();
        assertEquals("当前时间不可预约", toast());
        pickFreeSlot(times, 1);
        Jobs.waitFor("the fare", () -> text(confirm, R.id.tv_yunfei_money).matches("¥\\d+\\.\\d\\d"));

        // Unticking the agreement blocks payment; the second tap ticks it again.
        click(confirm, R.id.btn_xuanze);
        expect(confirm, R.id.btn_pay, "请阅读并同意上门服务协议");
        click(confirm, R.id.btn_xuanze);

        // The claimed coupon cannot be used on this project, and the coupon screen stays open.
        ok("userapi/index/getPlatformCoupon", "token", token, "coupon_id", "2");
        click(confirm, R.id.btn_youhuiquan);
        ChoiceCouponActivity coupons = next(ChoiceCouponActivity.class);
        RecyclerView couponRows = coupons.findViewById(R.id.recycleView);
        Jobs.waitFor("my coupons", () -> couponRows.getAdapter().getItemCount() == 1);
        row(couponRows, 0).performClick();
        assertEquals("您选择的优惠券不可使用", toast());
        assertFalse(coupons.isFinishing());

        // a resting technician of 中式全身推拿, as ConfirmOrderActivity lists them for that project
        ChoiceJishiListActivity techs = start(ChoiceJishiListActivity.class, new Intent()
                .putExtra("technician_ids", "1").putExtra("id", "1"));
        RecyclerView techRows = techs.findViewById(R.id.recycleView);
        Jobs.waitFor("the technicians", () -> techRows.getAdapter().getItemCount() > 0);
        rowWith(techRows, R.id.tv_name, "陈静").performClick();
        assertEquals("请更换选择的技师，此技师不可预约", toast());
    }

    @Test
    public void j34PayWithTheBalance() {
        String mobile = "13920223401";
        String token = Jobs.signIn(mobile);
        // Sets the payment password that the dialog later checks.
        payPassword(mobile, token, "135790");
        // Credits 500.00 so that the dialog shows ¥500.00 and the payment succeeds.
        WalletApi.give(mobile, "500.00");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        PayActivity pay = payScreen(order, "ConfirmOrderActivity").get();
        payFromBalance(pay, "135790", "¥500.00");
        Intent main = awaitOpened(MainActivity.class);
        // After a successful payment, MainActivity is started with tab index 3.
        assertEquals(3, main.getIntExtra("index", 0));
        assertEquals("支付成功", toast());
        // The new balance is 500.00 minus the order's total_money, compared as the backend formats
        // it.
        BigDecimal left = new BigDecimal("500.00").subtract(new BigDecimal(order.get("total_money").getAsString()));
        assertEquals(left.toPlainString(), data("userapi/mycenter/myWallet", "token", token).get("money").getAsString());
        // List type "2" holds the paid order, whose status is now "1".
        JsonObject paid = rows(token, "2").get(0).getAsJsonObject();
        assertEquals(order.get("order_id").getAsString(), paid.get("id").getAsString());
        assertEquals("1", paid.get("order_status").getAsString());
    }

    @Test
    public void balancePaymentRefusals() {
        String mobile = "13920223402";
        String token = Jobs.signIn(mobile);
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        PayActivity noPassword = payScreen(order, "ConfirmOrderActivity").get();
        // Without a payment password the dialog shows a zero balance, and the backend refuses the
        // payment.
        payFromBalance(noPassword, "111111", "¥0.00");
        Jobs.waitFor("the refusal", () -> "请先设置支付密码".equals(toast()));
        // An immediate second tap is refused locally as too frequent.
        expect(noPassword, R.id.btn_pay, "请不要频繁操作");

        payPassword(mobile, token, "246800");
        PayActivity wrong = payScreen(order, "ConfirmOrderActivity").get();
        click(wrong, R.id.btn_yue);
        click(wrong, R.id.btn_pay);
        View dialog = passwordPopup();
        // Five digits are refused before anything is sent.
        type(dialog, R.id.icv_1, "24680");
        dialog.findViewById(R.id.pw_dialog_confirm).performClick();
        assertEquals("请输入6位支付密码", toast());
        type(dialog, R.id.icv_1, "246801");
        dialog.findViewById(R.id.pw_dialog_confirm).performClick();
        // Six digits that are wrong are refused by the backend.
        Jobs.waitFor("the refusal", () -> "支付密码错误".equals(toast()));

        WalletApi.give(mobile, "1.00");
        // A balance of 1.00 is below the total, so the payment is refused and neither the balance
        // nor the order changes.
        payFromBalance(payScreen(order, "ConfirmOrderActivity").get(), "246800", "¥1.00");
        Jobs.waitFor("the refusal", () -> "余额不足，请先充值或选择其他支付方式".equals(toast()));
        assertEquals("1.00", data("userapi/mycenter/myWallet", "token", token).get("money").getAsString());
        assertEquals("0", rows(token, "1").get(0).getAsJsonObject().get("order_status").getAsString());
    }

    @Test
    public void j35PayWithWeChat() {
        String token = Jobs.signIn("13920223501");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        ActivityController<PayActivity> screen = payScreen(order, "ConfirmOrderActivity");
        PayActivity pay = screen.get();
        click(pay, R.id.btn_weixin);
        click(pay, R.id.btn_pay);
        // Choosing this method first shows a question dialog, and confirming it is what leads to
        // the order details.
        Jobs.waitFor("the payment question", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.tv_confirm).performClick();
        Intent details = awaitOpened(OrderDetailsActivity.class);
        assertEquals("支付失败", toast());
        // The details screen is opened with the order's out_trade_no as order_number.
        assertEquals(order.get("out_trade_no").getAsString(), details.getStringExtra("order_number"));
        OrderDetailsActivity unpaid = start(OrderDetailsActivity.class, details);
        Jobs.waitFor("the unpaid order", () -> ("¥" + order.get("total_money").getAsString()).equals(text(unpaid, R.id.tv_xiaoji_money)));
        assertEquals("去支付", text(unpaid, R.id.btn_right));
        // Pausing and resuming the pay screen triggers its check on return, which reports the
        // order unpaid.
        screen.pause().resume();
        Jobs.waitFor("the check on return", () -> "支付失败或取消".equals(toast()));
        assertEquals("0", rows(token, "1").get(0).getAsJsonObject().get("order_status").getAsString());
    }

    @Test
    public void j36PayThroughTheH5Link() {
        String token = Jobs.signIn("13920223601");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        ActivityController<PayActivity> screen = payScreen(order, "ConfirmOrderActivity");
        PayActivity pay = screen.get();
        // The H5 option must be visible before it can be chosen.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_zhifubao).getVisibility());
        click(pay, R.id.btn_zhifubao);
        click(pay, R.id.btn_pay);
        // The link payment starts an ACTION_VIEW intent whose URL contains the out_trade_no.
        Jobs.waitFor("the payment page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains(order.get("out_trade_no").getAsString()));
        screen.pause().resume();
        Jobs.waitFor("the check on return", () -> "支付失败或取消".equals(toast()));
        screen.newIntent(new Intent().setData(Uri.parse("quavotix://pay"))); // a return without a code
        // A return link carrying code=cancel shows its decoded errmsg as a toast; the return
        // without a code before it leaves the toast to this one.
        screen.newIntent(new Intent().setData(Uri.parse("quavotix://pay?code=cancel&errmsg=" + Uri.encode("用户取消支付"))));
        assertEquals("用户取消支付", toast());
        assertEquals("0", rows(token, "1").get(0).getAsJsonObject().get("order_status").getAsString());
    }

    @Test
    public void j37PayAnUnpaidOrderLater() {
        String token = Jobs.signIn("13920223701");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        String total = order.get("total_money").getAsString();
        MainActivity main = ordersTab();
        // List type "1" is the unpaid tab, where the row's right button offers to pay now.
        RecyclerView unpaid = orders(main, "1");
        Jobs.waitFor("the unpaid order", () -> unpaid.getAdapter().getItemCount() == 1);
        TextView payNow = row(unpaid, 0).findViewById(R.id.btn_right);
        assertEquals("立即付款", payNow.getText().toString());
        payNow.performClick();
        Intent intent = awaitOpened(PayActivity.class);
        // Paying from the list still passes from="ConfirmOrderActivity"; paying from the details
        // screen passes from="OrderDetailsActivity".
        assertEquals("ConfirmOrderActivity", intent.getStringExtra("from"));
        assertEquals(order.get("out_trade_no").getAsString(), intent.getStringExtra("orderNo"));
        PayActivity pay = start(PayActivity.class, intent);
        assertEquals("¥" + total, text(pay, R.id.tv_pay_money));
        // The remaining payment time is shown as a countdown containing mm:ss.
        assertTrue(text(pay, R.id.tv_shengyu_time), text(pay, R.id.tv_shengyu_time).matches(".*\\d\\d:\\d\\d.*"));

        OrderDetailsActivity details = details(order, "0");
        Jobs.waitFor("the details", () -> ("¥" + total).equals(text(details, R.id.tv_xiaoji_money)));
        click(details, R.id.btn_right);
        Intent again = awaitOpened(PayActivity.class);
        assertEquals("OrderDetailsActivity", again.getStringExtra("from"));
        assertEquals(total, again.getStringExtra("totalMoney"));
    }

    @Test
    public void j38CancelAnUnpaidOrder() {
        String token = Jobs.signIn("13920223801");
        address(token, "1");
        placeOrder(token, "2");
        MainActivity main = ordersTab();
        RecyclerView all = orders(main, "0");
        Jobs.waitFor("the order", () -> all.getAdapter().getItemCount() == 1);
        // An unpaid order's left button cancels it after a confirmation popup.
        TextView cancel = row(all, 0).findViewById(R.id.btn_left);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        assertEquals("是否确认取消订单？", popupText());
        confirmPopup();
        Jobs.waitFor("the order gone", () -> all.getAdapter().getItemCount() == 0);
        assertEquals("订单已取消", toast());
        // Cancelling removes the order from the backend's unpaid list as well.
        assertEquals(0, rows(token, "1").size());
    }

    @Test
    public void j39MyOrdersByStatus() {
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        MainActivity guest = start(MainActivity.class, new Intent());
        // A guest who taps the orders tab button is sent to log in.
        expect(guest, R.id.btn_ly4, "请先登录");
        opened(LoginActivityNew.class);

        String token = Jobs.signIn("13920223901");
        address(token, "1");
        // Four orders in four statuses: unpaid, paid, then advanced to 3 and to 4.
        placeOrder(token, "2");
        paid(placeOrder(token, "2"));
        reach(placeOrder(token, "2"), "3");
        reach(placeOrder(token, "2"), "4");
        MainActivity main = ordersTab();
        TabLayout tabs = four(main).getView().findViewById(R.id.tab_order_one);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "待支付", "待接单", "待服务", "服务中"), titles);
        // The all tab lists them newest first, not in status order.
        assertEquals(Arrays.asList("待支付", "服务中", "待服务", "待接单"), states(orders(main, "0"), 4));
        assertEquals(Arrays.asList("待支付"), states(orders(main, "1"), 1));
        assertEquals(Arrays.asList("待接单"), states(orders(main, "2"), 1));
        assertEquals(Arrays.asList("待服务"), states(orders(main, "3"), 1));
        // Status 4 (服务中) is listed under tab type "5", not "4".
        assertEquals(Arrays.asList("服务中"), states(orders(main, "5"), 1));
    }

    @Test
    public void j40ViewAnOrdersDetails() {
        String token = Jobs.signIn("13920224001");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        reach(order, "3");
        MainActivity main = ordersTab();
        RecyclerView toServe = orders(main, "3");
        Jobs.waitFor("the order", () -> toServe.getAdapter().getItemCount() == 1);
        row(toServe, 0).performClick();
        Intent intent = opened(OrderDetailsActivity.class);
        // The list passes the order's status string to the details screen.
        assertEquals("3", intent.getStringExtra("orderState"));
        OrderDetailsActivity details = start(OrderDetailsActivity.class, intent);
        Jobs.waitFor("the details", () -> "订单待服务".equals(text(details, R.id.tv_order_state)));
        assertEquals("足底按摩", text(details, R.id.tv_server_name));
        assertEquals("长安区中山东路8号楼2单元301", text(details, R.id.tv_address));
        assertEquals(order.get("out_trade_no").getAsString(), text(details, R.id.tv_dingdanbianhao));
        assertEquals("微信", text(details, R.id.tv_pay_type));
        assertEquals("¥" + order.get("total_money").getAsString(), text(details, R.id.tv_xiaoji_money));
        assertEquals("申请退款", text(details, R.id.btn_left));
        assertEquals("我要加钟", text(details, R.id.btn_right));
        RecyclerView techs = details.findViewById(R.id.recycleView_jishi);
        assertEquals("王芳", text(row(techs, 0), R.id.tv_name));
    }

    @Test
    public void j41CallTheTechnicianOrShop() {
        String token = Jobs.signIn("13920224101");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        reach(order, "3");
        OrderDetailsActivity details = details(order, "3");
        Jobs.waitFor("the details", () -> "订单待服务".equals(text(details, R.id.tv_order_state)));
        row(details.findViewById(R.id.recycleView_jishi), 0).performClick();
        assertEquals("是否确认联系技师？", popupText());
        confirmPopup();
        // The technician's number comes from the backend, and a dial intent for it is started.
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The technician's number is 170 followed by eight digits.
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:170\\d{8}"));
        assertEquals("获取成功", toast());

        click(details, R.id.btn_shop_phone);
        assertEquals("是否确认联系商家？", popupText());
        confirmPopup();
        Intent shop = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, shop.getAction());
        // The shop's phone goes through the same confirmation and dial intent.
        assertTrue(shop.getDataString(), shop.getDataString().matches("tel:\\d+"));
    }

    @Test
    public void anOrderMovingThroughItsStates() {
        String token = Jobs.signIn("13920224102");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        OrderDetailsActivity unpaid = details(order, "0");
        Jobs.waitFor("unpaid", () -> text(unpaid, R.id.tv_order_state).startsWith("订单待支付"));
        assertEquals("去支付", text(unpaid, R.id.btn_right));
        assertEquals("取消订单", text(unpaid, R.id.btn_left));
        row(unpaid.findViewById(R.id.recycleView_jishi), 0).performClick();
        // While unpaid, tapping the technician only raises a toast.
        assertEquals("待支付订单不可以联系技师", toast());

        paid(order);
        OrderDetailsActivity accepting = details(order, "1");
        Jobs.waitFor("awaiting the shop", () -> "订单待接单".equals(text(accepting, R.id.tv_order_state)));
        assertEquals("申请退款", text(accepting, R.id.btn_left));
        row(accepting.findViewById(R.id.recycleView_jishi), 0).performClick();
        assertEquals("待接单订单不可以联系技师", toast());

        // Advances the paid order to status 4, in service.
        advance(order, "4");
        OrderDetailsActivity serving = details(order, "4");
        Jobs.waitFor("in service", () -> "服务完成".equals(text(serving, R.id.btn_right)));
        assertEquals("我要加钟", text(serving, R.id.btn_left));
        assertTrue(text(serving, R.id.tv_order_state).startsWith("订单服务中"));

        // Completing through the endpoint moves the order to status 5. Depending on the review
        // state, the details show either awaiting review or completed.
        ok("userapi/ordernew/serviceComplete", "token", token, "order_id", id(order));
        OrderDetailsActivity done = details(order, "5");
        Jobs.waitFor("service done", () -> text(done, R.id.tv_order_state).matches("订单待评价|订单已完成"));
        row(done.findViewById(R.id.recycleView_jishi), 0).performClick();
        assertEquals("服务完成后就不可以再联系技师", toast());
        expect(done, R.id.btn_shop_phone, "服务完成后就不可以再联系商家");

        JsonObject refused = placeOrder(token, "2");
        paid(refused);
        // The shop refuses the paid order, which puts it in status 7; there it can only be
        // deleted.
        OrderApi.refuse(id(refused));
        OrderDetailsActivity no = details(refused, "7");
        Jobs.waitFor("refused", () -> "订单已拒绝".equals(text(no, R.id.tv_order_state)));
        assertEquals("删除订单", text(no, R.id.btn_left));
        assertEquals(View.GONE, no.findViewById(R.id.btn_right).getVisibility());
    }

    @Test
    public void j42AddServiceTimeAndPayIt() {
        String mobile = "13920224201";
        String token = Jobs.signIn(mobile);
        payPassword(mobile, token, "135791");
        WalletApi.give(mobile, "500.00");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        reach(order, "3");
        OrderDetailsActivity details = details(order, "3");
        Jobs.waitFor("the details", () -> "我要加钟".equals(text(details, R.id.btn_right)));
        click(details, R.id.btn_right);
        // Adding time is offered for the order's shop, whose id is passed as shop_id "1".
        Intent intent = opened(ServerAddTimeActivity.class);
        assertEquals("1", intent.getStringExtra("shop_id"));
        ServerAddTimeActivity add = start(ServerAddTimeActivity.class, intent);
        RecyclerView projects = add.findViewById(R.id.recycleView);
        Jobs.waitFor("the shop's projects", () -> projects.getAdapter().getItemCount() > 0);
        View first = row(projects, 0);
        first.findViewById(R.id.btn_jia).performClick();
        // Keeps only digits and the point, so a price shown as ¥ 98.00 becomes 98.00.
        String price = text(row(projects, 0), R.id.tv_price).replaceAll("[^0-9.]", "");
        assertEquals("1", text(row(projects, 0), R.id.tv_num));
        assertEquals("¥ " + price, text(add, R.id.tv_money));
        // Pulling the list down 600 px reloads the projects, which resets every count to 0.
        Jobs.drag(add.findViewById(R.id.refresh), 600);
        Jobs.waitFor("the projects reloaded", () -> "0".equals(text(row(projects, 0), R.id.tv_num)));
        // After the reload the total is 0.00 again, so the total never counts items that are no
        // longer shown.
        assertEquals("the total follows the reloaded counts", "¥ 0.00", text(add, R.id.tv_money));
        row(projects, 0).findViewById(R.id.btn_jia).performClick();
        assertEquals("¥ " + price, text(add, R.id.tv_money));
        click(add, R.id.btn_pay);
        Intent payIntent = awaitOpened(PayActivity.class);
        assertEquals("ServerAddTimeActivity", payIntent.getStringExtra("from"));
        PayActivity pay = start(PayActivity.class, payIntent);
        Jobs.settle();
        // Paying for added time has no remaining-time countdown; the row is invisible.
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.ll_shengyu_time).getVisibility());
        payFromBalance(pay, "135791", "¥500.00");
        awaitOpened(MainActivity.class);
        assertEquals("支付成功", toast());
        JsonObject info = data("userapi/order/orderInfo", "token", token, "order_id", id(order));
        assertEquals("1", info.get("is_have_addclock").getAsString());
        // The order records added time whose total equals the one item's price, and the balance
        // drops by that price.
        assertEquals(0, new BigDecimal(price).compareTo(new BigDecimal(info.get("addclock_total_money").getAsString())));
        assertEquals(new BigDecimal("500.00").subtract(new BigDecimal(price)).toPlainString(),
                data("userapi/mycenter/myWallet", "token", token).get("money").getAsString());
    }

    @Test
    public void j43ConfirmTheServiceIsComplete() {
        String token = Jobs.signIn("13920224301");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        reach(order, "4");
        OrderDetailsActivity details = details(order, "4");
        Jobs.waitFor("in service", () -> "服务完成".equals(text(details, R.id.btn_right)));
        click(details, R.id.btn_right);
        // Confirms the completion popup, after which the review screen is started with the order
        // id.
        confirmPopup();
        Intent review = awaitOpened(PingJiaActivity.class);
        assertEquals(id(order), review.getStringExtra("id"));
        assertEquals("服务已完成", toast());
        assertEquals("5", data("userapi/order/orderInfo", "token", token, "order_id", id(order)).get("order_status").getAsString());
        Jobs.waitFor("the details reloaded", () -> !text(details, R.id.tv_order_state).startsWith("订单服务中"));
        String state = text(details, R.id.tv_order_state);
        // Two seconds on the main looper: if the service countdown were still running, the state
        // text would change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("the service countdown stopped", state, text(details, R.id.tv_order_state));

        JsonObject listed = placeOrder(token, "2");
        reach(listed, "4");
        RecyclerView serving = orders(ordersTab(), "5");
        Jobs.waitFor("the order in service", () -> serving.getAdapter().getItemCount() == 1);
        // Clears earlier started intents so that exactly the starts from this tap are checked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(serving, 0).findViewById(R.id.btn_right).performClick();
        confirmPopup();
        assertEquals(id(listed), awaitOpened(PingJiaActivity.class).getStringExtra("id"));
        // Confirming from the list starts one review screen, not two.
        assertNull("one review screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j46DeleteAnOrder() {
        String token = Jobs.signIn("13920224601");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        paid(order);
        OrderApi.refuse(id(order));
        MainActivity main = ordersTab();
        RecyclerView all = orders(main, "0");
        Jobs.waitFor("the refused order", () -> all.getAdapter().getItemCount() == 1);
        // A refused order shows 已拒绝, and its left button deletes it.
        assertEquals("已拒绝", text(row(all, 0), R.id.tv_order_state));
        row(all, 0).findViewById(R.id.btn_left).performClick();
        assertEquals("是否确认删除订单？", popupText());
        confirmPopup();
        Jobs.waitFor("the order gone", () -> all.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", toast());
        // After deletion the all list (type "0") is empty in the backend too.
        assertEquals(0, rows(token, "0").size());
    }

    @Test
    public void j47OrderTheSameAgain() {
        String token = Jobs.signIn("13920224701");
        address(token, "1");
        JsonObject order = placeOrder(token, "2");
        reach(order, "4");
        // Completed and then reviewed through the endpoints, the order shows as 已完成.
        ok("userapi/ordernew/serviceComplete", "token", token, "order_id", id(order));
        ok("userapi/order/toEvaluation", "token", token, "order_id", id(order), "type", "1", "content", "很好",
                "evaluation_true_description", "5", "evaluation_service_skill", "5", "evaluation_service_attitude", "5");
        MainActivity main = ordersTab();
        RecyclerView all = orders(main, "0");
        Jobs.waitFor("the completed order", () -> all.getAdapter().getItemCount() == 1);
        assertEquals("已完成", text(row(all, 0), R.id.tv_order_state));
        TextView again = row(all, 0).findViewById(R.id.btn_right);
        assertEquals("再来一单", again.getText().toString());
        again.performClick();
        Intent intent = opened(FuwuYuyueActivity.class);
        // Ordering again opens the project page for project id "5", which is the order's project.
        assertEquals("5", intent.getStringExtra("id"));
        FuwuYuyueActivity project = start(FuwuYuyueActivity.class, intent);
        Jobs.waitFor("the project", () -> "足底按摩".equals(text(project, R.id.tv_name)));
    }

    // ---- set-up through the backend's own endpoints

    /** The payment provider's notice (WeChat) for the order: status "1". */
    private static void paid(JsonObject order) {
        // Marks the order paid by its out_trade_no, which sets its status to "1".
        OrderApi.paid(order.get("out_trade_no").getAsString());
    }

    /** Paid, then the shop's and the technician's steps until the order has status. */
    private static void reach(JsonObject order, String status) {
        paid(order);
        // advance then takes the paid order through the shop's and technician's steps until it
        // reaches status.
        advance(order, status);
    }

    /** Rows of my order list of type (the backend's answer to orderList). */
    private static JsonArray rows(String token, String type) {
        // The rows sit under order_list.data in the endpoint's data object.
        return data("userapi/order/orderList", "token", token, "type", type).getAsJsonObject("order_list").getAsJsonArray("data");
    }

    // ---- screens

    /** PayActivity as ConfirmOrderActivity (or OrderDetailsActivity) opens it for the order, its settings answered. */
    private static ActivityController<PayActivity> payScreen(JsonObject order, String from) {
        // The extras are the same ones the confirmation screen passes; times carries the order's
        // cancel_expired_order.
        ActivityController<PayActivity> screen = controller(PayActivity.class, new Intent()
                .putExtra("from", from).putExtra("totalMoney", order.get("total_money").getAsString())
                .putExtra("times", order.get("cancel_expired_order").getAsString())
                .putExtra("orderNo", order.get("out_trade_no").getAsString()).putExtra("orderId", id(order)));
        // Settling answers the screen's start-up requests before the test taps anything.
        Jobs.settle();
        return screen;
    }

    private static List<String> states(RecyclerView list, int count) {
        // Waits until the list shows count rows, then reads each row's status label in order.
        Jobs.waitFor(count + " orders", () -> list.getAdapter().getItemCount() == count);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            states.add(text(row(list, i), R.id.tv_order_state));
        }
        return states;
    }

    /** Pays on the pay screen from the balance, typing password into the password dialog that shows balance. */
    private static void payFromBalance(PayActivity pay, String password, String balance) {
        click(pay, R.id.btn_yue);
        click(pay, R.id.btn_pay);
        View dialog = passwordPopup();
        // The dialog shows the balance, so the test also checks the balance as the backend reports
        // it.
        assertEquals(balance, text(dialog, R.id.tv_yue));
        type(dialog, R.id.icv_1, password);
        // The confirm tap sends the password; any refusal or success comes back asynchronously.
        dialog.findViewById(R.id.pw_dialog_confirm).performClick();
    }

    /** Picks the first free slot of the day at index day and closes the time screen. */
    private static void pickFreeSlot(ChoiceServerTimeActivity times, int day) {
        RecyclerView days = times.findViewById(R.id.recycleView_day);
        RecyclerView slots = times.findViewById(R.id.recycleView_time);
        // The strip always offers seven days, starting today.
        Jobs.waitFor("the days", () -> days.getAdapter().getItemCount() == 7);
        row(days, day).performClick();
        // Takes the first slot marked 可预约; choosing it closes the time screen.
        rowWith(slots, R.id.tv_state, "可预约").performClick();
        assertTrue(times.isFinishing());
    }

    private static Intent awaitOpened(Class<? extends Activity> type) {
        // Waits until something has been started, then takes the intent for type.
        awaitStarted();
        return opened(type);
    }

    private static Intent awaitStarted() {
        Jobs.waitFor("a screen started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // An implicit intent with no component, such as a dial, is consumed and returned. Any
        // other intent is only peeked, so opened(type) can still take it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent() == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
