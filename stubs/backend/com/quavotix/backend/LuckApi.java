package com.quavotix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the app's backend: the lucky draw (endpoints.md section 23, user_prize of 26). The
 * draws and their prizes come from the seed ("prize_draws"); each draw is drawn at random by the
 * server, weighted by the prizes' weight, within the draws allowed a day, and the prize is given at
 * once: points (type "1"), a coupon ("2", value = coupon id), balance ("3"), or nothing ("0").
 */
public final class LuckApi extends Api {

    static final class Draw {
        String id, user_id, username, draw_id, prize_id, name, image, type, createtime;
    }

    static final class Data {
        final Random random = new Random();
        final List<Draw> draws = new ArrayList<>();
        String next;
    }

    static void register() {
        route("userapi/Userprizedraw/getHuodong", LuckApi::getHuodong);
        route("userapi/Userprizedraw/getzhonglog", LuckApi::getzhonglog);
        route("userapi/Userprizedraw/getchoujianglog", LuckApi::getchoujianglog);
        route("userapi/Userprizedraw/index", r -> ok(activity(r, r.p("ids")).get("prizes")));
        route("userapi/Userprizedraw/user_prize", LuckApi::userPrize);
    }

    /** The running draw of this type with the draws left today; code 2 when none runs. */
    private static Reply getHuodong(Req r) {
        String now = now();
        for (JsonElement e : r.state.seed.getAsJsonArray("prize_draws")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("type").getAsString().equals(r.p("type", "1")) && running(d, now)) {
                State.Account a = r.user();
                return ok(m("id", d.get("id").getAsString(), "title", d.get("title").getAsString(),
                        "strtime", d.get("strtime").getAsString(), "endtime", d.get("endtime").getAsString(),
                        "gaishu", d.get("gaishu").getAsString(), "cishu", left(r, d, a)));
            }
        }
        return new Reply(2, "暂无抽奖活动", null);
    }

    /** The winners ticker: one row of text per prize won, newest first. */
    private static Reply getzhonglog(Req r) {
        List<Object> rows = new ArrayList<>();
        List<Draw> all = data(r.state).draws;
        for (int i = all.size() - 1; i >= 0 && rows.size() < 20; i--) {
            Draw d = all.get(i);
            if (d.draw_id.equals(r.p("ids")) && !"0".equals(d.type)) {
                rows.add(Arrays.asList("恭喜" + d.username + "抽中" + d.name, d.createtime));
            }
        }
        return ok(rows);
    }

    private static Reply getchoujianglog(Req r) {
        State.Account a = r.login();
        List<Object> rows = new ArrayList<>();
        List<Draw> all = data(r.state).draws;
        for (int i = all.size() - 1; i >= 0; i--) {
            Draw d = all.get(i);
            if (d.user_id.equals(a.id) && (r.p("ids").isEmpty() || d.draw_id.equals(r.p("ids"))) && WalletApi.inDates(r, d.createtime)) {
                rows.add(m("id", d.id, "title", "0".equals(d.type) ? "未中奖" : "抽中" + d.name, "prize_id", d.prize_id,
                        "name", d.name, "image", d.image, "type", d.type, "is_win", "0".equals(d.type) ? "0" : "1", "createtime", d.createtime));
            }
        }
        return ok(pageOf(r, rows));
    }

    /** One draw (ids = the draw's id). */
    private static Reply userPrize(Req r) {
        State.Account a = r.login();
        JsonObject act = activity(r, r.p("ids"));
        if (!running(act, now())) {
            throw fail("活动未开始或已结束");
        }
        if (left(r, act, a) <= 0) {
            throw fail("今日抽奖次数已用完");
        }
        int total = 0;
        for (JsonElement e : act.getAsJsonArray("prizes")) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = data(r.state).random.nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : act.getAsJsonArray("prizes")) {
            prize = e.getAsJsonObject();
            pick -= prize.get("weight").getAsInt();
            if (data(r.state).next == null ? pick < 0 : data(r.state).next.equals(prize.get("id").getAsString())) {
                break;
            }
        }
        data(r.state).next = null;
        Draw d = new Draw();
        d.id = r.state.newId();
        d.user_id = a.id;
        d.username = a.nickname;
        d.draw_id = act.get("id").getAsString();
        d.prize_id = prize.get("id").getAsString();
        d.name = prize.get("name").getAsString();
        d.image = prize.get("image").getAsString();
        d.type = prize.get("type").getAsString();
        d.createtime = now();
        data(r.state).draws.add(d);
        give(r.state, a, d, prize.get("value").getAsString());
        return ok("0".equals(d.type) ? "很遗憾，未中奖" : "恭喜您抽中" + d.name, m("id", d.id, "prize_id", d.prize_id,
                "name", d.name, "image", d.image, "type", d.type, "is_win", "0".equals(d.type) ? "0" : "1",
                "cishu", left(r, act, a)));
    }

    /** The next draw gives the prize of id prizeId instead of one drawn at random; tests only. */
    public static void nextPrize(String prizeId) {
        State st = BackendServer.state();
        synchronized (st) {
            data(st).next = prizeId;
        }
    }

    private static void give(State st, State.Account a, Draw d, String value) {
        switch (d.type) {
            case "1":
                MallApi.points(st, a, Integer.parseInt(value), "幸运抽奖：" + d.name);
                break;
            case "2":
                State.Coupon c = st.coupon(value);
                if (c != null) {
                    st.claimCoupon(a, c);
                    MessageApi.raise(st, a, "1", "优惠券到账", "幸运抽奖获得" + c.name + "，已放入您的账户。");
                }
                break;
            case "3":
                WalletApi.credit(st, a, WalletApi.num(value), "幸运抽奖：" + d.name, "3");
                MessageApi.raise(st, a, "3", "余额到账", "幸运抽奖获得" + d.name + "，已存入您的钱包。");
                break;
            default:
                break;
        }
    }

    /** Draws left today: the draw's daily times less those made today (all of them when logged out). */
    private static int left(Req r, JsonObject act, State.Account a) {
        int left = act.get("times").getAsInt();
        String today = LocalDate.now().toString();
        for (Draw d : data(r.state).draws) {
            if (a != null && d.user_id.equals(a.id) && d.draw_id.equals(act.get("id").getAsString()) && d.createtime.startsWith(today)) {
                left--;
            }
        }
        return Math.max(0, left);
    }

    private static boolean running(JsonObject d, String now) {
        return d.get("strtime").getAsString().compareTo(now) <= 0 && d.get("endtime").getAsString().compareTo(now) >= 0;
    }

    private static JsonObject activity(Req r, String id) {
        for (JsonElement e : r.state.seed.getAsJsonArray("prize_draws")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw fail("活动不存在");
    }

    private static Data data(State st) {
        return st.part(Data.class, Data::new);
    }
}
