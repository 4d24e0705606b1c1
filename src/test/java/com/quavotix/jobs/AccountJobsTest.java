/*
 * Drives the account screens end to end under Robolectric against the backend: registering, the
 * three login routes, password reset, WeChat binding, agreements, logout, profile, login and pay
 * passwords, real name, closing an account and settings. Each test starts with no stored token and
 * ends with Jobs.closeScreens tearing down whatever it opened. A test types into fields and clicks
 * as a person would, then waits for the stored token, a toast or a finishing screen, because
 * backend answers arrive on other threads. Afterwards it checks the backend's own view with direct
 * POSTs. SMS codes are read from BackendServer.state() once the app has requested them. Every test
 * uses its own mobile numbers.
 */
package com.quavotix.jobs;

import static com.quavotix.Jobs.click;
import static com.quavotix.Jobs.confirmPopup;
import static com.quavotix.Jobs.data;
import static com.quavotix.Jobs.expect;
import static com.quavotix.Jobs.mineTab;
import static com.quavotix.Jobs.next;
import static com.quavotix.Jobs.opened;
import static com.quavotix.Jobs.pickPhoto;
import static com.quavotix.Jobs.picker;
import static com.quavotix.Jobs.popup;
import static com.quavotix.Jobs.start;
import static com.quavotix.Jobs.text;
import static com.quavotix.Jobs.toast;
import static com.quavotix.Jobs.token;
import static com.quavotix.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.Jobs;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.AccountSafetyActivity;
import com.quavotix.activity.BangPhoneActivity;
import com.quavotix.activity.CodeLoginActivity;
import com.quavotix.activity.EditLoginPassWordActivity;
import com.quavotix.activity.EditPayPasswordActivity;
import com.quavotix.activity.EditloginPasswordNeiActivity;
import com.quavotix.activity.LoginActivity;
import com.quavotix.activity.LoginActivityNew;
import com.quavotix.activity.PasswordLoginActivity;
import com.quavotix.activity.PersonalInfoActivity;
import com.quavotix.activity.RealNameAuthenticationActivity;
import com.quavotix.activity.RegisterActivity;
import com.quavotix.activity.SettingActivity;
import com.quavotix.activity.XieYiActivity;
import com.quavotix.activity.ZhuxiaoAccountActivity;
import com.quavotix.backend.BackendServer;
import com.quavotix.backend.WalletApi;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs J04-J16: registering, logging in, agreements, logging out, profile, passwords, real name, closing, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static {
        // Calling the empty Jobs.backend loads Jobs, and Jobs' static initializer starts the
        // backend before any app class reads the base URL.
        Jobs.backend();
    }

    @Before
    public void loggedOutFirst() {
        // Earlier tests leave a token in the shared preferences, so each test clears it first and
        // its screens start logged out.
        loggedOut();
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    private static void loggedOut() {
        // An empty string is what token() then returns, and what the tests compare against with
        // isEmpty or "".
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
    }

    @Test
    public void j04j05RegisterThenLogInWithPassword() {
        String mobile = "13920200401";
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.btn_ly5);
        LoginActivityNew login = next(LoginActivityNew.class);
        click(login, R.id.mToRegActivity);
        RegisterActivity reg = next(RegisterActivity.class);
        type(reg, R.id.et_phone, mobile);
        click(reg, R.id.btn_getcode);
        // The button shows a countdown ending in "s" only after the send-code request succeeds, so
        // from this point lastSmsCode holds the code that was sent.
        Jobs.waitFor("the code countdown", () -> text(reg, R.id.btn_getcode).endsWith("s"));
        type(reg, R.id.icv_1, BackendServer.state().lastSmsCode(mobile));
        type(reg, R.id.et_password1, "pass1234");
        type(reg, R.id.et_password2, "pass1234");
        // btn_select ticks the agreement box; without it the login button only shows the agreement
        // toast, as the refusal tests check.
        click(reg, R.id.btn_select);
        click(reg, R.id.btn_login);
        Jobs.waitFor("the registration", () -> !token().isEmpty());
        String userId = SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID);
        assertFalse(userId.isEmpty());
        // opened consumes the next started activity and requires it to be MainActivity; the
        // assertion after it checks that all three earlier screens are finishing.
        opened(MainActivity.class);
        assertTrue(reg.isFinishing() && login.isFinishing() && main.isFinishing());

        loggedOut();
        // With the token cleared, a fresh login screen on its default password tab logs the same
        // account back in.
        LoginActivityNew again = start(LoginActivityNew.class, new Intent());
        type(again, R.id.mPhoneEt, mobile);
        type(again, R.id.mPasswordEt, "pass1234");
        click(again, R.id.btn_select);
        click(again, R.id.mLoginBtn);
        Jobs.waitFor("the password login", () -> !token().isEmpty());
        assertEquals(userId, SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        // The reply code 1 proves the backend accepts the new token, and the user id must be the
        // one from registration.
        assertEquals(1, code("userapi/mycenter/personalData", "token", token()));
        opened(MainActivity.class);
    }

    @Test
    public void j06LogInWithSmsCode() {
        String mobile = "13920200601";
        LoginActivityNew login = start(LoginActivityNew.class, new Intent());
        // mTab2Btn switches the screen to SMS-code login, which shows mSmsCodeRoot.
        click(login, R.id.mTab2Btn);
        assertEquals(View.VISIBLE, login.findViewById(R.id.mSmsCodeRoot).getVisibility());
        type(login, R.id.mPhoneEt, mobile);
        click(login, R.id.mSendCodeBtn);
        Jobs.waitFor("the code countdown", () -> text(login, R.id.mSendCodeBtn).endsWith("s"));
        type(login, R.id.mSmsCodeEt, BackendServer.state().lastSmsCode(mobile));
        click(login, R.id.btn_select);
        click(login, R.id.mLoginBtn);
        Jobs.waitFor("the SMS login", () -> !token().isEmpty());
        opened(MainActivity.class);
        // data requires reply code 1, and the backend must link the token to the mobile that
        // logged in.
        assertEquals(mobile, data("userapi/mycenter/personalData", "token", token()).get("mobile").getAsString());
    }

    @Test
    public void j05j06LogInThroughTheOlderLoginScreen() {
        String mobile = "13920200501";
        // signIn registers the account with password 123456 and stores its token; loggedOut then
        // clears the token, so the older screens log in to an existing account.
        Jobs.signIn(mobile);
        loggedOut();
        LoginActivity entry = start(LoginActivity.class, new Intent());
        click(entry, R.id.btn_login);
        PasswordLoginActivity pass = next(PasswordLoginActivity.class);
        type(pass, R.id.et_phone, mobile);
        type(pass, R.id.et_password, "123456");
        click(pass, R.id.btn_select);
        click(pass, R.id.btn_login);
        Jobs.waitFor("the password login", () -> !token().isEmpty());
        opened(MainActivity.class);

        loggedOut();
        // A second LoginActivity is started for the SMS route; Jobs keeps its controller so
        // closeScreens tears it down too.
        click(start(LoginActivity.class, new Intent()), R.id.btn_code_login);
        CodeLoginActivity code = next(CodeLoginActivity.class);
        type(code, R.id.et_phone, mobile);
        click(code, R.id.btn_getcode);
        Jobs.waitFor("the code countdown", () -> text(code, R.id.btn_getcode).endsWith("s"));
        type(code, R.id.et_code, BackendServer.state().lastSmsCode(mobile));
        click(code, R.id.btn_select);
        click(code, R.id.btn_login);
        Jobs.waitFor("the SMS login", () -> !token().isEmpty());
        opened(MainActivity.class);
    }

    @Test
    public void j07ResetForgottenPassword() {
        String mobile = "13920200701";
        Jobs.signIn(mobile);
        loggedOut();
        LoginActivityNew login = start(LoginActivityNew.class, new Intent());
        click(login, R.id.mFindPasswordBtn);
        EditLoginPassWordActivity reset = next(EditLoginPassWordActivity.class);
        type(reset, R.id.et_phone, mobile);
        click(reset, R.id.btn_getcode);
        Jobs.waitFor("the code countdown", () -> text(reset, R.id.btn_getcode).endsWith("s"));
        type(reset, R.id.icv_1, BackendServer.state().lastSmsCode(mobile));
        type(reset, R.id.et_password1, "reset777");
        type(reset, R.id.et_password2, "reset777");
        click(reset, R.id.btn_login);
        // A successful reset also logs in and stores a token, which is the signal waited on here.
        Jobs.waitFor("the reset", () -> !token().isEmpty());
        opened(MainActivity.class);
        // The new password must now log in and the old 123456 must be refused.
        assertEquals(1, code("userapi/login/login", "mobile", mobile, "password", "reset777"));
        assertNotEquals(1, code("userapi/login/login", "mobile", mobile, "password", "123456"));
    }

    @Test
    public void j08WeChatLoginThenBindPhone() {
        LoginActivity entry = start(LoginActivity.class, new Intent());
        click(entry, R.id.btn_weixin_login);
        // Robolectric's package manager starts without WeChat installed, so the first tap only
        // shows the install prompt.
        assertEquals("请先安装微信客户端", toast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with WeChat's package name makes the second tap go on to the
        // sign-in call.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(entry, R.id.btn_weixin_login);
        Jobs.waitFor("the WeChat sign-in answer", () -> toast().startsWith("失败："));
        assertEquals("", token());

        // the sign-in stand-in yields no account; a WeChat account without a mobile is what sends LoginActivity here
        String mobile = "13920200801";
        // The WeChat account is created straight through the backend, and its token reaches the
        // bind screen in the LOGIN_TOKEN extra.
        String weChatToken = data("userapi/Login/wechatLogin", "openid", "wx-jobs-0801", "nickname", "微信用户", "avatar", "")
                .get("token").getAsString();
        BangPhoneActivity bind = start(BangPhoneActivity.class, new Intent().putExtra(Contans.LOGIN_TOKEN, weChatToken));
        type(bind, R.id.et_phone, mobile);
        click(bind, R.id.btn_getcode);
        Jobs.waitFor("the code countdown", () -> text(bind, R.id.btn_getcode).endsWith("s"));
        type(bind, R.id.icv_1, BackendServer.state().lastSmsCode(mobile));
        click(bind, R.id.btn_login);
        // This refusal comes before any request, so the toast can be read at once, without
        // waiting.
        assertEquals("请先阅读服务协议和隐私协议并勾选同意", toast());
        click(bind, R.id.btn_select);
        click(bind, R.id.btn_login);
        Jobs.waitFor("the binding", () -> !token().isEmpty());
        opened(MainActivity.class);
        JsonObject me = data("userapi/mycenter/personalData", "token", token());
        assertEquals(mobile, me.get("mobile").getAsString());
        // After binding, the account must carry the mobile and is_bind_wechat "1".
        assertEquals("1", me.get("is_bind_wechat").getAsString());
    }

    @Test
    public void j09ReadAgreementsAndPolicies() {
        // The expected page texts are fetched from the backend first, so each page can be matched
        // against them.
        JsonObject agreement = data("userapi/login/agreement");
        JsonObject about = data("userapi/mycenter/aboutus");
        LoginActivityNew login = start(LoginActivityNew.class, new Intent());
        int[] links = {R.id.tv_fuwuxieyi, R.id.tv_yinsixieyi, R.id.tv_pingtai_zhengce};
        String[] titles = {"服务协议", "隐私协议", "平台声明"};
        String[] texts = {agreement.get("service_agreement").getAsString(), agreement.get("privacy_policy").getAsString(),
                about.get("platform_statement").getAsString()};
        // links, titles and texts are parallel arrays, matched by index.
        for (int i = 0; i < links.length; i++) {
            click(login, links[i]);
            XieYiActivity page = next(XieYiActivity.class);
            assertEquals(titles[i], text(page, R.id.base_tv_title));
            WebView web = page.findViewById(R.id.webView);
            String text = texts[i];
            // Each page loads its text with loadDataWithBaseURL after its own request returns, so
            // the shadow's last such call is polled until it contains the expected text.
            Jobs.waitFor(titles[i], () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
        }
    }

    @Test
    public void j10LogOut() {
        // The returned token is kept because the app clears its stored copy on logout, and the
        // backend check below needs the old one.
        String oldToken = Jobs.signIn("13920201001");
        MainActivity main = mineTab();
        click(main, R.id.btn_set);
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.btn_tuichu);
        confirmPopup();
        assertEquals("", token());
        // The login screen is opened with the int extra "from" set to 1.
        assertEquals(1, opened(LoginActivityNew.class).getIntExtra("from", 0));
        assertTrue(setting.isFinishing() && main.isFinishing());
        // The backend answers 99 for the old token only once the logout request has reached it,
        // which can happen after the screens have already switched.
        Jobs.waitFor("the logout", () -> code("userapi/mycenter/personalData", "token", oldToken) == 99);
    }

    @Test
    public void j11EditMyProfile() throws IOException {
        String mobile = "13920201101";
        Jobs.signIn(mobile);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.btn_gerenziliao);
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        // The gender text fills in only when the profile load has answered, so the edits below
        // happen after that load.
        Jobs.waitFor("the profile", () -> !text(info, R.id.tv_xingbie).isEmpty());
        click(info, R.id.btn_xingming);
        View dialog = popup();
        type(dialog, R.id.et_text, "小周");
        // Nothing idles the looper here; the waitFor below does that while it polls.
        dialog.findViewById(R.id.pw_dialog_confirm).performClick();
        Jobs.waitFor("the new name", () -> "小周".equals(text(info, R.id.tv_name)));
        assertEquals("小周", data("userapi/mycenter/personalData", "token", token()).get("username").getAsString());

        // With the storage permission granted, the avatar tap must open the photo picker, which
        // picker() asserts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.btn_head);
        // pickPhoto hands back a four-byte JPEG file as a compressed pick; the screen uploads it,
        // and the avatar path then contains /uploads/.
        pickPhoto(info, picker());
        Jobs.waitFor("the new avatar", () -> data("userapi/mycenter/personalData", "token", token())
                .get("avatar").getAsString().contains("/uploads/"));
    }

    @Test
    public void j12ChangeLoginPassword() {
        String mobile = "13920201201";
        AccountSafetyActivity safety = accountSafety(mobile);
        click(safety, R.id.btn_login_password);
        EditloginPasswordNeiActivity edit = next(EditloginPasswordNeiActivity.class);
        // The password screen shows the signed-in mobile, which accountSafety already waited for
        // on the previous screen.
        assertEquals(mobile, text(edit, R.id.tv_phone));
        click(edit, R.id.btn_tv_code);
        Jobs.waitFor("the code countdown", () -> text(edit, R.id.btn_tv_code).endsWith("s"));
        type(edit, R.id.et_code, BackendServer.state().lastSmsCode(mobile));
        type(edit, R.id.et_new_word, "newpass12");
        type(edit, R.id.et_new_word2, "newpass12");
        click(edit, R.id.btn_comit);
        // The screen finishing is the sign that the change succeeded; the toast and a login with
        // the new password confirm it.
        Jobs.waitFor("the change", edit::isFinishing);
        assertEquals("登录密码修改成功", toast());
        assertEquals(1, code("userapi/login/login", "mobile", mobile, "password", "newpass12"));
    }

    @Test
    public void j13SetPayPassword() {
        String mobile = "13920201301";
        AccountSafetyActivity safety = accountSafety(mobile);
        click(safety, R.id.btn_pay_password);
        EditPayPasswordActivity edit = next(EditPayPasswordActivity.class);
        assertEquals(mobile, text(edit, R.id.tv_phone));
        click(edit, R.id.btn_tv_code);
        Jobs.waitFor("the code countdown", () -> text(edit, R.id.btn_tv_code).endsWith("s"));
        type(edit, R.id.et_code, BackendServer.state().lastSmsCode(mobile));
        type(edit, R.id.et_new_word, "135790");
        type(edit, R.id.et_new_word2, "135790");
        click(edit, R.id.btn_comit);
        Jobs.waitFor("the pay password", edit::isFinishing);
        assertEquals("支付密码设置成功", toast());
        // The backend must now report is_pay_password as "1".
        assertEquals("1", data("userapi/mycenter/personalData", "token", token()).get("is_pay_password").getAsString());
    }

    @Test
    public void j14RealNameAuthentication() {
        AccountSafetyActivity safety = accountSafety("13920201401");
        // A newly registered account starts as unverified.
        assertEquals("未认证", text(safety, R.id.tv_shiming));
        click(safety, R.id.btn_shiming);
        RealNameAuthenticationActivity real = next(RealNameAuthenticationActivity.class);
        type(real, R.id.tv_name, "周明");
        type(real, R.id.tv_shenfenzhenghao, "11010519491231002X");
        click(real, R.id.btn_shouquan);
        // The test waits for the cancelled-authorization toast before it posts the result event
        // this screen listens for.
        Jobs.waitFor("the Alipay step", () -> "授权已取消".equals(toast()));
        // what Alipay's identity check hands back when the person completes it
        LiveEventBus.get().with("updateRealNameAuthenticationActivity").post("auth-0001");
        Jobs.waitFor("the verdict", real::isFinishing);
        assertEquals("实名认证通过", toast());
        // The safety screen changes its label on its own once verification passes, so the test
        // polls for it.
        Jobs.waitFor("the safety screen", () -> "已认证".equals(text(safety, R.id.tv_shiming)));
    }

    @Test
    public void j15CloseMyAccount() {
        String mobile = "13920201501";
        AccountSafetyActivity safety = accountSafety(mobile);
        click(safety, R.id.btn_zhuxiao);
        ZhuxiaoAccountActivity close = next(ZhuxiaoAccountActivity.class);
        click(close, R.id.btn_comit);
        confirmPopup();
        // Closing the account clears the stored token, which is the signal waited on here.
        Jobs.waitFor("the closing", () -> token().isEmpty());
        assertEquals("账号已注销", toast());
        opened(LoginActivityNew.class);
        assertTrue(close.isFinishing() && safety.isFinishing());
        // After closing, the old password no longer logs in.
        assertNotEquals(1, code("userapi/login/login", "mobile", mobile, "password", "123456"));
    }

    @Test
    public void j16ClearCacheAndToggleInterest() throws IOException {
        // The interest setting starts off, so the first tap must turn it on and the second turn it
        // off.
        SharedPreferenceUtil.SaveData("tuijian", false);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes make the shown cache size nonzero before clearing.
            out.write(new byte[4096]);
        }
        SettingActivity setting = start(SettingActivity.class, new Intent());
        assertNotEquals("0kB", text(setting, R.id.tv_huancun));
        click(setting, R.id.btn_clear);
        // Clearing updates the label at once and deletes the file written above.
        assertEquals("0kB", text(setting, R.id.tv_huancun));
        assertFalse(cached.exists());
        click(setting, R.id.ll_item_tuijian);
        assertEquals("开启兴趣偏好成功", toast());
        assertTrue(SharedPreferenceUtil.getBooleanData("tuijian"));
        click(setting, R.id.ll_item_tuijian);
        assertEquals("关闭兴趣偏好成功", toast());
        assertFalse(SharedPreferenceUtil.getBooleanData("tuijian"));
    }

    @Test
    public void registerChecksEveryFieldTheAgreementAndTheCode() {
        // Registering taken first makes the send-code request for it fail with the
        // already-registered toast.
        String taken = "13920209001";
        Jobs.signIn(taken);
        loggedOut();
        String mobile = "13920209002";
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        click(reg, R.id.btn_getcode);
        // An empty phone is refused on the device, so the toast is there at once.
        assertEquals("请输入手机号", toast());
        type(reg, R.id.et_phone, taken);
        click(reg, R.id.btn_getcode);
        Jobs.waitFor("the refusal", () -> "该手机号已注册".equals(toast()));
        // After a refusal the button shows no countdown.
        assertFalse(text(reg, R.id.btn_getcode).endsWith("s"));

        type(reg, R.id.et_phone, mobile);
        // Each expect fills one more field, and the toasts show the order of the checks: password,
        // its 6 to 20 length, the confirmation, the match, then the code.
        expect(reg, R.id.btn_login, "请设置登录密码");
        type(reg, R.id.et_password1, "12345");
        expect(reg, R.id.btn_login, "登录密码至少6~20位");
        type(reg, R.id.et_password1, "123456");
        expect(reg, R.id.btn_login, "请确认登录密码");
        type(reg, R.id.et_password2, "123457");
        expect(reg, R.id.btn_login, "两次密码输入不一致，请重新输入");
        type(reg, R.id.et_password2, "123456");
        expect(reg, R.id.btn_login, "请输入验证码");
        click(reg, R.id.btn_getcode);
        Jobs.waitFor("the code countdown", () -> text(reg, R.id.btn_getcode).endsWith("s"));
        // wrong guarantees a code that differs from the one sent, so the field checks pass but the
        // backend refuses.
        type(reg, R.id.icv_1, wrong(BackendServer.state().lastSmsCode(mobile)));
        // The agreement check comes after all the field checks and before any request.
        expect(reg, R.id.btn_login, "请先阅读服务协议和隐私协议及平台声明并勾选同意");
        click(reg, R.id.btn_select);
        click(reg, R.id.btn_login);
        // The wrong code is refused by the backend, so no token is stored and the screen stays
        // open.
        Jobs.waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertEquals("", token());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndAWrongCode() {
        String mobile = "13920209101";
        Jobs.signIn(mobile);
        loggedOut();
        LoginActivityNew login = start(LoginActivityNew.class, new Intent());
        // The login checks run phone, then password, then agreement; only after all three pass
        // does the backend see the wrong password.
        expect(login, R.id.mLoginBtn, "请输入手机号");
        type(login, R.id.mPhoneEt, mobile);
        expect(login, R.id.mLoginBtn, "请输入密码");
        type(login, R.id.mPasswordEt, "wrong-pass");
        expect(login, R.id.mLoginBtn, "请先阅读服务协议和隐私协议及平台声明并勾选同意");
        click(login, R.id.btn_select);
        click(login, R.id.mLoginBtn);
        Jobs.waitFor("the refusal", () -> "账号或密码错误".equals(toast()));

        click(login, R.id.mTab2Btn);
        // In SMS mode the phone is still filled from before, so the first failing check is the
        // empty code.
        expect(login, R.id.mLoginBtn, "请输入验证码");
        // A three-digit phone is refused with the wrong-number toast when a code is requested.
        type(login, R.id.mPhoneEt, "123");
        click(login, R.id.mSendCodeBtn);
        Jobs.waitFor("the refusal", () -> "请输入正确的手机号".equals(toast()));
        type(login, R.id.mPhoneEt, mobile);
        click(login, R.id.mSendCodeBtn);
        Jobs.waitFor("the code countdown", () -> text(login, R.id.mSendCodeBtn).endsWith("s"));
        type(login, R.id.mSmsCodeEt, wrong(BackendServer.state().lastSmsCode(mobile)));
        click(login, R.id.mLoginBtn);
        Jobs.waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertEquals("", token());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordScreensCheckTheirFieldsAndTheCode() {
        String mobile = "13920209201";
        Jobs.signIn(mobile);
        // Both password screens are opened with the phone in the "phone" extra.
        Intent withPhone = new Intent().putExtra("phone", mobile);
        EditloginPasswordNeiActivity login = start(EditloginPasswordNeiActivity.class, withPhone);
        expect(login, R.id.btn_comit, "请输入验证码");
        // A placeholder code lets the checks get past the code field to the password fields; the
        // real check later replaces it with wrong().
        type(login, R.id.et_code, "000000");
        expect(login, R.id.btn_comit, "请输入新的密码");
        type(login, R.id.et_new_word, "short");
        expect(login, R.id.btn_comit, "登录密码至少6~20位");
        type(login, R.id.et_new_word, "longer99");
        expect(login, R.id.btn_comit, "请确认登录密码");
        type(login, R.id.et_new_word2, "longer98");
        expect(login, R.id.btn_comit, "两次密码输入不一致，请重新输入");
        type(login, R.id.et_new_word2, "longer99");
        click(login, R.id.btn_tv_code);
        Jobs.waitFor("the code countdown", () -> text(login, R.id.btn_tv_code).endsWith("s"));
        type(login, R.id.et_code, wrong(BackendServer.state().lastSmsCode(mobile)));
        click(login, R.id.btn_comit);
        Jobs.waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());

        EditPayPasswordActivity pay = start(EditPayPasswordActivity.class, withPhone);
        type(pay, R.id.et_code, "000000");
        type(pay, R.id.et_new_word, "12345");
        // The pay password must be exactly 6 characters, so 12345 is refused before the
        // confirmation check.
        expect(pay, R.id.btn_comit, "请输入6位支付密码");
        type(pay, R.id.et_new_word, "123456");
        expect(pay, R.id.btn_comit, "请确认支付密码");

        EditLoginPassWordActivity reset = start(EditLoginPassWordActivity.class, new Intent());
        // Requesting a reset code for an unregistered number is refused.
        type(reset, R.id.et_phone, "13920209299");
        click(reset, R.id.btn_getcode);
        Jobs.waitFor("the refusal", () -> "该手机号未注册".equals(toast()));
    }

    @Test
    public void realNameNeedsBothFieldsAndAValidIdAndClosingNeedsConsentAndAnEmptyWallet() {
        AccountSafetyActivity safety = accountSafety("13920209301");
        click(safety, R.id.btn_shiming);
        RealNameAuthenticationActivity real = next(RealNameAuthenticationActivity.class);
        expect(real, R.id.btn_shouquan, "请输入真实姓名");
        type(real, R.id.tv_name, "周明");
        expect(real, R.id.btn_shouquan, "请输入身份证号");
        // A well-formed ID number; after the posted result, the backend reports that it does not
        // match the name, and the screen stays open.
        type(real, R.id.tv_shenfenzhenghao, "110101199003070012");
        click(real, R.id.btn_shouquan);
        Jobs.waitFor("the Alipay step", () -> "授权已取消".equals(toast()));
        LiveEventBus.get().with("updateRealNameAuthenticationActivity").post("auth-0002");
        Jobs.waitFor("the verdict", () -> "身份证号码与姓名不匹配".equals(toast()));
        assertFalse(real.isFinishing());

        String token = token();
        ZhuxiaoAccountActivity close = start(ZhuxiaoAccountActivity.class, new Intent());
        click(close, R.id.btn_comit);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancel closes the closing question without a request; settle lets the dismissal run
        // before the check.
        ask.getContentView().findViewById(R.id.pw_dialog_cancel).performClick();
        Jobs.settle();
        assertFalse(ask.isShowing());
        // After WalletApi.give credits 5.00 to this mobile, closing is refused with the
        // nonzero-balance toast.
        WalletApi.give("13920209301", "5.00");
        click(close, R.id.btn_comit);
        confirmPopup();
        Jobs.waitFor("the refusal", () -> "钱包余额不为零，请先提现后再注销".equals(toast()));
        // The refusal keeps the stored token, and the backend still accepts it.
        assertEquals(token, token());
        assertFalse(close.isFinishing());
        assertEquals(1, code("userapi/mycenter/personalData", "token", token));
    }

    /** Signs mobile in and opens the account-safety screen from the settings, once it shows the mobile. */
    private static AccountSafetyActivity accountSafety(String mobile) {
        // Signs the mobile in, so the safety screen loads that account's data.
        Jobs.signIn(mobile);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.btn_zhanghaoanquan);
        AccountSafetyActivity safety = next(AccountSafetyActivity.class);
        // The mobile appears only once the account data has loaded, so later reads of the screen
        // see loaded values.
        Jobs.waitFor("the account data", () -> mobile.equals(text(safety, R.id.tv_phone)));
        return safety;
    }

    private static String wrong(String code) {
        // Returns "000000", or "111111" when the real code is "000000", so the result never equals
        // the code that was sent.
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static int code(String path, String... keyValues) {
        // Unlike Jobs.ok and Jobs.data, this returns the reply code without asserting 1, so tests
        // can expect refusals such as 99 or a failed login.
        return Jobs.post(path, keyValues).get("code").getAsInt();
    }
}
