package com.quavotix.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: coupons (endpoints.md section 14, newPeopleCouponList and
 * getNewPeopleCoupon of 26). The platform's coupons (shop_id "0") are claimed once per account
 * into State.userCoupons; a claimed coupon is unused ("1") until an order uses it ("2") or its
 * end date passes ("3", set here when the coupons are listed).
 */
final class CouponApi extends Api {

    static void register() {
        route("userapi/index/platformCouponList", r -> ok(offers(r, "0")));
        route("userapi/index/getPlatformCoupon", r -> claim(r, "0"));
        route("userapi/index/newPeopleCouponList", r -> ok(offers(r, "1")));
        route("userapi/index/getNewPeopleCoupon", r -> claim(r, "1"));
        route("userapi/mycenter/couponList", CouponApi::couponList);
    }

    /** The platform's coupons for everyone (isNew "0") or for new users ("1"), with is_get for the account of the token, if any. */
    private static List<Object> offers(Req r, String isNew) {
        List<Object> rows = new ArrayList<>();
        for (State.Coupon c : r.state.coupons) {
            if ("0".equals(c.shop_id) && isNew.equals(c.is_new)) {
                rows.add(CatalogApi.couponRow(r, c));
            }
        }
        return rows;
    }

    /** Claims coupon_id, or (new-user coupons without one) every new-user coupon not yet claimed. */
    private static Reply claim(Req r, String isNew) {
        State.Account a = r.login();
        String id = r.p("coupon_id").trim();
        List<State.Coupon> claimed = new ArrayList<>();
        for (State.Coupon c : r.state.coupons) {
            if ("0".equals(c.shop_id) && isNew.equals(c.is_new) && (id.isEmpty() ? "1".equals(isNew) : id.equals(c.id))) {
                if (!id.isEmpty() && r.state.hasCoupon(a, c.id)) {
                    throw fail("您已领取过该优惠券");
                }
                if (!r.state.hasCoupon(a, c.id)) {
                    r.state.claimCoupon(a, c);
                    claimed.add(c);
                }
            }
        }
        if (claimed.isEmpty()) {
            throw fail(id.isEmpty() ? "您已领取过新人券" : "优惠券不存在");
        }
        for (State.Coupon c : claimed) {
            MessageApi.raise(r.state, a, "1", "优惠券到账", c.name + "已放入您的账户，满" + c.full_price + "元减" + c.price + "元。");
        }
        return ok("领取成功", null);
    }

    /** is_use "1" unused, "2" used or expired; newest first. */
    private static Reply couponList(Req r) {
        State.Account a = PromotionApi.me(r);
        String want = r.p("is_use", "1");
        String today = Api.now();
        List<Object> rows = new ArrayList<>();
        for (int i = r.state.userCoupons.size() - 1; i >= 0; i--) {
            State.UserCoupon u = r.state.userCoupons.get(i);
            if (!u.user_id.equals(a.id)) {
                continue;
            }
            if ("1".equals(u.status) && u.end_time.compareTo(today) < 0) {
                u.status = "3";
            }
            State.Coupon c = r.state.coupon(u.coupon_id);
            if (c != null && "1".equals(want) == "1".equals(u.status)) {
                Map<String, Object> row = CatalogApi.couponRow(r, c);
                row.put("id", u.id);
                row.put("coupon_id", c.id);
                row.put("endtime", u.end_time);
                row.put("createtime", u.createtime);
                row.put("status", u.status);
                row.put("order_id", u.order_id);
                rows.add(row);
            }
        }
        return ok(paged(r, rows));
    }
}
