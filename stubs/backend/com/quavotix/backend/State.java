package com.quavotix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Stand-in for the app's backend data: everything the server knows, in memory, starting from the
 * operator's seed data (seed.json: cities, documents, service types, version, shops, technicians,
 * projects, banners, posts, reviews, coupons). Handlers run one at a time under this object's lock.
 * An endpoint class keeps data of its own in part(...).
 */
public final class State {
    static final double DEFAULT_LAT = 38.03647;
    static final double DEFAULT_LNG = 114.53952;

    final String base;
    final JsonObject seed;
    final List<City> cities;
    final List<Shop> shops;
    final List<Tech> techs;
    final List<Project> projects;
    final List<Review> reviews;
    final List<Found> founds;
    final List<Coupon> coupons;
    final List<Account> accounts = new ArrayList<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, Req.Upload> uploads = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;

    static final class City {
        String city_id, name, hot;
    }

    static final class Shop {
        String id, username, avatar, start_business_time, end_business_time, city_id, address, mobile;
        String legal_person_name, unified_code, introduction, lisence;
        double lat, lng;
        List<String> introduction_image;
    }

    /** status: "1" bookable, "2" in service, "3" resting (is_can_appointment). */
    static final class Tech {
        String id, username, avatar, sex, shop_id, city_id, level_id, is_new, status;
        String personal_profile, face_similarity_comparison, realname, id_number;
        String health_certificate_image, massage_certificate_image, health_code;
        double lat, lng;
        int order_count;
        List<String> project_ids, photo_album, my_labels;
    }

    static final class Project {
        String id, template_id, shop_id, type_id, service_name, service_image, price, time_name;
        String is_timelimit, timelimit_statrt, timelimit_end;
        int sale_out;
        List<String> project_detail, service_efficacy_names, service_massageplace_names, service_used_names;
        List<String> service_position_names, service_appropriatecrowd_names, service_unfavorablecrowd_names;
        List<Little> service_little;
    }

    /** An extra item of a project. */
    static final class Little {
        String id, name, price, timename, content;
    }

    /** type: "1" good, "2" medium, "3" bad; the three scores "1".."5". */
    static final class Review {
        String id, user_id, username, avatar, technician_id, shop_id, project_id, order_id, type, content;
        String evaluation_true_description, evaluation_service_skill, evaluation_service_attitude, createtime;
        List<String> images = new ArrayList<>();
    }

    /** A discovery post of a technician. */
    static final class Found {
        String found_id, technician_id, cate_id, city_id, found_content, found_time;
        List<String> found_images;
    }

    /** A coupon on offer: shop_id "0" = platform; is_new "1" = for new users; price off when the bill reaches full_price. */
    static final class Coupon {
        String id, shop_id, name, price, full_price, is_new;
        int days;
    }

    /** A coupon in an account: status "1" unused, "2" used, "3" expired. */
    static final class UserCoupon {
        String id, coupon_id, user_id, status, createtime, end_time, order_id;
    }

    public static final class Account {
        String id, mobile, password, pay_password, nickname, avatar, sex, invitecode, inviter_id;
        String openid, regid, client_id, createtime;
        /** Wallet balance ("0.00") and points ("0"), numeric strings. */
        public String money = "0.00", score = "0";
        final Set<String> collect_tech = new LinkedHashSet<>();
        final Set<String> collect_shop = new LinkedHashSet<>();
    }

    State(String base) {
        this.base = base;
        try (InputStream in = State.class.getResourceAsStream("seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = (JsonObject) absolute(JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cities = list("cities", City.class);
        shops = list("shops", Shop.class);
        techs = list("technicians", Tech.class);
        projects = list("projects", Project.class);
        reviews = list("reviews", Review.class);
        founds = list("founds", Found.class);
        coupons = list("coupons", Coupon.class);
    }

    /** The last SMS code sent to this mobile (any event), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The data an endpoint class keeps for itself, made on first use. */
    @SuppressWarnings("unchecked")
    synchronized <T> T part(Class<T> type, Supplier<T> make) {
        return (T) parts.computeIfAbsent(type, k -> make.get());
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    void sendSms(String mobile, String event) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + event, code);
        lastSms.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    /** Checks and uses up the code last sent to this mobile for this event. */
    void useSms(String mobile, String event, String code) {
        String key = mobile + "|" + event;
        if (code == null || code.trim().isEmpty() || !code.trim().equals(smsCodes.get(key))) {
            throw Api.fail("验证码错误");
        }
        smsCodes.remove(key);
    }

    Account newAccount(String mobile, String password) {
        Account a = new Account();
        a.id = newId();
        a.mobile = mobile;
        a.password = password;
        a.pay_password = "";
        a.nickname = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + a.id;
        a.avatar = seed.get("default_avatar").getAsString();
        a.sex = "0";
        a.inviter_id = "";
        a.openid = "";
        a.regid = "";
        a.client_id = "";
        a.createtime = Api.now();
        do {
            a.invitecode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase(Locale.ROOT);
        } while (byInvitecode(a.invitecode) != null);
        accounts.add(a);
        return a;
    }

    String newToken(Account a) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, a);
        return t;
    }

    void removeAccount(Account a) {
        accounts.remove(a);
        tokens.values().removeIf(x -> x == a);
    }

    Account byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (!mobile.isEmpty() && mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    Account byOpenid(String openid) {
        for (Account a : accounts) {
            if (openid.equals(a.openid)) {
                return a;
            }
        }
        return null;
    }

    Account byInvitecode(String code) {
        for (Account a : accounts) {
            if (code.equalsIgnoreCase(a.invitecode)) {
                return a;
            }
        }
        return null;
    }

    City city(String id) {
        for (City c : cities) {
            if (c.city_id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The open city of this name; "石家庄市" finds "石家庄". */
    City cityByName(String name) {
        String n = name.trim().replaceAll("市$", "");
        for (City c : cities) {
            if (!n.isEmpty() && c.name.replaceAll("市$", "").equals(n)) {
                return c;
            }
        }
        return null;
    }

    Shop shop(String id) {
        for (Shop s : shops) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    Tech tech(String id) {
        for (Tech t : techs) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    Project project(String id) {
        for (Project p : projects) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Found found(String id) {
        for (Found f : founds) {
            if (f.found_id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    Coupon coupon(String id) {
        for (Coupon c : coupons) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    String typeName(String typeId) {
        for (JsonElement e : seed.getAsJsonArray("service_types")) {
            if (((JsonObject) e).get("id").getAsString().equals(typeId)) {
                return ((JsonObject) e).get("name").getAsString();
            }
        }
        return "";
    }

    List<Project> projectsOf(Tech t) {
        List<Project> list = new ArrayList<>();
        for (String id : t.project_ids) {
            Project p = project(id);
            if (p != null) {
                list.add(p);
            }
        }
        return list;
    }

    List<Tech> techsOf(Project p) {
        List<Tech> list = new ArrayList<>();
        for (Tech t : techs) {
            if (t.project_ids.contains(p.id)) {
                list.add(t);
            }
        }
        return list;
    }

    /** Reviews of a technician (technicianId) or a shop (shopId), newest first. */
    List<Review> reviewsOf(String technicianId, String shopId) {
        List<Review> list = new ArrayList<>();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review r = reviews.get(i);
            if ((technicianId != null && technicianId.equals(r.technician_id)) || (shopId != null && shopId.equals(r.shop_id))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((Review r) -> r.createtime).reversed());
        return list;
    }

    /** The technician's rating: the mean of the scores of their reviews ("5.0" before any). */
    String score(Tech t) {
        List<Review> list = reviewsOf(t.id, null);
        if (list.isEmpty()) {
            return "5.0";
        }
        double sum = 0;
        for (Review r : list) {
            sum += (num(r.evaluation_true_description) + num(r.evaluation_service_skill) + num(r.evaluation_service_attitude)) / 3;
        }
        return String.format(Locale.ROOT, "%.1f", sum / list.size());
    }

    boolean hasCoupon(Account a, String couponId) {
        for (UserCoupon u : userCoupons) {
            if (u.user_id.equals(a.id) && u.coupon_id.equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    UserCoupon claimCoupon(Account a, Coupon c) {
        UserCoupon u = new UserCoupon();
        u.id = newId();
        u.coupon_id = c.id;
        u.user_id = a.id;
        u.status = "1";
        u.createtime = Api.now();
        u.end_time = LocalDate.now().plusDays(c.days).toString() + " 23:59";
        u.order_id = "";
        userCoupons.add(u);
        return u;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 5;
        }
    }

    private <T> List<T> list(String key, Class<T> type) {
        List<T> list = new Gson().fromJson(seed.get(key), TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Seed image paths ("img/x.png") made absolute URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                en.setValue(absolute(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = (JsonArray) e;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }
}
