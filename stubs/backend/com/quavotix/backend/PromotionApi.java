package com.quavotix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: promotion, team, earnings, invitations and membership
 * (endpoints.md section 17, earningDetail of 16, promotion of 26). A team is made of the accounts
 * registered with an invitation code (first level) and those they invited (second level).
 * Consumption (consume) gives growth value and points, and a promoter a share of what the team spends.
 */
final class PromotionApi extends Api {

    /** grade_id and its end date ("0" = none) of the membership level. */
    static final class Promo {
        boolean open;
        int growth;
        String grade = "0", endtime = "0";
    }

    static final class Earning {
        String id, user_id, member_id, level, money, memo, createtime;
    }

    static final class Growth {
        String id, user_id, memo, growth_value, createtime;
    }

    static final class Data {
        final Map<String, Promo> promos = new HashMap<>();
        final Set<String> rewarded = new HashSet<>();
        final List<Earning> earnings = new ArrayList<>();
        final List<Growth> growths = new ArrayList<>();
    }

    static void register() {
        route("userapi/mycenter/promoteSet", PromotionApi::promoteSet);
        route("userapi/mycenter/openDistribution", PromotionApi::openDistribution);
        route("userapi/mycenter/promotion", PromotionApi::promotion);
        route("userapi/mycenter/myteam", PromotionApi::myteam);
        route("userapi/mycenter/earningLog", PromotionApi::earningLog);
        route("userapi/mycenter/earningDetail", PromotionApi::earningDetail);
        route("userapi/mycenter/inviteUser", PromotionApi::inviteUser);
        route("userapi/mycenter/inviteInfo", PromotionApi::inviteInfo);
        route("userapi/mycenter/memberInfo", r -> ok(member(r.state, r.login())));
        route("userapi/mycenter/growthValueLog", PromotionApi::growthValueLog);
    }

    /**
     * The logged-in account, after the rewards of friends who registered with its invitation code
     * since: a coupon (promote.invite_coupon_id) and a message each.
     */
    static State.Account me(Req r) {
        State.Account a = r.login();
        Data d = data(r.state);
        for (State.Account x : team(r.state, a)) {
            if (d.rewarded.add(x.id)) {
                State.Coupon c = r.state.coupon(set(r.state).get("invite_coupon_id").getAsString());
                if (c != null) {
                    r.state.claimCoupon(a, c);
                }
                MessageApi.raise(r.state, a, "2", "邀请好友成功", "好友" + x.nickname + "已通过您的邀请注册"
                        + (c == null ? "。" : "，" + c.name + "已发放到您的账户。"));
            }
        }
        return a;
    }

    /** An amount the account spent: growth value (1 per yuan), points (1 per yuan) and the promoters' shares. */
    static void consume(State st, State.Account a, BigDecimal amount, String title) {
        int whole = amount.intValue();
        if (whole > 0) {
            member(st, a);
            Promo p = promo(st, a);
            p.growth += whole;
            growth(st, a, "+" + whole, title);
            JsonObject level = levelOf(st, p.growth);
            String grade = level.get("grade_id").getAsString();
            if (grade.compareTo(p.grade) > 0) {
                p.grade = grade;
                p.endtime = LocalDate.now().plusDays(st.seed.getAsJsonObject("member").get("valid_days").getAsInt()).toString();
                MessageApi.raise(st, a, "5", "会员升级", "恭喜您升级为" + level.get("title").getAsString() + "，有效期至" + p.endtime + "。");
            }
            MallApi.points(st, a, whole, title + "获得积分");
        }
        State.Account first = inviter(st, a);
        State.Account second = first == null ? null : inviter(st, first);
        share(st, first, a, "1", amount.multiply(WalletApi.num(set(st).get("rate1").getAsString())));
        share(st, second, a, "2", amount.multiply(WalletApi.num(set(st).get("rate2").getAsString())));
    }

    /** The membership as memberInfo and personalData show it; a level past its end date is assessed again from the growth value, which starts over. */
    static Map<String, Object> member(State st, State.Account a) {
        Promo p = promo(st, a);
        if (!"0".equals(p.endtime) && p.endtime.compareTo(LocalDate.now().toString()) < 0) {
            p.grade = levelOf(st, p.growth).get("grade_id").getAsString();
            p.endtime = "0".equals(p.grade) ? "0"
                    : LocalDate.now().plusDays(st.seed.getAsJsonObject("member").get("valid_days").getAsInt()).toString();
            if (p.growth > 0) {
                growth(st, a, "-" + p.growth, "会员等级到期，成长值清零");
            }
            p.growth = 0;
            MessageApi.raise(st, a, "6", "会员等级更新", "您的会员等级已到期，根据成长值重新评估为" + level(st, p.grade).get("title").getAsString() + "。");
        }
        JsonObject now = level(st, p.grade);
        JsonObject next = now;
        for (JsonElement e : levels(st)) {
            if (e.getAsJsonObject().get("grade_id").getAsString().compareTo(p.grade) > 0) {
                next = e.getAsJsonObject();
                break;
            }
        }
        return m("grade_id", p.grade, "title", now.get("title").getAsString(), "endtime", p.endtime,
                "user_growth_value", String.valueOf(p.growth), "growth_value", next.get("growth_value").getAsString(),
                "next_grade_id", next.get("grade_id").getAsString(), "discount", now.get("discount").getAsString(),
                "member_rights_introduction", st.seed.getAsJsonObject("member").get("rights_introduction").getAsString());
    }

    static Promo promo(State st, State.Account a) {
        return data(st).promos.computeIfAbsent(a.id, k -> new Promo());
    }

    /** The accounts registered with a's invitation code. */
    static List<State.Account> team(State st, State.Account a) {
        List<State.Account> list = new ArrayList<>();
        for (State.Account x : st.accounts) {
            if (a.id.equals(x.inviter_id)) {
                list.add(x);
            }
        }
        return list;
    }

    private static void share(State st, State.Account earner, State.Account member, String level, BigDecimal amount) {
        BigDecimal money = amount.setScale(2, RoundingMode.DOWN);
        if (earner == null || !promo(st, earner).open || money.signum() <= 0) {
            return;
        }
        Earning e = new Earning();
        e.id = st.newId();
        e.user_id = earner.id;
        e.member_id = member.id;
        e.level = level;
        e.money = "+" + WalletApi.money(money);
        e.memo = ("1".equals(level) ? "一级" : "二级") + "好友" + member.nickname + "消费收益";
        e.createtime = now();
        data(st).earnings.add(e);
        WalletApi.credit(st, earner, money, "推广收益", "2");
        MessageApi.raise(st, earner, "8", "推广收益到账", e.memo + WalletApi.money(money) + "元已到账。");
    }

    private static Reply promoteSet(Req r) {
        State.Account a = r.login();
        JsonObject s = set(r.state);
        return ok(m("image", s.get("image").getAsString(), "money", s.get("money").getAsString(),
                "total_money", WalletApi.money(WalletApi.spent(r.state, a)), "service_money", s.get("service_money").getAsString(),
                "min_withdral_money", s.get("min_withdral_money").getAsString(), "cash_cycle", s.get("cash_cycle").getAsString(),
                "is_open_distribution", promo(r.state, a).open ? "1" : "0"));
    }

    /** Open to whoever has spent promote.money. */
    private static Reply openDistribution(Req r) {
        State.Account a = r.login();
        Promo p = promo(r.state, a);
        if (p.open) {
            throw fail("您已开通推广");
        }
        if (WalletApi.spent(r.state, a).compareTo(WalletApi.num(set(r.state).get("money").getAsString())) < 0) {
            throw fail("累计消费未达到开通条件");
        }
        p.open = true;
        MessageApi.raise(r.state, a, "2", "推广已开通", "您已成为推广员，好友消费后收益将存入您的钱包。");
        return ok("开通成功", null);
    }

    /** The promotion back office's summary. */
    private static Reply promotion(Req r) {
        State.Account a = me(r);
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        for (Earning e : earnings(r.state, a, null)) {
            total = total.add(WalletApi.num(e.money));
            today = e.createtime.startsWith(LocalDate.now().toString()) ? today.add(WalletApi.num(e.money)) : today;
        }
        int second = 0;
        List<State.Account> first = team(r.state, a);
        for (State.Account x : first) {
            second += team(r.state, x).size();
        }
        return ok(m("avatar", a.avatar, "username", a.nickname, "invite_code", a.invitecode,
                "is_open_distribution", promo(r.state, a).open ? "1" : "0", "distribution_money", a.money,
                "total_money", WalletApi.money(total), "today_money", WalletApi.money(today),
                "withdrawal_money", WalletApi.money(WalletApi.withdrawn(r.state, a)),
                "team_count", String.valueOf(first.size() + second), "first_count", String.valueOf(first.size()),
                "second_count", String.valueOf(second)));
    }

    /** type "1" the friends a invited, "2" those they invited; dates filter by registration. */
    private static Reply myteam(Req r) {
        State.Account a = me(r);
        List<State.Account> members = team(r.state, a);
        if ("2".equals(r.p("type"))) {
            List<State.Account> second = new ArrayList<>();
            for (State.Account x : members) {
                second.addAll(team(r.state, x));
            }
            members = second;
        }
        BigDecimal total = BigDecimal.ZERO;
        List<Object> rows = new ArrayList<>();
        for (State.Account x : members) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Earning e : earnings(r.state, a, x.id)) {
                sum = sum.add(WalletApi.num(e.money));
            }
            total = total.add(sum);
            if (WalletApi.inDates(r, x.createtime)) {
                rows.add(m("invited_id", x.id, "avatar", x.avatar, "username", x.nickname, "mobile", mask(x.mobile),
                        "createtime", x.createtime, "total_money", WalletApi.money(sum),
                        "order_count", String.valueOf(payments(r.state, x)), "invite_count", String.valueOf(team(r.state, x).size())));
            }
        }
        return ok(m("total_money", WalletApi.money(total), "list", paged(r, rows)));
    }

    private static Reply earningLog(Req r) {
        State.Account a = r.login();
        return earnings(r, earnings(r.state, a, r.p("invited_id")));
    }

    private static Reply earningDetail(Req r) {
        State.Account a = r.login();
        return earnings(r, earnings(r.state, a, null));
    }

    private static Reply earnings(Req r, List<Earning> list) {
        BigDecimal total = BigDecimal.ZERO;
        List<Object> rows = new ArrayList<>();
        for (Earning e : list) {
            total = total.add(WalletApi.num(e.money));
            if (WalletApi.inDates(r, e.createtime)) {
                rows.add(m("id", e.id, "memo", e.memo, "money", e.money, "level", e.level, "createtime", e.createtime));
            }
        }
        Map<String, Object> page = paged(r, rows);
        page.put("total_money", WalletApi.money(total));
        page.put("list", paged(r, rows));
        return ok(page);
    }

    private static Reply inviteUser(Req r) {
        State.Account a = me(r);
        State.Coupon c = r.state.coupon(set(r.state).get("invite_coupon_id").getAsString());
        List<Object> log = new ArrayList<>();
        List<State.Account> team = team(r.state, a);
        for (int i = team.size() - 1; i >= 0; i--) {
            State.Account x = team.get(i);
            log.add(m("avatar", x.avatar, "username", x.nickname, "mobile", mask(x.mobile), "createtime", x.createtime));
        }
        return ok(m("link_url", link(r, a), "reward_coupon", c == null ? "0" : c.price, "invite_code", a.invitecode,
                "activity_rule", set(r.state).get("activity_rule").getAsString(), "invite_log", log));
    }

    /** One poster per banner; type "1" invitation, "3" shared from a technician or a post: the same link. */
    private static Reply inviteInfo(Req r) {
        State.Account a = r.login();
        List<String> banners = new ArrayList<>();
        for (JsonElement e : set(r.state).getAsJsonArray("invite_banners")) {
            banners.add(e.getAsString());
        }
        return ok(m("banner_list", banners, "invite_code", a.invitecode, "link_url", link(r, a)));
    }

    private static Reply growthValueLog(Req r) {
        State.Account a = r.login();
        Map<String, Object> member = member(r.state, a);
        List<Object> rows = new ArrayList<>();
        List<Growth> all = data(r.state).growths;
        for (int i = all.size() - 1; i >= 0; i--) {
            Growth g = all.get(i);
            if (g.user_id.equals(a.id)) {
                rows.add(m("id", g.id, "memo", g.memo, "growth_value", g.growth_value, "createtime", g.createtime));
            }
        }
        return ok(m("my_growth", member.get("user_growth_value"), "list", paged(r, rows)));
    }

    private static void growth(State st, State.Account a, String value, String memo) {
        Growth g = new Growth();
        g.id = st.newId();
        g.user_id = a.id;
        g.memo = memo;
        g.growth_value = value;
        g.createtime = now();
        data(st).growths.add(g);
    }

    /** a's earnings, newest first; from one member only when memberId is given. */
    private static List<Earning> earnings(State st, State.Account a, String memberId) {
        List<Earning> list = new ArrayList<>();
        List<Earning> all = data(st).earnings;
        for (int i = all.size() - 1; i >= 0; i--) {
            Earning e = all.get(i);
            if (e.user_id.equals(a.id) && (memberId == null || memberId.equals(e.member_id))) {
                list.add(e);
            }
        }
        return list;
    }

    /** How many payments the account made (its paid orders). */
    private static int payments(State st, State.Account a) {
        int n = 0;
        for (Growth g : data(st).growths) {
            n += g.user_id.equals(a.id) && g.growth_value.startsWith("+") ? 1 : 0;
        }
        return n;
    }

    private static State.Account inviter(State st, State.Account a) {
        for (State.Account x : st.accounts) {
            if (x.id.equals(a.inviter_id)) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject levelOf(State st, int growth) {
        JsonObject found = null;
        for (JsonElement e : levels(st)) {
            if (e.getAsJsonObject().get("growth_value").getAsInt() <= growth) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static JsonObject level(State st, String grade) {
        for (JsonElement e : levels(st)) {
            if (e.getAsJsonObject().get("grade_id").getAsString().equals(grade)) {
                return e.getAsJsonObject();
            }
        }
        return levels(st).get(0).getAsJsonObject();
    }

    private static JsonArray levels(State st) {
        return st.seed.getAsJsonObject("member").getAsJsonArray("levels");
    }

    private static String link(Req r, State.Account a) {
        return r.state.base + "h5user/#/register?invite_code=" + a.invitecode;
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static JsonObject set(State st) {
        return st.seed.getAsJsonObject("promote");
    }

    private static Data data(State st) {
        return st.part(Data.class, Data::new);
    }
}
