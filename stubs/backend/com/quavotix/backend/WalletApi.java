package com.quavotix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the wallet (endpoints.md section 16). The balance is
 * State.Account.money; every movement of it is recorded here, as are recharge orders (they stay
 * unpaid: the payment stand-ins never report a payment), payout accounts and withdrawals, which
 * take the amount off the balance at once.
 */
public final class WalletApi extends Api {

    /** A balance movement; money signed ("+50.00", "-20.00"); kind "0" orders, "1" withdrawal, "2" earnings, "3" prize, "4" recharge. */
    static final class Move {
        String id, user_id, money, memo, createtime, kind;
    }

    /** status "1" unpaid. */
    static final class Recharge {
        String order_num, user_id, recharge_id, money, give_money, jsh_id, pay_type, status, createtime;
    }

    /** status "1" pending review, "2" awaiting payout, "3" paid, "4" invalid; type "1" WeChat, "2" Alipay, "3" bank card. */
    static final class Withdrawal {
        String id, user_id, money, service_money, actual_money, type, account, status, createtime;
    }

    static final class Payout {
        String withdrawal_wechat = "", realname = "", withdrawal_alipay = "", alipay_realname = "";
        String withdrawal_bankname = "", withdrawal_banknum = "";
    }

    static final class Data {
        final List<Move> moves = new ArrayList<>();
        final List<Recharge> recharges = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final Map<String, Payout> payouts = new HashMap<>();
    }

    static void register() {
        route("userapi/mycenter/myWallet", r -> ok(m("money", r.login().money)));
        route("userapi/mycenter/moneyDetail", WalletApi::moneyDetail);
        route("userapi/index/userRecharge", WalletApi::userRecharge);
        route("userapi/mycenter/getJs", WalletApi::searchJishi);
        route("userapi/index/userRechargePay", WalletApi::userRechargePay);
        route("userapi/mycenter/withdrawNum", WalletApi::withdrawNum);
        route("userapi/mycenter/cashAccount", WalletApi::cashAccount);
        route("userapi/mycenter/toWithdraw", WalletApi::toWithdraw);
        route("userapi/mycenter/withdrawlinfo", WalletApi::withdrawlinfo);
    }

    /**
     * Records a movement of a.money (already changed by the caller, e.g. an order paid from the
     * balance "-198.00" or refunded "+198.00"). A payment counts as consumption (PromotionApi.consume).
     */
    static void record(State st, State.Account a, String amount, String title) {
        add(st, a, amount, title, "0");
        BigDecimal n = num(amount);
        if (n.signum() < 0) {
            PromotionApi.consume(st, a, n.negate(), title);
        }
    }

    /** Changes the balance by amount and records it. */
    static void credit(State st, State.Account a, BigDecimal amount, String title, String kind) {
        a.money = money(num(a.money).add(amount));
        add(st, a, money(amount), title, kind);
    }

    /** Money paid in for the account of mobile where no endpoint serves it (e.g. at a counter); tests only. */
    public static void give(String mobile, String amount) {
        State st = BackendServer.state();
        synchronized (st) {
            credit(st, st.byMobile(mobile), new BigDecimal(amount), "充值", "4");
        }
    }

    /** A payment from the balance of mobile's account where no endpoint serves it (e.g. at a shop's counter); tests only. */
    public static void spend(String mobile, String amount) {
        State st = BackendServer.state();
        synchronized (st) {
            State.Account a = st.byMobile(mobile);
            a.money = money(num(a.money).subtract(num(amount)));
            record(st, a, "-" + money(num(amount)), "到店消费");
        }
    }

    /** What the payment provider's notice does: the recharge order_num is paid, its money and bonus go to the balance; tests only. */
    public static void rechargePaid(String orderNum) {
        State st = BackendServer.state();
        synchronized (st) {
            for (Recharge o : data(st).recharges) {
                if (o.order_num.equals(orderNum) && "1".equals(o.status)) {
                    o.status = "2";
                    for (State.Account a : st.accounts) {
                        if (a.id.equals(o.user_id)) {
                            credit(st, a, num(o.money).add(num(o.give_money)), "充值", "4");
                        }
                    }
                }
            }
        }
    }

    /** What the account has spent on orders, net of refunds. */
    static BigDecimal spent(State st, State.Account a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Move m : data(st).moves) {
            if (m.user_id.equals(a.id) && "0".equals(m.kind)) {
                sum = sum.subtract(num(m.money));
            }
        }
        return sum.max(BigDecimal.ZERO);
    }

    /** What the account has asked to withdraw (all but the invalid requests). */
    static BigDecimal withdrawn(State st, State.Account a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Withdrawal w : data(st).withdrawals) {
            if (w.user_id.equals(a.id) && !"4".equals(w.status)) {
                sum = sum.add(num(w.money));
            }
        }
        return sum;
    }

    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Is the time ("yyyy-MM-dd ...") within start_time..end_time when both are sent? */
    static boolean inDates(Req r, String time) {
        String from = r.p("start_time").trim();
        String to = r.p("end_time").trim();
        if (from.isEmpty() || to.isEmpty()) {
            return true;
        }
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    /** The pay password check of balance, points and withdrawal payments. */
    static void checkPayPassword(Req r, State.Account a) {
        if (a.pay_password == null || a.pay_password.isEmpty()) {
            throw fail("请先设置支付密码");
        }
        if (!a.pay_password.equals(r.p("password"))) {
            throw fail("支付密码错误");
        }
    }

    private static void add(State st, State.Account a, String amount, String title, String kind) {
        Move m = new Move();
        m.id = st.newId();
        m.user_id = a.id;
        m.money = amount.startsWith("-") || amount.startsWith("+") ? amount : "+" + amount;
        m.memo = title;
        m.createtime = now();
        m.kind = kind;
        data(st).moves.add(m);
    }

    private static Reply moneyDetail(Req r) {
        State.Account a = r.login();
        List<Object> rows = new ArrayList<>();
        List<Move> moves = data(r.state).moves;
        for (int i = moves.size() - 1; i >= 0; i--) {
            Move m = moves.get(i);
            if (m.user_id.equals(a.id) && inDates(r, m.createtime)) {
                rows.add(m("id", m.id, "memo", m.memo, "money", m.money, "createtime", m.createtime));
            }
        }
        return ok(paged(r, rows));
    }

    private static Reply userRecharge(Req r) {
        r.login();
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : r.state.seed.getAsJsonArray("recharges")) {
            JsonObject o = e.getAsJsonObject();
            rows.add(m("id", o.get("id").getAsString(), "title", o.get("title").getAsString(),
                    "money", o.get("money").getAsString(), "give_money", o.get("give_money").getAsString()));
        }
        return ok(rows);
    }

    /** A technician by the code the customer types (the technician's number). */
    private static Reply searchJishi(Req r) {
        r.login();
        State.Tech t = r.state.tech(r.p("code").trim());
        if (t == null) {
            throw fail("未找到该技师");
        }
        return ok(m("id", t.id, "username", t.username, "avatar", t.avatar));
    }

    /** Makes an unpaid recharge order and answers what the payment stand-in needs to start. */
    private static Reply userRechargePay(Req r) {
        State.Account a = r.login();
        JsonObject pack = null;
        for (JsonElement e : r.state.seed.getAsJsonArray("recharges")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.p("recharge_id"))) {
                pack = e.getAsJsonObject();
            }
        }
        if (pack == null) {
            throw fail("请选择充值套餐");
        }
        String payType = r.p("pay_type").trim();
        if (payType.isEmpty() || "3".equals(payType)) {
            throw fail("请选择支付方式");
        }
        String jsh = r.p("jsh_id").trim();
        if (!jsh.isEmpty() && r.state.tech(jsh) == null) {
            throw fail("未找到该技师");
        }
        Recharge o = new Recharge();
        o.order_num = "CZ" + System.currentTimeMillis() + r.state.newId();
        o.user_id = a.id;
        o.recharge_id = pack.get("id").getAsString();
        o.money = pack.get("money").getAsString();
        o.give_money = pack.get("give_money").getAsString();
        o.jsh_id = jsh;
        o.pay_type = payType;
        o.status = "1";
        o.createtime = now();
        data(r.state).recharges.add(o);
        // Unlike a real WeChat Pay backend, which returns parameters signed for the provider, this
        // stub uses fixed app and partner ids and takes sign and noncestr from a hex Java hashCode
        // of order number plus amount, so no payment provider would accept them.
        String sign = Integer.toHexString((o.order_num + o.money).hashCode());
        return ok(m("order_num", o.order_num, "appid", "wx_stand_in", "wx_appid", "wx_stand_in", "partnerid", "stand_in",
                "prepayid", "wx" + o.order_num, "noncestr", sign, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", sign, "xcx_ysid", "gh_stand_in", "restult", "out_trade_no=" + o.order_num + "&total_amount=" + o.money,
                "pay_data", "12".equals(payType) ? r.state.base + "h5pay?order_num=" + o.order_num
                        : "pages/pay/pay?order_num=" + o.order_num));
    }

    private static Reply withdrawNum(Req r) {
        State.Account a = r.login();
        Payout p = payout(r.state, a);
        return ok(m("distribution_money", a.money, "withdrawal_wechat", p.withdrawal_wechat, "realname", p.realname,
                "withdrawal_alipay", p.withdrawal_alipay, "alipay_realname", p.alipay_realname,
                "withdrawal_bankname", p.withdrawal_bankname, "withdrawal_banknum", p.withdrawal_banknum));
    }

    /** type "1" WeChat (withdrawal_wechat, realname), "2" Alipay (withdrawal_alipay, alipay_realname), "3" bank card. */
    private static Reply cashAccount(Req r) {
        Payout p = payout(r.state, r.login());
        switch (r.p("type")) {
            case "1":
                String wechat = need(r, "withdrawal_wechat", "请输入微信号");
                p.realname = need(r, "realname", "请输入真实姓名");
                p.withdrawal_wechat = wechat;
                break;
            case "2":
                String alipay = need(r, "withdrawal_alipay", "请输入支付宝账号");
                p.alipay_realname = need(r, "alipay_realname", "请输入真实姓名");
                p.withdrawal_alipay = alipay;
                break;
            case "3":
                String bank = need(r, "withdrawal_bankname", "请输入开户银行");
                p.withdrawal_banknum = need(r, "withdrawal_banknum", "请输入银行卡号");
                p.withdrawal_bankname = bank;
                break;
            default:
                throw fail("账户类型错误");
        }
        return ok("保存成功", null);
    }

    /** Takes the amount off the balance at once; the fee (promote.service_money, a percentage) is kept from what is paid out. */
    private static Reply toWithdraw(Req r) {
        State.Account a = r.login();
        Payout p = payout(r.state, a);
        String type = r.p("type");
        String account = "1".equals(type) ? p.withdrawal_wechat : "2".equals(type) ? p.withdrawal_alipay
                : "3".equals(type) ? p.withdrawal_bankname + " " + p.withdrawal_banknum : null;
        if (account == null) {
            throw fail("请选择提现方式");
        }
        if (account.trim().isEmpty()) {
            throw fail("请先设置提现账户");
        }
        BigDecimal amount = num(r.p("money"));
        JsonObject set = r.state.seed.getAsJsonObject("promote");
        BigDecimal min = num(set.get("min_withdral_money").getAsString());
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw fail("请输入正确的提现金额");
        }
        if (amount.compareTo(min) < 0) {
            throw fail("最低提现金额为" + money(min) + "元");
        }
        if (amount.compareTo(num(a.money)) > 0) {
            throw fail("可提现余额不足");
        }
        checkPayPassword(r, a);
        BigDecimal fee = amount.multiply(num(set.get("service_money").getAsString())).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        Withdrawal w = new Withdrawal();
        w.id = r.state.newId();
        w.user_id = a.id;
        w.money = money(amount);
        w.service_money = money(fee);
        w.actual_money = money(amount.subtract(fee));
        w.type = type;
        w.account = account.trim();
        w.status = "1";
        w.createtime = now();
        data(r.state).withdrawals.add(w);
        credit(r.state, a, amount.negate(), "提现", "1");
        MessageApi.raise(r.state, a, "3", "提现申请已提交", "您申请提现" + w.money + "元，手续费" + w.service_money + "元，平台审核后打款。");
        return ok("提现申请已提交", null);
    }

    private static Reply withdrawlinfo(Req r) {
        State.Account a = r.login();
        String type = r.p("type", "0");
        List<Object> rows = new ArrayList<>();
        List<Withdrawal> list = data(r.state).withdrawals;
        for (int i = list.size() - 1; i >= 0; i--) {
            Withdrawal w = list.get(i);
            if (w.user_id.equals(a.id) && ("0".equals(type) || type.equals(w.status)) && inDates(r, w.createtime)) {
                rows.add(m("id", w.id, "money", w.money, "service_money", w.service_money, "actual_money", w.actual_money,
                        "type", w.type, "account", w.account, "status", w.status, "createtime", w.createtime));
            }
        }
        return ok(paged(r, rows));
    }

    private static String need(Req r, String key, String msg) {
        String v = r.p(key).trim();
        if (v.isEmpty()) {
            throw fail(msg);
        }
        return v;
    }

    private static Payout payout(State st, State.Account a) {
        return data(st).payouts.computeIfAbsent(a.id, k -> new Payout());
    }

    private static Data data(State st) {
        return st.part(Data.class, Data::new);
    }
}
