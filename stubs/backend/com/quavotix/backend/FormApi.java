package com.quavotix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend: the operator's custom forms (seed "forms": group buying type
 * "1", invoice type "2", forms of home banners) and what customers submit with them (endpoints.md
 * section 22). A submission is checked field by field against its form.
 */
public final class FormApi extends Api {

    static final class Submission {
        String id, user_id, custom_form_id, content, createtime;
    }

    static final class Data {
        final List<Submission> list = new ArrayList<>();
    }

    static void register() {
        route("userapi/Customform/getEnterpriseFormField", r -> ok(form(r, "type", r.p("type"))));
        route("userapi/Customform/getBannerFormField", r -> ok(form(r, "custom_form_id", r.p("custom_form_id"))));
        route("userapi/Customform/formSubmit", FormApi::formSubmit);
    }

    /** The content of the last submission of form customFormId by the account of mobile, or null; tests only. */
    public static JsonArray submitted(String mobile, String customFormId) {
        State st = BackendServer.state();
        synchronized (st) {
            JsonArray last = null;
            for (Submission s : st.part(Data.class, Data::new).list) {
                if (s.user_id.equals(st.byMobile(mobile).id) && s.custom_form_id.equals(customFormId)) {
                    last = JsonParser.parseString(s.content).getAsJsonArray();
                }
            }
            return last;
        }
    }

    /** content: a JSON array of {name, type, value}, one per field of the form. */
    private static Reply formSubmit(Req r) {
        State.Account a = r.login();
        JsonObject form = form(r, "custom_form_id", r.p("custom_form_id"));
        JsonArray sent;
        try {
            sent = JsonParser.parseString(r.p("content")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("提交内容格式错误");
        }
        for (JsonElement e : form.getAsJsonArray("form_field")) {
            JsonObject f = e.getAsJsonObject();
            String name = f.get("name").getAsString();
            String value = null;
            for (JsonElement s : sent) {
                if (s.isJsonObject() && s.getAsJsonObject().has("name") && name.equals(s.getAsJsonObject().get("name").getAsString())) {
                    JsonElement v = s.getAsJsonObject().get("value");
                    value = v == null || v.isJsonNull() ? "" : v.getAsString().trim();
                }
            }
            if (value == null || value.isEmpty()) {
                if ("1".equals(f.get("is_required").getAsString())) {
                    throw fail("请填写" + name);
                }
                continue;
            }
            String type = f.get("type").getAsString();
            if ("radio".equals(type) || "checkbox".equals(type)) {
                List<String> options = Arrays.asList(f.get("value").getAsString().split(","));
                for (String v : value.split(",")) {
                    if (!v.isEmpty() && !options.contains(v)) {
                        throw fail(name + "的选项不存在");
                    }
                }
                if ("radio".equals(type) && value.contains(",")) {
                    throw fail(name + "只能选择一项");
                }
            }
        }
        Submission s = new Submission();
        s.id = r.state.newId();
        s.user_id = a.id;
        s.custom_form_id = form.get("custom_form_id").getAsString();
        s.content = sent.toString();
        s.createtime = now();
        r.state.part(Data.class, Data::new).list.add(s);
        return ok("提交成功，我们会尽快与您联系", null);
    }

    private static JsonObject form(Req r, String key, String value) {
        r.login();
        for (JsonElement e : r.state.seed.getAsJsonArray("forms")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw fail("表单不存在");
    }
}
