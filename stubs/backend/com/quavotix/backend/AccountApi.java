package com.quavotix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: sign-up and sign-in, session, push and chat binding, app
 * configuration, documents, cities and uploads (endpoints.md sections 2-4 and 24).
 */
public final class AccountApi extends Api {

    static void register() {
        route("userapi/sms/send", AccountApi::sendSms);
        route("userapi/login/mobilelogin", AccountApi::smsLogin);
        route("userapi/login/login", AccountApi::passwordLogin);
        route("userapi/login/register", AccountApi::register);
        route("userapi/login/forgotPassword", AccountApi::forgotPassword);
        route("userapi/Login/wechatLogin", AccountApi::wechatLogin);
        route("userapi/Login/bindMobile", AccountApi::bindMobile);
        route("userapi/login/addRegid", AccountApi::addRegid);
        route("userapi/Userchat/chatbind", AccountApi::chatbind);
        route("xn_api.php/Userchat/closeClient", AccountApi::closeClient);
        route("userapi/base/logout", AccountApi::logout);
        route("userapi/index/isShow", AccountApi::isShow);
        route("userapi/mycenter/checkUpdate", AccountApi::checkUpdate);
        route("userapi/login/agreement", r -> ok(docs(r, "service_agreement", "privacy_policy")));
        route("userapi/index/getyinsizhengcegaiyao", r -> ok(docs(r, "yinsizhengcegaiyao")));
        route("userapi/mycenter/oprationProcess", r -> ok(docs(r, "opration_process")));
        route("userapi/mycenter/aboutus", AccountApi::aboutus);
        route("userapi/index/getCityid", AccountApi::getCityid);
        route("userapi/index/openCity", AccountApi::openCity);
        route("userapi/Upload/qiniu", AccountApi::upload);
    }

    private static Reply sendSms(Req r) {
        String mobile = mobile(r);
        String event = r.p("event").trim();
        State.Account a = r.state.byMobile(mobile);
        switch (event) {
            case "register":
                if (a != null) {
                    throw fail("该手机号已注册");
                }
                break;
            case "resetpwd":
            case "notice":
                if (a == null) {
                    throw fail("该手机号未注册");
                }
                break;
            case "mobilelogin":
            case "bindmobile":
                break;
            default:
                throw fail("短信类型错误");
        }
        r.state.sendSms(mobile, event);
        return ok("发送成功", null);
    }

    /** SMS-code login; an unknown mobile becomes a new account. */
    private static Reply smsLogin(Req r) {
        String mobile = mobile(r);
        r.state.useSms(mobile, "mobilelogin", r.p("code"));
        State.Account a = r.state.byMobile(mobile);
        if (a == null) {
            a = r.state.newAccount(mobile, "");
        }
        return ok("登录成功", session(r, a));
    }

    private static Reply passwordLogin(Req r) {
        State.Account a = r.state.byMobile(mobile(r));
        if (a == null || a.password.isEmpty() || !a.password.equals(r.p("password"))) {
            throw fail("账号或密码错误");
        }
        return ok("登录成功", session(r, a));
    }

    private static Reply register(Req r) {
        String mobile = mobile(r);
        String password = password(r);
        if (r.state.byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        String invite = r.p("invitecode").trim();
        State.Account inviter = invite.isEmpty() ? null : r.state.byInvitecode(invite);
        if (!invite.isEmpty() && inviter == null) {
            throw fail("邀请码不存在");
        }
        r.state.useSms(mobile, "register", r.p("code"));
        State.Account a = r.state.newAccount(mobile, password);
        a.inviter_id = inviter == null ? "" : inviter.id;
        return ok("注册成功", session(r, a));
    }

    /** Sets a new password and logs in. */
    private static Reply forgotPassword(Req r) {
        String mobile = mobile(r);
        State.Account a = r.state.byMobile(mobile);
        if (a == null) {
            throw fail("该手机号未注册");
        }
        String password = password(r);
        r.state.useSms(mobile, "resetpwd", r.p("code"));
        a.password = password;
        return ok("密码重置成功", session(r, a));
    }

    /** An openid seen first makes an account without a mobile; the app then binds one (bindMobile). */
    private static Reply wechatLogin(Req r) {
        String openid = r.p("openid").trim();
        if (openid.isEmpty()) {
            throw fail("微信授权失败");
        }
        State.Account a = r.state.byOpenid(openid);
        if (a == null) {
            a = r.state.newAccount("", "");
            a.openid = openid;
            a.nickname = r.p("nickname", a.nickname);
            a.avatar = r.p("avatar", a.avatar);
        }
        return ok("登录成功", session(r, a));
    }

    /** Binds a mobile to the WeChat account of the token; an account of that mobile takes the WeChat id over. */
    private static Reply bindMobile(Req r) {
        State.Account w = r.user();
        if (w == null) {
            throw fail("请重新进行微信登录");
        }
        String mobile = mobile(r);
        State.Account a = r.state.byMobile(mobile);
        if (a != null && a != w && !a.openid.isEmpty() && !a.openid.equals(w.openid)) {
            throw fail("该手机号已绑定其他微信");
        }
        r.state.useSms(mobile, "bindmobile", r.p("code"));
        if (a != null && a != w) {
            a.openid = w.openid;
            r.state.removeAccount(w);
        } else {
            a = w;
            a.mobile = mobile;
        }
        return ok("绑定成功", session(r, a));
    }

    private static Reply addRegid(Req r) {
        r.login().regid = r.p("regid");
        return ok("成功", null);
    }

    private static Reply chatbind(Req r) {
        State.Account a = r.user();
        if (a == null) {
            throw new Fail(-1, "登录已失效，请重新登录");
        }
        if (!r.p("user_id").isEmpty() && !r.p("user_id").equals(a.id)) {
            throw fail("用户信息不一致");
        }
        a.client_id = r.p("client_id");
        return ok("绑定成功", null);
    }

    private static Reply closeClient(Req r) {
        State.Account a = r.login();
        if (!r.params.containsKey("client_id") || r.p("client_id").equals(a.client_id)) {
            a.client_id = "";
        }
        return ok("已关闭", null);
    }

    private static Reply logout(Req r) {
        r.login();
        r.state.tokens.remove(r.p("token"));
        return ok("退出成功", null);
    }

    private static Reply isShow(Req r) {
        JsonObject review = r.state.seed.getAsJsonObject("review");
        return ok(m("isShow", review.get("isShow").getAsString(), "isShowNew", review.get("isShowNew").getAsString(),
                "versionCode", version(r).get("version_code").getAsString()));
    }

    /** Is there a newer version than the one sent? (never asks for a login) */
    private static Reply checkUpdate(Req r) {
        JsonObject v = version(r);
        int update = v.get("version_code").getAsInt() > r.i("version", 0) ? 1 : 0;
        return ok(update == 1 ? "发现新版本" : "已经是最新版本", m("is_update", update,
                "enforce", update == 1 ? v.get("enforce").getAsInt() : 0,
                "downloadurl", v.get("downloadurl").getAsString(), "content", v.get("content").getAsString(),
                "version", v.get("version_name").getAsString()));
    }

    /**
     * What the operator does on publishing a build: serves versionCode as the newest, forced (1) or not,
     * with a package file of its own (its content does not matter) to download from this server.
     */
    public static void publish(String versionCode, int enforce) {
        State st = BackendServer.state();
        synchronized (st) {
            String name = "quavotix-" + versionCode + ".apk";
            st.uploads.put(name, new Req.Upload(name, "application/vnd.android.package-archive", new byte[4096]));
            st.seed.getAsJsonObject("version").addProperty("version_code", versionCode);
            st.seed.getAsJsonObject("version").addProperty("enforce", enforce);
            st.seed.getAsJsonObject("version").addProperty("downloadurl", st.base + "uploads/" + name);
        }
    }

    /** The chat client id bound to the account of mobile ("" when none). */
    public static String clientId(String mobile) {
        State st = BackendServer.state();
        synchronized (st) {
            return st.byMobile(mobile).client_id;
        }
    }

    private static Reply aboutus(Req r) {
        Map<String, Object> data = docs(r, "platform_statement", "official_wechat", "official_phone", "email",
                "service_agreement", "privacy_policy");
        data.put("platform_qualification", r.state.seed.getAsJsonObject("documents").get("platform_qualification"));
        data.put("version", version(r).get("version_name").getAsString());
        return ok(data);
    }

    private static Reply getCityid(Req r) {
        State.City c = r.state.cityByName(r.p("city_name"));
        if (c == null) {
            throw fail("当前城市暂未开通服务");
        }
        return ok(m("city_id", c.city_id, "name", c.name));
    }

    /** Open cities whose name holds the text sent, and the hot ones among them. */
    private static Reply openCity(Req r) {
        String q = r.p("city_name").trim();
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        for (State.City c : r.state.cities) {
            if (c.name.contains(q)) {
                all.add(m("city_id", c.city_id, "name", c.name));
                if ("1".equals(c.hot)) {
                    hot.add(m("city_id", c.city_id, "name", c.name));
                }
            }
        }
        return ok(m("hot_citylist", hot, "citylist", all));
    }

    /** Keeps the file sent under "file" and answers where the server serves it. */
    private static Reply upload(Req r) {
        Req.Upload f = r.files.get("file");
        if (f == null || f.bytes.length == 0) {
            throw fail("请选择要上传的文件");
        }
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.') + 1).toLowerCase() : "";
        String name = "u" + r.state.newId() + (ext.matches("[a-z0-9]{1,5}") ? "." + ext : "");
        r.state.uploads.put(name, f);
        return ok("上传成功", m("url", "uploads/" + name, "fullurl", r.state.base + "uploads/" + name));
    }

    static Map<String, Object> session(Req r, State.Account a) {
        return m("token", r.state.newToken(a), "user_id", a.id, "mobile", a.mobile);
    }

    private static String mobile(Req r) {
        String mobile = r.p("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(Req r) {
        String password = r.p("password");
        if (password.length() < 6 || password.length() > 20) {
            throw fail("密码长度为6-20位");
        }
        if (!password.equals(r.p("repassword"))) {
            throw fail("两次输入的密码不一致");
        }
        return password;
    }

    private static JsonObject version(Req r) {
        return r.state.seed.getAsJsonObject("version");
    }

    private static Map<String, Object> docs(Req r, String... keys) {
        JsonObject d = r.state.seed.getAsJsonObject("documents");
        Map<String, Object> data = m();
        for (String k : keys) {
            JsonElement e = d.get(k);
            data.put(k, e == null ? "" : e.getAsString());
        }
        return data;
    }
}
