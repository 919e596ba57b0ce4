/*
 * Drives the login screens end to end: code login for a new user followed by setting a password,
 * password login with a forgotten-password reset, WeChat sign-in through mobile binding, a forced
 * logout, and the login gate in front of Java and Kotlin click handlers. Each test registers
 * canned JSON answers with answer(...), drives real activities and fragments under Robolectric,
 * and checks the log returned by requests(), toasts and MyApplication's static login state. The
 * tests share the static token and isRemoteLogin, so user() and the @After hook reset them. Every
 * login path begins at loginFromTheMineTab, which proves the gate fires and returns the
 * LoginActivity it opened.
 */
package com.zaltavan.dratatro.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.login.activity.BindMobileActivity;
import com.zaltavan.dratatro.app.login.activity.ForgetPwdActivity;
import com.zaltavan.dratatro.app.login.activity.LoginActivity;
import com.zaltavan.dratatro.app.login.activity.SetPassActivity;
import com.zaltavan.dratatro.app.login.fragment.LoginHomeFragment;
import com.zaltavan.dratatro.app.login.fragment.LoginMsgFragment;
import com.zaltavan.dratatro.app.login.fragment.LoginPSWFragment;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.home.APPHomeFragment;
import com.zaltavan.dratatro.app.mine.MineFragment;
import com.zaltavan.dratatro.app.mine.activity.MineInforActivity;

import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLEvaluateActivity;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.SLHomeFragment;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;


/**
 * J02–J04, the forced logout and the login gate, from the Mine tab as the app joins them, against the backend stand-in.
 */
public class LoginJobsTest extends AppJobTest {
    /**
     * Login answer template: %d fills the timestamp and %b fills newUser, which decides whether
     * SetPassActivity follows the login. The userId u7 and token tok7 are the values the tests
     * later expect in MyApplication and in request URLs.
     */
    private static final String USER = "{\"status\":200,\"timestamp\":%d,\"result\":{\"userId\":\"u7\",\"token\":\"tok7\","
            + "\"name\":\"Li\",\"mobile\":\"13812345678\",\"newUser\":%b}}";
    /**
     * Answer for the captcha-token request that comes before each sendCaptcha in these flows.
     */
    private static final String TOKEN = "{\"status\":200,\"result\":{\"token\":\"cap1\"}}";
    /**
     * Generic success answer, reused for sendCaptcha, setPassword and revisePassword.
     */
    private static final String SENT = "{\"status\":200,\"result\":\"ok\"}";

    /** Logged out, the guide seen. */
    @Override
    protected void user() {
        // Marks the guide as already seen and clears the token, so each test starts logged out;
        // loginFromTheMineTab asserts that.
        SPUtil.put(RuntimeEnvironment.getApplication(), "first", false);
        MyApplication.setUserToken("");
    }

    /**
     * isRemoteLogin is a static flag that the forced-logout test sets, and static state outlives a
     * single test, so it is cleared after each one.
     */
    @After
    public void noRemoteLogin() {
        MyApplication.isRemoteLogin = false;
    }

    /**
     * A new user (newUser true) logs in by SMS code and is then sent to SetPassActivity.
     */
    @Test
    public void j02CodeLoginRegistersANewUserWhoThenSetsAPassword() throws Exception {
        answer("www.exam-app.example/api/user/getCaptchaToken.POST", TOKEN);
        answer("www.exam-app.example/api/user/sendCaptcha.POST", SENT);
        answer("www.api-service.example/api/user/loginByMobileValidCode.POST", String.format(USER, 0L, true));
        answer("www.exam-service.example/app/user/setPassword.POST", SENT);
        LoginActivity login = loginFromTheMineTab();
        LoginHomeFragment home = shown(login, LoginHomeFragment.class);
        // The first click has no phone number and no consent, so validation must stop it before
        // any /api/user/ request goes out.
        click(home, R.id.tv_go_msg);
        assertNothingSent("/api/user/");

        this.<EditText>find(home, R.id.et_phone_num).setText("13812345678");
        this.<CheckBox>find(home, R.id.checkAgree).setChecked(true);
        // With a number entered and the agreement ticked, the same button sends the captcha and
        // moves to LoginMsgFragment.
        click(home, R.id.tv_go_msg);
        LoginMsgFragment msg = waitForFragment(login, LoginMsgFragment.class);
        // The captcha goes to a different host than the login request below, so each endpoint's
        // host is answered separately.
        assertSent("POST https://www.exam-app.example/api/user/sendCaptcha?product=shenlun -> 200");
        assertEquals("13812345678", this.<android.widget.TextView>find(msg, R.id.tvPhone).getText().toString());

        // LoginMsgFragment reuses the et_phone_num id for the code field.
        this.<EditText>find(msg, R.id.et_phone_num).setText("246810");
        click(msg, R.id.tv_go_msg);
        // LoginActivity finishes once the login succeeds, so by this point the token and the
        // stored user_name are set.
        waitFor(login::isFinishing);
        assertEquals("tok7", MyApplication.getUserToken());
        assertEquals("13812345678", SPUtil.get(login, "user_name", ""));
        assertSent("POST https://www.api-service.example/api/user/loginByMobileValidCode?product=shenlun -> 200");
        // The login request body carries appType=0.
        assertSent("appType=0");

        // newUser was true in the answer, so the set-password screen is the next activity started.
        SetPassActivity set = startNext(SetPassActivity.class);
        EditText pass = set.findViewById(R.id.et_set_login_password);
        // A 3-character password is rejected locally with a toast, and no setPassword request is
        // made.
        pass.setText("123");
        set.findViewById(R.id.btn_set_ok).performClick();
        assertTrue(ShadowToast.showedToast("密码长度必须为6-20位"));
        assertNothingSent("/app/user/setPassword");
        pass.setText("secret88");
        // Turning the looper lets the debounced button take a second click.
        ShadowLooper.idleMainLooper();
        set.findViewById(R.id.btn_set_ok).performClick();
        waitFor(set::isFinishing);
        // loginId=u7 in the URL is the userId taken from the login answer.
        assertSent("POST https://www.exam-service.example/app/user/setPassword?product=shenlun&loginId=u7");
    }

    @Test
    public void j03PasswordLoginAndResettingAForgottenPassword() throws Exception {
        // newUser false, so a password login ends without the set-password step.
        answer("www.api-service.example/api/user/login.POST", String.format(USER, 0L, false));
        answer("www.exam-service.example/api/user/getCaptchaToken.POST", TOKEN);
        answer("www.exam-service.example/api/user/sendCaptcha.POST", SENT);
        answer("www.exam-service.example/api/user/revisePassword.POST", SENT);
        LoginActivity login = loginFromTheMineTab();
        LoginHomeFragment home = shown(login, LoginHomeFragment.class);
        this.<EditText>find(home, R.id.et_phone_num).setText("13812345678");
        click(home, R.id.tv_go_psw);
        LoginPSWFragment psw = waitForFragment(login, LoginPSWFragment.class);
        // The number typed on the home fragment carries over to the password fragment; it is
        // compared with spaces removed.
        assertEquals("13812345678", this.<EditText>find(psw, R.id.et_phone_num).getText().toString().replace(" ", ""));

        click(psw, R.id.tv_go_pwd);
        ForgetPwdActivity forget = startNext(ForgetPwdActivity.class);
        // A 7-digit number fails the phone check, so no captcha request is sent.
        forget.<EditText>findViewById(R.id.et_login_phone).setText("2381234");
        forget.findViewById(R.id.tv_login_getCode).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        assertNothingSent("/api/user/");
        forget.<EditText>findViewById(R.id.et_login_phone).setText("13812345678");
        forget.findViewById(R.id.tv_login_getCode).performClick();
        waitFor(() -> ShadowToast.showedToast("发送验证码成功"));
        forget.<EditText>findViewById(R.id.et_login_checkCode).setText("135790");
        forget.<EditText>findViewById(R.id.et_login_password).setText("newpass1");
        forget.findViewById(R.id.tv_login_fwd).performClick();
        waitFor(forget::isFinishing);
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        assertSent("POST https://www.exam-service.example/api/user/revisePassword?product=shenlun -> 200");

        // A 5-character password fails the 6-20 length rule before any login request.
        this.<EditText>find(psw, R.id.et_phone_psw).setText("12345");
        this.<CheckBox>find(psw, R.id.checkAgree).setChecked(true);
        click(psw, R.id.tv_go_msg);
        assertTrue(ShadowToast.showedToast("密码长度必须为6-20位"));
        assertNothingSent("/api/user/login -> ");
        this.<EditText>find(psw, R.id.et_phone_psw).setText("newpass1");
        // Time passes after the rejected click so that the next click is accepted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(600);
        click(psw, R.id.tv_go_msg);
        waitFor(login::isFinishing);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("tok7", MyApplication.getUserToken());
        assertSent("POST https://www.api-service.example/api/user/login?product=shenlun -> 200");
    }

    /**
     * Real WeChat authorisation cannot complete here, so the test checks the consent gate and then
     * opens the bind screen directly.
     */
    @Test
    public void j04WeChatSignInAnswersNotDoneAndBindingAMobileLogsIn() throws Exception {
        answer("www.exam-portal.example/api/user/getCaptchaToken.POST", TOKEN);
        answer("www.exam-portal.example/api/user/sendCaptcha.POST", SENT);
        answer("www.exam-portal.example/api/user/bindWeChat.POST", String.format(USER, 0L, false));
        LoginActivity login = loginFromTheMineTab();
        LoginHomeFragment home = shown(login, LoginHomeFragment.class);
        // Without the agreement ticked, the WeChat button only shows the consent toast.
        click(home, R.id.iv_login_wx);
        assertTrue(ShadowToast.showedToast("请先阅读并同意协议"));
        this.<CheckBox>find(home, R.id.checkAgree).setChecked(true);
        click(home, R.id.iv_login_wx);
        ShadowLooper.idleMainLooper();
        // With consent, the login screen stays open and no /api/user/ request is made, because no
        // WeChat answer ever arrives.
        assertFalse(login.isFinishing());
        assertNothingSent("/api/user/");

        // what LoginActivity.threeLogin opens when the server knows no such WeChat user
        Intent bind = new Intent(login, BindMobileActivity.class).putExtra("userName", "wx user")
                .putExtra("userId", "union9").putExtra("type", Wechat.NAME);
        // setup() takes the activity through create, start and resume with the intent's userName,
        // userId and type extras.
        BindMobileActivity activity = Robolectric.buildActivity(BindMobileActivity.class, bind).setup().get();
        // A 7-digit number is rejected before any captcha request.
        activity.<EditText>findViewById(R.id.et_login_phone).setText("1381234");
        activity.findViewById(R.id.tv_login_getCode).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        assertNothingSent("/api/user/");
        activity.<EditText>findViewById(R.id.et_login_phone).setText("13812345678");
        activity.findViewById(R.id.tv_login_getCode).performClick();
        waitFor(() -> ShadowToast.showedToast("发送验证码成功"));
        activity.<EditText>findViewById(R.id.et_login_checkCode).setText("135790");
        activity.findViewById(R.id.tv_login_fwd).performClick();
        waitFor(activity::isFinishing);
        assertEquals("tok7", MyApplication.getUserToken());
        // Snapshot of the log taken while bindWeChat is its last request, so the lastIndexOf below
        // finds that request's body.
        String sent = requests();
        assertSent("POST https://www.exam-portal.example/api/user/bindWeChat?product=shenlun -> 200");
        // The 12 skipped characters are the length of "encryptJson="; the rest of the log is the
        // Base64 body, decoded to JSON.
        String json = new String(Base64.getDecoder().decode(sent.substring(sent.lastIndexOf("encryptJson=") + 12).trim()),
                StandardCharsets.UTF_8);
        // The JSON must carry the userId extra as unionid and the typed mobile, which shows that
        // the intent's extras reach the request.
        assertTrue(json, json.contains("\"unionid\":\"union9\"") && json.contains("\"mobile\":\"13812345678\""));
    }

    /**
     * A 40004 status on a request made by the Mine tab logs the user out and opens login in a new
     * task; logging in again restarts MainActivity.
     */
    @Test
    public void forcedLogoutOpensLoginAndLoggingInAgainRelaunchesTheTabs() throws Exception {
        logIn();
        // Stores -1 under xc_exam_type before MainActivity is built.
        SPUtil.put(RuntimeEnvironment.getApplication(), "xc_exam_type", -1);
        answer("www.exam-portal.example/practice/api/report/isExistLearningRepor.POST",
                "{\"status\":40004,\"message\":\"账号已在其他设备登录\"}");
        answer("www.api-service.example/api/user/login.POST", String.format(USER, 0L, false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_mine).performClick();
        waitFor(() -> ShadowToast.showedToast("账号已在其他设备登录"));
        // The forced logout leaves the token null, not the empty string that user() stores.
        assertEquals(null, MyApplication.getUserToken());
        assertFalse(MyApplication.isLogin());
        assertTrue(MyApplication.isRemoteLogin);
        Intent intent = nextStarted(LoginActivity.class);
        // The login is started from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        click(shown(login, LoginHomeFragment.class), R.id.tv_go_psw);
        LoginPSWFragment psw = waitForFragment(login, LoginPSWFragment.class);
        this.<EditText>find(psw, R.id.et_phone_num).setText("13812345678");
        this.<EditText>find(psw, R.id.et_phone_psw).setText("secret88");
        this.<CheckBox>find(psw, R.id.checkAgree).setChecked(true);
        click(psw, R.id.tv_go_msg);
        waitFor(login::isFinishing);
        assertEquals("tok7", MyApplication.getUserToken());
        // A successful login clears isRemoteLogin, and MainActivity is then relaunched as the next
        // started activity.
        assertFalse(MyApplication.isRemoteLogin);
        startNext(MainActivity.class);
    }

    @Test
    public void theGateOfAJavaMethodOpensLoginWhenLoggedOutAndRunsItWhenLoggedIn() throws Exception {
        // The logged-out half: the Mine tab's information row opens login; then, once logged in,
        // the same row opens MineInforActivity.
        loginFromTheMineTab();
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        find(shown(main, MineFragment.class), R.id.ll_mine_information).performClick();
        nextStarted(MineInforActivity.class);
    }

    @Test
    public void theGateOfAKotlinMethodOpensLoginWhenLoggedOutAndRunsItWhenLoggedIn() throws Exception {
        // the Home tab's answers of the start example: the 申论 banner brings the header with 申论测评 (ivEai)
        File start = new File("src/test/resources/start-data");
        // Copies the start-data tree into data, keeping relative paths, so the Home tab finds
        // answers for every request it makes; Files.copy fails if a target already exists.
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(start.toPath())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
                File to = new File(data, start.toPath().relativize(file).toString());
                to.getParentFile().mkdirs();
                Files.copy(file, to.toPath());
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        APPHomeFragment tab = shown(main, APPHomeFragment.class);
        // SLHomeFragment is a child of APPHomeFragment and is added after its data loads, so the
        // test polls the child fragment manager.
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SLHomeFragment));
        SLHomeFragment home = (SLHomeFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SLHomeFragment).findFirst().get();
        waitFor(() -> home.getView().findViewById(R.id.ivEai) != null);
        View evaluate = find(home, R.id.ivEai);
        // Clears earlier toasts so that showedToast only sees the result of this click.
        ShadowToast.reset();
        evaluate.performClick();
        assertTrue(ShadowToast.showedToast("请登录"));
        nextStarted(LoginActivity.class);
        logIn();
        // Time passes after the previous click before the same view is clicked again.
        Thread.sleep(600);
        evaluate.performClick();
        nextStarted(SLEvaluateActivity.class);
    }

    /** Logged out, the Mine tab's 个人资料 row (a method woven by hand) answers "请登录" and opens the login screens. */
    private LoginActivity loginFromTheMineTab() {
        assertFalse(MyApplication.isLogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        MineFragment mine = shown(main, MineFragment.class);
        ShadowToast.reset();
        find(mine, R.id.ll_mine_information).performClick();
        assertTrue(ShadowToast.showedToast("请登录"));
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(intent);
        } while (!LoginActivity.class.getName().equals(intent.getComponent().getClassName()));
        return start(LoginActivity.class, intent);
    }

    /**
     * Sets the logged-in state directly, from the USER answer with newUser false, without any
     * network request.
     */
    private static void logIn() {
        UserEntity user = JsonMananger.jsonToBean(String.format(USER, 0L, false), UserEntity.class);
        UserDataUtil.updateUserInfo(user);
        MyApplication.setUserToken("tok7");
        MyApplication.setUserLoginId("u7");
    }

    /**
     * The whole request log is the failure message, so a miss shows what was actually sent.
     */
    private void assertSent(String part) {
        assertTrue(requests(), requests().contains(part));
    }

    /** After the app had time to send it, no request whose log line holds the given text. */
    private void assertNothingSent(String part) throws InterruptedException {
        // Waiting first means a request the app would send is already logged before the absence
        // check.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(requests(), requests().contains(part));
    }

    /** A click as ButterKnife's debouncing listener lets it through: one per turn of the main looper. */
    private static void click(Fragment fragment, int id) {
        // Idling before and after makes the click land in its own looper turn and run its results.
        ShadowLooper.idleMainLooper();
        find(fragment, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(Fragment fragment, int id) {
        V view = fragment.getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Pending fragment transactions run before the search; the first visible fragment of the
        // type is returned, or the test fails.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type)
            throws InterruptedException {
        // Polls until a visible fragment of the type exists, then returns it through shown.
        waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isVisible()) {
                    return true;
                }
            }
            return false;
        });
        return shown(activity, type);
    }

    /**
     * Consumes the next started intent from the application's queue and fails unless it targets
     * the given activity.
     */
    private static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the activity from an intent that another screen started, after checking that the
     * intent targets that class.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
