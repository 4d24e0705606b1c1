/*
 * Drives the app under Robolectric through the lucky draw, the technician and shop settle-in
 * applications, the configurable enterprise forms and the about-us screens. Each test signs in
 * with a different mobile number, moves from screen to screen with the static helpers from Jobs,
 * and then checks two things: what the screens show, and what the backend recorded through
 * LuckApi, SettleApi and FormApi. All tests in the class share one backend set up before the first
 * test, and the screens are closed after each test. The private helpers at the end wrap the
 * gestures the tests repeat: passing real-name verification, answering the photo picker, calling
 * the lucky-draw page's JavaScript bridge, and turning an option wheel.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.count;
import static com.quavotix.Jobs.data;
import static com.quavotix.Jobs.mineTab;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.pickPhoto;
import static com.quavotix.Jobs.picker;
import static com.quavotix.Jobs.popup;
import static com.quavotix.Jobs.row;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static com.quavotix.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.AboutUsActivity;
import com.quavotix.activity.CardInformationActivity;
import com.quavotix.activity.EnterpriseGroupActivity;
import com.quavotix.activity.LuckLogListActivity;
import com.quavotix.activity.LuckPanActivity;
import com.quavotix.activity.PingtaiZizhiActivity;
import com.quavotix.activity.RealNameAuthenticationActivity2;
import com.quavotix.activity.SettingActivity;
import com.quavotix.activity.SettledJiShiActivity;
import com.quavotix.activity.SettledShopActivity;
import com.quavotix.backend.FormApi;
import com.quavotix.backend.LuckApi;
import com.quavotix.backend.SettleApi;
import com.quavotix.dialog.DialogZhongJiangHint;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J79-J83: the lucky draw, applying to join as a technician or a shop, custom forms, about us. */
@RunWith(RobolectricTestRunner.class)
public class LuckSettleJobsTest {
    /**
     * Identity number that the real-name screen accepts. technicianApplicationChecks shows that a
     * number differing only in its last character is refused, and j80 checks that the backend
     * receives this exact value as id_number.
     */
    private static final String ID_CARD = "11010519491231002X";

    /**
     * Runs once before the first test, so every test sees the same backend state; the tests keep
     * their records apart by signing in with different mobile numbers.
     */
    @BeforeClass
    public static void backend() {
        Jobs.backend();
    }

    /**
     * Closes the screens after every test so that activities and dialogs left by one test are not
     * picked up by the next one's next(), popup() or getLatestDialog().
     */
    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    // ---- one test per job ----

    @Test
    public void j79_luckyDraw() throws Exception {
        // The returned token is used twice: it is posted straight to the draw endpoint, and it is
        // compared with the JavaScript the screen hands to the page.
        String token = Jobs.signIn("13827270079");
        MainActivity main = mineTab();
        View entry = main.findViewById(R.id.btn_xingyunchoujiang);
        // waitFor polls the condition, so the click happens only once the entry has become
        // visible.
        Jobs.waitFor("the lucky-draw entry", () -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        LuckPanActivity pan = next(LuckPanActivity.class);
        // The draw's active window, as the screen formats it.
        assertEquals("2024-01-01 00:00~2030-12-31 23:59", text(pan, R.id.textTime));
        WebView web = pan.findViewById(R.id.webView);
        // The draw screen loads a page bundled in the app's assets rather than a remote URL; the
        // shadow records that last loaded URL.
        assertEquals("file:///android_asset/luckban.html", shadowOf(web).getLastLoadedUrl());
        // The WebView shadow does not run the page's script, so the test reads the asset itself.
        // It checks that the page defines setTokenIds(t, i) and calls the draw endpoint that the
        // test then calls by hand.
        try (InputStream page = pan.getAssets().open("luckban.html")) {
            String html = new String(page.readAllBytes(), "UTF-8");
            assertTrue(html.contains("function setTokenIds(t, i)") && html.contains("userapi/Userprizedraw/user_prize"));
        }
        // Robolectric does not finish page loads on its own, so onPageFinished is fired
        // explicitly; this is what makes the activity pass the token into the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The exact JavaScript expected: the token and the fixed id '1' as two quoted arguments to
        // setTokenIds.
        Jobs.waitFor("the token handed to the page", () ->
                ("javascript:setTokenIds('" + token + "','1');").equals(shadowOf(web).getLastEvaluatedJavascript()));

        // the page's draw button: user_prize, then the result through androidJS
        LuckApi.nextPrize("3");
        // Jobs.post takes alternating key and value arguments: here type=1, the token and ids=1,
        // the same form the page would send.
        JsonObject reply = Jobs.post("userapi/Userprizedraw/user_prize", "type", "1", "token", token, "ids", "1");
        assertEquals("1", reply.getAsJsonObject("data").get("is_win").getAsString());
        // Reports the result the way the page does: success(msg, image) on the androidJS bridge,
        // followed by the bridge's 4 s delay.
        page(web, "success", reply.get("msg").getAsString(), reply.getAsJsonObject("data").get("image").getAsString());
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(prize.isShowing());
        // The dialog's content view must be the prize hint view, not just any dialog that happens
        // to be showing.
        assertTrue(((ViewGroup) prize.findViewById(android.R.id.content)).getChildAt(0) instanceof DialogZhongJiangHint);
        assertEquals("恭喜您抽中5元余额", text(prize.getWindow().getDecorView(), R.id.tv_content));
        click(prize.findViewById(R.id.btn_confirm));
        // Confirming dismisses the prize dialog.
        assertFalse(prize.isShowing());
        // The 5-yuan prize has been credited to the balance, which reads "5.00" with two decimals.
        assertEquals("5.00", data("userapi/mycenter/myWallet", "token", token).get("money").getAsString());

        click(pan.findViewById(R.id.logList));
        LuckLogListActivity log = next(LuckLogListActivity.class);
        RecyclerView list = log.findViewById(R.id.recycleView);
        // The log loads from the backend, so the test waits for its single row, which is this
        // test's only draw.
        Jobs.waitFor("my draws", () -> count(list) == 1);
        assertEquals("抽中5元余额", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void j80_applyAsTechnician() throws Exception {
        String mobile = "13827270080";
        Jobs.signIn(mobile);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_ll_ruzhu));
        click(popup().findViewById(R.id.btn_jishi));
        SettledJiShiActivity a = next(SettledJiShiActivity.class);
        RecyclerView cities = a.findViewById(R.id.recycleView_address);
        // The test waits for more than one city because it taps the row at index 1.
        Jobs.waitFor("the open cities", () -> count(cities) > 1);
        assertEquals("上海", text(row(cities, 1), R.id.tv_name));
        // Choosing the row at index 1 (上海) is what later arrives at the backend as work_city_id
        // "2".
        click(row(cities, 1).findViewById(R.id.tv_name));
        realName(a);
        type(a, R.id.et_name, "王小丽");
        click(a.findViewById(R.id.btn_sex));
        // Index 1 on the sex wheel shows 女, and the backend stores it as sex "2".
        pick(1);
        assertEquals("女", text(a, R.id.tv_sex));
        click(a.findViewById(R.id.btn_age));
        // Index 7 on the age wheel shows 25岁, and the backend stores it as age "25".
        pick(7);
        assertEquals("25岁", text(a, R.id.tv_age));
        type(a, R.id.et_phone, mobile);
        type(a, R.id.et_address, "朝阳区建国路1号");
        type(a, R.id.tv_experience, "3-5年");
        type(a, R.id.et_context, "在养生馆做过三年推拿");
        // The counter reflects the introduction typed just before: it has 10 characters against a
        // limit of 50.
        assertEquals("10/50", text(a, R.id.tv_text_num));
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_zheng));
        // The delete badge on the front ID photo appears only after the upload finishes, so it
        // serves as the signal that the upload is done.
        Jobs.waitFor("the front uploaded", () -> a.findViewById(R.id.mDelZhengmian).getVisibility() == View.VISIBLE);
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_fan));
        Jobs.waitFor("the back uploaded", () -> a.findViewById(R.id.mDelFanmian).getVisibility() == View.VISIBLE);
        RecyclerView life = a.findViewById(R.id.recycleView_shenghuozhao);
        // The life-photo list starts with a single tappable cell at row 0. After one uploaded
        // photo it holds two rows.
        photo(a, row(life, 0).findViewById(R.id.iv_head));
        Jobs.waitFor("the life photo uploaded", () -> count(life) == 2);
        type(a, R.id.et_remark, "周末可接单");

        click(a.findViewById(R.id.btn_comit));
        // On success the screen finishes, which is the test's signal that the backend accepted the
        // application.
        Jobs.waitFor("the application", a::isFinishing);
        assertEquals("提交成功，请等待平台审核", toast());
        // Application type "1" is the technician application; j81 reads type "2" for shops.
        Map<String, String> sent = SettleApi.pending(mobile, "1");
        assertEquals("2", sent.get("work_city_id"));
        assertEquals(ID_CARD, sent.get("id_number"));
        assertEquals("2", sent.get("sex"));
        assertEquals("25", sent.get("age"));
        assertEquals("3-5年", sent.get("work_experience_id"));
        assertTrue(sent.get("life_photo").contains("/uploads/"));
        // No technician certificate was uploaded, and the field is sent as an empty string rather
        // than being left out.
        assertEquals("", sent.get("technician_certificate"));
    }

    @Test
    public void j81_applyAsShop() throws Exception {
        String mobile = "13827270081";
        Jobs.signIn(mobile);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_ll_ruzhu));
        click(popup().findViewById(R.id.btn_shangjia));
        SettledShopActivity a = next(SettledShopActivity.class);
        RecyclerView cities = a.findViewById(R.id.recycleView_address);
        // The shop test only needs one city, because it picks the row at index 0, which arrives as
        // open_city_ids "1".
        Jobs.waitFor("the open cities", () -> count(cities) > 0);
        click(row(cities, 0).findViewById(R.id.tv_name));
        realName(a);
        type(a, R.id.et_shop_name, "康乐养生馆");
        type(a, R.id.et_phone, mobile);
        type(a, R.id.et_email, "kangle@example.com");
        // The field with id et_address holds the team count on this screen: the value "12" typed
        // here is asserted below as teams_num "12".
        type(a, R.id.et_address, "12");
        click(a.findViewById(R.id.btn_tuandui_jingyan));
        // Index 0 on this wheel shows 是 and is sent as is_have_team_management "1"; index 1 on the
        // next wheel shows 否 and is sent as is_worked_massage "0".
        pick(0);
        assertEquals("是", text(a, R.id.tv_tuanduijingyan));
        click(a.findViewById(R.id.btn_shifouchongshiguo));
        pick(1);
        assertEquals("否", text(a, R.id.tv_shifoucongshiguo));
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_zheng));
        Jobs.waitFor("the front uploaded", () -> a.findViewById(R.id.mDelZhengmian).getVisibility() == View.VISIBLE);
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_fan));
        Jobs.waitFor("the back uploaded", () -> a.findViewById(R.id.mDelFanmian).getVisibility() == View.VISIBLE);
        photo(a, a.findViewById(R.id.btn_iv_zigezheng));
        // The qualification photo button fills the licence: its upload is stored under the key
        // lisence.
        Jobs.waitFor("the licence uploaded", () -> a.findViewById(R.id.mDelYingye).getVisibility() == View.VISIBLE);

        click(a.findViewById(R.id.btn_comit));
        Jobs.waitFor("the application", a::isFinishing);
        assertEquals("提交成功，请等待平台审核", toast());
        Map<String, String> sent = SettleApi.pending(mobile, "2");
        // The first city row is sent under open_city_ids, not under the technician's work_city_id.
        assertEquals("1", sent.get("open_city_ids"));
        assertEquals("康乐养生馆", sent.get("shop_name"));
        assertEquals("1", sent.get("is_have_team_management"));
        assertEquals("0", sent.get("is_worked_massage"));
        assertEquals("12", sent.get("teams_num"));
        assertTrue(sent.get("lisence").contains("/uploads/"));
    }

    @Test
    public void j82_groupBuyingForm() {
        String mobile = "13827270082";
        Jobs.signIn(mobile);
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_tuangou));
        EnterpriseGroupActivity a = next(EnterpriseGroupActivity.class);
        RecyclerView fields = a.findViewById(R.id.recycleView);
        // The group-buying form has five rows built from the backend's field list, and the test
        // waits until all five have been laid out.
        Jobs.waitFor("the form", () -> count(fields) == 5);
        assertEquals("企业团购", text(a, R.id.tv_tuangou));
        assertEquals("先填写信息提交后会有工作人员联系您", text(a, R.id.tv_3));
        assertEquals("企业名称", text(row(fields, 0), R.id.tv_title));
        type(row(fields, 0), R.id.et_text, "河北康源科技");
        type(row(fields, 1), R.id.et_text, "13911112222");
        // Row 2 is a single-choice field: tapping its text opens the option wheel that pick()
        // turns.
        click(row(fields, 2).findViewById(R.id.tv_text_dan));
        pick(1);
        assertEquals("10-50人", text(row(fields, 2), R.id.tv_text_dan));
        ViewGroup tags = row(fields, 3).findViewById(R.id.id_flowlayout);
        // Row 3 is a tag list; the tag at child index 1 is selected.
        click(tags.getChildAt(1));
        type(row(fields, 4), R.id.et_text_duo, "每月一次");

        click(a.findViewById(R.id.btn_comit));
        Jobs.waitFor("the form sent", a::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", toast());
        // FormApi.submitted returns the submitted array in row order; "1" is the group-buying
        // form.
        JsonArray sent = FormApi.submitted(mobile, "1");
        assertEquals("河北康源科技", value(sent, 0));
        assertEquals("13911112222", value(sent, 1));
        assertEquals("10-50人", value(sent, 2));
        // The chosen tag is sent followed by a trailing comma, giving "足疗养生," for one tag.
        assertEquals("足疗养生,", value(sent, 3));
        assertEquals("每月一次", value(sent, 4));
    }

    @Test
    public void j83_aboutUs() {
        Jobs.signIn("13827270083");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.btn_set));
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.btn_aboutus));
        AboutUsActivity about = next(AboutUsActivity.class);
        // The about-us data arrives asynchronously; the filled-in phone number shows that it has
        // loaded.
        Jobs.waitFor("about us", () -> "400-000-0000".equals(text(about, R.id.tv_phone)));
        assertTrue(text(about, R.id.tv_banben).startsWith("v"));
        assertEquals("quavotix_service", text(about, R.id.tv_weixin));
        assertEquals("service@example.com", text(about, R.id.tv_email));
        click(about.findViewById(R.id.tv_phone));
        // Tapping the phone starts a dial intent, which the shadow records instead of launching
        // it.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        click(about.findViewById(R.id.btn_zizhi));
        PingtaiZizhiActivity zizhi = next(PingtaiZizhiActivity.class);
        RecyclerView images = zizhi.findViewById(R.id.recycle_zizhi);
        // The qualification screen shows two images. Tapping the second opens a viewer dialog
        // whose position label reads "2/2".
        Jobs.waitFor("the qualifications", () -> count(images) == 2);
        click(row(images, 1).findViewById(R.id.iv_pic));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2/2"));

        // The about-us screen stays alive under Robolectric after the qualification screen opens,
        // so its second button can still be tapped.
        click(about.findViewById(R.id.btn_zhengzhao));
        CardInformationActivity card = next(CardInformationActivity.class);
        assertEquals("证照信息", text(card, R.id.base_tv_title));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void drawsPerDayAndTheWinnersTicker() throws Exception {
        String token = Jobs.signIn("13827270101");
        // Three draws are allowed on the same day. Each returns code 1 whatever prize was queued.
        for (String prize : new String[]{"1", "4", "1"}) {
            LuckApi.nextPrize(prize);
            assertEquals(1, Jobs.post("userapi/Userprizedraw/user_prize", "type", "1", "token", token, "ids", "1").get("code").getAsInt());
        }
        // The fourth draw is refused with the daily-limit message, which the test reuses below as
        // the page's message.
        JsonObject refused = Jobs.post("userapi/Userprizedraw/user_prize", "type", "1", "token", token, "ids", "1");
        assertEquals("今日抽奖次数已用完", refused.get("msg").getAsString());

        MainActivity main = mineTab();
        View entry = main.findViewById(R.id.btn_xingyunchoujiang);
        Jobs.waitFor("the lucky-draw entry", () -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        LuckPanActivity pan = next(LuckPanActivity.class);
        WebView web = pan.findViewById(R.id.webView);
        // Firing page-finished is what makes the screen load the winners ticker.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Jobs.waitFor("the winners ticker", () -> pan.findViewById(R.id.hit_user).getVisibility() == View.VISIBLE);
        assertTrue(text(pan, R.id.hit_user_tv).contains("抽中50积分"));
        // The ticker lists the win and leaves out the draw that was not a win.
        assertFalse(text(pan, R.id.hit_user_tv).contains("谢谢参与"));
        // showMessage(msg) on the bridge shows a notice dialog that contains the message text.
        page(web, "showMessage", refused.get("msg").getAsString());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(hasText(notice.getWindow().getDecorView(), "今日抽奖次数已用完"));

        click(pan.findViewById(R.id.logList));
        LuckLogListActivity log = next(LuckLogListActivity.class);
        RecyclerView list = log.findViewById(R.id.recycleView);
        // All three draws are logged, including the one refused by nothing but the prize. Row 1 is
        // the middle draw whichever way the log is sorted, and it reads 未中奖.
        Jobs.waitFor("my draws", () -> count(list) == 3);
        assertEquals("未中奖", text(row(list, 1), R.id.tv_title));
    }

    @Test
    public void technicianApplicationChecks() throws Exception {
        String mobile = "13827270102";
        Jobs.signIn(mobile);
        // The application screen is opened directly, without going through the mine tab and its
        // popup.
        SettledJiShiActivity a = start(SettledJiShiActivity.class, new Intent());
        // The first check on submit is the work city, before any other field is looked at.
        click(a.findViewById(R.id.btn_comit));
        assertEquals("请选择工作城市", toast());
        RecyclerView cities = a.findViewById(R.id.recycleView_address);
        Jobs.waitFor("the open cities", () -> count(cities) > 0);
        click(row(cities, 0).findViewById(R.id.tv_name));

        click(a.findViewById(R.id.btn_renzheng));
        RealNameAuthenticationActivity2 real = next(RealNameAuthenticationActivity2.class);
        // The name is cleared so that the empty-name check runs first.
        type(real, R.id.tv_name, "");
        click(real.findViewById(R.id.btn_comit));
        assertEquals("请输入真实姓名", toast());
        type(real, R.id.tv_name, "王小丽");
        // Differs from ID_CARD only in its last character; it is refused, and the screen stays
        // open.
        type(real, R.id.tv_shenfenzhenghao, "110105194912310021");
        click(real.findViewById(R.id.btn_comit));
        assertEquals("请输入正确身份证号", toast());
        assertFalse(real.isFinishing());
        type(real, R.id.tv_shenfenzhenghao, ID_CARD);
        click(real.findViewById(R.id.btn_comit));
        assertTrue(real.isFinishing());
        // Lets the real-name result reach the application screen before its label is read.
        Jobs.settle();
        assertEquals("已认证", text(a, R.id.tv_renzheng));

        type(a, R.id.et_name, "王小丽");
        click(a.findViewById(R.id.btn_sex));
        pick(0);
        click(a.findViewById(R.id.btn_age));
        pick(0);
        // Ten digits, one short, so the phone check refuses it.
        type(a, R.id.et_phone, "1382727010");
        click(a.findViewById(R.id.btn_comit));
        assertEquals("请填写正确手机号", toast());
        type(a, R.id.et_phone, mobile);
        type(a, R.id.et_address, "朝阳区建国路1号");
        type(a, R.id.tv_experience, "1年以下");
        type(a, R.id.et_context, "新人");
        // The text fields now pass, so the photo checks come next: the front, and then, after both
        // ID sides are uploaded, the life photo.
        click(a.findViewById(R.id.btn_comit));
        assertEquals("请选择身份证正面照", toast());
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_zheng));
        Jobs.waitFor("the front uploaded", () -> a.findViewById(R.id.mDelZhengmian).getVisibility() == View.VISIBLE);
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_fan));
        Jobs.waitFor("the back uploaded", () -> a.findViewById(R.id.mDelFanmian).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.btn_comit));
        assertEquals("请选择生活照", toast());
        RecyclerView life = a.findViewById(R.id.recycleView_shenghuozhao);
        photo(a, row(life, 0).findViewById(R.id.iv_head));
        Jobs.waitFor("the life photo uploaded", () -> count(life) == 2);
        click(a.findViewById(R.id.btn_comit));
        // The remark is checked last, after all the photos.
        assertEquals("请填写备注", toast());
        type(a, R.id.et_remark, "无");
        click(a.findViewById(R.id.btn_comit));
        Jobs.waitFor("the application", a::isFinishing);
        // A one-character remark is enough to pass, and it is stored as typed.
        assertEquals("无", SettleApi.pending(mobile, "1").get("remark"));
    }

    @Test
    public void shopApplicationChecks() throws Exception {
        String mobile = "13827270103";
        Jobs.signIn(mobile);
        // Opened directly with an empty intent, just as the technician checks are.
        SettledShopActivity a = start(SettledShopActivity.class, new Intent());
        RecyclerView cities = a.findViewById(R.id.recycleView_address);
        Jobs.waitFor("the open cities", () -> count(cities) > 0);
        click(row(cities, 0).findViewById(R.id.tv_name));
        realName(a);
        type(a, R.id.et_shop_name, "康乐养生馆");
        type(a, R.id.et_phone, mobile);
        // The e-mail address is the first missing field here, because the shop name and phone are
        // already filled.
        click(a.findViewById(R.id.btn_comit));
        assertEquals("请填写邮箱", toast());
        // This address has no @, yet it passes every check in the app.
        type(a, R.id.et_email, "kangle.example.com");
        type(a, R.id.et_address, "5");
        click(a.findViewById(R.id.btn_comit));
        // Both yes/no wheels are required, and they are checked after the text fields.
        assertEquals("请选择是否有过团队管理经验", toast());
        click(a.findViewById(R.id.btn_tuandui_jingyan));
        pick(1);
        click(a.findViewById(R.id.btn_shifouchongshiguo));
        pick(0);
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_zheng));
        Jobs.waitFor("the front uploaded", () -> a.findViewById(R.id.mDelZhengmian).getVisibility() == View.VISIBLE);
        photo(a, a.findViewById(R.id.btn_iv_shenfenzheng_fan));
        Jobs.waitFor("the back uploaded", () -> a.findViewById(R.id.mDelFanmian).getVisibility() == View.VISIBLE);

        // the app does not check the e-mail address; the backend refuses it and the screen stays
        click(a.findViewById(R.id.btn_comit));
        Jobs.waitFor("the refusal", () -> "请输入正确的邮箱".equals(toast()));
        assertFalse(a.isFinishing());
        // A refused submission stores nothing: there is no pending shop application for this
        // number.
        assertNull(SettleApi.pending(mobile, "2"));

        type(a, R.id.et_email, "kangle@example.com");
        click(a.findViewById(R.id.btn_comit));
        Jobs.waitFor("the application", a::isFinishing);
        // No licence photo was uploaded, and the application is still accepted with lisence "".
        assertEquals("", SettleApi.pending(mobile, "2").get("lisence"));
    }

    @Test
    public void formFieldsImagesAndBannerForms() throws Exception {
        String mobile = "13827270104";
        Jobs.signIn(mobile);
        MainActivity main = mineTab();
        // The invoice form opens on the same form screen as group buying, but with its own title
        // and fields.
        click(main.findViewById(R.id.btn_fapiao));
        EnterpriseGroupActivity invoice = next(EnterpriseGroupActivity.class);
        RecyclerView fields = invoice.findViewById(R.id.recycleView);
        Jobs.waitFor("the invoice form", () -> count(fields) == 5);
        assertEquals("开具发票", text(invoice, R.id.tv_tuangou));
        click(invoice.findViewById(R.id.btn_comit));
        // Required fields are checked in row order, and the message embeds the field's title.
        assertEquals("标题为发票抬头的内容不能为空", toast());
        type(row(fields, 0), R.id.et_text, "河北康源科技有限公司");
        click(invoice.findViewById(R.id.btn_comit));
        // Row 1 is skipped without complaint and is later sent as "", so it is optional; the next
        // required row is 2.
        assertEquals("标题为发票类型的内容不能为空", toast());
        click(row(fields, 2).findViewById(R.id.tv_text_dan));
        pick(0);
        type(row(fields, 3), R.id.et_text, "finance@example.com");
        // Row 4 is an image field that goes through the same picker as the settle-in photos.
        photo(invoice, row(fields, 4).findViewById(R.id.iv_img));
        // The dialog shown while the screenshot uploads closes when the upload ends, and that
        // closing is the signal waited for.
        Jobs.waitFor("the screenshot uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(invoice.findViewById(R.id.btn_comit));
        Jobs.waitFor("the form sent", invoice::isFinishing);
        JsonArray sent = FormApi.submitted(mobile, "2");
        assertEquals("河北康源科技有限公司", value(sent, 0));
        assertEquals("", value(sent, 1));
        assertEquals("电子普通发票", value(sent, 2));
        assertTrue(value(sent, 4).contains("/uploads/"));

        // a group-buying form whose optional choices are left untouched
        EnterpriseGroupActivity group = start(EnterpriseGroupActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView groupFields = group.findViewById(R.id.recycleView);
        Jobs.waitFor("the form", () -> count(groupFields) == 5);
        click(row(groupFields, 2).findViewById(R.id.tv_text_dan));
        pick(0);
        type(row(groupFields, 0), R.id.et_text, "康源");
        type(row(groupFields, 1), R.id.et_text, "13911113333");
        click(group.findViewById(R.id.btn_comit));
        Jobs.waitFor("the form sent", group::isFinishing);
        // The untouched tag row (index 3) is sent as an empty string rather than being left out.
        assertEquals("", value(FormApi.submitted(mobile, "1"), 3));

        // a banner's form, by its id
        EnterpriseGroupActivity banner = start(EnterpriseGroupActivity.class, new Intent().putExtra("id", "3"));
        RecyclerView bannerFields = banner.findViewById(R.id.recycleView);
        Jobs.waitFor("the banner's form", () -> count(bannerFields) == 2);
        assertEquals("新人活动报名", text(banner, R.id.tv_tuangou));
        assertEquals("", text(banner, R.id.tv_3));
        type(row(bannerFields, 0), R.id.et_text, "张三");
        type(row(bannerFields, 1), R.id.et_text, "13911114444");
        click(banner.findViewById(R.id.btn_comit));
        Jobs.waitFor("the form sent", banner::isFinishing);
        assertEquals("张三", value(FormApi.submitted(mobile, "3"), 0));
    }

    // ---- screens ----

    /** Passes the real-name step of a settle-in screen. */
    private static void realName(Activity settle) {
        // Starting from the settle-in screen, this fills the real-name screen with valid data and
        // returns.
        click(settle.findViewById(R.id.btn_renzheng));
        RealNameAuthenticationActivity2 real = next(RealNameAuthenticationActivity2.class);
        type(real, R.id.tv_name, "王小丽");
        type(real, R.id.tv_shenfenzhenghao, ID_CARD);
        click(real.findViewById(R.id.btn_comit));
        // The real-name screen finishes as soon as its data is accepted.
        assertTrue(real.isFinishing());
        // Settling lets the returned result reach the settle-in screen, which then shows 已认证.
        Jobs.settle();
        assertEquals("已认证", text(settle, R.id.tv_renzheng));
    }

    /** Taps a photo button with storage granted and answers the picker with one (compressed) photo. */
    private static void photo(Activity screen, View button) throws Exception {
        // Granting storage up front keeps the picker from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the picker ignores a tap within 800 ms (real time) of its last one; a person is slower
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A last-tap time of zero makes the next tap look far away from the previous one, so
        // consecutive photo() calls in one test are not dropped.
        last.setLong(null, 0);
        click(button);
        // Answers the picker that the tap opened, on behalf of screen, with one photo.
        pickPhoto(screen, picker());
    }

    /** Calls the page's bridge androidJS as the page does, then lets its 4 s delay pass. */
    private static void page(WebView web, String method, String... args) throws Exception {
        // The screen registers its bridge object under the name androidJS, and the shadow returns
        // that object.
        Object bridge = shadowOf(web).getJavascriptInterface("androidJS");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        // Every bridge method called here takes only String parameters, so the signature is
        // args.length Strings; success(msg, image) is looked up as (String, String).
        Method m = bridge.getClass().getMethod(method, types);
        // setAccessible lets the call go through even when the bridge class itself is not public.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        // Moves the main looper's clock forward 4 s so that work the bridge posted with a delay
        // runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Turns the wheel of the option picker shown to index and submits. */
    private static void pick(int index) {
        // The option wheel must be the latest dialog and already showing; otherwise the tap before
        // pick() did not open it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class, null);
        // The wheel is set to index directly instead of being scrolled. The button labelled 确定
        // then submits it.
        wheel.setValue(index);
        click(find(d.getWindow().getDecorView(), TextView.class, "确定"));
    }

    /**
     * Depth-first, pre-order search from v. It returns the first view of cls whose text equals
     * text (any text when text is null), or null when none matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> cls, String text) {
        // The cast to TextView applies only when text is given, so calls that pass a text must
        // pass a TextView type.
        if (cls.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when some TextView under root shows exactly text.
     */
    private static boolean hasText(View root, String text) {
        return find(root, TextView.class, text) != null;
    }

    /**
     * Each submitted entry is an object, and its "value" holds what the user entered for that row.
     */
    private static String value(JsonArray sent, int i) {
        return sent.get(i).getAsJsonObject().get("value").getAsString();
    }
}
