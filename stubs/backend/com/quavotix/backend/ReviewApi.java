package com.quavotix.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: reviewing an order and my reviews (endpoints.md section 12).
 * A review is kept as a State.Review for each technician of the order, so it shows under the
 * technician and the shop as well as in my reviews.
 */
final class ReviewApi extends Api {

    static void register() {
        route("userapi/order/toEvaluation", ReviewApi::toEvaluation);
        route("userapi/order/orderEvaluation", ReviewApi::orderEvaluation);
        route("userapi/mycenter/evaluationList", ReviewApi::myReviews);
        route("userapi/mycenter/evaluationInfo", r -> ok(row(r, review(r))));
        route("userapi/mycenter/delEvaluation", ReviewApi::delEvaluation);
    }

    /** type "1" good, "2" medium, "3" bad; the three scores "1".."5"; the order becomes completed. */
    private static Reply toEvaluation(Req r) {
        State.Account a = r.login();
        OrderApi.Order o = OrderApi.order(r, a, r.p("order_id"));
        if (!"5".equals(o.status)) {
            throw fail("当前订单不可评价");
        }
        if (!r.p("type").matches("[123]")) {
            throw fail("请选择评价类型");
        }
        String[] keys = {"evaluation_true_description", "evaluation_service_skill", "evaluation_service_attitude"};
        for (String k : keys) {
            if (!r.p(k).matches("[1-5]")) {
                throw fail("请为技师的描述、技能和态度评分");
            }
        }
        for (String techId : o.car.keySet()) {
            State.Review v = new State.Review();
            v.id = r.state.newId();
            v.user_id = a.id;
            v.username = a.nickname;
            v.avatar = a.avatar;
            v.technician_id = techId;
            v.shop_id = o.shop_id;
            v.project_id = o.project_id;
            v.order_id = o.id;
            v.type = r.p("type");
            v.content = r.p("content").trim();
            v.evaluation_true_description = r.p(keys[0]);
            v.evaluation_service_skill = r.p(keys[1]);
            v.evaluation_service_attitude = r.p(keys[2]);
            v.createtime = now();
            v.images = RefundApi.images(r);
            r.state.reviews.add(v);
        }
        o.status = "6";
        return ok("评价成功", null);
    }

    private static Reply orderEvaluation(Req r) {
        State.Account a = r.login();
        OrderApi.Order o = OrderApi.order(r, a, r.p("order_id"));
        for (State.Review v : r.state.reviews) {
            if (o.id.equals(v.order_id) && a.id.equals(v.user_id)) {
                return ok(row(r, v));
            }
        }
        throw fail("暂无评价");
    }

    /** My reviews, newest first. */
    private static Reply myReviews(Req r) {
        State.Account a = r.login();
        List<Object> rows = new ArrayList<>();
        for (int i = r.state.reviews.size() - 1; i >= 0; i--) {
            State.Review v = r.state.reviews.get(i);
            if (a.id.equals(v.user_id)) {
                rows.add(row(r, v));
            }
        }
        return ok(paged(r, rows));
    }

    /** Deletes my review; once an order has none left its details hide the review row. */
    private static Reply delEvaluation(Req r) {
        State.Review v = review(r);
        r.state.reviews.remove(v);
        for (State.Review x : r.state.reviews) {
            if (v.order_id.equals(x.order_id)) {
                return ok("删除成功", null);
            }
        }
        for (OrderApi.Order o : OrderApi.orders(r.state).list) {
            if (o.id.equals(v.order_id)) {
                o.is_del_evaluation = "1";
            }
        }
        return ok("删除成功", null);
    }

    private static State.Review review(Req r) {
        State.Account a = r.login();
        for (State.Review v : r.state.reviews) {
            if (v.id.equals(r.p("evaluation_id")) && a.id.equals(v.user_id)) {
                return v;
            }
        }
        throw fail("评价不存在");
    }

    private static Map<String, Object> row(Req r, State.Review v) {
        Map<String, Object> row = CatalogApi.reviewRows(Collections.singletonList(v)).get(0);
        State.Tech t = r.state.tech(v.technician_id);
        State.Project p = r.state.project(v.project_id);
        row.put("order_id", v.order_id);
        row.put("technician_username", t.username);
        row.put("technician_avatar", t.avatar);
        row.put("service_name", p.service_name);
        row.put("service_image", p.service_image);
        return row;
    }
}
