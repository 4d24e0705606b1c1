package com.quavotix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend: order preview and price, placing orders, payment, the order
 * lists and details, cancelling, completing, deleting and added service time (endpoints.md sections
 * 9 and 10). Paying with the balance checks the pay password and moves the money; WeChat and
 * Alipay only answer the data the app hands to the payment stand-in, so those orders stay unpaid.
 * What the shop, the technician and a payment provider do is done by the public static methods
 * (advance, refuse, paid), which only tests and the start runner call.
 */
public final class OrderApi extends Api {
    static final String NOT_YET = "1970-01-01 08:00";
    static final int PAY_MINUTES = 15;
    private static final String WX_APPID = "wx5a1e0c9d2b7f3e41";
    private static final String MINI_PROGRAM = "gh_3c9e4f1a7b2d";

    /** order_status: "0" unpaid, "1" awaiting the shop, "2" awaiting the technician, "3" awaiting service, "4" in service, "5" awaiting review, "6" completed, "7" refused. */
    static final class Order {
        String id, order_num, user_id, shop_id, project_id, price, status = "0";
        int count;
        final Map<String, String> car = new LinkedHashMap<>();
        List<State.Little> littles;
        String address, address_info, address_name, address_mobile, service_date_time, remark;
        String coupon_id = "", coupon_type_id = "0", discount = "", discount_price = "0.00";
        String is_open_user_discount = "0", user_discount = "", user_discount_price = "0.00";
        String total_money, createtime, pay_type = "";
        LocalDateTime created, started;
        String shop_takeorder_time = NOT_YET, technician_takeorder_time = NOT_YET;
        String technician_start_service = NOT_YET, service_complete = NOT_YET;
        String technician_depart_time = "", technician_reach_time = "";
        String waitorder_refund_money = "0", waitservice_refund_money = "0", is_del_evaluation = "0";
        RefundApi.Refund refund;
        boolean deleted;
        final List<Clock> clocks = new ArrayList<>();
    }

    /** Added service time: rows {project_id, project_count}; paid once its payment is made. */
    static final class Clock {
        String out_trade_no, money;
        List<String[]> rows;
        boolean paid;
    }

    static final class Orders {
        final List<Order> list = new ArrayList<>();
    }

    static void register() {
        route("userapi/order/userOrder", OrderApi::userOrder);
        route("userapi/order/orderTechnicianList", OrderApi::orderTechnicianList);
        route("userapi/order/timelist", OrderApi::timelist);
        route("userapi/order/couponList", OrderApi::couponList);
        route("userapi/Indexnew/submitOrder", OrderApi::submitOrder);
        route("userapi/Indexnew/alipaystauts", r -> ok(m("user_alipay", "1")));
        route("userapi/Indexnew/weixinpay", r -> ok(m("weixin_pay_style", "2", "weixin_pay_type", "11")));
        route("userapi/ordernew/pay", r -> pay(r, false));
        route("userapi/order/addClockPay", r -> pay(r, true));
        route("userapi/order/payUp", OrderApi::payNote);
        route("userapi/order/payDown", OrderApi::payNote);
        route("userapi/Index/ispay", OrderApi::ispay);
        route("userapi/Order/addclocklist", OrderApi::addclocklist);
        route("userapi/order/addClock", OrderApi::addClock);

        route("userapi/order/orderList", OrderApi::orderList);
        route("userapi/order/orderCount", OrderApi::orderCount);
        route("userapi/order/orderInfo", r -> ok(detail(r, find(r))));
        route("userapi/order/waitPayOrderInfo", r -> ok(detail(r, find(r))));
        route("userapi/order/waitOrderCancel", OrderApi::waitOrderCancel);
        route("userapi/order/delOrder", OrderApi::delOrder);
        route("userapi/ordernew/serviceComplete", OrderApi::serviceComplete);
        route("userapi/Callphoneyx/getMobilePhone", OrderApi::getMobilePhone);
    }

    /** The preview: technicians with their fares, the project with the chosen extra items, the address, the member discount. */
    private static Reply userOrder(Req r) {
        State.Account a = r.login();
        State.Project p = project(r);
        List<State.Tech> techs = techs(r, p, Arrays.asList(r.p("technician_ids").split(",")));
        String addressId = r.p("address_id").trim();
        AddressApi.Address ad = addressId.isEmpty() ? AddressApi.byDefault(r.state, a) : AddressApi.find(r.state, a, addressId);
        boolean priced = ad != null && !r.p("time_point").trim().isEmpty();
        List<Object> rows = new ArrayList<>();
        for (State.Tech t : techs) {
            rows.add(m("id", t.id, "technician_id", t.id, "username", t.username, "avatar", t.avatar,
                    "car_price", priced ? fare(t, ad) : "0.00", "distance", CatalogApi.distance(r, t.lat, t.lng)));
        }
        List<Object> littles = new ArrayList<>();
        for (State.Little l : littles(p, r.p("service_little_ids"))) {
            littles.add(m("id", l.id, "name", l.name, "price", l.price, "timename", l.timename + "分钟", "timename_min", l.timename,
                    "content", l.content));
        }
        String[] level = level(r.state, a);
        return ok(m("technicians_list", rows,
                "project_info", m("id", p.id, "service_image", p.service_image, "service_name", p.service_name,
                        "time_name", p.time_name + "分钟", "time_name_min", p.time_name, "price", p.price, "service_little", littles),
                "addressinfo", ad == null ? m("id", "", "address", "", "detail_address", "", "name", "", "mobile", "")
                        : m("id", ad.address_id, "address", ad.address, "detail_address", ad.detail_address, "name", ad.name,
                        "mobile", ad.mobile),
                "user_discount", m("grade_id", level[0], "discount", Double.parseDouble(level[1])),
                "door_service", r.state.seed.getAsJsonObject("documents").get("order_need_know").getAsString()));
    }

    /** Technicians in city_id who offer the project, nearest first. */
    private static Reply orderTechnicianList(Req r) {
        r.login();
        State.Project p = project(r);
        String city = r.p("city_id", "38");
        List<State.Tech> list = new ArrayList<>();
        for (State.Tech t : r.state.techsOf(p)) {
            if (t.city_id.equals(city)) {
                list.add(t);
            }
        }
        List<Map<String, Object>> rows = CatalogApi.techRows(r, CatalogApi.sortTechs(r, list));
        for (Map<String, Object> row : rows) {
            row.put("project_id", p.id);
        }
        return ok(pageOf(r, rows));
    }

    /** Seven days of half-hour slots in the opening hours of the technicians' shops; a slot is free when every technician is. */
    private static Reply timelist(Req r) {
        r.login();
        List<State.Tech> techs = techs(r, null, Arrays.asList(r.p("technician_ids").split(",")));
        int open = 0;
        int close = 24 * 60;
        for (State.Tech t : techs) {
            State.Shop s = r.state.shop(t.shop_id);
            if (s != null) {
                open = Math.max(open, minutes(s.start_business_time));
                close = Math.min(close, minutes(s.end_business_time));
            }
        }
        LocalDateTime earliest = LocalDateTime.now().plusMinutes(30);
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            List<Object> slots = new ArrayList<>();
            for (int min = (open + 29) / 30 * 30; min + 60 <= close; min += 30) {
                LocalDateTime at = day.atTime(min / 60, min % 60);
                boolean free = at.isAfter(earliest);
                for (State.Tech t : techs) {
                    free &= !(d == 0 && "3".equals(t.status)) && busy(r.state, t.id, at, at.plusMinutes(60)) == null;
                }
                slots.add(m("start_time", String.format(Locale.ROOT, "%02d:%02d", min / 60, min % 60), "is_free", free ? "1" : "0"));
            }
            days.add(m("date", day.format(DateTimeFormatter.ofPattern("MM-dd")),
                    "datename", d == 0 ? "今天" : d == 1 ? "明天" : d == 2 ? "后天" : week[day.getDayOfWeek().getValue() - 1],
                    "timestamp", day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), "list", slots));
        }
        return ok(days);
    }

    /** The account's unused coupons; is_can_use "2" when money does not reach the coupon's threshold. */
    private static Reply couponList(Req r) {
        State.Account a = r.login();
        BigDecimal money = dec(r.p("money"));
        List<Object> rows = new ArrayList<>();
        for (State.UserCoupon u : r.state.userCoupons) {
            State.Coupon c = r.state.coupon(u.coupon_id);
            if (u.user_id.equals(a.id) && "1".equals(u.status) && c != null && !expired(u)) {
                Map<String, Object> row = CatalogApi.couponRow(r, c);
                row.put("id", u.id);
                row.put("coupon_id", c.id);
                row.put("coupon_type_id", "1");
                row.put("discount", "10");
                row.put("end_time", u.end_time);
                row.put("is_can_use", money.compareTo(dec(c.full_price)) >= 0 ? "1" : "2");
                rows.add(row);
            }
        }
        return ok(paged(r, rows));
    }

    /** Places the order unpaid; the total is worked out here as the app does and must match the one sent. */
    private static Reply submitOrder(Req r) {
        State.Account a = r.login();
        AddressApi.Address ad = AddressApi.find(r.state, a, r.p("address_id"));
        if (ad == null) {
            throw fail("请选择服务地址");
        }
        LocalDateTime at = time(r.p("service_date_time"));
        if (at.isBefore(LocalDateTime.now())) {
            throw fail("服务时间已过，请重新选择");
        }
        State.Project p = project(r);
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.p("technicians")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                ids.add((o.has("technician_id") ? o.get("technician_id") : o.get("id")).getAsString());
            }
        } catch (RuntimeException e) {
            throw fail("请选择技师");
        }
        List<State.Tech> techs = techs(r, p, ids);
        int count = r.i("project_count", 0);
        if (count < 1) {
            throw fail("请选择服务数量");
        }
        Order o = new Order();
        o.id = r.state.newId();
        o.order_num = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.user_id = a.id;
        o.shop_id = p.shop_id;
        o.project_id = p.id;
        o.price = p.price;
        o.count = count;
        o.littles = littles(p, r.p("service_little_ids"));
        o.service_date_time = at.format(MINUTES);
        for (State.Tech t : techs) {
            if ("3".equals(t.status) && at.toLocalDate().equals(LocalDate.now())) {
                throw fail(t.username + "今日休息，请选择其他技师");
            }
            if (busy(r.state, t.id, at, at.plusMinutes(duration(r.state, o))) != null) {
                throw fail(t.username + "该时间段已有预约，请重新选择时间");
            }
            o.car.put(t.id, fare(t, ad));
        }
        BigDecimal money = dec(p.price).multiply(BigDecimal.valueOf(count));
        BigDecimal extra = BigDecimal.ZERO;
        for (State.Little l : o.littles) {
            extra = extra.add(dec(l.price));
        }
        extra = extra.multiply(BigDecimal.valueOf(count));
        BigDecimal off = BigDecimal.ZERO;
        State.UserCoupon coupon = null;
        if (!r.p("coupon_order_id").trim().isEmpty()) {
            coupon = coupon(r, a, p, money.add(extra));
            o.coupon_id = coupon.id;
            o.coupon_type_id = "1";
            off = dec(r.state.coupon(coupon.coupon_id).price);
            o.discount_price = str(off);
        }
        if ("1".equals(r.p("is_open_user_discount"))) {
            String[] level = level(r.state, a);
            if ("0".equals(level[0]) || coupon != null) {
                throw fail("会员折扣不可用");
            }
            BigDecimal rate = BigDecimal.ONE.subtract(dec(level[1]).multiply(new BigDecimal("0.1")));
            off = round(money.add(extra).multiply(rate));
            o.is_open_user_discount = "1";
            o.user_discount = level[1];
            o.user_discount_price = str(off);
        }
        BigDecimal car = carTotal(o);
        BigDecimal total = money.add(extra).subtract(off).signum() < 0 ? car : money.add(extra).add(car).subtract(off);
        o.total_money = total.signum() == 0 ? "0.10" : str(total);
        if (dec(o.total_money).compareTo(dec(r.p("total_money"))) != 0) {
            throw fail("订单金额有误，请返回重新下单");
        }
        o.address = ad.address;
        o.address_info = ad.detail_address;
        o.address_name = ad.name;
        o.address_mobile = ad.mobile;
        o.remark = r.p("remark").trim();
        o.created = LocalDateTime.now();
        o.createtime = o.created.format(MINUTES);
        if (coupon != null) {
            coupon.status = "2";
            coupon.order_id = o.id;
        }
        orders(r.state).list.add(o);
        return ok("下单成功", m("order_id", o.id, "out_trade_no", o.order_num, "cancel_expired_order", payCountdown(o)));
    }

    /**
     * Pays an order (or added time, clock): "3" from the balance after the pay password; "1"/"11"
     * WeChat and "2"/"12" Alipay only answer the request data for the payment stand-in.
     */
    private static Reply pay(Req r, boolean clock) {
        State.Account a = r.login();
        Order o = null;
        Clock c = null;
        for (Order x : mine(r.state, a)) {
            if (!clock && x.order_num.equals(r.p("out_trade_no"))) {
                o = x;
            }
            for (Clock y : x.clocks) {
                if (clock && y.out_trade_no.equals(r.p("out_trade_no"))) {
                    o = x;
                    c = y;
                }
            }
        }
        if (o == null) {
            throw fail("订单不存在或已超时取消");
        }
        if (clock ? c.paid : !"0".equals(o.status)) {
            throw fail("订单已支付");
        }
        if (clock && !"3".equals(o.status) && !"4".equals(o.status)) {
            throw fail("当前订单不可加钟");
        }
        String amount = clock ? c.money : o.total_money;
        String num = clock ? c.out_trade_no : o.order_num;
        String type = r.p("pay_type");
        switch (type) {
            case "3":
                if (a.pay_password == null || a.pay_password.isEmpty()) {
                    throw fail("请先设置支付密码");
                }
                if (!a.pay_password.equals(r.p("password"))) {
                    throw fail("支付密码错误");
                }
                debit(r.state, a, amount, (clock ? "加钟支付 " : "订单支付 ") + num);
                markPaid(r.state, o, c, "3");
                return ok("支付成功", null);
            case "1":
            case "11":
                String nonce = sign(num + System.nanoTime()).substring(0, 16);
                String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The prepay id is made here from the order number and the sign is an MD5 of the
                // joined values with no key, unlike a real WeChat Pay request, whose prepay id
                // comes from WeChat Pay's order call and whose sign is taken over the sorted
                // key=value pairs together with the merchant key.
                String prepay = "wx" + num;
                return ok(m("wx_appid", WX_APPID, "appid", WX_APPID, "partnerid", "1600000000", "prepayid", prepay,
                        "noncestr", nonce, "timestamp", stamp,
                        "sign", sign(WX_APPID + "1600000000" + prepay + nonce + stamp).toUpperCase(Locale.ROOT),
                        "xcx_ysid", MINI_PROGRAM, "pay_data", "pages/pay/index?order_num=" + num + "&money=" + amount,
                        "order_num", num));
            case "2":
            case "12":
                // The Alipay order string holds only these few plain parameters and no sign,
                // unlike a real Alipay app-pay order string, which carries the order data in
                // biz_content along with sign_type and sign.
                return ok(m("pay_data", r.state.base + "h5pay/?order_num=" + num + "&money=" + amount, "order_num", num,
                        "restult", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + num
                                + "&total_amount=" + amount));
            default:
                throw fail("请选择支付方式");
        }
    }

    /** payUp / payDown: the app says it starts or drops paying this number; the answer is only logged. */
    private static Reply payNote(Req r) {
        State.Account a = r.login();
        for (Order o : mine(r.state, a)) {
            boolean hit = o.order_num.equals(r.p("out_trade_no"));
            for (Clock c : o.clocks) {
                hit |= c.out_trade_no.equals(r.p("out_trade_no"));
            }
            if (hit) {
                return ok("成功", null);
            }
        }
        throw fail("订单不存在");
    }

    /** pay_status of pay_order_id: "2" paid, "1" not; type "1" order, "2" added time, "3" recharge (WalletApi's). */
    private static Reply ispay(Req r) {
        State.Account a = r.login();
        String num = r.p("pay_order_id");
        for (Order o : mine(r.state, a)) {
            if ("1".equals(r.p("type")) && o.order_num.equals(num)) {
                return ok(m("pay_status", "0".equals(o.status) ? "1" : "2"));
            }
            for (Clock c : o.clocks) {
                if ("2".equals(r.p("type")) && c.out_trade_no.equals(num)) {
                    return ok(m("pay_status", c.paid ? "2" : "1"));
                }
            }
        }
        for (WalletApi.Recharge c : r.state.part(WalletApi.Data.class, WalletApi.Data::new).recharges) {
            if ("3".equals(r.p("type")) && c.order_num.equals(num) && c.user_id.equals(a.id)) {
                return ok(m("pay_status", "1".equals(c.status) ? "1" : "2"));
            }
        }
        throw fail("支付订单不存在");
    }

    /** Projects of the order's shop that one of its technicians offers. */
    private static Reply addclocklist(Req r) {
        State.Account a = r.login();
        Order o = order(r, a, r.p("order_id"));
        List<State.Project> list = new ArrayList<>();
        for (State.Project p : CatalogApi.projectsOfShop(r.state, o.shop_id)) {
            for (String t : o.car.keySet()) {
                if (r.state.tech(t).project_ids.contains(p.id) && !list.contains(p)) {
                    list.add(p);
                }
            }
        }
        return ok(paged(r, CatalogApi.projectRows(r, list)));
    }

    /** Added time awaiting payment: projectinfo [{project_id, project_count}]. */
    private static Reply addClock(Req r) {
        State.Account a = r.login();
        Order o = order(r, a, r.p("order_id"));
        if (!"3".equals(o.status) && !"4".equals(o.status) || !"0".equals(o.waitservice_refund_money)
                && !"3".equals(o.waitservice_refund_money)) {
            throw fail("当前订单不可加钟");
        }
        Clock c = new Clock();
        c.rows = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.p("projectinfo", "[]")).getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                c.rows.add(new String[]{x.get("project_id").getAsString(), String.valueOf(Integer.parseInt(x.get("project_count").getAsString()))});
            }
        } catch (RuntimeException e) {
            throw fail("加钟项目有误");
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (String[] row : c.rows) {
            State.Project p = r.state.project(row[0]);
            if (p == null || !p.shop_id.equals(o.shop_id) || Integer.parseInt(row[1]) < 1) {
                throw fail("加钟项目不可用");
            }
            sum = sum.add(dec(p.price).multiply(new BigDecimal(row[1])));
        }
        if (c.rows.isEmpty()) {
            throw fail("请选择加钟项目");
        }
        c.money = str(sum);
        c.out_trade_no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + r.state.newId();
        o.clocks.add(c);
        return ok(m("order_id", o.id, "out_trade_no", c.out_trade_no, "cancel_expired_order", PAY_MINUTES + ":00"));
    }

    /** type "0" all (the unpaid ones apart, in wait_pay_order), "1" unpaid, "2" awaiting acceptance, "3" awaiting service, "5" in service, "4" awaiting review. */
    private static Reply orderList(Req r) {
        State.Account a = r.login();
        String type = r.p("type", "0");
        List<Object> unpaid = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        List<Order> list = mine(r.state, a);
        for (int i = list.size() - 1; i >= 0; i--) {
            Order o = list.get(i);
            String s = o.status;
            boolean in;
            switch (type) {
                case "1":
                    in = "0".equals(s);
                    break;
                case "2":
                    in = "1".equals(s) || "2".equals(s);
                    break;
                case "3":
                    in = "3".equals(s);
                    break;
                case "5":
                    in = "4".equals(s);
                    break;
                case "4":
                    in = "5".equals(s);
                    break;
                default:
                    in = !"0".equals(s);
                    if ("0".equals(s)) {
                        unpaid.add(row(r, o));
                    }
            }
            if (in) {
                rows.add(row(r, o));
            }
        }
        return ok(m("order_list", paged(r, rows), "wait_pay_order", unpaid));
    }

    private static Reply orderCount(Req r) {
        State.Account a = r.login();
        boolean[] has = new boolean[6];
        for (Order o : mine(r.state, a)) {
            int s = Integer.parseInt(o.status);
            if (s <= 5 && !refunded(o)) {
                has[s] = true;
            }
        }
        return ok(m("wait_pay", flag(has[0]), "daijiedan", flag(has[1] || has[2]), "servicing", flag(has[3]),
                "fuwuing", flag(has[4]), "wait_evaluation", flag(has[5])));
    }

    /** Cancels an unpaid order: it goes, and its coupon is unused again. */
    private static Reply waitOrderCancel(Req r) {
        State.Account a = r.login();
        Order o = order(r, a, r.p("order_id"));
        if (!"0".equals(o.status)) {
            throw fail("订单已支付，不可取消");
        }
        drop(r.state, o);
        return ok("订单已取消", null);
    }

    private static Reply delOrder(Req r) {
        State.Account a = r.login();
        Order o = order(r, a, r.p("order_id"));
        if (!"6".equals(o.status) && !"7".equals(o.status) && !refunded(o)) {
            throw fail("当前订单不可删除");
        }
        o.deleted = true;
        return ok("删除成功", null);
    }

    /** In service to awaiting review; the technicians' and the project's counts go up. */
    private static Reply serviceComplete(Req r) {
        State.Account a = r.login();
        Order o = order(r, a, r.p("order_id"));
        if (!"4".equals(o.status)) {
            throw fail("订单未在服务中");
        }
        o.status = "5";
        o.service_complete = now();
        for (String t : o.car.keySet()) {
            r.state.tech(t).order_count++;
        }
        r.state.project(o.project_id).sale_out += o.count;
        return ok("服务已完成", null);
    }

    /** A number to call for the order (no token sent): type "1" its technician, "2" its shop. */
    private static Reply getMobilePhone(Req r) {
        Order o = null;
        for (Order x : orders(r.state).list) {
            if (x.id.equals(r.p("order_id")) && !x.deleted) {
                o = x;
            }
        }
        if (o == null) {
            throw fail("订单不存在");
        }
        if ("0".equals(o.status) || "5".equals(o.status) || "6".equals(o.status) || "7".equals(o.status)) {
            throw fail("当前订单不可联系");
        }
        if ("1".equals(r.p("type"))) {
            String t = o.car.keySet().iterator().next();
            return ok("获取成功", m("mobile_phone", String.format(Locale.ROOT, "170%04d%04d", Integer.parseInt(o.id) % 10000,
                    Integer.parseInt(t) % 10000)));
        }
        return ok("获取成功", m("mobile_phone", r.state.shop(o.shop_id).mobile));
    }

    /**
     * The next step the shop or technician takes: "1" shop accepts, "2" technician accepts, "3"
     * technician departs, then arrives, then starts the service ("4"). Answers the new status.
     */
    public static String advance(String orderId) {
        State st = BackendServer.state();
        synchronized (st) {
            Order o = any(st, orderId);
            String now = now();
            switch (o.status) {
                case "1":
                    busyRefund(o);
                    o.status = "2";
                    o.shop_takeorder_time = now;
                    MessageApi.raise(st, owner(st, o), "商家已接单", "您的订单" + o.order_num + "商家已接单，正在为您安排技师。");
                    break;
                case "2":
                    busyRefund(o);
                    o.status = "3";
                    o.technician_takeorder_time = now;
                    break;
                case "3":
                    busyRefund(o);
                    if (o.technician_depart_time.isEmpty()) {
                        o.technician_depart_time = now;
                    } else if (o.technician_reach_time.isEmpty()) {
                        o.technician_reach_time = now;
                    } else {
                        o.status = "4";
                        o.technician_start_service = now;
                        o.started = LocalDateTime.now();
                    }
                    break;
                default:
                    throw new IllegalStateException("order " + orderId + " has no next step in status " + o.status);
            }
            return o.status;
        }
    }

    /** The shop refuses an order awaiting acceptance: status "7", the money goes back. */
    public static void refuse(String orderId) {
        State st = BackendServer.state();
        synchronized (st) {
            Order o = any(st, orderId);
            if (!"1".equals(o.status) && !"2".equals(o.status)) {
                throw new IllegalStateException("order " + orderId + " is not awaiting acceptance");
            }
            o.status = "7";
            refundMoney(st, o, paidTotal(o), "订单被拒退款 " + o.order_num);
        }
    }

    /** What a payment provider's notice does: the order or added time of this number is paid (WeChat). Tests only. */
    public static void paid(String orderNum) {
        State st = BackendServer.state();
        synchronized (st) {
            for (Order o : orders(st).list) {
                if (o.order_num.equals(orderNum) && "0".equals(o.status)) {
                    markPaid(st, o, null, "1");
                    return;
                }
                for (Clock c : o.clocks) {
                    if (c.out_trade_no.equals(orderNum) && !c.paid) {
                        markPaid(st, o, c, "1");
                        return;
                    }
                }
            }
            throw new IllegalStateException("no unpaid order " + orderNum);
        }
    }

    private static void busyRefund(Order o) {
        if ("1".equals(o.waitorder_refund_money) || "2".equals(o.waitorder_refund_money)
                || "1".equals(o.waitservice_refund_money) || "2".equals(o.waitservice_refund_money)) {
            throw new IllegalStateException("order " + o.id + " has a refund");
        }
    }

    private static void markPaid(State st, Order o, Clock c, String payType) {
        State.Account a = owner(st, o);
        if (c != null) {
            c.paid = true;
            MessageApi.raise(st, a, "加钟支付成功", "您的订单" + o.order_num + "加钟已支付，金额¥" + c.money + "。");
            return;
        }
        o.status = "1";
        o.pay_type = payType;
        MessageApi.raise(st, a, "订单支付成功", "您的订单" + o.order_num + "已支付成功，金额¥" + o.total_money + "，等待商家接单。");
    }

    /** Takes amount from the balance; refused when the balance is short. */
    private static void debit(State st, State.Account a, String amount, String title) {
        BigDecimal left = dec(a.money).subtract(dec(amount));
        if (left.signum() < 0) {
            throw fail("余额不足，请先充值或选择其他支付方式");
        }
        a.money = str(left);
        WalletApi.record(st, a, "-" + amount, title);
    }

    /** Gives money back: into the balance when the order was paid from it. */
    static void refundMoney(State st, Order o, String amount, String title) {
        State.Account a = owner(st, o);
        if ("3".equals(o.pay_type) && dec(amount).signum() > 0) {
            a.money = str(dec(a.money).add(dec(amount)));
            WalletApi.record(st, a, amount, title);
        }
        MessageApi.raise(st, a, "退款成功", "您的订单" + o.order_num + "已退款¥" + amount + "。");
    }

    /** The order and the paid added time. */
    static String paidTotal(Order o) {
        BigDecimal sum = dec(o.total_money);
        for (Clock c : o.clocks) {
            if (c.paid) {
                sum = sum.add(dec(c.money));
            }
        }
        return str(sum);
    }

    /** The order's list row (OrderListFragmentBean). */
    static Map<String, Object> row(Req r, Order o) {
        State.Project p = r.state.project(o.project_id);
        List<Object> techs = new ArrayList<>();
        for (String id : o.car.keySet()) {
            State.Tech t = r.state.tech(id);
            techs.add(m("technician_id", t.id, "technician_avatar", t.avatar, "technician_username", t.username));
        }
        return m("id", o.id, "shop_id", o.shop_id, "project_id", o.project_id, "order_num", o.order_num,
                "project_service_image", p.service_image, "project_service_name", p.service_name,
                "project_service_price", o.price, "project_service_count", String.valueOf(o.count),
                "total_money", o.total_money, "order_status", o.status, "waitorder_refund_money", o.waitorder_refund_money,
                "waitservice_refund_money", o.waitservice_refund_money, "style", style(o),
                "countdown_service", serviceCountdown(r.state, o), "service_date_time", o.service_date_time,
                "createtime", o.createtime, "technicianinfo", techs);
    }

    /** The order's details (OrderDetailsActivityBean). */
    private static Map<String, Object> detail(Req r, Order o) {
        State.Project p = r.state.project(o.project_id);
        State.Shop s = r.state.shop(o.shop_id);
        List<Object> techs = new ArrayList<>();
        for (Map.Entry<String, String> e : o.car.entrySet()) {
            State.Tech t = r.state.tech(e.getKey());
            techs.add(m("technician_id", t.id, "technician_avatar", t.avatar, "technician_username", t.username,
                    "technician_distance", CatalogApi.distance(r, t.lat, t.lng), "technician_car_price", e.getValue(),
                    "technician_mobile", "", "is_change_technician", "0"));
        }
        List<Object> clocks = new ArrayList<>();
        BigDecimal clockMoney = BigDecimal.ZERO;
        for (Clock c : o.clocks) {
            if (c.paid) {
                clockMoney = clockMoney.add(dec(c.money));
                for (String[] row : c.rows) {
                    State.Project x = r.state.project(row[0]);
                    clocks.add(m("project_id", x.id, "service_image", x.service_image, "service_name", x.service_name,
                            "price", x.price, "time_name", x.time_name + "分钟", "project_count", row[1]));
                }
            }
        }
        List<Object> littles = new ArrayList<>();
        for (State.Little l : o.littles) {
            littles.add(m("id", l.id, "name", l.name, "price", l.price, "timename", l.timename + "分钟", "timename_min", l.timename));
        }
        RefundApi.Refund f = o.refund;
        return m("id", o.id, "order_status", o.status, "shop_id", o.shop_id, "project_id", o.project_id,
                "address", o.address, "address_info", o.address_info, "address_name", o.address_name,
                "address_mobile", o.address_mobile, "service_date_time", o.service_date_time,
                "project_service_image", p.service_image, "project_service_name", p.service_name,
                "project_service_time", p.time_name, "project_service_price", o.price,
                "project_service_count", String.valueOf(o.count), "technician_car_price", str(carTotal(o)),
                "coupon_type_id", o.coupon_type_id, "discount", o.discount, "discount_price", o.discount_price,
                "is_open_user_discount", o.is_open_user_discount, "user_discount", o.user_discount,
                "user_discount_price", o.user_discount_price, "remark", o.remark, "total_money", o.total_money,
                "countdown_pay", payCountdown(o), "countdown_service", serviceCountdown(r.state, o),
                "refund_instructions", RefundApi.INSTRUCTIONS, "refund_time", f == null ? "" : f.refund_time,
                "waitorder_refund_money", o.waitorder_refund_money, "waitservice_refund_money", o.waitservice_refund_money,
                "shop_avatar", s.avatar, "shop_username", s.username, "shop_mobile", s.mobile, "order_num", o.order_num,
                "out_trade_no", o.order_num, "createtime", o.createtime, "pay_type", o.pay_type,
                "shop_takeorder_time", o.shop_takeorder_time, "is_change_technician", "0", "change_technician_time", NOT_YET,
                "change_technician_remark", "", "technician_takeorder_time", o.technician_takeorder_time,
                "technician_depart_time", o.technician_depart_time, "technician_reach_time", o.technician_reach_time,
                "technician_start_service", o.technician_start_service, "service_complete", o.service_complete,
                "is_have_addclock", clocks.isEmpty() ? "0" : "1", "addclock_total_money", str(clockMoney),
                "platform_statement", r.state.seed.getAsJsonObject("documents").get("platform_statement").getAsString(),
                "is_del_evaluation", o.is_del_evaluation, "technicianinfo", techs, "data_addclock", clocks,
                "service_little", littles);
    }

    static Orders orders(State st) {
        Orders all = st.part(Orders.class, Orders::new);
        LocalDateTime limit = LocalDateTime.now().minusMinutes(PAY_MINUTES);
        for (Order o : new ArrayList<>(all.list)) {
            if ("0".equals(o.status) && o.created.isBefore(limit)) {
                drop(st, o);
            }
        }
        return all;
    }

    /** The account's orders (not deleted), oldest first. */
    static List<Order> mine(State st, State.Account a) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders(st).list) {
            if (o.user_id.equals(a.id) && !o.deleted) {
                list.add(o);
            }
        }
        return list;
    }

    static Order order(Req r, State.Account a, String id) {
        for (Order o : mine(r.state, a)) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    /** By order_id, or by order_number when no id is sent (after a payment check). */
    private static Order find(Req r) {
        State.Account a = r.login();
        if (!r.p("order_id").trim().isEmpty()) {
            return order(r, a, r.p("order_id").trim());
        }
        for (Order o : mine(r.state, a)) {
            if (o.order_num.equals(r.p("order_number"))) {
                return o;
            }
        }
        throw fail("订单不存在或已超时取消");
    }

    static State.Account owner(State st, Order o) {
        for (State.Account a : st.accounts) {
            if (a.id.equals(o.user_id)) {
                return a;
            }
        }
        throw new IllegalStateException("no account " + o.user_id);
    }

    static Order any(State st, String id) {
        for (Order o : orders(st).list) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        throw new IllegalStateException("no order " + id);
    }

    private static void drop(State st, Order o) {
        orders(st).list.remove(o);
        for (State.UserCoupon u : st.userCoupons) {
            if (u.id.equals(o.coupon_id)) {
                u.status = "1";
                u.order_id = "";
            }
        }
    }

    static boolean refunded(Order o) {
        return "2".equals(o.waitorder_refund_money) || "2".equals(o.waitservice_refund_money);
    }

    /** "1" technician not departed, "2" departed, "3" arrived. */
    static String style(Order o) {
        return o.technician_depart_time.isEmpty() ? "1" : o.technician_reach_time.isEmpty() ? "2" : "3";
    }

    static BigDecimal carTotal(Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String v : o.car.values()) {
            sum = sum.add(dec(v));
        }
        return sum;
    }

    /** Minutes of service: project and extra items per count, plus the paid added time. */
    private static int duration(State st, Order o) {
        int per = Integer.parseInt(st.project(o.project_id).time_name);
        for (State.Little l : o.littles) {
            per += Integer.parseInt(l.timename);
        }
        int sum = per * o.count;
        for (Clock c : o.clocks) {
            for (String[] x : c.rows) {
                sum += c.paid ? Integer.parseInt(st.project(x[0]).time_name) * Integer.parseInt(x[1]) : 0;
            }
        }
        return sum;
    }

    /** Time left to pay, "mm:ss". */
    private static String payCountdown(Order o) {
        if (!"0".equals(o.status)) {
            return "00:00";
        }
        return mmss(Duration.between(LocalDateTime.now(), o.created.plusMinutes(PAY_MINUTES)));
    }

    /** Service time left in status "4", "mm:ss". */
    private static String serviceCountdown(State st, Order o) {
        if (!"4".equals(o.status)) {
            return "00:00";
        }
        return mmss(Duration.between(LocalDateTime.now(), o.started.plusMinutes(duration(st, o))));
    }

    private static String mmss(Duration d) {
        long s = Math.max(0, d.getSeconds());
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    /** An active order of this technician overlapping [from, to), or null. */
    private static Order busy(State st, String techId, LocalDateTime from, LocalDateTime to) {
        for (Order o : orders(st).list) {
            if ("01234".contains(o.status) && !refunded(o) && o.car.containsKey(techId)) {
                LocalDateTime start = LocalDateTime.parse(o.service_date_time, MINUTES);
                if (start.isBefore(to) && start.plusMinutes(duration(st, o)).isAfter(from)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Round-trip fare from the technician to the address: 10.00 each way up to 3 km, then 2.50 per km. */
    private static String fare(State.Tech t, AddressApi.Address ad) {
        double lat = parse(ad.lat, State.DEFAULT_LAT);
        double lng = parse(ad.lng, State.DEFAULT_LNG);
        double la1 = Math.toRadians(t.lat);
        double la2 = Math.toRadians(lat);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(lng - t.lng) / 2), 2);
        double km = 2 * 6371 * Math.asin(Math.sqrt(h));
        return str(BigDecimal.valueOf(2 * (10 + 2.5 * Math.max(0, km - 3))));
    }

    /** The member level {grade_id, discount} as the member centre shows it. */
    static String[] level(State st, State.Account a) {
        Map<String, Object> member = PromotionApi.member(st, a);
        return new String[]{(String) member.get("grade_id"), (String) member.get("discount")};
    }

    /** The usable unused coupon sent as coupon_order_id. */
    private static State.UserCoupon coupon(Req r, State.Account a, State.Project p, BigDecimal money) {
        for (State.UserCoupon u : r.state.userCoupons) {
            State.Coupon c = r.state.coupon(u.coupon_id);
            if (u.id.equals(r.p("coupon_order_id").trim()) && u.user_id.equals(a.id)) {
                if (!"1".equals(u.status) || expired(u)) {
                    throw fail("优惠券已使用或已过期");
                }
                if (!"0".equals(c.shop_id) && !c.shop_id.equals(p.shop_id) || money.compareTo(dec(c.full_price)) < 0) {
                    throw fail("该优惠券不适用于本订单");
                }
                return u;
            }
        }
        throw fail("优惠券不存在");
    }

    private static boolean expired(State.UserCoupon u) {
        return u.end_time != null && u.end_time.compareTo(now()) < 0;
    }

    private static State.Project project(Req r) {
        State.Project p = r.state.project(r.p("project_id"));
        if (p == null) {
            throw fail("项目不存在");
        }
        return p;
    }

    /** The technicians of these ids (at least one); with a project, each must offer it. */
    private static List<State.Tech> techs(Req r, State.Project p, List<String> ids) {
        List<State.Tech> list = new ArrayList<>();
        for (String id : ids) {
            if (id.trim().isEmpty()) {
                continue;
            }
            State.Tech t = r.state.tech(id.trim());
            if (t == null || p != null && !t.project_ids.contains(p.id)) {
                throw fail("技师不存在或不提供该项目");
            }
            if (!list.contains(t)) {
                list.add(t);
            }
        }
        if (list.isEmpty()) {
            throw fail("请选择技师");
        }
        return list;
    }

    private static List<State.Little> littles(State.Project p, String ids) {
        List<String> want = Arrays.asList(ids.split(","));
        List<State.Little> list = new ArrayList<>();
        for (State.Little l : p.service_little) {
            if (want.contains(l.id)) {
                list.add(l);
            }
        }
        return list;
    }

    private static LocalDateTime time(String s) {
        try {
            return LocalDateTime.parse(s.trim(), MINUTES);
        } catch (DateTimeParseException e) {
            throw fail("请选择服务时间");
        }
    }

    /** "09:00" as minutes of the day; "24:00" is the end of the day. */
    private static int minutes(String hhmm) {
        String[] x = hhmm.split(":");
        return Integer.parseInt(x[0]) * 60 + Integer.parseInt(x[1]);
    }

    private static double parse(String s, double def) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal round(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String str(BigDecimal v) {
        return round(v).toPlainString();
    }
}
