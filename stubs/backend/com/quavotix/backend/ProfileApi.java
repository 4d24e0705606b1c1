/*
 * Serves these endpoints by mapping each path to a handler that reads the request's parameters,
 * checks them, changes the in-memory State and replies. Extra profile fields, pending real-name
 * checks and raised alarms live in one Data part of that State, with each profile created empty on
 * first use. Real-name authentication needs verifyAlipayIdentify before exchangeAccesstoken, and
 * in this stub it passes once the step-1 details match, the auth code is not blank and the ID
 * number's check character is right, with no check of the name against the number.
 */
package com.quavotix.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the "mine" tab's profile, profile edits, follows, passwords,
 * real-name authentication, closing the account, mobile and WeChat binding and the one-key alarm
 * (endpoints.md section 20, akeyWarning of 19, changeMobile and bindWechat of 26).
 */
public final class ProfileApi extends Api {

    static final class Profile {
        String wechat = "", age = "", realname = "", id_number = "";
    }

    static final class Verify {
        String verify_id, user_id, name, cert_no;
    }

    static final class Alarm {
        String id, user_id, mobile, createtime;
    }

    static final class Data {
        final Map<String, Profile> profiles = new HashMap<>();
        final Map<String, Verify> verifies = new HashMap<>();
        final List<Alarm> alarms = new ArrayList<>();
    }

    static void register() {
        route("userapi/mycenter/personalData", ProfileApi::personalData);
        route("userapi/mycenter/modifyUserinfo", ProfileApi::modifyUserinfo);
        route("userapi/Indexnew/getzhizhuzhaopin_app", r -> ok(m("zhizhuzhaopin_app",
                r.state.seed.getAsJsonObject("settle").get("zhizhuzhaopin_app").getAsString())));
        route("userapi/mycenter/myCollectTechnician", ProfileApi::myCollectTechnician);
        route("userapi/mycenter/myCollectShop", ProfileApi::myCollectShop);
        route("userapi/mycenter/changeLoginPassword", r -> password(r, false));
        route("userapi/mycenter/changePayPassword", r -> password(r, true));
        route("userapi/mycenter/verifyAlipayIdentify", ProfileApi::verifyAlipayIdentify);
        route("userapi/mycenter/exchangeAccesstoken", ProfileApi::exchangeAccesstoken);
        route("userapi/mycenter/closeAccount", ProfileApi::closeAccount);
        route("userapi/mycenter/changeMobile", ProfileApi::changeMobile);
        route("userapi/mycenter/bindWechat", ProfileApi::bindWechat);
        route("userapi/mycenter/akeyWarning", ProfileApi::akeyWarning);
    }

    private static Reply personalData(Req r) {
        State.Account a = PromotionApi.me(r);
        Profile p = profile(r.state, a);
        return ok(m("user_id", a.id, "avatar", a.avatar, "username", a.nickname, "mobile", a.mobile, "wechat", p.wechat,
                "sex", a.sex, "age", p.age, "score", a.score, "money", a.money, "invite_code", a.invitecode,
                "is_open_distribution", PromotionApi.promo(r.state, a).open ? "1" : "0",
                "is_realname", p.realname.isEmpty() ? "0" : "1", "realname", p.realname, "cert_no", p.id_number,
                "is_bind_wechat", a.openid.isEmpty() ? "0" : "1", "is_pay_password", a.pay_password.isEmpty() ? "0" : "1",
                "member", PromotionApi.member(r.state, a)));
    }

    /** One field: type "1" avatar, "2" username, "3" wechat, "4" sex ("1"/"2"), "5" age. */
    private static Reply modifyUserinfo(Req r) {
        State.Account a = r.login();
        Profile p = profile(r.state, a);
        switch (r.p("type")) {
            case "1":
                a.avatar = need(r, "avatar", "请上传头像");
                break;
            case "2":
                a.nickname = need(r, "username", "请输入昵称");
                break;
            case "3":
                p.wechat = need(r, "wechat", "请输入微信号");
                break;
            case "4":
                if (!r.p("sex").matches("[12]")) {
                    throw fail("请选择性别");
                }
                a.sex = r.p("sex");
                break;
            case "5":
                int age = r.i("age", -1);
                if (age < 1 || age > 120) {
                    throw fail("请输入正确的年龄");
                }
                p.age = String.valueOf(age);
                break;
            default:
                throw fail("修改类型错误");
        }
        return ok("修改成功", null);
    }

    private static Reply myCollectTechnician(Req r) {
        List<State.Tech> list = new ArrayList<>();
        for (String id : newestFirst(r.login().collect_tech)) {
            State.Tech t = r.state.tech(id);
            if (t != null) {
                list.add(t);
            }
        }
        return ok(paged(r, CatalogApi.techRows(r, list)));
    }

    private static Reply myCollectShop(Req r) {
        List<Object> rows = new ArrayList<>();
        for (String id : newestFirst(r.login().collect_shop)) {
            State.Shop s = r.state.shop(id);
            if (s != null) {
                rows.add(CatalogApi.shopRow(r, s));
            }
        }
        return ok(paged(r, rows));
    }

    /** The login password (6-20) or the pay password (6 digits), with an SMS code (event "notice") to the account's mobile. */
    private static Reply password(Req r, boolean pay) {
        State.Account a = r.login();
        String mobile = r.p("mobile").trim();
        if (!mobile.equals(a.mobile)) {
            throw fail("手机号与当前账号不一致");
        }
        String password = r.p("password");
        if (pay ? !password.matches("\\d{6}") : password.length() < 6 || password.length() > 20) {
            throw fail(pay ? "支付密码为6位数字" : "密码长度为6-20位");
        }
        if (!password.equals(r.p("repassword"))) {
            throw fail("两次输入的密码不一致");
        }
        r.state.useSms(mobile, "notice", r.p("code"));
        if (pay) {
            a.pay_password = password;
        } else {
            a.password = password;
        }
        return ok(pay ? "支付密码设置成功" : "登录密码修改成功", null);
    }

    /** Step 1: keeps name and ID number under a verify_id; url is what the Alipay stand-in is handed. */
    private static Reply verifyAlipayIdentify(Req r) {
        State.Account a = r.login();
        if (!profile(r.state, a).realname.isEmpty()) {
            throw fail("您已完成实名认证");
        }
        String name = r.p("name").trim();
        String cert = r.p("cert_no").trim().toUpperCase();
        if (name.isEmpty()) {
            throw fail("请输入真实姓名");
        }
        if (!cert.matches("\\d{17}[\\dX]")) {
            throw fail("请输入正确的身份证号");
        }
        Verify v = new Verify();
        v.verify_id = "V" + r.state.newId();
        v.user_id = a.id;
        v.name = name;
        v.cert_no = cert;
        data(r.state).verifies.put(v.verify_id, v);
        return ok(m("verify_id", v.verify_id, "url", r.state.base + "certify?verify_id=" + v.verify_id));
    }

    /** Step 2: with the auth code of the step-1 authorisation the identity passes ("T") when the ID number is valid. */
    private static Reply exchangeAccesstoken(Req r) {
        State.Account a = r.login();
        Verify v = data(r.state).verifies.get(r.p("verify_id"));
        if (v == null || !v.user_id.equals(a.id) || !v.name.equals(r.p("name").trim())
                || !v.cert_no.equals(r.p("cert_no").trim().toUpperCase())) {
            throw fail("认证信息不一致，请重新认证");
        }
        if (r.p("auth_code").trim().isEmpty()) {
            return ok(m("passed", "F", "fail_reason", "未完成支付宝授权"));
        }
        if (!checksum(v.cert_no)) {
            return ok(m("passed", "F", "fail_reason", "身份证号码与姓名不匹配"));
        }
        data(r.state).verifies.remove(v.verify_id);
        Profile p = profile(r.state, a);
        p.realname = v.name;
        p.id_number = v.cert_no;
        return ok(m("passed", "T", "fail_reason", ""));
    }

    /** Refused while the wallet holds money. */
    private static Reply closeAccount(Req r) {
        State.Account a = r.login();
        if (WalletApi.num(a.money).signum() > 0) {
            throw fail("钱包余额不为零，请先提现后再注销");
        }
        r.state.removeAccount(a);
        return ok("账号已注销", null);
    }

    /** The new mobile, with the code sent to it (event "bindmobile"). */
    private static Reply changeMobile(Req r) {
        State.Account a = r.login();
        String mobile = r.p("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (mobile.equals(a.mobile)) {
            throw fail("新手机号与当前手机号相同");
        }
        if (r.state.byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        r.state.useSms(mobile, "bindmobile", r.p("code"));
        a.mobile = mobile;
        return ok("手机号修改成功", null);
    }

    /** Binds the WeChat openid (from the WeChat sign-in) to the account. */
    private static Reply bindWechat(Req r) {
        State.Account a = r.login();
        String openid = r.p("openid").trim();
        if (openid.isEmpty()) {
            throw fail("微信授权失败");
        }
        State.Account other = r.state.byOpenid(openid);
        if (other != null && other != a) {
            throw fail("该微信已绑定其他账号");
        }
        a.openid = openid;
        return ok("绑定成功", null);
    }

    private static Reply akeyWarning(Req r) {
        State.Account a = r.login();
        Alarm x = new Alarm();
        x.id = r.state.newId();
        x.user_id = a.id;
        x.mobile = a.mobile;
        x.createtime = now();
        data(r.state).alarms.add(x);
        return ok("预警已发出，平台客服将立即与您联系", null);
    }

    /** How many one-key alarms the account of mobile has raised; tests only. */
    public static int alarms(String mobile) {
        State st = BackendServer.state();
        synchronized (st) {
            int n = 0;
            for (Alarm x : data(st).alarms) {
                n += x.mobile.equals(mobile) ? 1 : 0;
            }
            return n;
        }
    }

    private static boolean checksum(String cert) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (cert.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == cert.charAt(17);
    }

    private static List<String> newestFirst(Iterable<String> ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids) {
            list.add(id);
        }
        Collections.reverse(list);
        return list;
    }

    private static String need(Req r, String key, String msg) {
        String v = r.p(key).trim();
        if (v.isEmpty()) {
            throw fail(msg);
        }
        return v;
    }

    private static Profile profile(State st, State.Account a) {
        return data(st).profiles.computeIfAbsent(a.id, k -> new Profile());
    }

    private static Data data(State st) {
        return st.part(Data.class, Data::new);
    }
}
