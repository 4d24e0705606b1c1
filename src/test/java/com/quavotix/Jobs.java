package com.quavotix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.quavotix.backend.BackendServer;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the job tests share: the backend replacement, waiting for its answers, a signed-in account. */
public final class Jobs {
    static {
        // before anything loads utils/MyUrl, which reads quavotix.baseUrl once
        BackendServer.start();
    }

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
}
