/*
 * Drives the promotion, invitation, membership, message, customer-service and alarm screens
 * against the backend that Jobs.backend starts once for the class, and Jobs.closeScreens runs
 * after every test. Each test builds its accounts through backend endpoints with the helpers at
 * the bottom: spender, promoter, friend and invitecode. It then signs in, opens or taps through
 * screens and waits for the loaded values before asserting on them. Values written by one screen
 * or endpoint are read back on another, such as read states, the distribution flag and bound chat
 * client ids. Every test uses its own mobile numbers, so one test's accounts never feed another.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.count;
import static com.quavotix.Jobs.data;
import static com.quavotix.Jobs.fragment;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.ok;
import static com.quavotix.Jobs.open;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.pickDate;
import static com.quavotix.Jobs.popup;
import static com.quavotix.Jobs.row;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.ErWeiMaActivity;
import com.quavotix.activity.GrowthValueActivity;
import com.quavotix.activity.InviteFriendsActivity;
import com.quavotix.activity.MessageListActivity;
import com.quavotix.activity.MessagePingtaiListActivity;
import com.quavotix.activity.MessageSystemListActivity;
import com.quavotix.activity.MessageTousuListActivity;
import com.quavotix.activity.MineTeamActivity;
import com.quavotix.activity.MineTeamMemberEarningsActivity;
import com.quavotix.activity.PingtaiGonggaoDesActivity;
import com.quavotix.activity.TuiGuangHouTai1Activity;
import com.quavotix.activity.TuiGuangHouTai2Activity;
import com.quavotix.activity.VipCenterActivity;
import com.quavotix.activity.WebView2Activity;
import com.quavotix.backend.AccountApi;
import com.quavotix.backend.BackendServer;
import com.quavotix.backend.ProfileApi;
import com.quavotix.backend.WalletApi;
import com.quavotix.fragment.OneFragment;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;

import java.lang.reflect.Method;
import java.time.LocalDate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J69-J78: promotion, invitations, membership, messages, customer service and the one-key alarm. */
@RunWith(RobolectricTestRunner.class)
public class PromotionMessageJobsTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class, so every test shares one backend and keeps its
        // data apart by using distinct mobiles.
        Jobs.backend();
    }

    @After
    public void closeScreens() {
        // Runs after each test so the screens of one test cannot answer the waits of the next.
        Jobs.closeScreens();
    }

    // ---- one test per job ----

    @Test
    public void j69_becomeAPromoter() {
        // The account has spent exactly 100.00, the amount the button-visibility checks below
        // treat as enough to open promotion; promoterNeedsEnoughSpendingAndOpensOnce shows that
        // 60.00 is not enough.
        String token = spender("13726260069", "100.00");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_tuiguanghoutai));
        TuiGuangHouTai1Activity a = next(TuiGuangHouTai1Activity.class);
        Jobs.waitFor("the promotion target", () -> "¥100.00".equals(text(a, R.id.tv_money_current)));
        assertEquals("¥100.00", text(a, R.id.tv_money));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_go_kaitong).getVisibility());

        click(a.findViewById(R.id.btn_go_kaitong));
        // The opening finishes the target screen, so the toast and the started back office are
        // checked only after that.
        Jobs.waitFor("the opening", () -> a.isFinishing());
        assertEquals("开通成功", toast());
        opened(TuiGuangHouTai2Activity.class);
        // The backend must agree with the screen: the profile flag is read back through
        // personalData with the same token.
        assertEquals("1", data("userapi/mycenter/personalData", "token", token).get("is_open_distribution").getAsString());
    }

    @Test
    public void j70_promotionBackOffice() {
        String code = invitecode(promoter("13726260070"));
        // The friend registered with the promoter's code spends 200.00, and the summary below
        // expects 20.00 of it as the promoter's earnings.
        spender(friend("13726260071", code), "200.00");
        // spender left the friend signed in, so the promoter signs in again before the screens
        // load their data.
        Jobs.signIn("13726260070");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_tuiguanghoutai));
        TuiGuangHouTai2Activity a = next(TuiGuangHouTai2Activity.class);
        // The amount carries a space after the currency sign here, unlike the target screen in
        // j69.
        Jobs.waitFor("the promotion summary", () -> "¥ 20.00".equals(text(a, R.id.tv_money_total)));
        assertEquals("¥ 20.00", text(a, R.id.tv_money_keti));
        assertEquals("¥ 0.00", text(a, R.id.tv_money_yiti));
        assertEquals("1人", text(a, R.id.tv_team_count));
        click(a.findViewById(R.id.btn_team));
        opened(MineTeamActivity.class);
        click(a.findViewById(R.id.btn_yaoqing));
        opened(InviteFriendsActivity.class);
    }

    @Test
    public void j71_myTeamAndAMembersEarnings() {
        String code = invitecode(promoter("13726260072"));
        String first = "13726260073";
        String second = "13726260074";
        spender(friend(first, code), "200.00");
        // Builds a two-level chain: the promoter invited first, and first invited second, so
        // second sits on the promoter's second level.
        spender(friend(second, invitecode(Jobs.signIn(first))), "100.00");
        Jobs.signIn("13726260072");

        MineTeamActivity team = open(MineTeamActivity.class, null, null);
        RecyclerView rows = team.findViewById(R.id.recycleView);
        Jobs.waitFor("the first level", () -> count(rows) == 1);
        // The expected name is made from the last four digits of the mobile, 0073 for 13726260073.
        assertEquals("用户0073", text(row(rows, 0), R.id.tv_name));
        assertEquals("¥20.00", text(row(rows, 0), R.id.tv_money));
        assertEquals("总收益：¥20.00", text(team, R.id.tv_zongshouyi));

        click(row(rows, 0));
        View member = popup();
        // One order is first's own 200.00 spend, and one person is second, whom first invited.
        assertEquals("1单", text(member, R.id.tv_order_num));
        assertEquals("1人", text(member, R.id.tv_ren_num));
        click(member.findViewById(R.id.pw_dialog_confirm));
        Intent intent = opened(MineTeamMemberEarningsActivity.class);
        // The earnings screen is started by hand from the intent the popup fired, so it runs with
        // the member the row passed.
        MineTeamMemberEarningsActivity earnings = start(MineTeamMemberEarningsActivity.class, intent);
        RecyclerView log = earnings.findViewById(R.id.recycleView);
        Jobs.waitFor("the member's earnings", () -> count(log) == 1);
        assertEquals("一级好友用户0073消费收益", text(row(log, 0), R.id.tv_title));
        assertEquals("+20.00", text(row(log, 0), R.id.tv_money));

        click(team.findViewById(R.id.btn_erji));
        // Switching to the second level reloads the list; the expected 5.00 comes from second's
        // 100.00 spend, against 20.00 from first's 200.00 on the first level.
        Jobs.waitFor("the second level", () -> "总收益：¥5.00".equals(text(team, R.id.tv_zongshouyi)));
        assertEquals(1, count(rows));
        assertEquals("用户0074", text(row(rows, 0), R.id.tv_name));
    }

    @Test
    public void j72_inviteFriends() {
        String mobile = "13726260075";
        // The code is read with the inviter's token before the friend registers with it.
        String code = invitecode(Jobs.signIn(mobile));
        friend("13726260076", code);
        // Signs the inviter in again so the mine tab loads this account.
        Jobs.signIn(mobile);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_jifen));
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the invitation-code row copies the code itself, so the clipboard must hold
        // exactly what personalData returned.
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(main.findViewById(R.id.btn_yaoqing));
        InviteFriendsActivity a = next(InviteFriendsActivity.class);
        RecyclerView log = a.findViewById(R.id.recycleView_yaoqing);
        Jobs.waitFor("my invitations", () -> count(log) == 1);
        assertEquals(code, text(a, R.id.tv_yaoqingma_wode));
        assertEquals("用户0076", text(row(log, 0), R.id.tv_name));
        assertTrue(text(a, R.id.tv_money_1).contains("可获得10.00元优惠券"));

        click(a.findViewById(R.id.btn_yaoqinggengduo));
        click(popup().findViewById(R.id.btn_erweima));
        Intent intent = opened(ErWeiMaActivity.class);
        // The poster screen is opened with type "1";
        // shareNeedsTheClientAndSavingThePosterAllFilesAccess starts it with the same extra.
        assertEquals("1", intent.getStringExtra("type"));
        ErWeiMaActivity poster = start(ErWeiMaActivity.class, intent);
        // The poster view is looked up on each poll, so the wait ends once the layout holding it
        // exists.
        Jobs.waitFor("the posters", () -> poster.findViewById(R.id.iv_erweiam) != null);
        click(poster.findViewById(R.id.btn_save));
        assertEquals("保存成功", toast());
    }

    @Test
    public void j73_membershipAndGrowthValue() {
        spender("13726260077", "120.00");
        MainActivity main = mineTab();
        // The expected expiry is one year of 365 days from today, in ISO form such as 2025-01-31.
        String end = LocalDate.now().plusDays(365).toString();
        assertEquals("大众会员", text(main, R.id.tv_jibie));
        assertEquals(end + "到期", text(main, R.id.tv_daoqi_time));
        // After a 120 spend the growth value reads 120 against the 500 that the next level needs.
        assertEquals("成长值：120/500", text(main, R.id.tv_jchengzhangzhi));
        click(main.findViewById(R.id.btn_vip));
        VipCenterActivity vip = next(VipCenterActivity.class);
        Jobs.waitFor("my membership", () -> "大众会员".equals(text(vip, R.id.tv_jibie)));
        assertEquals(end + "到期", text(vip, R.id.tv_daoqi_time));
        assertEquals("120", text(vip, R.id.tv_chengzhanzhi));
        assertEquals("黄金会员", text(vip, R.id.btn_num2));
        assertEquals("500", text(vip, R.id.btn_num3));
        assertEquals("9.8折", text(vip, R.id.tv_zhekou));

        click(vip.findViewById(R.id.ll_daoqi_time));
        View notice = popup();
        assertEquals("大众会员", text(notice, R.id.tv_title));
        // The expiry notice is checked through the hint of its text view, which must start with
        // the same expiry date.
        assertTrue(((TextView) notice.findViewById(R.id.tv_text)).getHint().toString().startsWith(end + "当前等级将到期"));
        click(vip.findViewById(R.id.btn_zhangcheng));
        GrowthValueActivity growth = next(GrowthValueActivity.class);
        RecyclerView log = growth.findViewById(R.id.recycleView);
        Jobs.waitFor("my growth log", () -> count(log) == 1);
        assertEquals("120", text(growth, R.id.tv_chengzhanzhi));
        assertEquals("+120", text(row(log, 0), R.id.tv_value));
        assertEquals("到店消费", text(row(log, 0), R.id.tv_title));
    }

    @Test
    public void j74_messageCentreAndAnnouncements() {
        Jobs.signIn("13726260078");
        // A fresh account that has read nothing, so the home tab's unread dot must appear.
        MainActivity main = start(MainActivity.class, new Intent());
        View home = fragment(main, OneFragment.class).getView();
        Jobs.waitFor("the unread dot", () -> home.findViewById(R.id.iv_msg_state).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.btn_msg));
        MessageListActivity centre = next(MessageListActivity.class);
        Jobs.waitFor("the message centre", () -> "平台服务升级公告".equals(text(centre, R.id.tv_pingtai_msg)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_pingtai_state).getVisibility());
        assertEquals("暂无消息", text(centre, R.id.tv_tousu_msg));

        click(centre.findViewById(R.id.btn_msg_pingtai));
        MessagePingtaiListActivity notices = next(MessagePingtaiListActivity.class);
        RecyclerView rows = notices.findViewById(R.id.recycleView);
        // Two announcements exist; row 0 is the newer one that the message centre previews.
        Jobs.waitFor("the announcements", () -> count(rows) == 2);
        assertEquals("平台服务升级公告", text(row(rows, 0), R.id.tv_title));
        click(row(rows, 1));
        PingtaiGonggaoDesActivity des = next(PingtaiGonggaoDesActivity.class);
        Jobs.waitFor("the announcement", () -> "五一假期服务安排".equals(text(des, R.id.tv_title)));
        assertEquals("2024-04-28 09:00", text(des, R.id.tv_time));

        // Marks all announcements read from the list's title-bar action; the centre and the home
        // tab are still alive and must both update.
        click(notices.findViewById(R.id.base_tv_more));
        Jobs.waitFor("all read", () -> centre.findViewById(R.id.tv_pingtai_state).getVisibility() == View.INVISIBLE);
        // The dot ends GONE while the centre's state view ends INVISIBLE, so each is compared to
        // its own value.
        Jobs.waitFor("no unread dot", () -> home.findViewById(R.id.iv_msg_state).getVisibility() == View.GONE);
    }

    @Test
    public void j75_systemMessages() {
        String token = spender("13726260079", "120.00");
        // Opening distribution adds a system message, which the centre shows as the newest.
        ok("userapi/mycenter/openDistribution", "token", token);
        MessageListActivity centre = open(MessageListActivity.class, null, null);
        Jobs.waitFor("the last system message", () -> "推广已开通".equals(text(centre, R.id.tv_xitong_msg)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_xitong_state).getVisibility());

        click(centre.findViewById(R.id.btn_msg_xitong));
        MessageSystemListActivity a = next(MessageSystemListActivity.class);
        RecyclerView rows = a.findViewById(R.id.recycleView);
        Jobs.waitFor("my system messages", () -> count(rows) == 2);
        // Row 1 is the older membership message from the 120 spend, and row 0 is the newer
        // promotion message.
        assertEquals("会员升级", text(row(rows, 1), R.id.tv_title));
        click(row(rows, 1));
        opened(VipCenterActivity.class);
        click(row(rows, 0));
        // Waits, because this row starts the back office only after a step that may not finish
        // within the tap.
        Jobs.waitFor("the back office", () -> nextStarted(a, TuiGuangHouTai2Activity.class));
        // Both system messages were opened, so the centre's system unread state must clear.
        Jobs.waitFor("both read", () -> centre.findViewById(R.id.tv_xitong_state).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void j76_complaintProgressMessages() {
        String token = Jobs.signIn("13726260080");
        // The complaint is filed straight through the endpoint with type 2 and no images, so only
        // the message path is under test.
        ok("userapi/mycenter/submitComplaints", "token", token, "complaints_type", "2", "content", "技师迟到半小时", "images", "");
        MessageListActivity centre = open(MessageListActivity.class, null, null);
        Jobs.waitFor("the complaint message", () -> "投诉已受理".equals(text(centre, R.id.tv_tousu_msg)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_tousu_state).getVisibility());

        click(centre.findViewById(R.id.btn_msg_tousu));
        // The list is built from the intent the centre fired, so it runs with whatever the centre
        // passed.
        ActivityController<MessageTousuListActivity> c = Robolectric.buildActivity(MessageTousuListActivity.class,
                opened(MessageTousuListActivity.class)).setup();
        RecyclerView rows = c.get().findViewById(R.id.recycleView);
        Jobs.waitFor("my complaint messages", () -> count(rows) == 1);
        assertTrue(text(row(rows, 0), R.id.tv_content).contains("“技师迟到”的投诉已提交"));
        // The list is closed fully before the centre is checked for the read state.
        c.pause().stop().destroy();
        Jobs.waitFor("read", () -> centre.findViewById(R.id.tv_tousu_state).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void j77_chatWithCustomerService() throws Exception {
        String mobile = "13726260081";
        String token = Jobs.signIn(mobile);
        // The stored user id is read after sign-in, since the chat address embeds it.
        String userId = SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_kefu));
        Intent kefu = opened(WebView2Activity.class);
        // The customer-service entry only starts the web screen; the address must carry the user
        // id and style 2.
        assertEquals("https://h5.example/h5chat/#/platformChat?user_id=" + userId + "&style=2", kefu.getStringExtra("url"));

        // Binds client c77 first, so the chat closing can later be observed on the backend.
        ok("userapi/Userchat/chatbind", "token", token, "user_id", userId, "client_id", "c77");
        MessageListActivity centre = open(MessageListActivity.class, null, null);
        click(centre.findViewById(R.id.btn_msg_kehu));
        ActivityController<WebView2Activity> c = Robolectric.buildActivity(WebView2Activity.class,
                opened(WebView2Activity.class)).setup();
        assertEquals("客服中心", text(c.get(), R.id.base_tv_title));
        WebView page = c.get().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("user_id=" + userId + "&style=2"));
        // Gets the object the page exposes to scripts as "Android" and calls its sendClientId, as
        // the page script would.
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method send = bridge.getClass().getMethod("sendClientId", String.class);
        // setAccessible lets the reflective call work even when the bridge class is not public.
        send.setAccessible(true);
        send.invoke(bridge, "c77");
        // Destroying the chat screen is what the wait below expects to unbind the client id for
        // this mobile.
        c.pause().stop().destroy();
        Jobs.waitFor("the chat closed", () -> "".equals(AccountApi.clientId(mobile)));
    }

    @Test
    public void j78_oneKeyAlarm() {
        String mobile = "13726260082";
        Jobs.signIn(mobile);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_yujing));
        View ask = popup();
        assertEquals("是否发起一键预警？", text(ask, R.id.tv_content));
        click(ask.findViewById(R.id.pw_dialog_confirm));
        Jobs.waitFor("the alarm", () -> "预警已发出，平台客服将立即与您联系".equals(toast()));
        // Exactly one alarm is recorded for the mobile, so the confirm tap sends it once.
        assertEquals(1, ProfileApi.alarms(mobile));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void promoterNeedsEnoughSpendingAndOpensOnce() {
        String mobile = "13726260101";
        // 60.00 is below the amount the opening needs; 40.00 more further down brings the total to
        // 100.00.
        String token = spender(mobile, "60.00");
        TuiGuangHouTai1Activity a = open(TuiGuangHouTai1Activity.class, null, null);
        Jobs.waitFor("the promotion target", () -> "¥60.00".equals(text(a, R.id.tv_money_current)));
        assertEquals(View.GONE, a.findViewById(R.id.btn_go_kaitong).getVisibility());
        // The backend refuses the opening as well, not only the hidden button.
        assertEquals("累计消费未达到开通条件", Jobs.post("userapi/mycenter/openDistribution", "token", token).get("msg").getAsString());
        click(a.findViewById(R.id.btn_go_first));
        assertTrue(a.isFinishing());

        // spender adds to the totals, so this second call makes the spending 60.00 + 40.00 =
        // 100.00 for the same account.
        spender(mobile, "40.00");
        TuiGuangHouTai1Activity b = open(TuiGuangHouTai1Activity.class, null, null);
        Jobs.waitFor("the open button", () -> b.findViewById(R.id.btn_go_kaitong).getVisibility() == View.VISIBLE);
        // Opens distribution behind the screen's back, so the later tap hits an account that is
        // already open.
        ok("userapi/mycenter/openDistribution", "token", token);
        // Clears earlier toasts, so only a toast from the coming tap can match the wait.
        ShadowToast.reset();
        click(b.findViewById(R.id.btn_go_kaitong));
        Jobs.waitFor("the refusal", () -> "您已开通推广".equals(toast()));
        assertFalse(b.isFinishing());
        // The refusal neither finishes the screen nor starts the back office.
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void teamDatesMustBeInOrder() {
        String code = invitecode(promoter("13726260102"));
        friend("13726260103", code);
        Jobs.signIn("13726260102");
        MineTeamActivity team = open(MineTeamActivity.class, null, null);
        RecyclerView rows = team.findViewById(R.id.recycleView);
        Jobs.waitFor("my team", () -> count(rows) == 1);
        // The friend only registered and spent nothing, so the total is 0.00.
        assertEquals("总收益：¥0.00", text(team, R.id.tv_zongshouyi));

        LocalDate lastYear = LocalDate.now().minusYears(1);
        click(team.findViewById(R.id.tv_time_start));
        pickDate(lastYear);
        click(team.findViewById(R.id.tv_time_end));
        pickDate(lastYear);
        // Start and end set to the same day a year ago exclude the friend, who joined today.
        Jobs.waitFor("nobody joined that day", () -> count(rows) == 0);
        assertEquals(View.VISIBLE, team.findViewById(R.id.iv_no_data).getVisibility());

        click(team.findViewById(R.id.tv_time_end));
        pickDate(lastYear.minusDays(1));
        assertEquals("结束时间要大于开始时间", toast());
        // The rejected end date is not applied; the field still shows the earlier choice.
        assertEquals(lastYear.toString(), text(team, R.id.tv_time_end));
        click(team.findViewById(R.id.tv_time_end));
        pickDate(LocalDate.now());
        // Widening the range to today brings the friend back.
        Jobs.waitFor("joined up to today", () -> count(rows) == 1);
    }

    @Test
    public void shareNeedsTheClientAndSavingThePosterAllFilesAccess() {
        Jobs.signIn("13726260104");
        InviteFriendsActivity a = open(InviteFriendsActivity.class, null, null);
        Jobs.waitFor("my invitation", () -> !text(a, R.id.tv_yaoqingma_wode).isEmpty());
        click(a.findViewById(R.id.btn_yaoqinggengduo));
        // Each share option is reached by reopening the share popup, since picking an option
        // closes it.
        click(popup().findViewById(R.id.btn_weixn));
        assertEquals("请先安装微信客户端", toast());
        click(a.findViewById(R.id.btn_yaoqinggengduo));
        click(popup().findViewById(R.id.btn_qqkongjian));
        assertEquals("请先安装QQ客户端", toast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installs a package record for the client that the moments share looks for, so that share
        // gets past its install check.
        shadowOf(a.getPackageManager()).installPackage(wechat);
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_yaoqinggengduo));
        click(popup().findViewById(R.id.btn_pengyouquan));
        // Lets any queued work run, so a late toast would be seen by the assertion below.
        Jobs.settle();
        assertNull("the share stand-in's error is ignored as the code does", toast());
        assertFalse(a.isFinishing());

        ErWeiMaActivity poster = start(ErWeiMaActivity.class, new Intent().putExtra("type", "1"));
        Jobs.waitFor("the posters", () -> poster.findViewById(R.id.iv_erweiam) != null);
        // With all-files access ignored, the first save is refused and the refusal is remembered
        // in the storage-permission flag.
        allFiles(poster, AppOpsManager.MODE_IGNORED);
        click(poster.findViewById(R.id.btn_save));
        assertEquals("文件读写权限已被拒绝，请在系统设置中手动开启", toast());
        assertTrue(SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE));
        // The second save, with the flag set, asks with a dialog whose positive button opens the
        // system's all-files access settings.
        click(poster.findViewById(R.id.btn_save));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(poster).getNextStartedActivity().getAction());
        // Granting the mode as the settings page would lets the third save succeed.
        allFiles(poster, AppOpsManager.MODE_ALLOWED);
        click(poster.findViewById(R.id.btn_save));
        assertEquals("保存成功", toast());
    }

    @Test
    public void ordinaryMemberHasNoExpiryAndMessagesAllRead() {
        // A 30.00 spend is below the first level; the next level is expected to be reached at 100.
        String token = spender("13726260105", "30.00");
        VipCenterActivity vip = open(VipCenterActivity.class, null, null);
        Jobs.waitFor("my membership", () -> "普通用户".equals(text(vip, R.id.tv_jibie)));
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.ll_daoqi_time).getVisibility());
        click(vip.findViewById(R.id.ll_daoqi_time));
        // The expiry row is invisible, and tapping it must open no popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("大众会员", text(vip, R.id.btn_num2));
        assertEquals("100", text(vip, R.id.btn_num3));

        // 90.00 more makes 120.00, enough for the membership message, and the opening adds the
        // second system message.
        spender("13726260105", "90.00");
        ok("userapi/mycenter/openDistribution", "token", token);
        MessageSystemListActivity a = open(MessageSystemListActivity.class, null, null);
        RecyclerView rows = a.findViewById(R.id.recycleView);
        Jobs.waitFor("my system messages", () -> count(rows) == 2);
        click(a.findViewById(R.id.base_tv_more));
        // The backend's read state is checked directly; "0" is the value the test expects after
        // marking all read.
        Jobs.waitFor("all read", () -> "0".equals(data("userapi/index/messageList", "token", token).get("platform_message_state").getAsString()));
    }

    @Test
    public void alarmOnlyAfterConfirmAndWithAValidLogin() {
        String mobile = "13726260106";
        Jobs.signIn(mobile);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_yujing));
        click(popup().findViewById(R.id.pw_dialog_cancel));
        Jobs.settle();
        // Cancelling the confirm popup must not send an alarm.
        assertEquals(0, ProfileApi.alarms(mobile));

        // Replaces the stored token with one the backend does not accept, so the confirmed alarm
        // is refused.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "expired");
        ShadowToast.reset();
        click(main.findViewById(R.id.btn_yujing));
        click(popup().findViewById(R.id.pw_dialog_confirm));
        Jobs.waitFor("the refusal", () -> "请先登录".equals(toast()));
        // The refused request leaves the alarm count at zero.
        assertEquals(0, ProfileApi.alarms(mobile));
    }

    // ---- backend set-up, through its own endpoints ----

    /** A signed-in account that has spent amount from its balance; its token. */
    private static String spender(String mobile, String amount) {
        String token = Jobs.signIn(mobile);
        WalletApi.give(mobile, amount);
        // Gives and then spends the same amount, so the balance ends where it started while the
        // spending total rises by the amount; repeated calls add up.
        WalletApi.spend(mobile, amount);
        return token;
    }

    /** A signed-in promoter (spent 100, distribution open); its token. */
    private static String promoter(String mobile) {
        String token = spender(mobile, "100.00");
        // Spending 100.00 and then opening distribution is the order the backend needs: the
        // opening is refused below that total.
        ok("userapi/mycenter/openDistribution", "token", token);
        return token;
    }

    /** Registers mobile with the invitation code; the mobile. */
    private static String friend(String mobile, String code) {
        // Registration needs an SMS code, which is read back from the backend's state for this
        // mobile instead of from a phone.
        ok("userapi/sms/send", "mobile", mobile, "event", "register");
        // Registering does not go through spender, so the new account has spent nothing; callers
        // sign in the account they need next.
        ok("userapi/login/register", "mobile", mobile, "password", "123456", "repassword", "123456",
                "code", BackendServer.state().lastSmsCode(mobile), "invitecode", code);
        return mobile;
    }

    private static String invitecode(String token) {
        // Reads the code from the profile of whichever account the token belongs to.
        return data("userapi/mycenter/personalData", "token", token).get("invite_code").getAsString();
    }

    // ---- screens ----

    /** The launcher with the mine tab shown and its profile loaded. */
    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Switches to the mine tab, whose profile load fills the invitation-code line.
        click(main.findViewById(R.id.btn_ly5));
        // The prefix is four characters long, so a length above 4 means the code itself has
        // arrived.
        Jobs.waitFor("my profile", () -> text(main, R.id.tv_jifen).startsWith("邀请码：") && text(main, R.id.tv_jifen).length() > 4);
        return main;
    }

    /** Sets the all-files access that saving a poster asks for, as the system settings page does. */
    private static void allFiles(Activity a, int mode) {
        // Sets the app-op for this app's uid and package, which is what the poster save checks
        // before writing.
        shadowOf((AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, a.getApplicationInfo().uid, a.getPackageName(), mode);
    }

    /**
     * True when the next activity started from this screen is of the given class; it peeks, so the
     * intent stays queued for later checks.
     */
    private static boolean nextStarted(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && cls.getName().equals(next.getComponent().getClassName());
    }
}
