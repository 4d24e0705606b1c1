package com.quavotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.quavotix.activity.OrderDetailsActivity;
import com.quavotix.backend.BackendServer;
import com.quavotix.backend.OrderApi;
import com.quavotix.fragment.FourFragment;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the job tests share: the backend replacement, waiting for its answers, a signed-in account, screens, taps and lists. */
public final class Jobs {
    static {
        // before anything loads utils/MyUrl, which reads quavotix.baseUrl once
        BackendServer.start();
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /** Next service slot for orders placed through the backend (days 3-6 ahead, one an hour). */
    private static int slot;

    private Jobs() {
    }

    /** Starts the backend replacement (once); call it before the app runs. */
    public static void backend() {
    }

    /** Idles the main looper until done holds (answers of the backend arrive on real threads). */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.nanoTime() + 8_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("waited in vain for " + what, done.getAsBoolean());
    }

    /** A finger pulled down (dy > 0) or up over v, as a pull-to-refresh or load-more gesture. */
    public static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lets pending main-thread work and quick backend answers land. */
    public static void settle() {
        long end = System.nanoTime() + 300_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets every request in flight come back and its answer land, e.g. before the screens close. */
    public static void quiet() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor("the requests in flight", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers mobile with the backend (password 123456) and stores its token as a login does. */
    public static String signIn(String mobile) {
        post("userapi/sms/send", "mobile", mobile, "event", "register");
        JsonObject r = post("userapi/login/register", "mobile", mobile, "password", "123456",
                "repassword", "123456", "code", BackendServer.state().lastSmsCode(mobile), "invitecode", "");
        if (r.get("code").getAsInt() != 1) {
            r = post("userapi/login/login", "mobile", mobile, "password", "123456");
        }
        JsonObject data = r.getAsJsonObject("data");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, data.get("token").getAsString());
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, data.get("user_id").getAsString());
        return data.get("token").getAsString();
    }

    /** A form POST to the backend replacement, as the app sends it. */
    public static JsonObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(BackendServer.start() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the backend, through its own endpoints

    /** post, whose reply must have code 1. */
    public static JsonObject ok(String path, String... keyValues) {
        JsonObject reply = post(path, keyValues);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply;
    }

    /** The data of ok's reply. */
    public static JsonObject data(String path, String... keyValues) {
        return ok(path, keyValues).getAsJsonObject("data");
    }

    /** The token stored by the last login ("" when logged out). */
    public static String token() {
        return SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN);
    }

    /** Sets the pay password as EditPayPasswordActivity does, with the SMS code sent for it. */
    public static void payPassword(String mobile, String token, String password) {
        ok("userapi/sms/send", "mobile", mobile, "event", "notice");
        ok("userapi/mycenter/changePayPassword", "token", token, "mobile", mobile, "password", password,
                "repassword", password, "code", BackendServer.state().lastSmsCode(mobile));
    }

    /** A service address of 张三, saved as AddOrEditAddressActivity saves one; isDefault "1" or "0". */
    public static void address(String token, String isDefault) {
        ok("userapi/mycenter/addAddress", "token", token, "name", "张三", "mobile", "13911112222", "address", "长安区中山东路",
                "detail_address", "8号楼2单元301", "is_default", isDefault, "lat", "38.045", "lng", "114.52");
    }

    /**
     * An unpaid order of 足底按摩 (108.00) with technician tech at the default address, sent as
     * ConfirmOrderActivity sends one; its reply data plus service_date_time and total_money.
     */
    public static JsonObject placeOrder(String token, String tech) {
        for (int n = 0; n < 48; n++) {
            int k = slot++ % 48;
            String when = LocalDate.now().plusDays(3 + k / 12) + String.format(Locale.ROOT, " %02d:00", 9 + k % 12);
            JsonObject preview = data("userapi/order/userOrder", "token", token, "project_id", "5", "technician_ids", tech,
                    "address_id", "", "time_point", when, "service_little_ids", "");
            JsonObject row = preview.getAsJsonArray("technicians_list").get(0).getAsJsonObject();
            String total = new BigDecimal("108.00").add(new BigDecimal(row.get("car_price").getAsString())).toPlainString();
            JsonObject reply = post("userapi/Indexnew/submitOrder", "token", token,
                    "address_id", preview.getAsJsonObject("addressinfo").get("id").getAsString(), "service_date_time", when,
                    "project_id", "5", "technicians", "[" + row + "]", "project_count", "1", "coupon_order_id", "",
                    "is_open_user_discount", "0", "total_money", total, "remark", "", "service_little_ids", "");
            if (reply.get("code").getAsInt() == 1) {
                JsonObject order = reply.getAsJsonObject("data");
                order.addProperty("service_date_time", when);
                order.addProperty("total_money", total);
                return order;
            }
            assertTrue(reply.toString(), reply.get("msg").getAsString().contains("已有预约"));
        }
        throw new AssertionError("no free slot");
    }

    /** The shop's and the technician's steps from a paid order until it has status. */
    public static void advance(JsonObject order, String status) {
        String now = "";
        while (!status.equals(now)) {
            now = OrderApi.advance(id(order));
        }
    }

    /** The id of an order placed by placeOrder. */
    public static String id(JsonObject order) {
        return order.get("order_id").getAsString();
    }

    // ---- screens

    /** Starts the screen as its caller does; closeScreens closes it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** start, giving the screen's controller. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        quiet(); // the screen's first loads land before the test goes on
        return controller;
    }

    /** start with one string extra (none if key is null). */
    public static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return start(type, intent);
    }

    /** The intent of the next screen started, which must be of type. */
    public static Intent opened(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the next screen started, which must be of type. */
    public static <T extends Activity> T next(Class<T> type) {
        return start(type, opened(type));
    }

    /**
     * For @After: lets the answers in flight land, closes the screens started (the last first: open
     * ones would still take the events a later test posts) and lets ButterKnife take clicks again
     * (it re-enables them by a post that a closed screen never runs).
     */
    public static void closeScreens() {
        quiet();
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app from its start, on the mine tab. */
    public static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.btn_ly5);
        settle();
        return main;
    }

    /** The app from its start, on the orders tab. */
    public static MainActivity ordersTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.btn_ly4);
        waitFor("the orders tab", () -> four(main) != null && four(main).getView() != null
                && four(main).getChildFragmentManager().getFragments().size() >= 5);
        return main;
    }

    /** The orders tab's fragment, or null. */
    public static FourFragment four(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragment) {
                return (FourFragment) f;
            }
        }
        return null;
    }

    /** The order list of the orders tab's tab with this type. */
    public static RecyclerView orders(MainActivity main, String type) {
        for (Fragment f : four(main).getChildFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.rv_order);
            }
        }
        throw new AssertionError("no order list of type " + type);
    }

    /** The order's details as the order lists open them. */
    public static OrderDetailsActivity details(JsonObject order, String state) {
        return start(OrderDetailsActivity.class, new Intent().putExtra("orderState", state).putExtra("id", id(order)));
    }

    /** The fragment of class cls in the screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The view of the screen's fragment shown now (e.g. a tab's). */
    public static View visible(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    // ---- taps, texts, toasts and popups

    /** Clicks as a person does: the view takes the click, then the main thread runs what it posted (ButterKnife takes no next click before). */
    public static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** click on the screen's view id. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Sets the text of the text view id below root. */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** type on the screen's view id. */
    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** The text of the text view id below root, or null if there is none. */
    public static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** text of the screen's view id. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks button below root, which must show toast at once. */
    public static void expect(View root, int button, String toast) {
        ShadowToast.reset();
        click(root.findViewById(button));
        assertEquals(toast, toast());
    }

    /** expect on the screen's button. */
    public static void expect(Activity a, int button, String toast) {
        expect(a.getWindow().getDecorView(), button, toast);
    }

    /** Text of the latest toast (ToastUtils' own view, or a plain text toast), or null if none. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView view = t.getView() == null ? null : t.getView().findViewById(R.id.textView_toast);
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The content of the latest popup window, which must show. */
    public static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    /** The question of the latest popup. */
    public static String popupText() {
        return text(popup(), R.id.tv_content);
    }

    /** Confirms the latest popup. */
    public static void confirmPopup() {
        click(popup().findViewById(R.id.pw_dialog_confirm));
    }

    /** The pay-password popup, once it shows (some screens ask the backend first). */
    public static View passwordPopup() {
        waitFor("the pay password popup", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.icv_1) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Turns the wheels of the date picker shown to day and submits. */
    public static void pickDate(LocalDate day) {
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
        wheels.get(0).setValue(day.getYear());
        wheels.get(1).setValue(day.getMonthValue());
        wheels.get(2).setValue(day.getDayOfMonth());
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

    /** The intent of the photo picker, which must be the next screen started. */
    public static Intent picker() {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the picker was not opened", picker);
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture"));
        return picker;
    }

    /** Answers the picker that screen opened with one photo, compressed, as the picker hands it back. */
    public static void pickPhoto(Activity screen, Intent picker) throws IOException {
        File photo = File.createTempFile("photo", ".jpg", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    // ---- lists

    /** The number of rows of the list (0 before it has an adapter). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of row pos, the list laid out as the screen would. */
    public static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, row);
        return row.itemView;
    }

    /** The first row whose text view id shows text. */
    public static View rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row showing " + text);
    }
}
