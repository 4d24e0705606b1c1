/*
 * Robolectric tests that drive the wallet screens against the backend started once per class in
 * the static block. The screens covered are balance, recharge, balance history, payout accounts,
 * withdrawal and earnings. Each test signs in a fresh mobile number and seeds money or accounts
 * through WalletApi or the backend's own endpoints. It then taps through activities and waits for
 * toasts, texts or adapter counts. It cross-checks results by reading the backend again through
 * the balance and data helpers. The @After hook closes screens, so no activity outlives its test.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.controller;
import static com.quavotix.Jobs.data;
import static com.quavotix.Jobs.expect;
import static com.quavotix.Jobs.mineTab;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.ok;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.passwordPopup;
import static com.quavotix.Jobs.payPassword;
import static com.quavotix.Jobs.row;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static com.quavotix.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.ChongzhiZhekouActivity;
import com.quavotix.activity.EditWeiXinActivity;
import com.quavotix.activity.EditYinHangkaActivity;
import com.quavotix.activity.EditZhiFuBaoActivity;
import com.quavotix.activity.MyWalletActivity;
import com.quavotix.activity.ShouYiListActivity;
import com.quavotix.activity.TiXianDesActivity;
import com.quavotix.activity.TixianActivity;
import com.quavotix.activity.TuiGuangHouTai2Activity;
import com.quavotix.activity.YuEDesActivity;
import com.quavotix.backend.BackendServer;
import com.quavotix.backend.WalletApi;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J62-J68: the wallet, recharging, balance history, payout accounts, withdrawals and earnings. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    static {
        // Runs once when the class loads, before any test, so each test finds the backend already
        // up.
        Jobs.backend();
    }

    @After
    public void closeScreens() {
        // Closes any activity a test left open, so the next test's next and opened calls only see
        // screens it started itself.
        Jobs.closeScreens();
    }

    @Test
    public void j62OpenMyWallet() {
        String mobile = "13920256201";
        Jobs.signIn(mobile);
        WalletApi.give(mobile, "88.50");
        MainActivity main = mineTab();
        click(main, R.id.btn_wodeqianbao);
        MyWalletActivity wallet = next(MyWalletActivity.class);
        // The balance is written with a space after the yuan sign and two decimals. For example,
        // 88.50 given shows as "¥ 88.50".
        Jobs.waitFor("the balance", () -> "¥ 88.50".equals(text(wallet, R.id.tv_money)));
        // buttons and targets are parallel arrays: the button at index i must open the activity
        // class at the same index.
        int[] buttons = {R.id.btn_chongzhi, R.id.btn_yue_mingxi, R.id.btn_tixian, R.id.btn_tixian_jilu};
        Class<?>[] targets = {ChongzhiZhekouActivity.class, YuEDesActivity.class, TixianActivity.class, TiXianDesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(wallet, buttons[i]);
            opened(targets[i]);
        }
    }

    @Test
    public void j63RechargeCountsOnlyOncePaid() {
        String mobile = "13920256301";
        String token = Jobs.signIn(mobile);
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        Jobs.waitFor("the balance", () -> "¥ 0.00".equals(text(wallet, R.id.tv_money)));
        click(wallet, R.id.btn_chongzhi);
        // Wraps the already opened recharge activity in a controller, so the test can pause and
        // resume it later to act out leaving for the browser and coming back.
        ActivityController<ChongzhiZhekouActivity> screen = controller(ChongzhiZhekouActivity.class, opened(ChongzhiZhekouActivity.class));
        ChongzhiZhekouActivity recharge = screen.get();
        RecyclerView packages = recharge.findViewById(R.id.recycleView);
        // The recharge screen lists four packages. settle lets pending work finish before the rows
        // are read.
        Jobs.waitFor("the packages", () -> packages.getAdapter().getItemCount() == 4);
        Jobs.settle();
        assertEquals("¥300.00", text(row(packages, 1), R.id.tv_money));
        row(packages, 1).findViewById(R.id.tv_money).performClick();
        click(recharge, R.id.btn_zhifubao);
        click(recharge, R.id.btn_pay);
        // Choosing Alipay opens the payment page as an ACTION_VIEW intent. Its order_num query
        // parameter is the order that rechargePaid later marks paid.
        Jobs.waitFor("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String orderNum = browser.getData().getQueryParameter("order_num");

        // back from the browser: the payment stand-in never pays
        screen.pause().resume();
        Jobs.waitFor("the payment status", () -> "支付取消或失败".equals(toast()));
        assertFalse(recharge.isFinishing());
        assertEquals("0.00", balance(token));

        // the provider's notice, then back once more
        WalletApi.rechargePaid(orderNum);
        // After the paid notice, a second return must finish the recharge screen with the success
        // toast. The wallet started earlier then shows the credited balance.
        screen.pause().resume();
        Jobs.waitFor("the payment", recharge::isFinishing);
        assertEquals("支付成功", toast());
        Jobs.waitFor("the wallet refreshed", () -> "¥ 340.00".equals(text(wallet, R.id.tv_money)));
    }

    @Test
    public void rechargeChecksTheReferrerCode() {
        String token = Jobs.signIn("13920256302");
        ChongzhiZhekouActivity recharge = start(ChongzhiZhekouActivity.class, new Intent());
        RecyclerView packages = recharge.findViewById(R.id.recycleView);
        Jobs.waitFor("the packages", () -> packages.getAdapter().getItemCount() == 4);
        Jobs.settle();
        // An unknown referrer id gets the not-found toast and keeps the referrer panel hidden. Id
        // 1 fills in a name and shows the panel.
        type(recharge, R.id.mJishiIdEt, "999");
        click(recharge, R.id.mJishSearchBtn);
        Jobs.waitFor("the refusal", () -> "未找到该技师".equals(toast()));
        assertEquals(View.GONE, recharge.findViewById(R.id.mJishiRoot).getVisibility());
        type(recharge, R.id.mJishiIdEt, "1");
        click(recharge, R.id.mJishSearchBtn);
        Jobs.waitFor("the technician", () -> "李佳".equals(text(recharge, R.id.mJishiName)));
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.mJishiRoot).getVisibility());

        // WeChat (the default) runs up to the SDK, which reports nothing paid
        click(recharge, R.id.btn_pay);
        // Waits until the latest dialog is no longer showing, taken here as the end of the pay
        // request. Nothing was paid, so the screen stays open and the balance is still 0.00.
        Jobs.waitFor("the reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(recharge.isFinishing());
        assertEquals("0.00", balance(token));
    }

    @Test
    public void j64SeeBalanceHistory() {
        String mobile = "13920256401";
        Jobs.signIn(mobile);
        WalletApi.give(mobile, "100.00");
        WalletApi.spend(mobile, "30.00");
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        click(wallet, R.id.btn_yue_mingxi);
        YuEDesActivity history = next(YuEDesActivity.class);
        RecyclerView rows = history.findViewById(R.id.recycleView);
        // Two rows after one top-up and one spend, newest first. The spend of 30.00 is row 0 as
        // "-30.00", and the top-up of 100.00 is row 1 as "+100.00".
        Jobs.waitFor("the history", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("到店消费", text(row(rows, 0), R.id.tv_title));
        assertEquals("-30.00", text(row(rows, 0), R.id.tv_money));
        assertEquals("充值", text(row(rows, 1), R.id.tv_title));
        assertEquals("+100.00", text(row(rows, 1), R.id.tv_money));
    }

    @Test
    public void balanceHistoryDatesFilterAndMustNotBeReversed() {
        String mobile = "13920256402";
        Jobs.signIn(mobile);
        WalletApi.give(mobile, "100.00");
        YuEDesActivity history = start(YuEDesActivity.class, new Intent());
        RecyclerView rows = history.findViewById(R.id.recycleView);
        Jobs.waitFor("the history", () -> rows.getAdapter().getItemCount() == 1);
        // first is day one of last month. Every date picked from it lies in last month, so the
        // record created today falls outside those ranges.
        LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        pickDate(history, R.id.tv_time_start, first.plusDays(1));
        assertEquals(first.plusDays(1).toString(), text(history, R.id.tv_time_start));
        // Clears earlier toasts, so the assertion below can only see the toast caused by the next
        // pick.
        ShadowToast.reset();
        // An end date one day before the start date is refused with the end-must-be-after-start
        // toast.
        pickDate(history, R.id.tv_time_end, first);
        assertEquals("结束时间要大于开始时间", toast());
        // An end two days after first is accepted. The range first+1 to first+2 holds no records,
        // so the list empties and the no-data image shows.
        pickDate(history, R.id.tv_time_end, first.plusDays(2));
        Jobs.waitFor("nothing in the range", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.iv_no_data).getVisibility());
        // The clear button resets the end label to the all-dates text and brings back the one
        // record.
        click(history, R.id.mClear2Btn);
        assertEquals("全部", text(history, R.id.tv_time_end));
        Jobs.waitFor("the whole history", () -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void j65SetPayoutAccounts() {
        Jobs.signIn("13920256501");
        TixianActivity tixian = start(TixianActivity.class, new Intent());
        // With no accounts saved, each account label shows only its prefix, with nothing after it.
        Jobs.waitFor("the accounts", () -> "¥ 0.00".equals(text(tixian, R.id.tv_money_tui)));
        assertEquals("账号：", text(tixian, R.id.tv_zhifubao_code));

        click(tixian, R.id.btn_zhifubao);
        EditZhiFuBaoActivity alipay = next(EditZhiFuBaoActivity.class);
        type(alipay, R.id.et_zhifubao_code, "pay@example.com");
        type(alipay, R.id.et_zhifubao_name, "王五");
        click(alipay, R.id.btn_comit);
        Jobs.waitFor("the Alipay account saved", alipay::isFinishing);
        assertEquals("保存成功", toast());
        // The withdrawal screen still open beneath shows the saved Alipay account after the prefix
        // once the edit screen finishes.
        Jobs.waitFor("the Alipay account shown", () -> "账号：pay@example.com".equals(text(tixian, R.id.tv_zhifubao_code)));

        click(tixian, R.id.btn_weixin);
        EditWeiXinActivity weixin = next(EditWeiXinActivity.class);
        type(weixin, R.id.et_weixin_code, "wx_wangwu");
        type(weixin, R.id.et_weixin_name, "王五");
        click(weixin, R.id.btn_comit);
        Jobs.waitFor("the WeChat account saved", weixin::isFinishing);
        // The WeChat row shows the real name typed, not the WeChat account code.
        Jobs.waitFor("the WeChat account shown", () -> "账号：王五".equals(text(tixian, R.id.tv_weixin_code)));

        click(tixian, R.id.btn_yinhangka);
        EditYinHangkaActivity bank = next(EditYinHangkaActivity.class);
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_bank_code, "6222000011112222");
        click(bank, R.id.btn_comit);
        Jobs.waitFor("the bank card saved", bank::isFinishing);
        // The bank row shows the card number, and the bank name goes in its own view.
        Jobs.waitFor("the bank card shown", () -> "账号：6222000011112222".equals(text(tixian, R.id.tv_bank_code)));
        assertEquals("工商银行", text(tixian, R.id.tv_bank_name));

        click(tixian, R.id.btn_weixin);
        EditWeiXinActivity again = next(EditWeiXinActivity.class);
        // Reopening the WeChat form comes back filled with both saved values.
        assertEquals("wx_wangwu", text(again, R.id.et_weixin_code));
        assertEquals("王五", text(again, R.id.et_weixin_name));
    }

    @Test
    public void payoutAccountFormsCheckTheirFields() {
        String token = Jobs.signIn("13920256502");
        // Empty code and name extras open the Alipay form blank. Each expect names the message the
        // submit button must give at that point.
        EditZhiFuBaoActivity alipay = start(EditZhiFuBaoActivity.class, new Intent().putExtra("code", "").putExtra("name", ""));
        expect(alipay, R.id.btn_comit, "请输入支付宝账号");
        type(alipay, R.id.et_zhifubao_code, "pay@example.com");
        expect(alipay, R.id.btn_comit, "请输入真实姓名");
        // blanks pass the screen's check, the backend refuses them
        type(alipay, R.id.et_zhifubao_name, "  ");
        click(alipay, R.id.btn_comit);
        Jobs.waitFor("the refusal", () -> "请输入真实姓名".equals(toast()));
        assertFalse(alipay.isFinishing());

        EditWeiXinActivity weixin = start(EditWeiXinActivity.class, new Intent());
        expect(weixin, R.id.btn_comit, "请输入微信账号");
        type(weixin, R.id.et_weixin_code, "wx_x");
        expect(weixin, R.id.btn_comit, "请输入真实姓名");

        EditYinHangkaActivity bank = start(EditYinHangkaActivity.class, new Intent());
        expect(bank, R.id.btn_comit, "请输入开户银行");
        type(bank, R.id.et_bank_name, "工商银行");
        expect(bank, R.id.btn_comit, "请输入银行卡号");

        // Reads the saved accounts straight from the backend. The Alipay field is still empty, so
        // none of the refused submits stored anything.
        JsonObject accounts = data("userapi/mycenter/withdrawNum", "token", token);
        assertEquals("", accounts.get("withdrawal_alipay").getAsString());
    }

    @Test
    public void j66WithdrawMoney() {
        String mobile = "13920256601";
        String token = Jobs.signIn(mobile);
        WalletApi.give(mobile, "100.00");
        // Type "2" saves an Alipay account, the account the withdrawal popup offers below.
        ok("userapi/mycenter/cashAccount", "token", token, "type", "2", "withdrawal_alipay", "pay@example.com", "alipay_realname", "赵六");
        payPassword(mobile, token, "135790");
        ActivityController<MyWalletActivity> wallet = controller(MyWalletActivity.class, new Intent());
        Jobs.waitFor("the balance", () -> "¥ 100.00".equals(text(wallet.get(), R.id.tv_money)));
        // Stops the wallet while the withdrawal screen is in front. restart().resume() at the end
        // acts out coming back to it.
        wallet.pause().stop();
        TixianActivity tixian = tixianScreen("¥ 100.00");
        click(tixian, R.id.btn_tv_tixian);
        View popup = passwordPopup();
        assertEquals("支付宝", text(popup, R.id.tv_zhifu));
        assertEquals("pay@example.com", text(popup, R.id.tv_zhanghao));
        assertEquals("100.00", text(popup, R.id.tv_yue));
        // The fee is 1% of the amount: 100.00 gives ¥1.00. After typing 50 it is ¥0.50, matching
        // the record's actual_money of 50.00 − 0.50 = 49.50.
        assertEquals("¥1.00（1%）", text(popup, R.id.tv_shouxufei));
        type(popup, R.id.tv_yue, "50");
        assertEquals("¥0.50（1%）", text(popup, R.id.tv_shouxufei));
        type(popup, R.id.icv_1, "135790");
        popup.findViewById(R.id.pw_dialog_confirm).performClick();
        Jobs.waitFor("the new balance", () -> "¥ 50.00".equals(text(tixian, R.id.tv_money_tui)));
        // Type "1" lists records whose first entry is the withdrawal just made, with its amount,
        // net amount and account type "2".
        JsonObject w = data("userapi/mycenter/withdrawlinfo", "token", token, "type", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("50.00", w.get("money").getAsString());
        assertEquals("49.50", w.get("actual_money").getAsString());
        assertEquals("2", w.get("type").getAsString());
        wallet.restart().resume();
        Jobs.waitFor("the wallet's new balance", () -> "¥ 50.00".equals(text(wallet.get(), R.id.tv_money)));
    }

    @Test
    public void withdrawalNeedsAnAccountEnoughMoneyAndThePayPassword() {
        String mobile = "13920256602";
        String token = Jobs.signIn(mobile);
        // With no account and no money, the first check to fail is the missing payout method.
        expect(tixianScreen("¥ 0.00"), R.id.btn_tv_tixian, "请先设置至少一种提现方式");
        // Type "3" saves a bank account. With it in place and only 5.00 given, the next check is
        // the minimum balance.
        ok("userapi/mycenter/cashAccount", "token", token, "type", "3", "withdrawal_bankname", "工商银行", "withdrawal_banknum", "6222000011113333");
        WalletApi.give(mobile, "5.00");
        expect(tixianScreen("¥ 5.00"), R.id.btn_tv_tixian, "余额达不到最低提现金额");

        WalletApi.give(mobile, "95.00");
        TixianActivity tixian = tixianScreen("¥ 100.00");
        click(tixian, R.id.btn_tv_tixian);
        View popup = passwordPopup();
        assertEquals("工商银行", text(popup, R.id.tv_zhifu));
        assertEquals("6222000011113333", text(popup, R.id.tv_zhanghao));
        // only accounts that are set can be chosen
        popup.findViewById(R.id.tv_zhanghao).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_zhifubao_X).performClick();
        assertEquals("请先设置提现账号", toast());
        assertEquals("工商银行", text(popup, R.id.tv_zhifu));
        // An empty password is refused first. Then a four-digit one is refused for not having six
        // digits.
        expect(popup, R.id.pw_dialog_confirm, "请输入支付密码");
        type(popup, R.id.icv_1, "1357");
        expect(popup, R.id.pw_dialog_confirm, "请输入6位支付密码");

        // Each row is amount, password and expected toast. Row 0 runs before any pay password
        // exists. Rows 1–3 cover 200 over the 100.00 balance, 5 under the 10.00 minimum, and a
        // wrong password.
        String[][] tries = {{"20", "135790", "请先设置支付密码"}, {"200", "135790", "可提现余额不足"},
                {"5", "135790", "最低提现金额为10.00元"}, {"20", "000000", "支付密码错误"}};
        for (int i = 0; i < tries.length; i++) {
            // The pay password is set only once, after row 0, so row 0 gets the no-password
            // message and the later rows reach the amount and password checks.
            if (i == 1) {
                payPassword(mobile, token, "135790");
            }
            // Rows after the first reopen the popup from the withdrawal button and use the popup
            // returned now.
            if (i > 0) {
                click(tixian, R.id.btn_tv_tixian);
                popup = passwordPopup();
            }
            type(popup, R.id.tv_yue, tries[i][0]);
            type(popup, R.id.icv_1, tries[i][1]);
            ShadowToast.reset();
            popup.findViewById(R.id.pw_dialog_confirm).performClick();
            String msg = tries[i][2];
            Jobs.waitFor(msg, () -> msg.equals(toast()));
        }
        // No try may move money: the balance stays 100.00 and the all-records list (type "0") is
        // empty.
        assertEquals("100.00", balance(token));
        assertEquals(0, data("userapi/mycenter/withdrawlinfo", "token", token, "type", "0").getAsJsonArray("data").size());
    }

    @Test
    public void j67SeeWithdrawalRecordsByTabAndDate() {
        String mobile = "13920256701";
        String token = Jobs.signIn(mobile);
        WalletApi.give(mobile, "100.00");
        ok("userapi/mycenter/cashAccount", "token", token, "type", "2", "withdrawal_alipay", "pay@example.com", "alipay_realname", "孙七");
        payPassword(mobile, token, "246800");
        // Seeds one pending withdrawal of 30 through the backend, so the records screen has
        // exactly one entry.
        ok("userapi/mycenter/toWithdraw", "token", token, "money", "30", "type", "2", "password", "246800");
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        click(wallet, R.id.btn_tixian_jilu);
        TiXianDesActivity records = next(TiXianDesActivity.class);
        // The records screen holds five tab fragments, one for each type "0" to "4". Type "0" is
        // all records and "1" is pending.
        Jobs.waitFor("the five tabs", () -> records.getSupportFragmentManager().getFragments().size() == 5);
        RecyclerView all = tab(records, "0");
        Jobs.waitFor("all records", () -> all.getAdapter().getItemCount() == 1);
        assertEquals("提现 ¥30.00", text(row(all, 0), R.id.tv_money));
        assertEquals("待审核", text(row(all, 0), R.id.tv_state));
        RecyclerView pending = tab(records, "1");
        Jobs.waitFor("pending records", () -> pending.getAdapter().getItemCount() == 1);
        // Types "2" to "4" have no records, so each tab must show its no-data image.
        for (String type : new String[]{"2", "3", "4"}) {
            View page = tabView(records, type);
            Jobs.waitFor("no records of type " + type, () -> page.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        }

        LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        pickDate(records, R.id.tv_time_start, first);
        pickDate(records, R.id.tv_time_end, first.plusDays(1));
        // A range of the first two days of last month excludes today's withdrawal in both the all
        // and pending tabs. Moving the end to today brings it back in both.
        Jobs.waitFor("no records in the range", () -> all.getAdapter().getItemCount() == 0 && pending.getAdapter().getItemCount() == 0);
        pickDate(records, R.id.tv_time_end, LocalDate.now());
        Jobs.waitFor("the records up to today", () -> all.getAdapter().getItemCount() == 1 && pending.getAdapter().getItemCount() == 1);
    }

    @Test
    public void j68SeeEarningsDetails() {
        String promoter = "13920256801";
        String friend = "13920256802";
        String token = Jobs.signIn(promoter);
        WalletApi.give(promoter, "100.00");
        WalletApi.spend(promoter, "100.00");
        ok("userapi/mycenter/openDistribution", "token", token);
        // The promoter turns on distribution, and its invite code is used for the friend's
        // registration with the SMS code the backend last sent.
        String code = data("userapi/mycenter/inviteUser", "token", token).get("invite_code").getAsString();
        ok("userapi/sms/send", "mobile", friend, "event", "register");
        ok("userapi/login/register", "mobile", friend, "password", "123456", "repassword", "123456",
                "code", BackendServer.state().lastSmsCode(friend), "invitecode", code);
        WalletApi.give(friend, "200.00");
        WalletApi.spend(friend, "200.00");

        TuiGuangHouTai2Activity office = start(TuiGuangHouTai2Activity.class, new Intent());
        // The friend spends 200.00, and the promoter's total is 20.00, a tenth of it. The
        // promoter's own spending of 100.00 adds no earnings row, so only one row appears.
        Jobs.waitFor("the earnings total", () -> "¥ 20.00".equals(text(office, R.id.tv_money_total)));
        click(office, R.id.btn_shouyi);
        ShouYiListActivity earnings = next(ShouYiListActivity.class);
        RecyclerView rows = earnings.findViewById(R.id.recycleView);
        Jobs.waitFor("the earnings", () -> rows.getAdapter().getItemCount() == 1);
        // The title ends with the last four digits of the friend's number.
        assertEquals("一级好友用户6802消费收益", text(row(rows, 0), R.id.tv_title));
        assertEquals("+20.00", text(row(rows, 0), R.id.tv_money));
    }

    // ---- set-up and checks through the backend's own endpoints

    private static String balance(String token) {
        // Reads the money field of the backend's wallet data as a string, for example "0.00",
        // skipping the UI so tests can check the stored balance itself.
        return data("userapi/mycenter/myWallet", "token", token).get("money").getAsString();
    }

    // ---- screens

    /** The withdrawal screen once it shows balance and has its rules. */
    private static TixianActivity tixianScreen(String balance) {
        TixianActivity tixian = start(TixianActivity.class, new Intent());
        // Waits for the given balance text, then settles so later clicks act on the loaded screen.
        Jobs.waitFor("the balance " + balance, () -> balance.equals(text(tixian, R.id.tv_money_tui)));
        Jobs.settle();
        return tixian;
    }

    /** The list of the records tab of this type. */
    private static RecyclerView tab(TiXianDesActivity records, String type) {
        // Returns the rv_order list inside that tab's fragment view.
        return tabView(records, type).findViewById(R.id.rv_order);
    }

    private static View tabView(TiXianDesActivity records, String type) {
        // Picks the fragment whose "type" argument matches and whose view exists. Without a match
        // the test fails with an AssertionError naming the type.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no records tab of type " + type);
    }

    /** Opens the date picker of the view id, turns its wheels to day and confirms. */
    private static void pickDate(Activity activity, int id, LocalDate day) {
        // Clicking the date label opens the picker that Jobs.pickDate then sets to the given day.
        click(activity, id);
        Jobs.pickDate(day);
    }
}
