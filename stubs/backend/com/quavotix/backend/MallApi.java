package com.quavotix.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the points mall (endpoints.md section 15). Points are
 * State.Account.score; every change is kept in the points history. Goods come from the seed;
 * an exchange spends points (pay password checked) and makes an order "1" awaiting shipment, which
 * the customer confirms as received ("3").
 */
public final class MallApi extends Api {
    private static final String NOT_YET = "1970.01.01-08:00";

    static final class Goods {
        String id, name, image, goods_score, content;
        int sales_num;
        List<String> images_list;
    }

    /** status "1" awaiting shipment, "2" shipped, "3" received. */
    static final class Order {
        String id, order_sn, user_id, goods_id, goods_name, goods_img, goods_score, goods_num, total_score;
        String address, consignee, mobile, status, createtime, shipping_name, invoice_no, complete_time, user_note;
    }

    static final class Points {
        String id, user_id, memo, score, createtime;
    }

    static final class Data {
        final List<Goods> goods;
        final List<Order> orders = new ArrayList<>();
        final List<Points> points = new ArrayList<>();

        Data(State st) {
            goods = new Gson().fromJson(st.seed.get("goods"), new TypeToken<List<Goods>>() { }.getType());
        }
    }

    static void register() {
        route("userapi/Score/index", r -> ok(m("score", r.login().score)));
        route("userapi/Score/goodsList", MallApi::goodsList);
        route("userapi/Score/goodsInfo", r -> ok(goodsRow(goods(r, r.p("id")))));
        route("userapi/Score/payOrderInfo", MallApi::payOrderInfo);
        route("userapi/Score/payOrder", MallApi::payOrder);
        route("userapi/Score/scoreList", MallApi::scoreList);
        route("userapi/Score/orderlist", MallApi::orderlist);
        route("userapi/Score/orderInfo", r -> ok(orderRow(order(r, r.login()))));
        route("userapi/Score/orderSuccess", MallApi::orderSuccess);
    }

    /** Changes the account's points by delta and keeps it in the history. */
    static void points(State st, State.Account a, int delta, String memo) {
        a.score = String.valueOf(Integer.parseInt(a.score) + delta);
        Points p = new Points();
        p.id = st.newId();
        p.user_id = a.id;
        p.memo = memo;
        p.score = (delta >= 0 ? "+" : "") + delta;
        p.createtime = now();
        data(st).points.add(p);
    }

    /** Points given to the account of mobile where no endpoint serves it; tests only. */
    public static void give(String mobile, int score) {
        State st = BackendServer.state();
        synchronized (st) {
            points(st, st.byMobile(mobile), score, "积分奖励");
        }
    }

    /** The platform ships the exchange order orderId ("2"), which the app has no endpoint for; tests only. */
    public static void ship(String orderId) {
        State st = BackendServer.state();
        synchronized (st) {
            for (Order o : data(st).orders) {
                if (o.id.equals(orderId)) {
                    o.status = "2";
                    o.shipping_name = "顺丰速运";
                    o.invoice_no = "SF" + o.order_sn;
                }
            }
        }
    }

    private static Reply goodsList(Req r) {
        r.login();
        List<Object> rows = new ArrayList<>();
        for (Goods g : pageOf(r, data(r.state).goods)) {
            rows.add(goodsRow(g));
        }
        return ok(m("list", rows));
    }

    /** The goods and number asked for, with the default address of the account. */
    private static Reply payOrderInfo(Req r) {
        State.Account a = r.login();
        Goods g = goods(r, r.p("id"));
        int n = number(r, "number");
        AddressApi.Address x = AddressApi.byDefault(r.state, a);
        return ok(m("address_info", m("address", x == null ? "" : x.address, "detail_address", x == null ? "" : x.detail_address,
                "name", x == null ? "" : x.name, "mobile", x == null ? "" : x.mobile),
                "goods_info", m("id", g.id, "image", g.image, "name", g.name, "goods_score", g.goods_score,
                        "goods_num", String.valueOf(n), "total_score", String.valueOf(n * Integer.parseInt(g.goods_score)))));
    }

    private static Reply payOrder(Req r) {
        State.Account a = r.login();
        Goods g = goods(r, r.p("id"));
        int n = number(r, "goods_num");
        if (r.p("address").trim().isEmpty() || r.p("consignee").trim().isEmpty() || r.p("mobile").trim().isEmpty()) {
            throw fail("请先选择地址");
        }
        int total = n * Integer.parseInt(g.goods_score);
        if (total > Integer.parseInt(a.score)) {
            throw fail("积分不足");
        }
        WalletApi.checkPayPassword(r, a);
        Order o = new Order();
        o.id = r.state.newId();
        o.order_sn = "JF" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.user_id = a.id;
        o.goods_id = g.id;
        o.goods_name = g.name;
        o.goods_img = g.image;
        o.goods_score = g.goods_score;
        o.goods_num = String.valueOf(n);
        o.total_score = String.valueOf(total);
        o.address = r.p("address").trim() + r.p("detail_address").trim();
        o.consignee = r.p("consignee").trim();
        o.mobile = r.p("mobile").trim();
        o.status = "1";
        o.createtime = now();
        o.shipping_name = "";
        o.invoice_no = "";
        o.complete_time = NOT_YET;
        o.user_note = r.p("user_note");
        data(r.state).orders.add(o);
        g.sales_num += n;
        points(r.state, a, -total, "兑换" + g.name + "x" + n);
        return ok("兑换成功", m("id", o.id, "order_sn", o.order_sn));
    }

    private static Reply scoreList(Req r) {
        State.Account a = r.login();
        List<Object> rows = new ArrayList<>();
        List<Points> all = data(r.state).points;
        for (int i = all.size() - 1; i >= 0; i--) {
            Points p = all.get(i);
            if (p.user_id.equals(a.id) && WalletApi.inDates(r, p.createtime)) {
                rows.add(m("id", p.id, "memo", p.memo, "score", p.score, "createtime", p.createtime));
            }
        }
        return ok(m("list", pageOf(r, rows)));
    }

    private static Reply orderlist(Req r) {
        State.Account a = r.login();
        List<Object> rows = new ArrayList<>();
        List<Order> all = data(r.state).orders;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).user_id.equals(a.id)) {
                rows.add(orderRow(all.get(i)));
            }
        }
        return ok(m("list", pageOf(r, rows)));
    }

    private static Reply orderSuccess(Req r) {
        Order o = order(r, r.login());
        if ("3".equals(o.status)) {
            throw fail("订单已完成");
        }
        o.status = "3";
        o.complete_time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd-HH:mm"));
        return ok("确认收货成功", null);
    }

    private static Map<String, Object> goodsRow(Goods g) {
        return m("id", g.id, "name", g.name, "image", g.image, "goods_score", g.goods_score,
                "sales_num", String.valueOf(g.sales_num), "content", g.content, "images_list", g.images_list);
    }

    private static Map<String, Object> orderRow(Order o) {
        return m("id", o.id, "order_sn", o.order_sn, "goods_id", o.goods_id, "goods_name", o.goods_name, "goods_img", o.goods_img,
                "goods_score", o.goods_score, "goods_num", o.goods_num, "total_score", o.total_score, "address", o.address,
                "consignee", o.consignee, "mobile", o.mobile, "status", o.status, "createtime", o.createtime,
                "shipping_name", o.shipping_name, "invoice_no", o.invoice_no, "complete_time", o.complete_time,
                "user_note", o.user_note);
    }

    private static int number(Req r, String key) {
        int n = r.i(key, 0);
        if (n < 1) {
            throw fail("请输入正确的兑换数量");
        }
        return n;
    }

    private static Goods goods(Req r, String id) {
        for (Goods g : data(r.state).goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw fail("商品不存在");
    }

    private static Order order(Req r, State.Account a) {
        for (Order o : data(r.state).orders) {
            if (o.id.equals(r.p("id")) && o.user_id.equals(a.id)) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    private static Data data(State st) {
        return st.part(Data.class, () -> new Data(st));
    }
}
