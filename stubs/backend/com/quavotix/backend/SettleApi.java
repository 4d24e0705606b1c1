package com.quavotix.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: settle-in applications of technicians and shops with their
 * photos (endpoints.md section 21). An application is kept "1" pending review; an account has one
 * pending application of each kind at a time.
 */
public final class SettleApi extends Api {

    /** kind "1" technician, "2" shop. */
    static final class Application {
        String id, user_id, kind, status, createtime;
        final Map<String, String> fields = new LinkedHashMap<>();
    }

    static final class Data {
        final List<Application> list = new ArrayList<>();
    }

    static void register() {
        route("userapi/index/openCity2", SettleApi::openCity2);
        route("userapi/index/workExperience", r -> ok(r.state.seed.getAsJsonObject("settle").get("work_experiences")));
        route("userapi/index/userSubmitTechnicianinfo", SettleApi::technician);
        route("userapi/index/userSubmitShopinfo", SettleApi::shop);
    }

    /** The fields of the pending application of kind ("1" technician, "2" shop) of the account of mobile, or null; tests only. */
    public static Map<String, String> pending(String mobile, String kind) {
        State st = BackendServer.state();
        synchronized (st) {
            for (Application x : st.part(Data.class, Data::new).list) {
                if (x.user_id.equals(st.byMobile(mobile).id) && x.kind.equals(kind) && "1".equals(x.status)) {
                    return new LinkedHashMap<>(x.fields);
                }
            }
            return null;
        }
    }

    private static Reply openCity2(Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.City c : r.state.cities) {
            rows.add(m("city_id", c.city_id, "name", c.name));
        }
        return ok(rows);
    }

    private static Reply technician(Req r) {
        State.Account a = r.login();
        city(r, "work_city_id");
        need(r, "请输入姓名", "name");
        need(r, "请完成实名认证", "realname", "id_number");
        if (!r.p("sex").matches("[12]")) {
            throw fail("请选择性别");
        }
        int age = r.i("age", 0);
        if (age < 18 || age > 70) {
            throw fail("年龄需在18-70岁之间");
        }
        mobile(r);
        need(r, "请输入常住地址", "address");
        need(r, "请选择工作经验", "work_experience_id");
        need(r, "请上传身份证正反面照片", "legal_person_id_card_image_people", "legal_person_id_card_image_guohui");
        need(r, "请上传生活照", "life_photo");
        return save(r, a, "1", "work_city_id", "name", "realname", "id_number", "sex", "age", "mobile", "address",
                "work_experience_id", "work_experien", "legal_person_id_card_image_people", "legal_person_id_card_image_guohui",
                "technician_certificate", "health_certificate_image", "life_photo", "remark");
    }

    private static Reply shop(Req r) {
        State.Account a = r.login();
        city(r, "open_city_ids");
        need(r, "请输入店铺名称", "shop_name");
        if (!r.p("is_have_team_management").matches("[01]") || !r.p("is_worked_massage").matches("[01]")) {
            throw fail("请完善店铺信息");
        }
        if (r.i("teams_num", -1) < 0) {
            throw fail("请输入团队人数");
        }
        need(r, "请上传身份证正反面照片", "legal_person_id_card_image_people", "legal_person_id_card_image_guohui");
        mobile(r);
        if (!r.p("email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail("请输入正确的邮箱");
        }
        return save(r, a, "2", "open_city_ids", "shop_name", "is_have_team_management", "is_worked_massage", "teams_num",
                "lisence", "legal_person_id_card_image_people", "legal_person_id_card_image_guohui", "mobile", "email", "remark");
    }

    private static Reply save(Req r, State.Account a, String kind, String... keys) {
        Data d = r.state.part(Data.class, Data::new);
        for (Application x : d.list) {
            if (x.user_id.equals(a.id) && x.kind.equals(kind) && "1".equals(x.status)) {
                throw fail("您已提交过申请，请等待审核");
            }
        }
        Application x = new Application();
        x.id = r.state.newId();
        x.user_id = a.id;
        x.kind = kind;
        x.status = "1";
        x.createtime = now();
        for (String k : keys) {
            x.fields.put(k, r.p(k).trim());
        }
        d.list.add(x);
        return ok("提交成功，请等待平台审核", null);
    }

    private static void city(Req r, String key) {
        if (r.state.city(r.p(key).trim()) == null) {
            throw fail("请选择城市");
        }
    }

    private static void mobile(Req r) {
        if (!r.p("mobile").trim().matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
    }

    private static void need(Req r, String msg, String... keys) {
        for (String k : keys) {
            if (r.p(k).trim().isEmpty()) {
                throw fail(msg);
            }
        }
    }
}
