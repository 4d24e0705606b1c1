package com.quavotix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend: complaint types (seed) and complaints to the platform
 * (endpoints.md section 19, without akeyWarning). A complaint is kept "1" pending and its
 * progress is told in the complaint messages.
 */
final class ComplaintApi extends Api {

    static final class Complaint {
        String id, user_id, type_id, type_name, content, status, createtime;
        List<String> images;
    }

    static final class Data {
        final List<Complaint> list = new ArrayList<>();
    }

    static void register() {
        route("userapi/mycenter/complaints", ComplaintApi::complaints);
        route("userapi/mycenter/submitComplaints", ComplaintApi::submitComplaints);
    }

    private static Reply complaints(Req r) {
        r.login();
        return ok(r.state.seed.get("complaint_types"));
    }

    /** images: URLs each followed by ","; content required. */
    private static Reply submitComplaints(Req r) {
        State.Account a = r.login();
        JsonObject type = null;
        for (JsonElement e : r.state.seed.getAsJsonArray("complaint_types")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.p("complaints_type"))) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            throw fail("请选择投诉类型");
        }
        if (r.p("content").trim().isEmpty()) {
            throw fail("请填写投诉内容");
        }
        Complaint c = new Complaint();
        c.id = r.state.newId();
        c.user_id = a.id;
        c.type_id = type.get("id").getAsString();
        c.type_name = type.get("name").getAsString();
        c.content = r.p("content").trim();
        c.images = new ArrayList<>();
        for (String s : Arrays.asList(r.p("images").split(","))) {
            if (!s.trim().isEmpty()) {
                c.images.add(s.trim());
            }
        }
        c.status = "1";
        c.createtime = now();
        r.state.part(Data.class, Data::new).list.add(c);
        MessageApi.complaint(r.state, a, "投诉已受理", "您关于“" + c.type_name + "”的投诉已提交，平台将在24小时内处理并反馈。");
        return ok("提交成功", null);
    }
}
