/*
 * Drives the app's start-up, update check, push messages, city choice and home tab as a guest or a
 * signed-in user, against the backend started once for the class. Unlike the other job tests, it
 * moves the main looper's clock itself: pump idles it in fixed steps, and until idles it in
 * smaller steps until a condition holds or about eight seconds of real time pass. The local click
 * and push helpers call pump after each action, so delayed posts and layout passes run before the
 * next assertion. The helpers window, holds, technicians and notification read shown windows, the
 * home technician list and posted notifications. After each test, pending work is pumped before
 * the screens are closed.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.controller;
import static com.quavotix.Jobs.drag;
import static com.quavotix.Jobs.fragment;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.MyApplication;
import com.quavotix.R;
import com.quavotix.activity.ChoiceCityActivity;
import com.quavotix.activity.LoginActivityNew;
import com.quavotix.activity.MessageSystemListActivity;
import com.quavotix.activity.SettingActivity;
import com.quavotix.backend.AccountApi;
import com.quavotix.fragment.JishiListFragment;
import com.quavotix.fragment.OneFragment;
import com.quavotix.pushUtils.PushMessageReceiver;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;

import cn.jpush.android.api.CustomMessage;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J01 start and browse as a guest, J02 update check, J03 push messages, J17 choose a city, J18 the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The technicians the home tab lists for the default city; the tests compare this list with a
     * sorted list, so its order must be the natural String order.
     */
    private static final List<String> CITY38 = Arrays.asList("刘洋", "张敏", "李佳", "王芳", "陈静");

    @BeforeClass
    public static void backend() {
        Jobs.backend();
    }

    @After
    public void close() {
        // Runs work still queued from the test before the screens close, so it cannot run against
        // the next test's screens.
        pump();
        Jobs.closeScreens();
    }

    @Test
    public void j01StartAndBrowseAsGuest() {
        ActivityController<MainActivity> first = controller(MainActivity.class, null);
        // The first start of an install shows the location dialog at once; its showing flag is
        // saved, and the second start below must not show a new one.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("location dialog on first start", ask.isShowing());
        assertTrue(SharedPreferenceUtil.getBooleanData(Contans.OPEN_LOCATION));
        click(ask.findViewById(R.id.btn_quxiao));
        assertFalse(ask.isShowing());
        MainActivity main = first.get();
        // The check waits on a stored flag the app sets after start-up, and the second tab is
        // checked only after it.
        until("review gate", () -> "1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_ly2).getVisibility());
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));

        main = start(MainActivity.class, null);
        assertSame("asked once per install", ask, ShadowDialog.getLatestDialog());
        View home = fragment(main, OneFragment.class).getView();
        click(home.findViewById(R.id.tvSettingLocation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_queding));
        // Grants the permission request the confirm button opened, which lets the app locate the
        // city.
        answerPermissions(main, true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        until("located city", () -> "1".equals(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)));
        assertEquals("北京市", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY));
        until("home of the located city", () -> "北京市".equals(text(home, R.id.tv_address))
                && Collections.singletonList("赵磊").equals(technicians(home)));
        assertEquals(View.GONE, home.findViewById(R.id.llNoLocation).getVisibility());

        click(main.findViewById(R.id.btn_ly2));
        assertTrue(fragment(main, JishiListFragment.class).isVisible());
        assertFalse(fragment(main, OneFragment.class).isVisible());
        click(main.findViewById(R.id.btn_ly3));
        // The third tab is not open yet and shows a window with that text instead of a screen.
        assertNotNull(window("暂无开通 敬请期待"));
        click(main.findViewById(R.id.btn_ly4));
        // The order and mine tabs need a login, so as a guest each opens the login screen.
        assertEquals("请先登录", toast());
        opened(LoginActivityNew.class);
        click(main.findViewById(R.id.btn_ly5));
        opened(LoginActivityNew.class);
        // Posting 0 on this event selects the home tab again, which the check below expects.
        LiveEventBus.get().with("updateMainActivity").post(0);
        pump();
        assertTrue(fragment(main, OneFragment.class).isVisible());

        // The first back press is consumed and shows the press-again toast instead of finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void j02UpdateCheck() {
        ActivityController<MainActivity> c = controller(MainActivity.class, null);
        // With the backend publishing the current version, no update dialog may appear.
        Jobs.settle();
        assertNull("current version: no dialog", window("修复已知问题，提升稳定性"));
        try {
            // Publishes version "2"; the second argument is 0 for an optional update and 1 for a
            // forced one, whose cancel button is gone.
            AccountApi.publish("2", 0);
            MyApplication.updateapp = true;
            // Pausing and resuming repeats the check; the flag set above is cleared once the check
            // has run.
            c.pause().resume();
            until("update dialog", () -> window("修复已知问题，提升稳定性") != null);
            View dialog = window("修复已知问题，提升稳定性");
            assertFalse(MyApplication.updateapp);
            click(dialog.findViewById(R.id.pw_dialog_cancel));
            assertNull(window("修复已知问题，提升稳定性"));
            // After cancelling, a further resume must not show the optional update again in this
            // process.
            c.pause().resume();
            Jobs.settle();
            assertNull("optional update: once per process", window("修复已知问题，提升稳定性"));

            AccountApi.publish("2", 1);
            c.pause().resume();
            until("forced update dialog", () -> window("修复已知问题，提升稳定性") != null);
            assertEquals(View.GONE, window("修复已知问题，提升稳定性").findViewById(R.id.pw_dialog_cancel).getVisibility());
            install(window("修复已知问题，提升稳定性"));

            AccountApi.publish("2", 0);
            Jobs.signIn("13800001902");
            SettingActivity setting = start(SettingActivity.class, null);
            click(setting.findViewById(R.id.btn_update));
            until("optional update dialog", () -> window("修复已知问题，提升稳定性") != null);
            install(window("修复已知问题，提升稳定性"));

            // a package that cannot be saved: the progress closes and the user is told
            File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "EasyhireTong.apk");
            // Replaces the downloaded package with a directory of the same name, so the next
            // download cannot be written; delete must succeed, which proves install left the file.
            assertTrue(apk.delete() && apk.mkdir());
            click(setting.findViewById(R.id.btn_update));
            until("optional update dialog", () -> window("修复已知问题，提升稳定性") != null);
            window("修复已知问题，提升稳定性").findViewById(R.id.pw_dialog_confirm).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            until("the failed download", () -> !progress.isShowing());
            assertEquals("下载失败", toast());
            // Back to the current version, so the settings check reports it is up to date.
            AccountApi.publish("1", 0);
            click(setting.findViewById(R.id.btn_update));
            until("up to date", () -> "已经是最新版本".equals(toast()));
        } finally {
            // Restores the published version even when an assertion fails, so other tests see no
            // update.
            AccountApi.publish("1", 0);
        }
    }

    @Test
    public void j03PushMessages() {
        String mobile = "13800001903";
        String token = Jobs.signIn(mobile);
        ActivityController<MainActivity> c = controller(MainActivity.class, null);
        MainActivity main = c.get();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

        push(main, "{\"m_type\":\"1\",\"content\":\"您收到一张满100减20的优惠券\"}");
        // Type 1 posts a notification whose tap opens the system message list.
        Notification n = notification(nm, "收到优惠券");
        assertNotNull(n);
        assertEquals("您收到一张满100减20的优惠券", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MessageSystemListActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        int count = shadowOf(nm).getAllNotifications().size();
        // Type 4 has no handler, so the notification count must not change.
        push(main, "{\"m_type\":\"4\",\"content\":\"无此类型\"}");
        assertEquals("an unknown m_type raises nothing", count, shadowOf(nm).getAllNotifications().size());

        // Without a token the login message binds nothing; with the token restored the same client
        // id is bound on the backend.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        push(main, "{\"type\":\"login\",\"client_id\":\"7f0000010b5700000001\"}");
        Jobs.settle();
        assertEquals("a guest binds nothing", "", AccountApi.clientId(mobile));
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, token);
        push(main, "{\"type\":\"login\",\"client_id\":\"7f0000010b5700000001\"}");
        until("chat bound", () -> "7f0000010b5700000001".equals(AccountApi.clientId(mobile)));

        // A login on another device clears the stored token and tells the user.
        push(main, "{\"type\":\"logintwo\",\"content\":\"您的账号已在其他设备登录\"}");
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        assertEquals("您的账号已在其他设备登录", toast());

        // With the main screen stopped, the type 3 and type 5 messages must still post
        // notifications.
        c.pause().stop(); // another screen in front
        push(main, "{\"m_type\":\"3\",\"content\":\"充值到账100元\"}");
        push(main, "{\"m_type\":\"5\",\"content\":\"您已升级为会员\"}");
        assertNotNull(notification(nm, "充值"));
        assertNotNull(notification(nm, "会员升级"));
    }

    @Test
    public void j17ChooseCity() {
        MainActivity main = start(MainActivity.class, null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_quxiao));
        View home = fragment(main, OneFragment.class).getView();
        until("home of the default city", () -> CITY38.equals(sorted(technicians(home))));

        ChoiceCityActivity city = openCityChoice(main);
        RecyclerView rv = city.findViewById(R.id.rv);
        // One header row plus 7 open cities; the search below leaves the header and 1 match.
        until("open cities", () -> rv.getAdapter().getItemCount() == 1 + 7);
        ((EditText) city.findViewById(R.id.et_text)).setText("保");
        click(city.findViewById(R.id.btn_search));
        until("search", () -> rv.getAdapter().getItemCount() == 1 + 1);
        // Pumps so the rows are laid out before a view holder is looked up.
        pump();
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(city.isFinishing());
        until("home of 保定", () -> "保定".equals(text(home, R.id.tv_address))
                && home.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        // The chosen city has no technicians, so the list is empty and the no-data view shows.
        assertTrue(technicians(home).isEmpty());

        city = openCityChoice(main);
        RecyclerView rv2 = city.findViewById(R.id.rv);
        until("hot cities", () -> rv2.getAdapter().getItemCount() == 1 + 7);
        pump();
        // The hot cities sit in a nested list inside the header row at position 0, with 3 entries.
        RecyclerView hot = rv2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_remen);
        assertEquals(3, hot.getAdapter().getItemCount());
        click(hot.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(city.isFinishing());
        until("home of 北京", () -> "北京".equals(text(home, R.id.tv_address))
                && Collections.singletonList("赵磊").equals(technicians(home)));

        // with location allowed the fix comes in before the city list has bound its header
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The city choice is opened with location already granted, and must still fill its list
        // and stay open.
        click(fragment(main, OneFragment.class).getView().findViewById(R.id.btn_address));
        ChoiceCityActivity located = next(ChoiceCityActivity.class);
        RecyclerView rv3 = located.findViewById(R.id.rv);
        until("open cities after the fix", () -> rv3.getAdapter().getItemCount() == 1 + 7);
        assertFalse(located.isFinishing());
    }

    @Test
    public void j18HomeTab() {
        MainActivity main = start(MainActivity.class, null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_quxiao));
        View home = fragment(main, OneFragment.class).getView();
        ConvenientBanner<?> banner = home.findViewById(R.id.banner);
        TabLayout tabs = home.findViewById(R.id.tab_xiangmu);
        // Waits for the banner adapter, all 5 type tabs and the full technician list, since each
        // loads on its own.
        until("home data", () -> banner.getViewPager().getAdapter() != null && tabs.getTabCount() == 5
                && CITY38.equals(sorted(technicians(home))));
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        assertEquals("精油SPA", tabs.getTabAt(3).getText().toString());

        tabs.getTabAt(3).select();
        // Selecting type tab 3 narrows the list to two technicians; tab 0 brings back all five.
        until("technicians of one type", () -> Arrays.asList("李佳", "陈静").equals(sorted(technicians(home))));
        click(home.findViewById(R.id.btn_xiangmujieshao));
        RecyclerView projects = home.findViewById(R.id.id_recycleView_oneFragment);
        assertEquals(View.VISIBLE, projects.getVisibility());
        until("projects of one type", () -> projects.getAdapter().getItemCount() == 1);
        click(home.findViewById(R.id.btn_jishijieshao));
        tabs.getTabAt(0).select();
        until("all technicians", () -> CITY38.equals(sorted(technicians(home))));

        click(home.findViewById(R.id.btn_shaixuan));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_layout).getVisibility());
        // Choosing one sex and confirming filters the list; choosing no limit and confirming again
        // restores it.
        click(radio(home.findViewById(R.id.rg_sex), "男"));
        click(home.findViewById(R.id.btn_xiayibu));
        until("filtered", () -> Collections.singletonList("刘洋").equals(technicians(home)));
        click(radio(home.findViewById(R.id.rg_sex), "不限"));
        click(home.findViewById(R.id.btn_shaixuan));
        click(home.findViewById(R.id.btn_xiayibu));
        until("unfiltered", () -> CITY38.equals(sorted(technicians(home))));

        View refresh = home.findViewById(R.id.refresh_onefragment);
        // A downward drag of 600 starts a refresh; the refresh layout's child 1 shows during it
        // and is GONE when done.
        drag(refresh, 600);
        assertEquals(View.VISIBLE, ((ViewGroup) refresh).getChildAt(1).getVisibility());
        until("refreshed", () -> ((ViewGroup) refresh).getChildAt(1).getVisibility() == View.GONE);
        assertEquals(CITY38, sorted(technicians(home)));
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) refresh).getChildAt(0);
        // Scrolls to the end so the upward drag loads the next page, shown by child 2.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pump();
        drag(refresh, -600);
        assertEquals(View.VISIBLE, ((ViewGroup) refresh).getChildAt(2).getVisibility());
        until("next page", () -> ((ViewGroup) refresh).getChildAt(2).getVisibility() == View.GONE);
        pump();
        // Page 2 is expected empty, so the list keeps the same five names.
        assertEquals("page 2 is empty and adds nothing", CITY38, sorted(technicians(home)));

        // The coupon entry needs a login, like the order and mine tabs.
        click(home.findViewById(R.id.btn_youhuiquan));
        assertEquals("请先登录", toast());
        opened(LoginActivityNew.class);
    }

    private static ChoiceCityActivity openCityChoice(MainActivity main) {
        click(fragment(main, OneFragment.class).getView().findViewById(R.id.btn_address));
        ChoiceCityActivity city = next(ChoiceCityActivity.class);
        // Dismisses the location dialog the city screen shows, so taps reach the list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_quxiao));
        return city;
    }

    /** A tap, then the main-thread work it starts (ButterKnife takes the next tap only after that). */
    private static void click(View v) {
        // Calls performClick directly instead of faking a touch, then pumps.
        v.performClick();
        pump();
    }

    /** As the push SDK hands a custom message to the app's receiver. */
    private static void push(Context context, String json) {
        CustomMessage m = new CustomMessage();
        m.message = json;
        // Calls the receiver as the push SDK would, with the JSON as the custom message body, then
        // pumps the work it posts.
        new PushMessageReceiver().onMessage(context, m);
        pump();
    }

    /** 立即更新: the whole package downloads, the progress dialog closes and the installer opens on it. */
    private static void install(View updateDialog) {
        // Clears queued starts, so the first started activity seen afterwards is the installer.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        updateDialog.findViewById(R.id.pw_dialog_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Waits until an activity is started, then takes it off the queue.
        until("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content", installer.getData().getScheme());
        assertEquals("com.xingnuo.demo.fileprovider", installer.getData().getAuthority());
        assertEquals("/cache/EasyhireTong.apk", installer.getData().getPath()); // no external storage here
        // The saved package must be the complete 4096 bytes.
        assertEquals(4096, new File(RuntimeEnvironment.getApplication().getCacheDir(), "EasyhireTong.apk").length());
    }

    /** Answers the system permission prompt the last request opened. */
    private static void answerPermissions(Activity a, boolean grant) {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (grant) {
            // Grants the permissions in the shadow before delivering the result, so later
            // permission checks agree with the answer.
            shadowOf(a.getApplication()).grantPermissions(req.requestedPermissions);
        }
        int[] results = new int[req.requestedPermissions.length];
        // 0 and -1 are the platform's granted and denied result codes.
        Arrays.fill(results, grant ? 0 : -1);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        pump();
    }

    private static List<String> technicians(View home) {
        RecyclerView rv = home.findViewById(R.id.id_recycleView_oneFragment2);
        List<String> names = new ArrayList<>();
        // Returns no names until every adapter item has a laid-out child, so a wait never matches
        // a half-bound list.
        if (rv.getVisibility() != View.VISIBLE || rv.getChildCount() != rv.getAdapter().getItemCount()) {
            return names;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts in place and returns the same list.
        Collections.sort(list);
        return list;
    }

    private static View radio(ViewGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child of the group is read as a TextView; a name that matches none fails the
            // test.
            if (name.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The root of a shown window (popup, dialog) holding a text view with text, or null. */
    private static View window(String text) {
        // Walks every window root the app holds, so popups and dialogs are found alike; roots not
        // shown are skipped.
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View root = g.getRootView(name);
            if (root.isShown() && holds(root, text)) {
                return root;
            }
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        // Matches the full text only, searching depth first through child groups.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Notification notification(NotificationManager nm, String title) {
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // String.valueOf turns a missing title into "null", which never equals a title the
            // tests ask for.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    /** Runs main-thread work, delayed posts and layout passes included. */
    private static void pump() {
        // Advances the looper clock in 10 steps of 50 ms, 500 ms in all, with short real sleeps
        // between steps so other threads can post back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Like Jobs.waitFor, but lets the clock run, so delayed posts and layout happen too. */
    private static void until(String what, BooleanSupplier done) {
        // The deadline is 8 seconds of real time; each round idles the looper 20 ms and sleeps 10
        // ms.
        long end = System.nanoTime() + 8_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checks the condition once more after the loop, so a condition met at the deadline still
        // passes.
        assertTrue("waited in vain for " + what, done.getAsBoolean());
    }
}
