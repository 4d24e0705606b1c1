package com.quavotix.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: refunds before and after the order is accepted, with their
 * reasons, images and later state, the after-sales list and complaints about an order
 * (endpoints.md section 11, refundOrderList and submitOrderComplaints of section 26). A refund
 * before the shop accepts is made at once; later ones wait for the shop's decision (decide).
 */
public final class RefundApi extends Api {
    static final int SERVICE_PERCENT = 20;
    static final String SHOP_WAIT_MINUTES = "10";
    static final String INSTRUCTIONS = "<p>1. 商家接单前申请退款，全额退款。</p><p>2. 技师出发前申请退款，全额退款。</p>"
            + "<p>3. 技师已出发未到达，扣除往返路费。</p><p>4. 技师已到达，扣除往返路费及服务费的" + SERVICE_PERCENT + "%。</p>"
            + "<p>5. 因技师原因退款，全额退款。</p><p>余额支付的订单退回余额。</p>";

    /** type "1" requested by me, "2" the technician's fault; style as applyRefundPage. */
    static final class Refund {
        String type, style, total_money, refund_money, carfee = "", service_money_percent = "", service_money = "";
        String descript = "", refund_time = OrderApi.NOT_YET, createtime;
        List<String> images = new ArrayList<>();
    }

    static final class Complaint {
        String id, user_id, order_id, complaints_type, content, createtime;
        List<String> images;
    }

    static final class Complaints {
        final List<Complaint> list = new ArrayList<>();
    }

    static void register() {
        route("userapi/order/applyRefundPagewa", RefundApi::applyRefundPagewa);
        route("userapi/order/waitOrderApplyRefund", RefundApi::waitOrderApplyRefund);
        route("userapi/order/applyRefundPage", r -> ok(page(quote(r.state, accepted(r), r.p("type", "1")))));
        route("userapi/order/waitServiceApplyRefund", RefundApi::waitServiceApplyRefund);
        route("userapi/order/waitServiceRefundinfo", RefundApi::waitServiceRefundinfo);
        route("userapi/order/refundOrderList", RefundApi::refundOrderList);
        route("userapi/order/submitOrderComplaints", RefundApi::submitOrderComplaints);
    }

    private static Reply applyRefundPagewa(Req r) {
        OrderApi.Order o = notAccepted(r);
        State.Shop s = r.state.shop(o.shop_id);
        return ok(m("total_money", OrderApi.paidTotal(o), "shop_not_takeorder_usercan_cancelorder", SHOP_WAIT_MINUTES,
                "avatar", s.avatar, "username", s.username, "mobile", s.mobile));
    }

    /** Before the shop accepts ("1") the money goes back at once; once it has ("2") the shop decides. */
    private static Reply waitOrderApplyRefund(Req r) {
        OrderApi.Order o = notAccepted(r);
        open(o.waitorder_refund_money);
        o.refund = quote(r.state, o, "1");
        if ("1".equals(o.status)) {
            o.waitorder_refund_money = "2";
            o.refund.refund_time = now();
            OrderApi.refundMoney(r.state, o, o.refund.refund_money, "订单退款 " + o.order_num);
            return ok("退款成功", null);
        }
        o.waitorder_refund_money = "1";
        return ok("退款申请已提交，等待商家审核", null);
    }

    private static Reply waitServiceApplyRefund(Req r) {
        OrderApi.Order o = accepted(r);
        open(o.waitservice_refund_money);
        String type = r.p("type", "1");
        String remark = r.p("remark").trim();
        List<String> images = images(r);
        if (remark.isEmpty()) {
            throw fail("请输入退款描述");
        }
        if ("2".equals(type) && images.isEmpty()) {
            throw fail("至少选择上传一张图片");
        }
        Refund f = quote(r.state, o, type);
        f.descript = remark;
        f.images = images;
        o.refund = f;
        o.waitservice_refund_money = "1";
        return ok("退款申请已提交，等待审核", null);
    }

    private static Reply waitServiceRefundinfo(Req r) {
        OrderApi.Order o = OrderApi.order(r, r.login(), r.p("order_id"));
        if (o.refund == null || "0".equals(o.waitservice_refund_money)) {
            throw fail("暂无退款信息");
        }
        Map<String, Object> data = page(o.refund);
        data.put("waitservice_refund_reason_type", o.refund.type);
        data.put("waitservice_refund_descript", o.refund.descript);
        data.put("refund_time", o.refund.refund_time);
        data.put("waitservice_refund_images", o.refund.images);
        return ok(data);
    }

    /** Orders with a refund, latest application first: the order row plus the refund's state. */
    private static Reply refundOrderList(Req r) {
        State.Account a = r.login();
        List<OrderApi.Order> list = new ArrayList<>();
        for (OrderApi.Order o : OrderApi.mine(r.state, a)) {
            if (o.refund != null) {
                list.add(o);
            }
        }
        list.sort((x, y) -> y.refund.createtime.compareTo(x.refund.createtime));
        List<Object> rows = new ArrayList<>();
        for (OrderApi.Order o : list) {
            Map<String, Object> row = OrderApi.row(r, o);
            boolean before = !"0".equals(o.waitorder_refund_money);
            row.put("refund_type", before ? "1" : "2");
            row.put("refund_status", before ? o.waitorder_refund_money : o.waitservice_refund_money);
            row.put("refund_money", o.refund.refund_money);
            row.put("refund_time", o.refund.refund_time);
            row.put("refund_createtime", o.refund.createtime);
            row.put("refund_instructions", INSTRUCTIONS);
            row.put("total_money", o.refund.total_money);
            rows.add(row);
        }
        return ok(paged(r, rows));
    }

    /** A complaint about one of my orders: complaints_type (a type id of the complaints list), content, images. */
    private static Reply submitOrderComplaints(Req r) {
        State.Account a = r.login();
        OrderApi.Order o = OrderApi.order(r, a, r.p("order_id"));
        if ("0".equals(o.status)) {
            throw fail("待支付订单不可投诉");
        }
        if (r.p("complaints_type").trim().isEmpty()) {
            throw fail("请选择投诉类型");
        }
        if (r.p("content").trim().isEmpty()) {
            throw fail("请填写描述内容");
        }
        Complaint c = new Complaint();
        c.id = r.state.newId();
        c.user_id = a.id;
        c.order_id = o.id;
        c.complaints_type = r.p("complaints_type").trim();
        c.content = r.p("content").trim();
        c.images = images(r);
        c.createtime = now();
        complaints(r.state).list.add(c);
        MessageApi.complaint(r.state, a, "投诉已提交", "您对订单" + o.order_num + "的投诉已提交，平台将尽快处理。");
        return ok("投诉已提交", null);
    }

    /** The shop decides a refund under review: approved, the money goes back; else refused ("3"). */
    public static void decide(String orderId, boolean approve) {
        State st = BackendServer.state();
        synchronized (st) {
            OrderApi.Order o = OrderApi.any(st, orderId);
            boolean before = "1".equals(o.waitorder_refund_money);
            if (!before && !"1".equals(o.waitservice_refund_money)) {
                throw new IllegalStateException("order " + orderId + " has no refund under review");
            }
            String code = approve ? "2" : "3";
            if (before) {
                o.waitorder_refund_money = code;
            } else {
                o.waitservice_refund_money = code;
            }
            if (approve) {
                o.refund.refund_time = now();
                OrderApi.refundMoney(st, o, o.refund.refund_money, "订单退款 " + o.order_num);
            } else {
                MessageApi.raise(st, OrderApi.owner(st, o), "退款申请未通过", "您的订单" + o.order_num + "退款申请未通过审核。");
            }
        }
    }

    static Complaints complaints(State st) {
        return st.part(Complaints.class, Complaints::new);
    }

    /** What a refund of the order now would give back. */
    private static Refund quote(State st, OrderApi.Order o, String type) {
        Refund f = new Refund();
        f.type = "2".equals(type) ? "2" : "1";
        f.createtime = now();
        BigDecimal total = OrderApi.dec(OrderApi.paidTotal(o));
        f.total_money = OrderApi.str(total);
        f.style = "2".equals(f.type) ? "4" : "3".equals(o.status) ? OrderApi.style(o) : "1";
        BigDecimal back = total;
        if ("2".equals(f.style) || "3".equals(f.style)) {
            BigDecimal car = OrderApi.carTotal(o);
            f.carfee = OrderApi.str(car);
            back = back.subtract(car);
        }
        if ("3".equals(f.style)) {
            BigDecimal fee = OrderApi.round(back.multiply(BigDecimal.valueOf(SERVICE_PERCENT)).movePointLeft(2));
            f.service_money_percent = SERVICE_PERCENT + "%";
            f.service_money = OrderApi.str(fee);
            back = back.subtract(fee);
        }
        f.refund_money = OrderApi.str(back.max(BigDecimal.ZERO));
        return f;
    }

    private static Map<String, Object> page(Refund f) {
        return m("style", f.style, "refund_money", f.refund_money, "total_money", f.total_money,
                "service_money_percent", f.service_money_percent, "service_money", f.service_money, "carfee", f.carfee,
                "lost_wages", "", "refund_instructions", INSTRUCTIONS);
    }

    private static OrderApi.Order notAccepted(Req r) {
        OrderApi.Order o = OrderApi.order(r, r.login(), r.p("order_id"));
        if (!"1".equals(o.status) && !"2".equals(o.status)) {
            throw fail("当前订单不可申请退款");
        }
        return o;
    }

    private static OrderApi.Order accepted(Req r) {
        OrderApi.Order o = OrderApi.order(r, r.login(), r.p("order_id"));
        if (!"3".equals(o.status)) {
            throw fail("当前订单不可申请退款");
        }
        return o;
    }

    /** A refund may be asked for when there is none or the last one was refused. */
    private static void open(String code) {
        if ("1".equals(code)) {
            throw fail("退款审核中，请耐心等待");
        }
        if ("2".equals(code)) {
            throw fail("订单已退款");
        }
    }

    static List<String> images(Req r) {
        List<String> list = new ArrayList<>();
        for (String s : Arrays.asList(r.p("images").split(","))) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }
}
