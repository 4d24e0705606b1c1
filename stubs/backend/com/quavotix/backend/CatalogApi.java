package com.quavotix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: home tab, discovery, search, technicians, shops and projects
 * (endpoints.md sections 5-8 and the home endpoints of section 26). Follows, reviews, coupons
 * claimed and order counts come from the State, so what other endpoints change shows here.
 */
final class CatalogApi extends Api {

    static void register() {
        route("userapi/baselogin/serviceType", r -> ok(r.state.seed.get("service_types")));
        route("userapi/Indexnew/foundlist", CatalogApi::foundlist);
        route("userapi/Indexnew/foundinfo", r -> ok(foundRow(r, found(r))));
        route("userapi/Indexnew/foundEvaluaiton", r -> ok(pageOf(r, reviewRows(r.state.reviewsOf(found(r).technician_id, null)))));
        route("userapi/index/searchTechnicians", r -> ok(paged(r, techRows(r, findTechs(r, r.p("city_id"))))));
        route("userapi/index/searchShop", CatalogApi::searchShop);

        route("userapi/index/technicianInfo", CatalogApi::technicianInfo);
        route("userapi/index/technicianEvaluaiton", r -> reviews(r, r.state.reviewsOf(tech(r).id, null)));
        route("userapi/indexnew/gettechnician_comment_witch", r -> ok(m("technician_comment_witch",
                r.state.seed.getAsJsonObject("review").get("technician_comment_witch").getAsString())));
        route("userapi/index/technicianCertification", CatalogApi::technicianCertification);
        route("userapi/Indexnew/technicianLifecircle", CatalogApi::technicianLifecircle);
        route("userapi/Indexnew/technicianAppointment", CatalogApi::technicianAppointment);
        route("userapi/index/collect", CatalogApi::collect);

        route("userapi/index/shopindex", CatalogApi::shopindex);
        route("userapi/index/shopTechnician", r -> ok(paged(r, techRows(r, sortTechs(r, techsOfShop(r.state, shop(r).id))))));
        route("userapi/index/shopProject", r -> ok(paged(r, projectRows(r, projectsOfShop(r.state, shop(r).id)))));
        route("userapi/index/shopCoupon", CatalogApi::shopCoupon);
        route("userapi/index/getShopCoupon", CatalogApi::getShopCoupon);
        route("userapi/index/evaluationList", r -> reviews(r, r.state.reviewsOf(null, shop(r).id)));
        route("userapi/index/shopAboutus", CatalogApi::shopAboutus);

        route("userapi/index/projectinfo", CatalogApi::projectinfo);
        route("userapi/Indexnew/projectinfonew", CatalogApi::projectDetail);
        route("userapi/Indexnew/projectinfo", CatalogApi::projectDetail);
        route("userapi/Indexnew/pinfotechnicianlist", CatalogApi::pinfotechnicianlist);

        route("userapi/index/index", CatalogApi::index);
        route("userapi/Indexnew/projectList", CatalogApi::projectList);
        route("userapi/index/technicianList", r -> ok(paged(r, techRows(r, findTechs(r, r.p("city_id", "38"))))));
        route("userapi/indexnew/technicianList", r -> ok(paged(r, techRows(r, findTechs(r, r.p("city_id", "38"))))));
        route("userapi/index/typeTechnicianList", r -> ok(paged(r, techRows(r, findTechs(r, r.p("city_id", "38"))))));
        route("userapi/index/typeMapTechnicianList", r -> ok(techRows(r, findTechs(r, r.p("city_id", "38")))));
        route("userapi/Indexnew/newplatform", CatalogApi::newplatform);
        route("userapi/Indexnew/platformscreen", r -> ok(m("service_type", r.state.seed.get("service_types"),
                "sex", r.state.seed.getAsJsonObject("screen").get("sex"), "sort", r.state.seed.getAsJsonObject("screen").get("sort"))));
        route("userapi/indexnew/indexassistant", r -> ok(r.state.seed.get("assistants")));
    }

    /** type "1" all posts by cate_id ("0" = all), "2" the same in city_id, "3" posts of followed technicians. */
    private static Reply foundlist(Req r) {
        String type = r.p("type", "1");
        String cate = r.p("cate_id", "0");
        State.Account a = "3".equals(type) ? r.login() : null;
        List<State.Found> list = new ArrayList<>();
        for (State.Found f : r.state.founds) {
            boolean in = "3".equals(type) ? a.collect_tech.contains(f.technician_id)
                    : ("0".equals(cate) || cate.equals(f.cate_id)) && (!"2".equals(type) || f.city_id.equals(r.p("city_id", "38")));
            if (in) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparing((State.Found f) -> f.found_time).reversed());
        List<Object> rows = new ArrayList<>();
        for (State.Found f : pageOf(r, list)) {
            rows.add(foundRow(r, f));
        }
        return ok(rows);
    }

    private static Reply searchShop(Req r) {
        String kw = r.p("keyword").trim();
        String city = r.p("city_id");
        List<Object> rows = new ArrayList<>();
        for (State.Shop s : r.state.shops) {
            boolean hit = s.username.contains(kw);
            for (State.Project p : projectsOfShop(r.state, s.id)) {
                hit |= p.service_name.contains(kw);
            }
            if (hit && (city.isEmpty() || city.equals(s.city_id))) {
                rows.add(shopRow(r, s));
            }
        }
        return ok(paged(r, rows));
    }

    private static Reply technicianInfo(Req r) {
        State.Tech t = tech(r);
        State.Shop s = r.state.shop(t.shop_id);
        State.Account a = r.user();
        int follows = 0;
        for (State.Account x : r.state.accounts) {
            follows += x.collect_tech.contains(t.id) ? 1 : 0;
        }
        Map<String, Object> info = m("id", t.id, "shop_id", t.shop_id, "shop_name", s == null ? "" : s.username,
                "username", t.username, "avatar", t.avatar, "distance", distance(r, t.lat, t.lng),
                "face_similarity_comparison", t.face_similarity_comparison, "collect_count", String.valueOf(follows),
                "order_count", String.valueOf(t.order_count), "life_count", String.valueOf(foundsOf(r.state, t.id).size()),
                "is_collect", a != null && a.collect_tech.contains(t.id) ? "1" : "0", "personal_profile", t.personal_profile,
                "photo_album", t.photo_album, "evaluation_score", r.state.score(t), "level_id", t.level_id,
                "is_can_appointment", t.status, "my_labels", t.my_labels);
        return ok(m("link_url", r.state.base + "h5user/#/technicianDetails?id=" + t.id, "join_sta", s == null ? 0 : 1,
                "technician_info", info, "project_list", projectRows(r, r.state.projectsOf(t))));
    }

    private static Reply technicianCertification(Req r) {
        r.login();
        State.Tech t = tech(r);
        return ok(m("realname", t.realname, "id_number", t.id_number, "health_certificate_image", t.health_certificate_image,
                "massage_certificate_image", t.massage_certificate_image, "health_code", t.health_code));
    }

    private static Reply technicianLifecircle(Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.Found f : pageOf(r, foundsOf(r.state, tech(r).id))) {
            rows.add(foundRow(r, f));
        }
        return ok(rows);
    }

    private static Reply technicianAppointment(Req r) {
        State.Tech t = tech(r);
        State.Shop s = r.state.shop(t.shop_id);
        Map<String, Object> info = m("id", t.id, "avatar", t.avatar, "username", t.username,
                "distance", distance(r, t.lat, t.lng), "order_count", String.valueOf(t.order_count),
                "is_can_appointment", t.status, "shop_baseuser_id", t.shop_id, "shop_name", s == null ? "" : s.username,
                "evaluation_score", r.state.score(t), "project_name", projectNames(r.state, t),
                "can_order_time", canOrderTime(t), "is_new", t.is_new);
        return ok(m("order_need_know", doc(r, "order_need_know"), "technicianinfo", info,
                "project_list", pageOf(r, projectRows(r, r.state.projectsOf(t)))));
    }

    /** Follows or unfollows: type "1" a shop, "2" a technician. */
    private static Reply collect(Req r) {
        State.Account a = r.login();
        String id = r.p("collect_id");
        Set<String> set;
        if ("1".equals(r.p("type")) && r.state.shop(id) != null) {
            set = a.collect_shop;
        } else if ("2".equals(r.p("type")) && r.state.tech(id) != null) {
            set = a.collect_tech;
        } else {
            throw fail("关注对象不存在");
        }
        if (set.remove(id)) {
            return ok("已取消关注", null);
        }
        set.add(id);
        return ok("关注成功", null);
    }

    private static Reply shopindex(Req r) {
        State.Shop s = shop(r);
        State.Account a = r.user();
        List<State.Tech> techs = techsOfShop(r.state, s.id);
        techs.sort(Comparator.comparing((State.Tech t) -> Double.parseDouble(r.state.score(t))).reversed());
        List<State.Project> projects = projectsOfShop(r.state, s.id);
        projects.sort(Comparator.comparingInt((State.Project p) -> p.sale_out).reversed());
        return ok(m("is_collect", a != null && a.collect_shop.contains(s.id) ? 1 : 0, "shopinfo", shopRow(r, s),
                "recommend_technicians", techRows(r, techs.subList(0, Math.min(4, techs.size()))),
                "recommend_project", projectRows(r, projects.subList(0, Math.min(4, projects.size())))));
    }

    private static Reply shopCoupon(Req r) {
        State.Shop s = shop(r);
        List<Object> rows = new ArrayList<>();
        for (State.Coupon c : r.state.coupons) {
            if (c.shop_id.equals(s.id)) {
                rows.add(couponRow(r, c));
            }
        }
        return ok(pageOf(r, rows));
    }

    /** Puts the coupon into the account's coupons, once per account. */
    private static Reply getShopCoupon(Req r) {
        State.Account a = r.login();
        State.Coupon c = r.state.coupon(r.p("coupon_id"));
        if (c == null) {
            throw fail("优惠券不存在");
        }
        if (r.state.hasCoupon(a, c.id)) {
            throw fail("您已领取过该优惠券");
        }
        r.state.claimCoupon(a, c);
        return ok("领取成功", null);
    }

    private static Reply shopAboutus(Req r) {
        State.Shop s = shop(r);
        return ok(m("username", s.username, "legal_person_name", s.legal_person_name, "unified_code", s.unified_code,
                "introduction", s.introduction, "introduction_image", s.introduction_image, "lisence", s.lisence,
                "address", s.address, "mobile", s.mobile));
    }

    /** A project with the technicians who offer it (technician_id sent first). */
    private static Reply projectinfo(Req r) {
        State.Project p = project(r, r.p("project_id"));
        Map<String, Object> info = projectRow(r, p);
        for (String k : new String[]{"platform_guarantees", "official_certification", "cost_transparent", "break_promise"}) {
            info.put(k, doc(r, k));
        }
        List<State.Tech> techs = sortTechs(r, r.state.techsOf(p));
        techs.sort(Comparator.comparing((State.Tech t) -> !t.id.equals(r.p("technician_id"))));
        return ok(m("project_info", info, "technician_list", techRows(r, techs)));
    }

    private static Reply projectDetail(Req r) {
        return ok(projectRow(r, project(r, r.p("service_project_id", r.p("project_id")))));
    }

    private static Reply pinfotechnicianlist(Req r) {
        State.Project p = project(r, r.p("service_project_id", r.p("project_id")));
        List<Map<String, Object>> rows = techRows(r, sortTechs(r, r.state.techsOf(p)));
        for (Map<String, Object> row : rows) {
            row.put("project_id", p.id);
            row.put("service_little", p.service_little);
        }
        return ok(pageOf(r, rows));
    }

    /** Home: banners, service types and the first page of technicians near lat/lng in city_id. */
    private static Reply index(Req r) {
        JsonObject docs = r.state.seed.getAsJsonObject("documents");
        return ok(m("banner_list", r.state.seed.get("banners"), "service_type", r.state.seed.get("service_types"),
                "technician_list", pageOf(r, techRows(r, findTechs(r, r.p("city_id", "38")))),
                "platform_guarantees", docs.get("platform_guarantees"), "official_certification", docs.get("official_certification"),
                "cost_transparent", docs.get("cost_transparent"), "break_promise", docs.get("break_promise")));
    }

    /** Projects of the shops in city_id grouped by service type (type_id: one type only). */
    private static Reply projectList(Req r) {
        String city = r.p("city_id", "38");
        List<Object> groups = new ArrayList<>();
        for (JsonElement e : r.state.seed.getAsJsonArray("service_types")) {
            String typeId = e.getAsJsonObject().get("id").getAsString();
            List<State.Project> list = new ArrayList<>();
            for (State.Project p : r.state.projects) {
                State.Shop s = r.state.shop(p.shop_id);
                if (p.type_id.equals(typeId) && s != null && s.city_id.equals(city)) {
                    list.add(p);
                }
            }
            if (!list.isEmpty() && r.p("type_id", typeId).equals(typeId)) {
                groups.add(m("id", typeId, "name", r.state.typeName(typeId), "projectlist", projectRows(r, list)));
            }
        }
        return ok(groups);
    }

    /** Claims the platform's new-user coupons not yet in the account. */
    private static Reply newplatform(Req r) {
        State.Account a = r.login();
        List<Object> rows = new ArrayList<>();
        for (State.Coupon c : r.state.coupons) {
            if ("0".equals(c.shop_id) && "1".equals(c.is_new) && !r.state.hasCoupon(a, c.id)) {
                r.state.claimCoupon(a, c);
                rows.add(couponRow(r, c));
            }
        }
        if (rows.isEmpty()) {
            throw fail("您已领取过新人券");
        }
        return ok("领取成功", rows);
    }

    /**
     * Technicians in cityId ("" = any) matching keyword, type_id, sex ("0" any), sorted by sort or
     * style ("1" distance, "2" rating, "3" orders).
     */
    static List<State.Tech> findTechs(Req r, String cityId) {
        String kw = r.p("keyword").trim();
        String type = r.p("type_id");
        String sex = r.p("sex", "0");
        List<State.Tech> list = new ArrayList<>();
        for (State.Tech t : r.state.techs) {
            boolean hit = kw.isEmpty() || t.username.contains(kw) || shopName(r.state, t).contains(kw);
            boolean typed = type.isEmpty();
            for (State.Project p : r.state.projectsOf(t)) {
                hit |= p.service_name.contains(kw) || r.state.typeName(p.type_id).contains(kw);
                typed |= p.type_id.equals(type);
            }
            if (hit && typed && (cityId.isEmpty() || cityId.equals(t.city_id)) && ("0".equals(sex) || sex.equals(t.sex))) {
                list.add(t);
            }
        }
        return sortTechs(r, list);
    }

    static List<State.Tech> sortTechs(Req r, List<State.Tech> list) {
        String sort = r.p("sort", r.p("style", "1"));
        if ("2".equals(sort)) {
            list.sort(Comparator.comparing((State.Tech t) -> Double.parseDouble(r.state.score(t))).reversed());
        } else if ("3".equals(sort)) {
            list.sort(Comparator.comparingInt((State.Tech t) -> t.order_count).reversed());
        } else {
            list.sort(Comparator.comparingDouble((State.Tech t) -> km(r, t.lat, t.lng)));
        }
        return list;
    }

    static List<Map<String, Object>> techRows(Req r, List<State.Tech> techs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Tech t : techs) {
            rows.add(techRow(r, t));
        }
        return rows;
    }

    /** A technician as the list screens read it (ClassifyListActivityBean, OneFragmentBean5, ...). */
    static Map<String, Object> techRow(Req r, State.Tech t) {
        State.Account a = r.user();
        return m("id", t.id, "shop_id", t.shop_id, "shop_name", shopName(r.state, t), "avatar", t.avatar,
                "username", t.username, "sex", t.sex, "is_new", t.is_new, "level_id", t.level_id,
                "project_name", projectNames(r.state, t), "order_count", String.valueOf(t.order_count),
                "evaluation_score", r.state.score(t), "distance", distance(r, t.lat, t.lng),
                "is_can_appointment", t.status, "can_order_time", canOrderTime(t),
                "countdown_service", "2".equals(t.status) ? hhmm(LocalTime.now().plusMinutes(60)) : "",
                "join_sta", r.state.shop(t.shop_id) == null ? 0 : 1, "my_labels", t.my_labels,
                "is_collect", a != null && a.collect_tech.contains(t.id) ? "1" : "0",
                "lat", String.valueOf(t.lat), "lng", String.valueOf(t.lng));
    }

    static List<Map<String, Object>> projectRows(Req r, List<State.Project> projects) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Project p : projects) {
            rows.add(projectRow(r, p));
        }
        return rows;
    }

    /** A project with everything the project screens read; is_can_appointment "1" inside its time limit. */
    static Map<String, Object> projectRow(Req r, State.Project p) {
        State.Shop s = r.state.shop(p.shop_id);
        return m("id", p.id, "ptid", p.template_id, "template_id", p.template_id, "shop_id", p.shop_id,
                "shop_name", s == null ? "" : s.username, "type_id", p.type_id, "typename", r.state.typeName(p.type_id),
                "service_name", p.service_name, "service_image", p.service_image, "price", p.price,
                "time_name", p.time_name, "sale_out", String.valueOf(p.sale_out), "is_timelimit", p.is_timelimit,
                "timelimit_statrt", p.timelimit_statrt, "timelimit_end", p.timelimit_end,
                "is_can_appointment", bookable(p) ? "1" : "0", "project_detail", p.project_detail,
                "service_efficacy_names", p.service_efficacy_names, "service_massageplace_names", p.service_massageplace_names,
                "service_used_names", p.service_used_names, "service_position_names", p.service_position_names,
                "service_appropriatecrowd_names", p.service_appropriatecrowd_names,
                "service_unfavorablecrowd_names", p.service_unfavorablecrowd_names, "service_little", p.service_little,
                "order_need_know", doc(r, "order_need_know"));
    }

    static List<Map<String, Object>> reviewRows(List<State.Review> reviews) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Review v : reviews) {
            rows.add(m("id", v.id, "avatar", v.avatar, "username", v.username, "createtime", v.createtime,
                    "cretetime", v.createtime, "type", v.type, "content", v.content,
                    "evaluation_true_description", v.evaluation_true_description,
                    "evaluation_service_skill", v.evaluation_service_skill,
                    "evaluation_service_attitude", v.evaluation_service_attitude, "images", v.images,
                    "technician_id", v.technician_id, "shop_id", v.shop_id, "project_id", v.project_id));
        }
        return rows;
    }

    /** Counts and one page of reviews; style "2" with text, "3" good, "4" medium, "5" bad, else all. */
    static Reply reviews(Req r, List<State.Review> all) {
        int text = 0;
        int[] types = new int[4];
        List<State.Review> shown = new ArrayList<>();
        String style = r.p("style", "1");
        for (State.Review v : all) {
            boolean hasText = !v.content.trim().isEmpty();
            text += hasText ? 1 : 0;
            int type = "2".equals(v.type) ? 2 : "3".equals(v.type) ? 3 : 1;
            types[type]++;
            boolean in = "2".equals(style) ? hasText : "3".equals(style) ? type == 1 : "4".equals(style) ? type == 2
                    : !"5".equals(style) || type == 3;
            if (in) {
                shown.add(v);
            }
        }
        return ok(m("count", m("count_all", String.valueOf(all.size()), "count_have_countent", String.valueOf(text),
                "count_good", String.valueOf(types[1]), "count_medium", String.valueOf(types[2]),
                "count_bad", String.valueOf(types[3])), "list", paged(r, reviewRows(shown))));
    }

    static Map<String, Object> couponRow(Req r, State.Coupon c) {
        State.Account a = r.user();
        State.Shop s = r.state.shop(c.shop_id);
        return m("id", c.id, "shop_id", c.shop_id, "shop_name", s == null ? "平台通用" : s.username, "name", c.name,
                "price", c.price, "full_price", c.full_price,
                "condition", Double.parseDouble(c.full_price) > 0 ? "满" + c.full_price + "元可用" : "无门槛",
                "days", String.valueOf(c.days), "is_new", c.is_new, "coupon_type_id", "1", "discount", "",
                "endtime", java.time.LocalDate.now().plusDays(c.days) + " 23:59",
                "is_get", a != null && r.state.hasCoupon(a, c.id) ? "1" : "0");
    }

    static Map<String, Object> shopRow(Req r, State.Shop s) {
        int sold = 0;
        for (State.Project p : projectsOfShop(r.state, s.id)) {
            sold += p.sale_out;
        }
        return m("id", s.id, "username", s.username, "avatar", s.avatar, "start_business_time", s.start_business_time,
                "end_business_time", s.end_business_time, "address", s.address, "mobile", s.mobile,
                "distance", distance(r, s.lat, s.lng), "total_sale_out", String.valueOf(sold),
                "evaluation_count", String.valueOf(r.state.reviewsOf(null, s.id).size()), "join_sta", 1);
    }

    static Map<String, Object> foundRow(Req r, State.Found f) {
        State.Tech t = r.state.tech(f.technician_id);
        State.Account a = r.user();
        return m("found_id", f.found_id, "technician_id", t.id, "avatar", t.avatar, "username", t.username,
                "found_content", f.found_content, "found_images", f.found_images,
                "cover", f.found_images.isEmpty() ? t.avatar : f.found_images.get(0), "found_time", f.found_time,
                "cate_id", f.cate_id, "typename", r.state.typeName(f.cate_id), "evaluation_score", r.state.score(t),
                "order_count", String.valueOf(t.order_count),
                "is_collection", a != null && a.collect_tech.contains(t.id) ? "1" : "0",
                "comment_count", String.valueOf(r.state.reviewsOf(t.id, null).size()));
    }

    static List<State.Tech> techsOfShop(State st, String shopId) {
        List<State.Tech> list = new ArrayList<>();
        for (State.Tech t : st.techs) {
            if (t.shop_id.equals(shopId)) {
                list.add(t);
            }
        }
        return list;
    }

    static List<State.Project> projectsOfShop(State st, String shopId) {
        List<State.Project> list = new ArrayList<>();
        for (State.Project p : st.projects) {
            if (p.shop_id.equals(shopId)) {
                list.add(p);
            }
        }
        return list;
    }

    /** Distance from the lat/lng sent (else the default location), as "850m" or "2.3km". */
    static String distance(Req r, double lat, double lng) {
        double km = km(r, lat, lng);
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
    }

    private static double km(Req r, double lat, double lng) {
        double la1 = Math.toRadians(r.lat());
        double la2 = Math.toRadians(lat);
        double dlo = Math.toRadians(lng - r.lng());
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The earliest time one can book: the next half hour after now (after the service in progress). */
    static String canOrderTime(State.Tech t) {
        LocalTime now = LocalTime.now();
        if ("3".equals(t.status) || now.isAfter(LocalTime.of(22, 30))) {
            return "明天09:00";
        }
        LocalTime from = now.plusMinutes("2".equals(t.status) ? 90 : 30);
        int mins = (from.getHour() * 60 + from.getMinute() + 29) / 30 * 30;
        return mins >= 24 * 60 ? "明天09:00" : String.format(Locale.ROOT, "%02d:%02d", mins / 60, mins % 60);
    }

    private static String hhmm(LocalTime t) {
        return String.format(Locale.ROOT, "%02d:%02d", t.getHour(), t.getMinute());
    }

    private static boolean bookable(State.Project p) {
        if (!"1".equals(p.is_timelimit)) {
            return true;
        }
        LocalTime now = LocalTime.now();
        return !now.isBefore(LocalTime.parse(p.timelimit_statrt)) && now.isBefore(LocalTime.parse(p.timelimit_end));
    }

    private static String projectNames(State st, State.Tech t) {
        List<String> names = new ArrayList<>();
        for (State.Project p : st.projectsOf(t)) {
            names.add(p.service_name);
        }
        return String.join("、", names);
    }

    private static String shopName(State st, State.Tech t) {
        State.Shop s = st.shop(t.shop_id);
        return s == null ? "" : s.username;
    }

    private static List<State.Found> foundsOf(State st, String techId) {
        List<State.Found> list = new ArrayList<>();
        for (State.Found f : st.founds) {
            if (f.technician_id.equals(techId)) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparing((State.Found f) -> f.found_time).reversed());
        return list;
    }

    private static String doc(Req r, String key) {
        return r.state.seed.getAsJsonObject("documents").get(key).getAsString();
    }

    private static State.Tech tech(Req r) {
        State.Tech t = r.state.tech(r.p("technician_id"));
        if (t == null) {
            throw fail("技师不存在");
        }
        return t;
    }

    private static State.Shop shop(Req r) {
        State.Shop s = r.state.shop(r.p("shop_id"));
        if (s == null) {
            throw fail("店铺不存在");
        }
        return s;
    }

    private static State.Project project(Req r, String id) {
        State.Project p = r.state.project(id);
        if (p == null) {
            throw fail("项目不存在");
        }
        return p;
    }

    private static State.Found found(Req r) {
        State.Found f = r.state.found(r.p("found_id"));
        if (f == null) {
            throw fail("动态不存在");
        }
        return f;
    }
}
