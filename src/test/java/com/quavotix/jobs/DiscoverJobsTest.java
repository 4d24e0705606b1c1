/*
 * Robolectric tests that drive the app's discovery screens: the nearby-technician tab, search,
 * technician and shop pages, service packages, posts, follows and sharing. They run against the
 * backend that Jobs prepares once per class, and they use the static Jobs helpers to start
 * screens, poll until asynchronous loads land, click views and read opened intents and toasts.
 * Preference flags set before each test, plus a token from Jobs.signIn, are the state that screens
 * and direct Jobs.post calls share. The order is backend() once, then reviewGate() before each
 * test and closeScreens() after it.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.count;
import static com.quavotix.Jobs.fragment;
import static com.quavotix.Jobs.open;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.popup;
import static com.quavotix.Jobs.row;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static com.quavotix.Jobs.token;
import static com.quavotix.Jobs.type;
import static com.quavotix.Jobs.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.AuthenticationInformationLookActivity;
import com.quavotix.activity.ConfirmOrderActivity;
import com.quavotix.activity.ErWeiMaActivity;
import com.quavotix.activity.FaXianDesActivity;
import com.quavotix.activity.FuwuTaocanActivity;
import com.quavotix.activity.FuwuYuyueActivity;
import com.quavotix.activity.JiShiDetailActivity;
import com.quavotix.activity.LifeCircleListActivity;
import com.quavotix.activity.LoginActivityNew;
import com.quavotix.activity.MyGuanZhuActivity;
import com.quavotix.activity.PingJiaPingFenActivity;
import com.quavotix.activity.SearchListActivity;
import com.quavotix.activity.ShopDetailsActivity;
import com.quavotix.activity.WebViewActivity;
import com.quavotix.fragment.FaxianListFragment;
import com.quavotix.fragment.JishiListFragment;
import com.quavotix.fragment.ShopDetaZeroFragment;
import com.quavotix.fragment.ShopDetalOneFragment;
import com.quavotix.fragment.TwoFragment;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.view.Code;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J19-J28 and J30-J32: technicians, shops, projects, posts, follows and sharing. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    /**
     * Runs once for the class, before any screen starts. Tests later post to this same backend
     * through Jobs.post to set up follows or read counts, so the backend has to be ready first.
     */
    @BeforeClass
    public static void backend() {
        Jobs.backend();
    }

    /**
     * JUnit runs this before each test body, so a test can override these flags:
     * reviewGateOffHidesReviewsAndTheReviewTab writes "0" over them after this has run.
     */
    @Before
    public void reviewGate() {
        // what MainActivity stores from isShow on start: the review parts are shown
        SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW, "1");
        // Both flags must be "1". The review tab on shops and the review block on profiles depend
        // on them, as reviewGateOffHidesReviewsAndTheReviewTab shows with 6 versus 5 shop tabs.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW2, "1");
    }

    // ---- one test per job ----

    @Test
    public void j19_nearbyTechniciansListSearchAndOpen() {
        // With both location permissions granted, MainActivity can resolve a city and store its
        // id. Without them the technician tab shows its no-location panel instead, as
        // technicianTabWithoutLocationPermissionAsksForIt checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The controller is kept, not just the activity, so the screen can be recreated at the end
        // of this test.
        ActivityController<MainActivity> screen = Jobs.controller(MainActivity.class, new Intent());
        MainActivity main = screen.get();
        // The technician query is keyed on the stored city id, so the list is only meaningful once
        // that preference is no longer empty.
        Jobs.waitFor("the city of the location", () -> !SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID).isEmpty());
        // btn_ly2 is the technician tab. Jobs.settle lets the fragment transaction and its first
        // request run before the fragment is looked up.
        click(main.findViewById(R.id.btn_ly2));
        Jobs.settle();
        JishiListFragment tab = fragment(main, JishiListFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.id_recycleView_oneFragment2);
        // The first load is asynchronous, so this polls until the adapter has rows rather than
        // reading it once.
        Jobs.waitFor("technicians of the city", () -> count(list) > 0);
        // the location stand-in is in Beijing, where only 赵磊 works
        assertEquals(1, count(list));
        assertEquals("赵磊", text(row(list, 0), R.id.tv_name));

        EditText search = tab.getView().findViewById(R.id.mSearchEt);
        search.setText("张敏");
        // The main looper is paused under Robolectric, so delayed work posted after typing only
        // runs when the clock is moved on. 600 ms advances it far enough for the typed search to
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Jobs.quiet(); // the city event due by now asks for the same search: both answers land first
        // The name typed belongs to no one in this city, so the result must shrink to zero rows
        // and the empty-state image must show.
        waitCount("an empty search result", list, 0);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.iv_no_data).getVisibility());
        // Clearing the box drops the query, so the list goes back to the one technician of the
        // city.
        click(tab.getView().findViewById(R.id.mClearBtn));
        waitCount("the list again", list, 1);

        // A row click opens the detail screen with the technician's id as a string extra, "6" for
        // this row.
        click(row(list, 0).findViewById(R.id.ll_item));
        Intent next = opened(JiShiDetailActivity.class);
        assertEquals("6", next.getStringExtra("id"));

        // after a load-more, another city (as the home tab's chooser stores it) is listed from its first page
        Jobs.drag(tab.getView().findViewById(R.id.refresh_onefragment), -600);
        Jobs.quiet();
        // Switching to the first tab and back makes the fragment read city 38. The expected 5 rows
        // prove the list restarted from page one instead of appending to the page loaded before.
        SharedPreferenceUtil.SaveData(Contans.LOCATION_CITYID, "38");
        click(main.findViewById(R.id.btn_ly1));
        click(main.findViewById(R.id.btn_ly2));
        waitCount("technicians of the other city", list, 5);

        // the screen is rebuilt (a rotation) before a typed search has run
        search.setText("李");
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void j20_searchTechniciansAndShops() {
        SearchListActivity a = start(SearchListActivity.class, new Intent());
        RecyclerView techs = a.findViewById(R.id.recycleView);
        RecyclerView shops = a.findViewById(R.id.recycleView2);
        // The search screen loads technicians and shops on start, before any query, so both lists
        // must fill first.
        Jobs.waitFor("both lists", () -> count(techs) > 0 && count(shops) > 0);

        // A search on this name gives exactly one technician. The row opens the detail screen with
        // id "3".
        type(a, R.id.et_text, "张敏");
        click(a.findViewById(R.id.btn_search));
        waitCount("one technician", techs, 1);
        assertEquals("张敏", text(row(techs, 0), R.id.tv_name));
        click(row(techs, 0).findViewById(R.id.ll_item));
        assertEquals("3", opened(JiShiDetailActivity.class).getStringExtra("id"));

        // btn_shangjia switches the screen to the shop list, whose refresh layout becomes visible.
        // The next search runs against shops.
        click(a.findViewById(R.id.btn_shangjia));
        assertEquals(View.VISIBLE, a.findViewById(R.id.refresh2).getVisibility());
        type(a, R.id.et_text, "悦足");
        click(a.findViewById(R.id.btn_search));
        waitCount("one shop", shops, 1);
        assertEquals("悦足足道", text(row(shops, 0), R.id.tv_shop_name));
        click(row(shops, 0).findViewById(R.id.ll_item));
        assertEquals("2", opened(ShopDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void j21_technicianProfile() {
        // Jobs.open starts the screen with one string extra, here id "1".
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "1");
        Jobs.waitFor("the profile", () -> "李佳".equals(text(a, R.id.tv_name)));
        assertEquals("康乐养生馆", text(a, R.id.tv_shop_name));
        RecyclerView services = a.findViewById(R.id.recycleView_xiangmu);
        RecyclerView reviews = a.findViewById(R.id.recycle_pingjia);
        assertEquals(3, count(services));
        // Review totals come straight from the server, so the check follows the data. The profile
        // shows at most the first 10: 14 reviews would give 10 rows, and 3 would give 3.
        int all = reviewCounts("1").get("count_all").getAsInt();
        waitCount("the reviews", reviews, Math.min(all, 10));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pinglun).getVisibility());

        // The shop button passes the technician's shop id. A service row opens the order screen
        // with that technician and service as comma-free single ids.
        click(a.findViewById(R.id.btn_dianpu));
        assertEquals("1", opened(ShopDetailsActivity.class).getStringExtra("id"));
        click(row(services, 0));
        Intent order = opened(ConfirmOrderActivity.class);
        assertEquals("1", order.getStringExtra("technician_ids"));
        assertEquals("1", order.getStringExtra("project_id"));
    }

    @Test
    public void j22_certificatesBehindCaptcha() {
        // Certificates need a signed-in user, so a fresh account is signed in first.
        Jobs.signIn("13800002201");
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "1");
        Jobs.waitFor("the profile", () -> "李佳".equals(text(a, R.id.tv_name)));
        click(a.findViewById(R.id.btn_look_zizhi));
        View dialog = popup();
        // Code is a singleton holding the captcha text last drawn, so typing its current value
        // passes the dialog's check and opens the certificate screen.
        type(dialog, R.id.et_text, Code.getInstance().getCode());
        click(dialog.findViewById(R.id.pw_dialog_confirm));
        Intent look = opened(AuthenticationInformationLookActivity.class);

        // The captured intent is started for real so the certificate screen loads with the same
        // extras the profile passed.
        Activity cert = start(AuthenticationInformationLookActivity.class, look);
        Jobs.waitFor("the certificates", () -> "李佳".equals(text(cert, R.id.tv_name)));
        // The ID card number arrives masked in the middle and is shown as is.
        assertEquals("130102********2021", text(cert, R.id.tv_card_id));
    }

    @Test
    public void j23_lifeCirclePosts() {
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "1");
        Jobs.waitFor("the profile", () -> "李佳".equals(text(a, R.id.tv_name)));
        // btn_pingfen is the entry to this technician's post list. The intent it opens is then
        // started to load those posts.
        click(a.findViewById(R.id.btn_pingfen));
        Intent circle = opened(LifeCircleListActivity.class);

        Activity list = start(LifeCircleListActivity.class, circle);
        RecyclerView posts = list.findViewById(R.id.recycle_lifecircle);
        waitCount("the posts of 李佳", posts, 1);
        click(row(posts, 0));
        Intent des = opened(FaXianDesActivity.class);
        assertEquals("1", des.getStringExtra("id"));

        Activity post = start(FaXianDesActivity.class, des);
        // The post body loads asynchronously, so the wait matches the start of its text rather
        // than a fixed string.
        Jobs.waitFor("the post", () -> text(post, R.id.tv_context).startsWith("今天为一位久坐办公的客人"));
        assertEquals("李佳", text(post, R.id.tv_name));
        // The banner counter reads "1/2" while the first of two images is shown.
        assertEquals("1/2", text(post, R.id.tv_banner_num));
        RecyclerView reviews = post.findViewById(R.id.recycle_pingjia);
        int all = reviewCounts("1").get("count_all").getAsInt();
        // Reviews under a post come from the same technician's review totals and are capped at 10
        // rows, as on the profile.
        waitCount("the reviews under the post", reviews, Math.min(all, 10));
    }

    @Test
    public void j24_discoveryFeedByCategoryCityAndFollows() {
        Jobs.signIn("13800002401");
        // Following technician 3 directly through the API (type "2" is a technician, as j32 shows)
        // gives the follows filter below exactly one author to show.
        Jobs.post("userapi/index/collect", "token", token(), "collect_id", "3", "type", "2");
        // nothing in the app shows TwoFragment (MainActivity's second tab is JishiListFragment):
        // it is put where the tabs go
        MainActivity main = start(MainActivity.class, new Intent());
        // The fragment is added into ll_top with commitNow so its view exists synchronously and
        // can be searched on the next line.
        TwoFragment two = new TwoFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.ll_top, two).commitNow();
        ViewPager pager = two.getView().findViewById(R.id.view_pager);
        // The pager's adapter is only set once the category list has loaded. Five categories are
        // expected, the first titled 推荐.
        Jobs.waitFor("the category tabs", () -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        Jobs.settle();
        // The first page's fragment is taken from the adapter to reach its feed list. Jobs.settle
        // before this lets the pager attach that page.
        FaxianListFragment first = (FaxianListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView feed = first.getView().findViewById(R.id.rv_order);
        waitCount("every post", feed, 4);

        // The city filter narrows the feed to city 38's three posts. The follows filter then
        // leaves the one post by the followed technician and hides the category tab strip.
        click(two.getView().findViewById(R.id.btn_tongcheng));
        waitCount("the posts of city 38", feed, 3);
        click(two.getView().findViewById(R.id.btn_guanzhu));
        waitCount("the posts of followed technicians", feed, 1);
        assertEquals(View.GONE, two.getView().findViewById(R.id.tab_order_one).getVisibility());
        assertEquals("张敏", text(row(feed, 0), R.id.tv_name));
        // Post "2" is the followed technician's post, so its row opens the post screen with that
        // id.
        click(row(feed, 0));
        assertEquals("2", opened(FaXianDesActivity.class).getStringExtra("id"));
    }

    @Test
    public void j25_filterTechnicianReviews() {
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "2");
        Jobs.waitFor("the profile", () -> "王芳".equals(text(a, R.id.tv_name)));
        // Tapping the review block opens the filter screen for the same technician id.
        click(a.findViewById(R.id.ll_pinglun));
        Intent filter = opened(PingJiaPingFenActivity.class);
        assertEquals("2", filter.getStringExtra("id"));

        Activity f = start(PingJiaPingFenActivity.class, filter);
        // Counts are read from the server so each expected number follows the data. The button
        // labels embed them in full-width parentheses: a count_all of 7 gives "全部（7）".
        JsonObject c = reviewCounts("2");
        RecyclerView list = f.findViewById(R.id.recycleView);
        Jobs.waitFor("the counts", () -> ("全部（" + c.get("count_all").getAsString() + "）").equals(text(f, R.id.btn_all)));
        assertEquals("差评（" + c.get("count_bad").getAsString() + "）", text(f, R.id.btn_chaping));
        // Unlike the profile's capped preview, this list must hold every review once the counts
        // are shown.
        assertEquals(c.get("count_all").getAsInt(), count(list));
        click(f.findViewById(R.id.btn_chaping));
        waitCount("the bad reviews", list, c.get("count_bad").getAsInt());
        click(f.findViewById(R.id.btn_youneirong));
        // count_have_countent is the key as the server spells it. Filtering to reviews with text
        // must give exactly that many rows.
        waitCount("the reviews with text", list, c.get("count_have_countent").getAsInt());
    }

    @Test
    public void j26_followAndUnfollowTechnicianShopAndPost() {
        Jobs.signIn("13800002601");
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "4");
        // The wait needs both a loaded name and the not-followed label, so the click cannot land
        // before the follow state has arrived.
        Jobs.waitFor("the profile", () -> !text(a, R.id.tv_name).isEmpty() && "+关注".equals(text(a, R.id.tv_guanzhu)));
        // Resetting clears earlier toasts so toast() returns the one raised by this click.
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_guanzhu));
        Jobs.waitFor("followed", () -> "已关注".equals(text(a, R.id.tv_guanzhu)));
        assertEquals("关注成功", toast());
        // The server's list of followed technicians is checked as JSON text for id 4. A second
        // click unfollows and raises its own toast.
        assertTrue(followed("myCollectTechnician").contains("\"id\":\"4\""));
        click(a.findViewById(R.id.btn_guanzhu));
        Jobs.waitFor("unfollowed", () -> "+关注".equals(text(a, R.id.tv_guanzhu)));
        assertEquals("已取消关注", toast());

        ShopDetailsActivity s = open(ShopDetailsActivity.class, "id", "3");
        // The shop's follow label is plain 关注 rather than the technician's +关注, and the wait
        // matches each screen's own label.
        Jobs.waitFor("the shop", () -> !text(s, R.id.tv_shop_name).isEmpty() && "关注".equals(text(s, R.id.tv_shop_guanzhu)));
        click(s.findViewById(R.id.btn_shop_guanzhu));
        Jobs.waitFor("shop followed", () -> "已关注".equals(text(s, R.id.tv_shop_guanzhu)));
        assertTrue(followed("myCollectShop").contains("\"id\":\"3\""));

        Activity post = open(FaXianDesActivity.class, "id", "4");
        Jobs.waitFor("the post", () -> !text(post, R.id.tv_name).isEmpty() && "关注".equals(text(post, R.id.tv_guanzhu)));
        click(post.findViewById(R.id.btn_guanzhu));
        Jobs.waitFor("author followed", () -> "已关注".equals(text(post, R.id.tv_guanzhu)));
        // Following from post 4 follows its author, technician 6, rather than the post itself.
        assertTrue(followed("myCollectTechnician").contains("\"id\":\"6\""));
    }

    @Test
    public void j27_shareTechnicianAndPost() {
        Jobs.signIn("13800002701");
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "1");
        Jobs.waitFor("the profile", () -> "李佳".equals(text(a, R.id.tv_name)));
        ShadowToast.reset();
        // Without the messaging packages installed, each share option only shows an install-first
        // toast. popup() returns the latest popup's content view, which is reopened for each
        // option.
        click(a.findViewById(R.id.btn_fenxiang));
        click(popup().findViewById(R.id.btn_weixn));
        assertEquals("请先安装微信客户端", toast());
        click(a.findViewById(R.id.btn_fenxiang));
        click(popup().findViewById(R.id.btn_qq));
        assertEquals("请先安装QQ客户端", toast());

        // with WeChat on the device the share goes to the share stand-in, which ends in onError
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_fenxiang));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.btn_pengyouquan));
        Jobs.settle();
        assertTrue(!sheet.isShowing());
        assertNull(toast());

        Activity post = open(FaXianDesActivity.class, "id", "1");
        Jobs.waitFor("the post", () -> "李佳".equals(text(post, R.id.tv_name)));
        click(post.findViewById(R.id.btn_share));
        click(popup().findViewById(R.id.btn_erweima));
        Intent qr = opened(ErWeiMaActivity.class);
        // The post's QR option opens the poster screen with type "3", the value this screen uses
        // for posts.
        assertEquals("3", qr.getStringExtra("type"));

        ErWeiMaActivity poster = start(ErWeiMaActivity.class, qr);
        ConvenientBanner<?> banner = poster.findViewById(R.id.banner);
        // The poster has rendered once the banner's pager holds at least one child view.
        Jobs.waitFor("the poster", () -> banner.getViewPager().getChildCount() > 0);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Files in the public pictures folder are counted before saving, with 0 if the folder does
        // not exist yet. A successful save must add exactly one file.
        int before = pictures.exists() ? pictures.list().length : 0;
        click(poster.findViewById(R.id.btn_save));
        assertEquals("保存成功", toast());
        assertEquals(before + 1, pictures.list().length);
    }

    @Test
    public void j28_shopWithItsTabs() {
        ShopDetailsActivity a = open(ShopDetailsActivity.class, "id", "1");
        Jobs.waitFor("the shop header", () -> "康乐养生馆".equals(text(a, R.id.tv_shop_name)));
        assertEquals("09:00~23:00", text(a, R.id.tv_shop_times));
        RecyclerView tabs = a.findViewById(R.id.recycleView_xiangmu);
        // Six tabs show while the review gate is on. With the gate off the review tab is dropped
        // and five remain.
        assertEquals(6, count(tabs));
        // The recommended technicians load after the first tab is attached, so the screen settles
        // before the wait.
        Jobs.settle();
        RecyclerView recommended = a.findViewById(R.id.recycleView_jishi);
        waitCount("recommended technicians", recommended, 3);

        // Each tab click swaps the content fragment. After settling, visible(a) gives the view of
        // the page now shown: 1 is shop information, 2 technicians, 3 projects and 5 reviews.
        click(row(tabs, 1));
        Jobs.settle();
        Jobs.waitFor("the shop information", () -> "周康乐".equals(text(visible(a), R.id.tv_name)));

        click(row(tabs, 2));
        Jobs.settle();
        RecyclerView techs = visible(a).findViewById(R.id.recycleView);
        waitCount("the shop's technicians", techs, 3);

        click(row(tabs, 3));
        Jobs.settle();
        RecyclerView projects = visible(a).findViewById(R.id.recycleView);
        waitCount("the shop's projects", projects, 3);
        // A project row on the shop opens the project booking screen rather than the order screen.
        click(row(projects, 0));
        opened(FuwuYuyueActivity.class);

        click(row(tabs, 5));
        Jobs.settle();
        // Shop review counts come from the shop evaluation endpoint, so the label check follows
        // the data.
        JsonObject c = Jobs.post("userapi/index/evaluationList", "shop_id", "1", "style", "1")
                .getAsJsonObject("data").getAsJsonObject("count");
        Jobs.waitFor("the shop's reviews", () -> ("全部（" + c.get("count_all").getAsString() + "）").equals(text(visible(a), R.id.btn_all)));

        // 查看全部 on the first tab shows the technicians; the next shop opened starts on its first tab
        click(row(tabs, 0));
        click(visible(a).findViewById(R.id.btn_look_all));
        assertTrue(fragment(a, ShopDetalOneFragment.class).isVisible());
        ShopDetailsActivity other = open(ShopDetailsActivity.class, "id", "2");
        assertTrue(fragment(other, ShopDetaZeroFragment.class).isVisible());
    }

    @Test
    public void j30_servicePackageAndOrderIt() {
        Jobs.signIn("13800003001");
        FuwuTaocanActivity a = open(FuwuTaocanActivity.class, "id", "1");
        // The price is shown with a currency sign and two decimals, 198 as "¥198.00".
        Jobs.waitFor("the package", () -> "中式全身推拿".equals(text(a, R.id.tv_server_name)));
        assertEquals("¥198.00", text(a, R.id.tv_server_money));
        RecyclerView techs = a.findViewById(R.id.recycleView_xiangmu);
        assertEquals(3, count(techs));

        // The guarantee button opens the web screen with a title and non-empty content. Started
        // for real, it puts that title in its header.
        click(a.findViewById(R.id.btn_pingtaidanbao));
        Intent web = opened(WebViewActivity.class);
        assertEquals("平台担保", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("content").length() > 0);
        Activity page = start(WebViewActivity.class, web);
        assertEquals("平台担保", text(page, R.id.base_tv_title));

        ShadowToast.reset();
        // Ordering with no technician selected is refused with a toast and nothing opens.
        click(a.findViewById(R.id.btn_xiadan));
        assertEquals("请先选择技师", toast());
        // Two rows are selected, so technician_ids carries two comma-separated ids, for example
        // "1,2" splitting into 2.
        click(row(techs, 0).findViewById(R.id.ll_item));
        click(row(techs, 1).findViewById(R.id.ll_item));
        click(a.findViewById(R.id.btn_xiadan));
        Intent order = opened(ConfirmOrderActivity.class);
        assertEquals("1", order.getStringExtra("project_id"));
        assertEquals(2, order.getStringExtra("technician_ids").split(",").length);

        // The package's shop button opens shop 1, the shop this package belongs to.
        click(a.findViewById(R.id.btn_shop));
        assertEquals("1", opened(ShopDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void j31_projectPickTechnician() {
        Jobs.signIn("13800003101");
        FuwuYuyueActivity a = open(FuwuYuyueActivity.class, "id", "1");
        Jobs.waitFor("the project", () -> "中式全身推拿".equals(text(a, R.id.tv_name)));
        RecyclerView techs = a.findViewById(R.id.recycleView_xiangmu);
        waitCount("its technicians", techs, 3);
        // Finds the first row whose state reads 预约. The condition bookable < 0 stops the loop at
        // the first match, and a non-matching row sets -1, which only matters before any match.
        int bookable = -1;
        for (int i = 0; i < count(techs) && bookable < 0; i++) {
            bookable = "预约".equals(text(row(techs, i), R.id.tv_state)) ? i : -1;
        }
        View r = row(techs, bookable);
        // The first child of ll_xiaoxiang is a small add-on under the technician. Selecting it
        // before tapping the row makes the order carry service_little_ids "1".
        View little = ((ViewGroup) r.findViewById(R.id.ll_xiaoxiang)).getChildAt(0);
        click(little.findViewById(R.id.ll_item));
        click(row(techs, bookable).findViewById(R.id.ll_item));
        Intent order = opened(ConfirmOrderActivity.class);
        assertEquals("1", order.getStringExtra("project_id"));
        assertEquals("1", order.getStringExtra("service_little_ids"));
        assertNotNull(order.getStringExtra("technician_ids"));
    }

    @Test
    public void j32_myFollowedTechniciansAndShops() {
        Jobs.signIn("13800003201");
        // Type "2" follows technician 1 and type "1" follows shop 2, so the screen should list one
        // of each.
        Jobs.post("userapi/index/collect", "token", token(), "collect_id", "1", "type", "2");
        Jobs.post("userapi/index/collect", "token", token(), "collect_id", "2", "type", "1");
        MyGuanZhuActivity a = start(MyGuanZhuActivity.class, new Intent());
        RecyclerView techs = a.findViewById(R.id.recycleView);
        RecyclerView shops = a.findViewById(R.id.recycleView2);
        waitCount("the followed technician", techs, 1);
        waitCount("the followed shop", shops, 1);
        assertEquals("李佳", text(row(techs, 0), R.id.tv_name));
        click(row(techs, 0).findViewById(R.id.ll_item));
        assertEquals("1", opened(JiShiDetailActivity.class).getStringExtra("id"));

        // btn_shangjia switches to the followed shops. The shop row opens shop 2's page.
        click(a.findViewById(R.id.btn_shangjia));
        assertEquals("悦足足道", text(row(shops, 0), R.id.tv_shop_name));
        click(row(shops, 0).findViewById(R.id.ll_item));
        assertEquals("2", opened(ShopDetailsActivity.class).getStringExtra("id"));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void technicianTabWithoutLocationPermissionAsksForIt() {
        // No location permission is granted in this test, so the tab shows its no-location panel,
        // hides the list and disables the search box.
        MainActivity main = start(MainActivity.class, new Intent());
        Jobs.settle();
        click(main.findViewById(R.id.btn_ly2));
        Jobs.settle();
        JishiListFragment tab = fragment(main, JishiListFragment.class);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.llJsNoLocation).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.refresh_onefragment).getVisibility());
        assertTrue(!tab.getView().findViewById(R.id.mSearchEt).isEnabled());
        ShadowDialog.reset();
        // The settings link opens a dialog first, whose confirm button is checked instead of a
        // system screen.
        click(tab.getView().findViewById(R.id.tvJsSettingLocation));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_queding));
    }

    @Test
    public void guestIsSentToLoginBeforeFollowShareCertificatesCouponsAndOrdering() {
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "1");
        Jobs.waitFor("the profile", () -> "李佳".equals(text(a, R.id.tv_name)));
        // Each of these three buttons needs a session. A guest gets the log-in-first toast and the
        // login screen, with toasts reset between buttons so each is read fresh.
        for (int id : new int[]{R.id.btn_guanzhu, R.id.btn_fenxiang, R.id.btn_look_zizhi}) {
            ShadowToast.reset();
            click(a.findViewById(id));
            assertEquals("请先登录", toast());
            opened(LoginActivityNew.class);
        }
        ShopDetailsActivity s = open(ShopDetailsActivity.class, "id", "1");
        Jobs.waitFor("the shop", () -> "康乐养生馆".equals(text(s, R.id.tv_shop_name)));
        click(s.findViewById(R.id.btn_shop_guanzhu));
        opened(LoginActivityNew.class);
        // The fifth shop tab also needs a session, so a guest tapping it is sent to login.
        click(row(s.findViewById(R.id.recycleView_xiangmu), 4));
        opened(LoginActivityNew.class);

        Activity post = open(FaXianDesActivity.class, "id", "1");
        Jobs.waitFor("the post", () -> "李佳".equals(text(post, R.id.tv_name)));
        click(post.findViewById(R.id.btn_share));
        opened(LoginActivityNew.class);

        FuwuTaocanActivity t = open(FuwuTaocanActivity.class, "id", "1");
        Jobs.waitFor("the package", () -> "中式全身推拿".equals(text(t, R.id.tv_server_name)));
        click(t.findViewById(R.id.btn_xiadan));
        opened(LoginActivityNew.class);
    }

    @Test
    public void captchaRejectsEmptyAndWrongCodes() {
        Jobs.signIn("13800009901");
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "1");
        click(a.findViewById(R.id.btn_look_zizhi));
        View dialog = popup();
        ShadowToast.reset();
        // An empty entry is refused before comparing. The shown code plus an extra character is
        // refused as wrong, and neither attempt opens a screen.
        click(dialog.findViewById(R.id.pw_dialog_confirm));
        assertEquals("请输入验证码", toast());
        String shown = Code.getInstance().getCode();
        type(dialog, R.id.et_text, shown + "x");
        click(dialog.findViewById(R.id.pw_dialog_confirm));
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void posterWithoutStoragePermissionLeadsToTheSettings() {
        Jobs.signIn("13800009903");
        // asked once before and refused
        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ErWeiMaActivity poster = open(ErWeiMaActivity.class, "type", "3");
        ShadowDialog.reset();
        click(poster.findViewById(R.id.btn_save));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leaves the app for the system screen that grants all-files access to
        // this package.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(poster).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
    }

    @Test
    public void reviewGateOffHidesReviewsAndTheReviewTab() {
        // These overwrite the "1" values reviewGate stored before this test, so the screens open
        // with the gate off.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW, "0");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW2, "0");
        JiShiDetailActivity a = open(JiShiDetailActivity.class, "id", "1");
        Jobs.waitFor("the profile", () -> "李佳".equals(text(a, R.id.tv_name)));
        Jobs.settle();
        // With the gate off, the profile's review block and the post-list button are gone, and the
        // shop shows five tabs instead of six.
        assertEquals(View.GONE, a.findViewById(R.id.ll_pinglun).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_pingfen).getVisibility());
        ShopDetailsActivity s = open(ShopDetailsActivity.class, "id", "1");
        assertEquals(5, count(s.findViewById(R.id.recycleView_xiangmu)));
    }

    @Test
    public void restingTechniciansAndClosedProjectsCannotBeBooked() {
        ShopDetailsActivity s = open(ShopDetailsActivity.class, "id", "1");
        RecyclerView tabs = s.findViewById(R.id.recycleView_xiangmu);
        // Tab 2 lists the shop's technicians. A resting technician's book button only raises a
        // toast, without any sign-in.
        click(row(tabs, 2));
        Jobs.settle();
        RecyclerView techs = visible(s).findViewById(R.id.recycleView);
        waitCount("the shop's technicians", techs, 3);
        ShadowToast.reset();
        for (int i = 0; i < count(techs); i++) {
            // The loop clicks only the row of the technician the fixture marks as resting. If no
            // such row exists, nothing is clicked and the toast check fails.
            if ("陈静".equals(text(row(techs, i), R.id.tv_name))) {
                click(row(techs, i).findViewById(R.id.tv_yuyue));
            }
        }
        assertEquals("技师休息中，不可预约", toast());

        Jobs.signIn("13800009902");
        FuwuYuyueActivity y = open(FuwuYuyueActivity.class, "id", "1");
        RecyclerView list = y.findViewById(R.id.recycleView_xiangmu);
        waitCount("the project's technicians", list, 3);
        // On the project screen every row marked 休息中 is tried in turn. Each must raise the resting
        // toast instead of opening an order.
        for (int i = 0; i < count(list); i++) {
            if ("休息中".equals(text(row(list, i), R.id.tv_state))) {
                ShadowToast.reset();
                click(row(list, i).findViewById(R.id.ll_item));
                assertEquals("技师休息中，不可预约", toast());
            }
        }
    }

    @Test
    public void unknownTechnicianOrShopShowsTheServerMessage() {
        ShadowToast.reset();
        // An unknown id makes each screen show the server's own error message as a toast, which is
        // waited for because it arrives asynchronously.
        open(JiShiDetailActivity.class, "id", "999");
        Jobs.waitFor("the message", () -> "技师不存在".equals(toast()));
        ShadowToast.reset();
        open(ShopDetailsActivity.class, "id", "999");
        Jobs.waitFor("the message", () -> "店铺不存在".equals(toast()));
    }

    @After
    public void closeScreens() {
        // Runs after every test so activities started in one test do not keep receiving callbacks
        // in the next.
        Jobs.closeScreens();
    }

    // ---- helpers ----

    private static void waitCount(String what, RecyclerView list, int n) {
        // Wraps Jobs.waitFor so a timeout reports the actual row count and the last toast, for
        // example "the reviews: 3 rows, not 10, toast null".
        try {
            Jobs.waitFor(what, () -> count(list) == n);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + count(list) + " rows, not " + n + ", toast " + toast());
        }
    }

    /**
     * Posts style "1" for the given technician and returns data.count. The counts object holds
     * count_all, count_bad and count_have_countent, which the tests compare with labels and row
     * counts. The endpoint name is spelled as the server expects.
     */
    private static JsonObject reviewCounts(String technicianId) {
        return Jobs.post("userapi/index/technicianEvaluaiton", "technician_id", technicianId, "style", "1")
                .getAsJsonObject("data").getAsJsonObject("count");
    }

    /**
     * Posts the signed-in token to the named my-center list and returns its data member as JSON
     * text. Callers search that text for fragments such as "id":"4".
     */
    private static String followed(String what) {
        return Jobs.post("userapi/mycenter/" + what, "token", token()).get("data").toString();
    }
}
