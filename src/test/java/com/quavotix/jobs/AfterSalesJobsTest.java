/*
 * Drives the after-sales screens under Robolectric against a backend set up once for the class,
 * covering reviews, refunds, the refund list and complaints from end to end. Each test builds its
 * own state through backend endpoints: it signs in a fresh mobile number, funds the wallet, places
 * and pays an order, and advances the order's status. It then starts activities, taps views, polls
 * for asynchronous loads and checks toasts, view text and the record the server stored. Before
 * each test the review flag and the app's version code are written to shared preferences, and
 * after each test Jobs.closeScreens is called. Photo uploads go through one helper, and a static
 * timestamp keeps its picker taps spaced apart.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.address;
import static com.quavotix.Jobs.advance;
import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.confirmPopup;
import static com.quavotix.Jobs.data;
import static com.quavotix.Jobs.details;
import static com.quavotix.Jobs.expect;
import static com.quavotix.Jobs.id;
import static com.quavotix.Jobs.mineTab;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.ok;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.orders;
import static com.quavotix.Jobs.ordersTab;
import static com.quavotix.Jobs.payPassword;
import static com.quavotix.Jobs.pickPhoto;
import static com.quavotix.Jobs.picker;
import static com.quavotix.Jobs.placeOrder;
import static com.quavotix.Jobs.popupText;
import static com.quavotix.Jobs.row;
import static com.quavotix.Jobs.rowWith;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static com.quavotix.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.ApplyRefundActivity;
import com.quavotix.activity.ApplyRefundActivity2;
import com.quavotix.activity.ApplyRefundDetailsActivity;
import com.quavotix.activity.ApplyRefundDetailsActivity2;
import com.quavotix.activity.MessageTousuListActivity;
import com.quavotix.activity.MyEvaluationListActivity;
import com.quavotix.activity.MyRefundListActivity;
import com.quavotix.activity.OrderDetailsActivity;
import com.quavotix.activity.PingJiaActivity;
import com.quavotix.activity.PingJiaCenterActivity;
import com.quavotix.activity.PingJiaOrderActivity;
import com.quavotix.activity.PingJiaPingFenActivity;
import com.quavotix.activity.TousuActivity;
import com.quavotix.activity.TousuCenterActivity;
import com.quavotix.backend.BackendServer;
import com.quavotix.backend.OrderApi;
import com.quavotix.backend.RefundApi;
import com.quavotix.backend.WalletApi;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.UtilBox;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J44, J45 and J48-J54: reviews, refunds, the after-sales list and complaints. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobsTest {
    /**
     * Pay password set by paidOrder and sent again by placeAndPay, so the balance payment uses the
     * same password that was registered.
     */
    private static final String PAY = "258025";
    /**
     * Wallet amount granted before any payment; refund tests compare the wallet to it afterwards,
     * so a full refund must bring the balance back to exactly this string.
     */
    private static final String START = "500.00";
    /**
     * Time in milliseconds of the last picker tap, read and updated only by openPicker; being
     * static, it carries over from one test to the next, and its initial 0 means the first open
     * never sleeps.
     */
    private static long pickerOpened;

    static {
        // Runs once at class load, before any test instance or @Before, so every test shares what
        // Jobs.backend sets up.
        Jobs.backend();
    }

    /**
     * Runs before every test, so screens that check these preferences see the same values in each
     * test.
     */
    @Before
    public void reviewGate() {
        // what MainActivity stores from isShow on start: the review parts are shown for this version
        SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW2, "1");
        // Stores the running app's version code, read through UtilBox, next to the flag above.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_Banben, UtilBox.getVersionCode(RuntimeEnvironment.getApplication()));
    }

    /**
     * Runs after every test, including failing ones.
     */
    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    // ---- one test per job

    @Test
    public void j44WriteAReview() throws IOException {
        // Every test signs in its own mobile number, so orders from other tests never appear in
        // its lists; j48, for example, expects exactly one row.
        JsonObject order = paidOrder("13920234401");
        complete(order);
        // Opens the details screen for the order with the status value "5" that complete leaves
        // behind.
        OrderDetailsActivity details = details(order, "5");
        // The right button is filled only after the details load, so the test polls instead of
        // reading it at once.
        Jobs.waitFor("awaiting the review", () -> "去评价".equals(text(details, R.id.btn_right)));
        click(details, R.id.btn_right);
        PingJiaActivity review = next(PingJiaActivity.class);
        click(review, R.id.btn_zhongping);
        // Star ids encode row then count, as the saved values below prove: xingxing14 gives
        // description "4", xingxing25 gives skill "5", xingxing33 gives attitude "3", and the
        // medium button gives type "2".
        click(review, R.id.btn_xingxing14);
        click(review, R.id.btn_xingxing25);
        click(review, R.id.btn_xingxing33);
        type(review, R.id.et_pingjia, "技师很准时，手法不错");
        // The typed text has ten characters, with the full-width comma counted as one, against a
        // limit of 50.
        assertEquals("10/50", text(review, R.id.tv_text_num));
        // The photo must be uploaded before submitting; the saved review's first image is then
        // checked for an /uploads/ path.
        addPhoto(review, review.findViewById(R.id.recycleView_pic));
        click(review, R.id.btn_comit);
        Jobs.waitFor("the review sent", review::isFinishing);
        assertEquals("评价成功", toast());
        // Reads the stored review back from the server by token and order id, independent of what
        // the screen showed.
        JsonObject saved = data("userapi/order/orderEvaluation", "token", token(order), "order_id", id(order));
        assertEquals("2", saved.get("type").getAsString());
        assertEquals("4", saved.get("evaluation_true_description").getAsString());
        assertEquals("5", saved.get("evaluation_service_skill").getAsString());
        assertEquals("3", saved.get("evaluation_service_attitude").getAsString());
        assertTrue(saved.getAsJsonArray("images").get(0).getAsString().contains("/uploads/"));
        // After a successful review the details screen reloads and shows the completed state.
        Jobs.waitFor("the details reloaded", () -> "订单已完成".equals(text(details, R.id.tv_order_state)));

        // Technician "1" is the one whose list must contain this order's review, as the row search
        // below requires.
        PingJiaPingFenActivity tech = start(PingJiaPingFenActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView reviews = tech.findViewById(R.id.recycleView);
        // Lets the initial list load finish before switching the filter to medium reviews.
        Jobs.settle();
        click(tech, R.id.btn_zhongping);
        // rowWith then looks for the row carrying this review's text among the filtered rows.
        Jobs.waitFor("the technician's medium reviews", () -> reviews.getAdapter().getItemCount() > 0);
        rowWith(reviews, R.id.tv_context, "技师很准时，手法不错");
    }

    @Test
    public void j45ViewTheReviewOfAnOrder() {
        JsonObject order = paidOrder("13920234501");
        complete(order);
        // Review type "3" with description 3, skill 2 and attitude 1 stars and one image, sent
        // straight to the endpoint.
        review(order, "3", "等了很久才到");
        OrderDetailsActivity details = details(order, "6");
        Jobs.waitFor("completed", () -> "订单已完成".equals(text(details, R.id.tv_order_state)));
        // On a completed, reviewed order the review block shows and carries the review title.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_btn_pingjia_tuikuan).getVisibility());
        assertEquals("评价信息", text(details, R.id.tv_1));
        click(details, R.id.ll_btn_pingjia_tuikuan);
        // opened returns the intent the tap launched; the test starts that activity itself to
        // inspect it.
        Intent intent = opened(PingJiaOrderActivity.class);
        assertEquals(id(order), intent.getStringExtra("id"));
        PingJiaOrderActivity shown = start(PingJiaOrderActivity.class, intent);
        Jobs.waitFor("the review", () -> "等了很久才到".equals(text(shown, R.id.et_pingjia)));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_pic).getVisibility());
        // One image, matching the single URL sent by review.
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.recycleView_pic)).getAdapter().getItemCount());
        // Type "3" is drawn with the chaping image.
        assertEquals(R.mipmap.chaping, drawn(shown, R.id.iv_chaping));
        // Description 3 fills stars up to xingxing13 and leaves xingxing14 empty; skill 2 fills
        // xingxing22 and leaves xingxing23 empty.
        assertEquals(R.mipmap.xingxinger, drawn(shown, R.id.btn_xingxing13));
        assertEquals(R.mipmap.xingxinger1, drawn(shown, R.id.btn_xingxing14));
        assertEquals(R.mipmap.xingxinger, drawn(shown, R.id.btn_xingxing22));
        assertEquals(R.mipmap.xingxinger1, drawn(shown, R.id.btn_xingxing23));
    }

    @Test
    public void j48RefundAnOrderNotYetAccepted() {
        JsonObject order = paidOrder("13920234801");
        MainActivity main = ordersTab();
        // List for tab value "2", where a paid order not yet accepted appears.
        RecyclerView awaiting = orders(main, "2");
        Jobs.waitFor("the paid order", () -> awaiting.getAdapter().getItemCount() == 1);
        // On this row the left button is the refund button.
        TextView refund = row(awaiting, 0).findViewById(R.id.btn_left);
        assertEquals("申请退款", refund.getText().toString());
        refund.performClick();
        Intent intent = opened(ApplyRefundActivity.class);
        assertEquals(id(order), intent.getStringExtra("id"));
        ApplyRefundActivity apply = start(ApplyRefundActivity.class, intent);
        // The refund amount is the order total with a ¥ prefix and no space; the page is ready
        // once it matches.
        Jobs.waitFor("the refund page", () -> ("¥" + total(order)).equals(text(apply, R.id.tv_tui_money)));
        assertTrue(text(apply, R.id.tv_shop_name), !text(apply, R.id.tv_shop_name).isEmpty());
        assertTrue(text(apply, R.id.tv_des), text(apply, R.id.tv_des).contains("商家未接单时间已超过10分"));
        click(apply, R.id.btn_left);
        assertEquals("是否确认退款？", popupText());
        // Confirming the popup sends the refund, which here completes at once instead of waiting
        // for review.
        confirmPopup();
        Jobs.waitFor("the refund", apply::isFinishing);
        assertEquals("退款成功", toast());
        // The row stays in this list and changes to the refunded state.
        Jobs.waitFor("the list reloaded", () -> awaiting.getAdapter().getItemCount() == 1
                && "已退款".equals(text(row(awaiting, 0), R.id.tv_order_state)));
        // The server marks the refund done with "2".
        assertEquals("2", info(order).get("waitorder_refund_money").getAsString());
        // The full total went back to the balance: 500.00 minus the total on payment, plus the
        // total on refund, gives 500.00 again.
        assertEquals(START, money(order));
    }

    @Test
    public void j49RefundAnAcceptedOrder() throws IOException {
        JsonObject order = paidOrder("13920234901");
        // Status "3" is an accepted order, which uses the second refund form.
        advance(order, "3");
        OrderDetailsActivity details = details(order, "3");
        Jobs.waitFor("awaiting service", () -> "申请退款".equals(text(details, R.id.btn_left)));
        click(details, R.id.btn_left);
        ApplyRefundActivity2 apply = next(ApplyRefundActivity2.class);
        // The default reason is that the technician has not set out, and the photo section stays
        // hidden for it.
        Jobs.waitFor("the refund page", () -> "当前订单按照“技师未出发”情况退款".equals(text(apply, R.id.tv_des)));
        assertEquals("¥" + total(order), text(apply, R.id.tv_tui_money));
        assertEquals(View.GONE, apply.findViewById(R.id.ll_shuangchuan_pic).getVisibility());
        // Choosing the technician-fault reason shows the photo section, and a photo then becomes
        // required.
        click(apply, R.id.btn_ll_jishi);
        Jobs.waitFor("the technician's fault", () -> "当前订单按照“技师原因”情况退款".equals(text(apply, R.id.tv_des)));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_shuangchuan_pic).getVisibility());
        type(apply, R.id.et_remark, "技师没有按约定时间出发");
        addPhoto(apply, apply.findViewById(R.id.recycleView_pic));
        click(apply, R.id.btn_comit);
        Jobs.waitFor("the application", apply::isFinishing);
        assertEquals("退款申请已提交，等待审核", toast());
        Jobs.waitFor("the details reloaded", () -> "订单待服务(退款审核中)".equals(text(details, R.id.tv_order_state)));
        // "1" marks a refund awaiting review.
        assertEquals("1", info(order).get("waitservice_refund_money").getAsString());

        // Approving moves the flag to "2" and credits the full total back, so the wallet again
        // equals START.
        RefundApi.decide(id(order), true);
        assertEquals("2", info(order).get("waitservice_refund_money").getAsString());
        assertEquals(START, money(order));
    }

    @Test
    public void j50ViewRefundInformation() {
        JsonObject accepted = paidOrder("13920235001");
        advance(accepted, "3");
        // Photo URL built from the address BackendServer.start returns.
        String photo = BackendServer.start() + "img/orange.png";
        // Applies straight through the endpoint with type "2", which the details page below shows
        // as the technician-fault reason.
        ok("userapi/order/waitServiceApplyRefund", "token", token(accepted), "order_id", id(accepted), "type", "2",
                "remark", "技师迟到一小时", "images", photo);
        RefundApi.decide(id(accepted), true);
        OrderDetailsActivity refunded = details(accepted, "3");
        Jobs.waitFor("refunded", () -> "订单已退款".equals(text(refunded, R.id.tv_order_state)));
        assertEquals("退款信息", text(refunded, R.id.tv_1));
        click(refunded, R.id.ll_btn_pingjia_tuikuan);
        ApplyRefundDetailsActivity info = next(ApplyRefundDetailsActivity.class);
        Jobs.waitFor("the refund", () -> "技师迟到一小时".equals(text(info, R.id.et_remark)));
        assertEquals("当前订单按照“技师原因”情况退款", text(info, R.id.tv_des));
        assertEquals("¥" + total(accepted), text(info, R.id.tv_tui_money));
        // The technician-reason selector is shown for a type "2" refund.
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_select_jishi).getVisibility());
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recycleView_pic)).getAdapter().getItemCount());

        JsonObject waiting = paidOrder("13920235002");
        // One advance without accepting; the refund applied next stays under review.
        OrderApi.advance(id(waiting));
        ok("userapi/order/waitOrderApplyRefund", "token", token(waiting), "order_id", id(waiting));
        OrderDetailsActivity review = details(waiting, "2");
        Jobs.waitFor("under review", () -> "订单待接单(退款审核中)".equals(text(review, R.id.tv_order_state)));
        click(review, R.id.ll_btn_pingjia_tuikuan);
        ApplyRefundDetailsActivity2 info2 = next(ApplyRefundDetailsActivity2.class);
        assertEquals("¥" + total(waiting), text(info2, R.id.tv_tui_money));
        // A refund still under review shows no refund time.
        assertEquals("暂未退款", text(info2, R.id.tv_pay_time));
        assertTrue(text(info2, R.id.tv_tui_des).contains("商家接单前申请退款，全额退款。"));
    }

    @Test
    public void j51MyRefunds() {
        JsonObject before = paidOrder("13920235101");
        // Applied before any advance, so this refund completes at once and the order shows as
        // refunded.
        ok("userapi/order/waitOrderApplyRefund", "token", token(before), "order_id", id(before));
        // Same token, so both orders belong to one user and both appear in the refund list.
        JsonObject after = placeAndPay(token(before));
        advance(after, "3");
        // Type "1" with only a remark and no images, left under review.
        ok("userapi/order/waitServiceApplyRefund", "token", token(after), "order_id", id(after), "type", "1",
                "remark", "临时有事");
        MainActivity main = mineTab();
        // btn_tuichu on the mine tab opens the refund list.
        click(main, R.id.btn_tuichu);
        MyRefundListActivity list = next(MyRefundListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        Jobs.waitFor("my refunds", () -> rows.getAdapter().getItemCount() == 2);
        // The row under review opens the first details screen with the order id.
        rowWith(rows, R.id.tv_order_state, "退款审核中").performClick();
        assertEquals(id(after), opened(ApplyRefundDetailsActivity.class).getStringExtra("id"));
        View refunded = rowWith(rows, R.id.tv_order_state, "已退款");
        // The list writes the amount with a space after ¥, unlike the details pages.
        assertEquals("¥ " + total(before), text(refunded, R.id.tv_total_money));
        refunded.performClick();
        Intent done = opened(ApplyRefundDetailsActivity2.class);
        // The refunded row passes its total and refund time as extras; the time must look like a
        // date followed by hours and minutes.
        assertEquals(total(before), done.getStringExtra("returned_TotalMoney"));
        assertTrue(done.getStringExtra("returned_Time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
    }

    @Test
    public void j52ComplainAboutAnOrder() throws IOException {
        JsonObject order = paidOrder("13920235201");
        advance(order, "3");
        MainActivity main = ordersTab();
        RecyclerView toServe = orders(main, "3");
        Jobs.waitFor("the order", () -> toServe.getAdapter().getItemCount() == 1);
        // The middle button on a row awaiting service opens the complaint form.
        row(toServe, 0).findViewById(R.id.btn_middle).performClick();
        Intent intent = opened(TousuActivity.class);
        assertEquals(id(order), intent.getStringExtra("order_id"));
        TousuActivity complain = start(TousuActivity.class, intent);
        RecyclerView kinds = complain.findViewById(R.id.recycleView_leixing);
        // The form is ready once all five complaint types have loaded.
        Jobs.waitFor("the complaint types", () -> kinds.getAdapter().getItemCount() == 5);
        rowWith(kinds, R.id.tv_name, "技师迟到").performClick();
        type(complain, R.id.et_miaoshu, "比约定时间晚到四十分钟");
        addPhoto(complain, complain.findViewById(R.id.recycleView_pic));
        click(complain, R.id.btn_comit);
        Jobs.waitFor("the complaint", complain::isFinishing);
        assertEquals("投诉已提交", toast());
        // A complaint about an order posts a message with this title.
        assertComplaintMessage("投诉已提交");
    }

    @Test
    public void j53FileAComplaintInTheComplaintCentre() throws IOException {
        // Only a signed-in user is needed; complaints here are not tied to an order.
        Jobs.signIn("13920235301");
        MainActivity main = mineTab();
        click(main, R.id.btn_tousu);
        TousuCenterActivity centre = next(TousuCenterActivity.class);
        RecyclerView kinds = centre.findViewById(R.id.recycleView_leixing);
        Jobs.waitFor("the complaint types", () -> kinds.getAdapter().getItemCount() == 5);
        rowWith(kinds, R.id.tv_name, "服务态度").performClick();
        type(centre, R.id.et_miaoshu, "客服电话一直打不通");
        addPhoto(centre, centre.findViewById(R.id.recycleView_pic));
        click(centre, R.id.btn_comit);
        Jobs.waitFor("the complaint", centre::isFinishing);
        assertEquals("提交成功", toast());
        // The centre's toast and message title differ from those of the order complaint in j52.
        assertComplaintMessage("投诉已受理");
    }

    @Test
    public void j54SeeAndDeleteMyReviews() {
        JsonObject order = paidOrder("13920235401");
        complete(order);
        // Type "1" is listed as a positive review.
        review(order, "1", "非常满意");
        MainActivity main = mineTab();
        // Visible because reviewGate set the review flag.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_pingjia).getVisibility());
        click(main, R.id.btn_pingjia);
        MyEvaluationListActivity mine = next(MyEvaluationListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recycleView);
        Jobs.waitFor("my review", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("好评", text(row(rows, 0), R.id.tv_type));
        assertEquals("非常满意", text(row(rows, 0), R.id.tv_content));
        row(rows, 0).findViewById(R.id.btn_right).performClick();
        PingJiaCenterActivity one = next(PingJiaCenterActivity.class);
        Jobs.waitFor("the review", () -> "非常满意".equals(text(one, R.id.et_pingjia)));
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_pjLayout).getVisibility());

        // The left button deletes the review after the popup is confirmed.
        row(rows, 0).findViewById(R.id.btn_left).performClick();
        assertEquals("是否确认删除？", popupText());
        confirmPopup();
        Jobs.waitFor("the review gone", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_no_data).getVisibility());
        // Deleting sets a flag on the order; the order itself remains.
        assertEquals("1", info(order).get("is_del_evaluation").getAsString());
        OrderDetailsActivity details = details(order, "6");
        Jobs.waitFor("completed", () -> "订单已完成".equals(text(details, R.id.tv_order_state)));
        // With the review deleted, the completed order no longer shows the review block.
        assertEquals(View.GONE, details.findViewById(R.id.ll_btn_pingjia_tuikuan).getVisibility());
    }

    // ---- rules, branches and error paths

    @Test
    public void reviewChecks() {
        JsonObject order = paidOrder("13920235501");
        // Status "4" is served but not yet confirmed complete, so a review is refused.
        advance(order, "4");
        PingJiaActivity early = start(PingJiaActivity.class, new Intent().putExtra("id", id(order)));
        click(early, R.id.btn_xingxing15);
        click(early, R.id.btn_xingxing25);
        click(early, R.id.btn_xingxing35);
        click(early, R.id.btn_comit);
        Jobs.waitFor("the refusal", () -> "当前订单不可评价".equals(toast()));
        // A refusal leaves the screen open.
        assertTrue(!early.isFinishing());

        ok("userapi/ordernew/serviceComplete", "token", token(order), "order_id", id(order));
        PingJiaActivity unrated = start(PingJiaActivity.class, new Intent().putExtra("id", id(order)));
        click(unrated, R.id.btn_xingxing15);
        click(unrated, R.id.btn_comit);
        // Rating only the description is refused before anything is sent.
        Jobs.waitFor("the refusal", () -> "请为技师的描述、技能和态度评分".equals(toast()));
        assertTrue(!unrated.isFinishing());
        // Still "5", so neither attempt changed the order.
        assertEquals("5", info(order).get("order_status").getAsString());
    }

    @Test
    public void photoPickerBranches() throws IOException {
        JsonObject order = paidOrder("13920235502");
        advance(order, "3");
        ApplyRefundActivity2 apply = start(ApplyRefundActivity2.class, new Intent().putExtra("id", id(order)));
        RecyclerView pics = apply.findViewById(R.id.recycleView_pic);
        // Without storage permission, tapping the add tile shows a dialog.
        row(pics, 0).findViewById(R.id.iv_head).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        ask.findViewById(R.id.tv_cancel).performClick();
        // Cancelling the dialog starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent picker = openPicker(pics);
        // A cancelled picker result adds nothing; the only tile left is the add tile.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_CANCELED, null);
        Jobs.settle();
        assertEquals(1, pics.getAdapter().getItemCount());

        addPhoto(apply, pics);
        // Removing the only photo leaves one tile, and that tile has no close icon because it is
        // the add tile.
        row(pics, 0).findViewById(R.id.iv_close).performClick();
        assertEquals(1, pics.getAdapter().getItemCount());
        assertEquals(View.GONE, row(pics, 0).findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void refundRulesAndDecisions() {
        JsonObject order = paidOrder("13920235503");
        // After one advance, the same refund goes to merchant review instead of completing at once
        // as in j48.
        OrderApi.advance(id(order));
        ApplyRefundActivity apply = start(ApplyRefundActivity.class, new Intent().putExtra("id", id(order)));
        // The amount starts at ¥0.00 until the order loads.
        Jobs.waitFor("the refund page", () -> !"¥0.00".equals(text(apply, R.id.tv_tui_money)));
        click(apply, R.id.btn_left);
        confirmPopup();
        Jobs.waitFor("the application", apply::isFinishing);
        assertEquals("退款申请已提交，等待商家审核", toast());
        // A second application while the first is under review is refused and the screen stays
        // open.
        ApplyRefundActivity again = start(ApplyRefundActivity.class, new Intent().putExtra("id", id(order)));
        Jobs.settle();
        click(again, R.id.btn_left);
        confirmPopup();
        Jobs.waitFor("the refusal", () -> "退款审核中，请耐心等待".equals(toast()));
        assertTrue(!again.isFinishing());
        // Refusing returns the order to a refusal state in which refund can be applied for again.
        RefundApi.decide(id(order), false);
        OrderDetailsActivity refused = details(order, "2");
        Jobs.waitFor("refused", () -> "订单待接单(拒绝退款)".equals(text(refused, R.id.tv_order_state)));
        assertEquals("申请退款", text(refused, R.id.btn_left));

        // Second order for the same user, placed and paid from the remaining balance.
        JsonObject accepted = placeAndPay(token(order));
        advance(accepted, "3");
        ApplyRefundActivity2 form = start(ApplyRefundActivity2.class, new Intent().putExtra("id", id(accepted)));
        // Default reason at status "3"; the second deduction row stays hidden.
        Jobs.waitFor("the refund page", () -> !text(form, R.id.tv_des).isEmpty() && text(form, R.id.tv_des).contains("技师未出发"));
        assertEquals(View.GONE, form.findViewById(R.id.ll_item_2).getVisibility());
        // An empty remark is refused; the toast is checked with no wait, since validation happens
        // before any request.
        click(form, R.id.btn_comit);
        assertEquals("请输入退款描述", toast());
        type(form, R.id.et_remark, "不需要了");
        // With the technician-fault reason chosen and no photo, the form asks for an image.
        click(form, R.id.btn_ll_jishi);
        click(form, R.id.btn_comit);
        assertEquals("至少选择上传一张图片", toast());

        // After one more advance the form switches to the departed case, which shows the second
        // deduction row and hides the first.
        OrderApi.advance(id(accepted));
        ApplyRefundActivity2 departed = start(ApplyRefundActivity2.class, new Intent().putExtra("id", id(accepted)));
        Jobs.waitFor("the fare deducted", () -> "当前订单按照“技技师已出发未到达”情况退款".equals(text(departed, R.id.tv_des)));
        assertEquals(View.VISIBLE, departed.findViewById(R.id.ll_item_2).getVisibility());
        assertEquals(View.GONE, departed.findViewById(R.id.ll_item_1).getVisibility());
        // After another advance the first deduction row shows 20%.
        OrderApi.advance(id(accepted));
        ApplyRefundActivity2 arrived = start(ApplyRefundActivity2.class, new Intent().putExtra("id", id(accepted)));
        Jobs.waitFor("the service fee deducted", () -> "20%".equals(text(arrived, R.id.tv_1_bili)));
        assertEquals(View.VISIBLE, arrived.findViewById(R.id.ll_item_1).getVisibility());
        type(arrived, R.id.et_remark, "不需要了");
        // Here the form is sent with only a remark and no photo, and the application goes through.
        click(arrived, R.id.btn_comit);
        Jobs.waitFor("the application", arrived::isFinishing);
        // Refusing at this stage restores the awaiting-service state with the refund button.
        RefundApi.decide(id(accepted), false);
        OrderDetailsActivity refused2 = details(accepted, "3");
        Jobs.waitFor("refused", () -> "订单待服务(拒绝退款)".equals(text(refused2, R.id.tv_order_state)));
        assertEquals("申请退款", text(refused2, R.id.btn_left));
    }

    @Test
    public void complaintFormChecks() {
        JsonObject order = paidOrder("13920235504");
        TousuActivity complain = start(TousuActivity.class, new Intent().putExtra("order_id", id(order)));
        RecyclerView kinds = complain.findViewById(R.id.recycleView_leixing);
        Jobs.waitFor("the complaint types", () -> kinds.getAdapter().getItemCount() == 5);
        // expect taps submit and checks the toast; with no type chosen it is refused.
        expect(complain, R.id.btn_comit, "请选择投诉类型");
        rowWith(kinds, R.id.tv_name, "收费问题").performClick();
        // A second tap on the same type clears the choice, so submit is refused again.
        rowWith(kinds, R.id.tv_name, "收费问题").performClick();
        expect(complain, R.id.btn_comit, "请选择投诉类型");
        // A third tap selects it again, and the check moves on to the description.
        rowWith(kinds, R.id.tv_name, "收费问题").performClick();
        expect(complain, R.id.btn_comit, "请填写描述内容");
        type(complain, R.id.et_miaoshu, "多收了路费");
        // Without an image the form still refuses.
        expect(complain, R.id.btn_comit, "请至少选择一张图片上传");

        TousuCenterActivity centre = start(TousuCenterActivity.class, new Intent());
        RecyclerView kinds2 = centre.findViewById(R.id.recycleView_leixing);
        Jobs.waitFor("the complaint types", () -> kinds2.getAdapter().getItemCount() == 5);
        // The centre form checks in the same order: type, then description, then image.
        expect(centre, R.id.btn_comit, "请选择投诉类型");
        rowWith(kinds2, R.id.tv_name, "其他").performClick();
        expect(centre, R.id.btn_comit, "请填写描述内容");
        type(centre, R.id.et_miaoshu, "建议增加夜间服务");
        expect(centre, R.id.btn_comit, "请至少选择一张图片上传");
        // No refused submission closed either screen.
        assertTrue(!complain.isFinishing() && !centre.isFinishing());
    }

    // ---- set-up through the backend's own endpoints

    /** Signs in mobile with 500.00 in the wallet, a pay password and a default address; an order placed and paid from the balance (status "1"). */
    private static JsonObject paidOrder(String mobile) {
        String token = Jobs.signIn(mobile);
        // Funds the wallet so the order can be paid from the balance.
        WalletApi.give(mobile, START);
        payPassword(mobile, token, PAY);
        // Address "1" is set as default, so placing an order needs no address step.
        address(token, "1");
        return placeAndPay(token);
    }

    /** An order of 足底按摩 with 李佳 sent as ConfirmOrderActivity sends one, paid as PayActivity pays from the balance. */
    private static JsonObject placeAndPay(String token) {
        // placeOrder returns the order's JSON, including out_trade_no and total_money.
        JsonObject order = placeOrder(token, "1");
        // Keeps the token on the order so later helpers can read it through token.
        order.addProperty("token", token);
        // Pays from the balance using the pay password set above.
        ok("userapi/ordernew/pay", "token", token, "out_trade_no", order.get("out_trade_no").getAsString(),
                "pay_type", "3", "password", PAY);
        return order;
    }

    /** Served and confirmed complete by the user: awaiting the review ("5"). */
    private static void complete(JsonObject order) {
        advance(order, "4");
        ok("userapi/ordernew/serviceComplete", "token", token(order), "order_id", id(order));
    }

    /** A review of type with stars 3, 2, 1 and one image, sent as PingJiaActivity sends it. */
    private static void review(JsonObject order, String type, String content) {
        // A single image URL string sent under images.
        ok("userapi/order/toEvaluation", "token", token(order), "order_id", id(order), "type", type, "content", content,
                "images", BackendServer.start() + "img/orange.png", "evaluation_true_description", "3",
                "evaluation_service_skill", "2", "evaluation_service_attitude", "1");
    }

    /**
     * Only orders made by placeAndPay carry token; Gson's get returns null for a missing key, so
     * getAsString would throw.
     */
    private static String token(JsonObject order) {
        return order.get("token").getAsString();
    }

    /**
     * Returned as the server's string, so the "¥" comparisons depend on its exact formatting, such
     * as two decimals.
     */
    private static String total(JsonObject order) {
        return order.get("total_money").getAsString();
    }

    /**
     * Fetches the order from the server on every call, so it shows changes made by earlier steps.
     */
    private static JsonObject info(JsonObject order) {
        return data("userapi/order/orderInfo", "token", token(order), "order_id", id(order));
    }

    /**
     * Compared as a string with START, so "500.00" and "500" would not match.
     */
    private static String money(JsonObject order) {
        return data("userapi/mycenter/myWallet", "token", token(order)).get("money").getAsString();
    }

    /** The complaint-progress messages (MessageListActivity's complaint channel) show title first. */
    private void assertComplaintMessage(String title) {
        // Started directly with an empty intent; the list loads the signed-in user's complaint
        // messages.
        MessageTousuListActivity messages = start(MessageTousuListActivity.class, new Intent());
        RecyclerView rows = messages.findViewById(R.id.recycleView);
        Jobs.waitFor("the complaint message", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals(title, text(row(rows, 0), R.id.tv_title));
    }

    /** Taps the add tile, which must open the picker; the intent of the picker. */
    private static Intent openPicker(RecyclerView pics) {
        // the picker ignores a second open within 800 ms of the last
        long wait = pickerOpened + 900 - System.currentTimeMillis();
        // Example: last tap at 1000 and now 1500 gives 1000 + 900 - 1500 = 400 ms of sleep; 900
        // leaves 100 ms beyond the 800 ms window.
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the tap then goes ahead without the full wait.
                Thread.currentThread().interrupt();
            }
        }
        // Recorded before the tap, so the next call measures from this open.
        pickerOpened = System.currentTimeMillis();
        // The add tile is always the last row, at itemCount - 1.
        row(pics, pics.getAdapter().getItemCount() - 1).findViewById(R.id.iv_head).performClick();
        // picker returns the intent the tap launched.
        return picker();
    }

    /** Picks one photo (as the picker answers: compressed) and waits until it is uploaded and shown. */
    private static void addPhoto(Activity screen, RecyclerView pics) throws IOException {
        // Granted every time so the tap opens the picker instead of the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int before = pics.getAdapter().getItemCount();
        pickPhoto(screen, openPicker(pics));
        // The upload is asynchronous; success adds exactly one tile, for example from 1 to 2.
        Jobs.waitFor("the photo uploaded", () -> pics.getAdapter().getItemCount() == before + 1);
    }

    /** The resource the image view was last given. */
    private static int drawn(Activity activity, int id) {
        // Robolectric's shadow drawable reports the resource id it was created from, so this works
        // only for drawables set from a resource.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
