/*
 * Robolectric tests of the account flows against the in-process server from AppHarness:
 * registration with a captcha, password reset, login outcomes, the mine tab, settings, feedback
 * and the logout forced by a login elsewhere. A ProxySelector installed for the class records the
 * URLs the JVM opens. From these, captchaForm learns the captcha uid the app requested, so the
 * server can supply the matching code.
 */
package com.welnevia.app.kwmhg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.*;

import com.welnevia.app.kwmhg.activity.*;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.utlis.MD5Utils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.KefuDialog;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.regex.Matcher;

import server.VipAccounts;

/** Jobs 15, 16, 18, 19, 23 (accounts, mine tab, settings, feedback); form checks and login status branches. */
public class AccountTest extends AppHarness {
    /** URLs the JVM connects to: the app loads the captcha image from captcha/<uid>.png. */
    private static final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    /**
     * Saved before watchUrls replaces the default and put back by unwatch, so later test classes
     * get the usual proxy choice.
     */
    private static ProxySelector old;
    /**
     * Captcha uid found by captchaForm; it stays null until the app has requested a captcha image.
     */
    private String uid;

    @BeforeClass
    public static void watchUrls() {
        old = ProxySelector.getDefault();
        // select is asked for connections that use the default selector, so recording here catches
        // the app's image request; NO_PROXY keeps those connections direct.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                seen.add(uri.toString());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    @AfterClass
    public static void unwatch() {
        ProxySelector.setDefault(old);
    }

    @Test // job 16: register with the captcha, log in, the mine tab shows the account
    public void registerLogInAndMineTab() {
        RegisterActivity r = captchaForm(RegisterActivity.class, null);
        // The code comes from the server for the uid the app loaded, so it passes the server's
        // captcha check.
        form(r, "13800000016", "weld16", "weld16", "swim", SERVER.captchaCode(uid));
        waitFor(r::isFinishing);
        // Opens the login screen that the finished register screen started, and logs in from it.
        MainActivity m = logIn(next(r, EnterActivity.class));
        assertEquals("13800000016", SpUtils.getPhone(m));
        assertFalse(SpUtils.getToken(m).isEmpty());
        tab(m, R.id.rb_my);
        assertEquals("账号：13800000016", text(m, R.id.tv_user_phone));
    }

    @Test // job 16: forgot password; the new one logs in, the old one no more
    public void forgotPassword() throws Exception {
        // The account is made directly on the server, so only the reset goes through the app.
        account("13800000116");
        EnterActivity e = open(EnterActivity.class, (Bundle) null);
        click(e, R.id.tv_forget_password);
        ForgetPasswordActivity f = captchaForm(ForgetPasswordActivity.class, nextIntent(e));
        form(f, "13800000116", "newpw2", "newpw2", HABIT, SERVER.captchaCode(uid));
        waitFor(f::isFinishing);
        logIn(next(f, EnterActivity.class));
        // login() still sends PW, the old password, and status 3 is the server's refusal of it.
        assertEquals(3, status(login("13800000116")));
    }

    // job 18: the mine tab takes VIP and expiry from the server; an expired VIP turns off; leaving the tab before
    // its answer cancels the call, which then delivers nothing
    @Test
    public void mineTabVip() throws Exception {
        MainActivity m = member("13800000018");
        // Waits for the first home answer, so the wait below can only be met by the second home
        // request.
        waitFor(() -> ((ViewFlipper) m.findViewById(R.id.vf_1)).getChildCount() > 0); // home's answer is in
        // The payment is recorded and both tabs send their requests before any reply, which fixes
        // the order in which the replies come back.
        synchronized (SERVER) { // the stand-in answers nothing while this is held
            VipAccounts.pay(SERVER, "13800000018", "2099-12-31");
            tab(m, R.id.rb_my);
            tab(m, R.id.rb_main);
        }
        // The new home tab asked after the mine tab, so the mine tab's answer came first.
        waitFor(() -> MyApplication.getDaoSession().getBuyMsgInfoDao().loadAll().stream()
                .anyMatch(b -> "138****0018".equals(b.getUserName())));
        // The mine tab's reply was dropped when the tab was left, so VIP stays off although the
        // server has the payment.
        assertFalse(SpUtils.getVip(m));
        tab(m, R.id.rb_my);
        waitFor(() -> SpUtils.getVip(m));
        assertEquals("2099-12-31", SpUtils.getOutOfTime(m));
        assertEquals("2099-12-31", text(m, R.id.tv_vip_time));
        // A past expiry date makes the next mine-tab reply turn VIP off, clear the stored expiry
        // and show the expiry toast.
        VipAccounts.pay(SERVER, "13800000018", "2000-01-01");
        tab(m, R.id.rb_main);
        tab(m, R.id.rb_my);
        waitFor(() -> !SpUtils.getVip(m));
        assertEquals("", SpUtils.getOutOfTime(m));
        assertEquals(msg("vip_ouofdate"), ShadowToast.getTextOfLatestToast());
    }

    @Test // job 18: reset of the course's records, save-wrong setting, customer service, rate, feedback link
    public void mineTabRecordsSettingAndLinks() {
        MainActivity m = open(MainActivity.class, (Bundle) null);
        BugExamDao bugs = MyApplication.getDaoSession().getBugExamDao();
        // Courses 20 and 21 each get a note on their first question, a wrong-answer row and a
        // grade, so the reset's reach can be checked course by course.
        for (int course = 20; course <= 21; course++) {
            HangongExam q = first(course);
            q.setNote("note");
            MyApplication.getDaoSession().getHangongExamDao().update(q);
            BugExam b = new BugExam();
            b.setHgid(q.getDg_id());
            b.setCourse(course);
            bugs.insert(b);
            SpUtils.saveGrade(90, m, course, 60);
        }
        tab(m, R.id.rb_my);
        click(m, R.id.mine_czztjl);
        tapDialog(R.id.dialog_right);
        for (int course = 20; course <= 21; course++) {
            // kept is 0 for course 20, whose data the reset must clear, and 1 for course 21, whose
            // note, grade and wrong-answer row must remain.
            int kept = course - 20; // course 20 is the current one
            assertEquals(kept == 1, first(course).getNote() != null);
            assertEquals(kept, SpUtils.getGrade(m, course).size());
            assertEquals(kept, bugs.queryBuilder().where(BugExamDao.Properties.Course.eq(course)).count());
        }
        click(m, R.id.mine_save_error);
        // The left button turns off saving wrong answers; leaving the tab and coming back checks
        // that the tab reads the setting again.
        tapDialog(R.id.dialog_left);
        assertFalse(SpUtils.getIsSaveBug(m));
        tab(m, R.id.rb_main);
        tab(m, R.id.rb_my);
        assertEquals("否", text(m, R.id.tv_save_error));

        click(m, R.id.mine_kefu);
        KefuDialog kefu = (KefuDialog) ShadowDialog.getLatestDialog();
        tapDialog(R.id.dialog_left);
        assertFalse(kefu.isShowing());
        click(m, R.id.mine_kefu);
        tapDialog(R.id.dialog_right); // no QQ here
        // The right button cannot open the contact app here, so it shows a toast and still closes
        // the dialog.
        assertEquals("需要QQ才能联系", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(m, R.id.mine_prase);
        Intent rate = nextIntent(m);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.welnevia.app.kwmhg", rate.getDataString());
        click(m, R.id.mine_bzyfk);
        assertEquals(ProbomActivity.class.getName(), nextIntent(m).getComponent().getClassName());
    }

    @Test // job 19: settings — clear cache, modify password entry, log out, delete the account on the server
    public void settingsScreen() throws Exception {
        MainActivity m = member("13800000019");
        SetActivity s = settings(m);
        click(s, R.id.rl_cleangin);
        // Moves the main looper's clock on by 1.3 s, so tasks posted with a delay up to that run,
        // including the one that shows the cache toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(msg("clean_success"), ShadowToast.getTextOfLatestToast());
        click(s, R.id.rl_modify);
        ForgetPasswordActivity f = next(s, ForgetPasswordActivity.class);
        // The password screen opened from settings gets the logged-in phone, and the field cannot
        // be edited.
        assertEquals("13800000019", text(f, R.id.editText_reg_tel));
        assertFalse(f.findViewById(R.id.editText_reg_tel).isFocusable());

        click(s = settings(m), R.id.rl_logout);
        tapDialog(R.id.dialog_right);
        assertFalse(SpUtils.getLoginState(m));
        assertTrue(s.isFinishing());

        MainActivity m2 = logIn("13800000019");
        click(settings(m2), R.id.rl_out);
        tapDialog(R.id.dialog_right);
        waitFor(() -> !SpUtils.getLoginState(m2));
        // Status 2 on a later login shows that the server no longer knows the phone.
        assertEquals(2, status(login("13800000019")));
    }

    @Test // job 15: a question's error button opens feedback on it; empty text refused, text stored, screen closes
    public void feedbackFromQuestion() {
        MainActivity m = open(MainActivity.class, (Bundle) null);
        click(m, R.id.index_sxlx);
        PracticeActivity p = next(m, PracticeActivity.class);
        click(p, R.id.tv_error);
        Intent i = nextIntent(p);
        // The expected feedback id is the first course-20 question's dg_id followed by a fixed
        // suffix.
        String id = first(20).getDg_id() + "hgzs";
        assertEquals(1, i.getIntExtra("type", 0));
        // Opened from the captured intent, so the screen gets the extras the practice screen set.
        ProbomActivity f = open(ProbomActivity.class, i);
        int n = SERVER.feedback().size();
        click(f, R.id.tv_send);
        // Empty text only shows a toast: the screen stays open, and the count check below shows
        // that nothing was sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.et_feedback)).setText("答案有误");
        click(f, R.id.tv_send);
        waitFor(f::isFinishing);
        assertEquals(n + 1, SERVER.feedback().size());
        assertEquals("答案有误", SERVER.feedback().get(n).get("content"));
        assertEquals(id, SERVER.feedback().get(n).get("id"));
    }

    @Test // job 23: a login on another device; the next call logs this one out and the login screen warns
    public void loggedOutElsewhere() throws Exception {
        MainActivity m = member("13800000023");
        // Logs the same phone in directly on the server, as a second device would; status 1 is
        // success.
        assertEquals(1, status(login("13800000023")));
        tab(m, R.id.rb_my);
        waitFor(() -> SpUtils.getOtherLogin(m));
        assertFalse(SpUtils.getLoginState(m));
        assertEquals("", SpUtils.getPhone(m));
        assertEquals("该账号在另一台设备登录，需要重新登录！", ShadowToast.getTextOfLatestToast());
        click(m, R.id.rl_user);
        // Tapping the user row offers a login, and the right button opens the login screen, which
        // shows the token warning.
        tapDialog(R.id.dialog_right);
        next(m, EnterActivity.class);
        assertEquals(msg("login_token_error"), ShadowToast.getTextOfLatestToast());
    }

    @Test // rule: each check of the login, register and password forms gives its screen's message
    public void formChecks() {
        EnterActivity e = open(EnterActivity.class, (Bundle) null);
        click(e, R.id.btn_login);
        // Login is refused while the terms box is unticked, whatever the fields hold.
        assertEquals("请详细阅读并同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        click(e, R.id.ch_protocal);
        // Each row holds a phone, a password and the name of the expected string resource.
        String[][] login = {{"", "x", "reg_phone_num_error"}, {"1380000", "x", "reg_phone_account_error"},
                {"12800000000", "x", "reg_phone_account_error"}, {"13800000000", "", "validate_error_passwordempty"}};
        for (String[] c : login) {
            ((EditText) e.findViewById(R.id.et_phone)).setText(c[0]);
            ((EditText) e.findViewById(R.id.et_pwd)).setText(c[1]);
            click(e, R.id.btn_login);
            assertEquals(c[0], msg(c[2]), ShadowToast.getTextOfLatestToast());
        }
        String p = "13800000000", two = "输入两次密码不一致，请重新输入";
        // Columns: phone, password, confirmation, habit, then the expected message for the
        // register screen and for the password screen; msg() passes literal texts through.
        String[][] cases = {{"", "", "", "", "reg_phone_num_error", "login_input_phone"},
                {"2380000000", "", "", "", "reg_phone_account_error", "login_phone_error"},
                {p, "", "", "", "validate_error_passwordempty", "login_input_pwd"},
                {p, "abcdef", "", "", "确认密码不能为空", "确认密码不能为空"}, {p, "abcdef", "abcdeg", "", two, two},
                {p, "abcde", "abcde", "", "reg_password_length_error", "reg_password_tips"},
                {p, "abcdef", "abcdef", "", "reg_password_sport_error", "reg_habit_error"},
                {p, "abcdef", "abcdef", "swim", "reg_password_verification_error", "reg_verification_error"}};
        Activity r = open(RegisterActivity.class, (Bundle) null), f = open(ForgetPasswordActivity.class, (Bundle) null);
        for (String[] c : cases) {
            // The captcha code is always empty, so the last row fails at the captcha check.
            form(r, c[0], c[1], c[2], c[3], "");
            assertEquals(Arrays.toString(c), msg(c[4]), ShadowToast.getTextOfLatestToast());
            form(f, c[0], c[1], c[2], c[3], "");
            assertEquals(Arrays.toString(c), msg(c[5]), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    @Test // rule: unregistered phone offers registration with that phone; a wrong password shows the server's word
    public void loginStatusBranches() throws Exception {
        // The phone is registered only later in this test, so this first login takes the
        // unregistered branch.
        EnterActivity e = enter("13800000099");
        click(e, R.id.ch_protocal);
        click(e, R.id.btn_login);
        // Waits until the server's reply has put up a dialog that has a message view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg) != null);
        assertEquals(msg("login_phone_no_reg"), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
        tapDialog(R.id.dialog_right);
        Intent reg = nextIntent(e);
        assertEquals(RegisterActivity.class.getName(), reg.getComponent().getClassName());
        assertEquals("13800000099", reg.getStringExtra("tel"));

        // With the phone now registered, the same screen's next login reaches the password check.
        account("13800000099");
        ((EditText) e.findViewById(R.id.et_pwd)).setText("wrong1");
        click(e, R.id.btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtils.getLoginState(e));
    }

    /** Opens a captcha screen, waits for its image to show, and keeps the uid the image was loaded under. */
    private <T extends Activity> T captchaForm(Class<T> type, Intent intent) {
        seen.clear();
        T a = intent == null ? open(type, (Bundle) null) : open(type, intent);
        waitFor(() -> {
            for (String u : new ArrayList<>(seen)) {
                // Matches paths ending in /captcha/<word characters>.png; if several URLs match,
                // the last one wins.
                Matcher mt = java.util.regex.Pattern.compile("/captcha/(\\w+)\\.png$").matcher(u);
                if (mt.find()) uid = mt.group(1);
            }
            // Both are needed, because the URL can be seen before the image is set on the view.
            return uid != null && ((ImageView) a.findViewById(R.id.iv_reg)).getDrawable() != null;
        });
        return a;
    }

    /** Fills the register / password form (one layout) and submits it. */
    private static void form(Activity a, String phone, String pwd, String again, String habit, String code) {
        // ids and values are parallel: field i receives values[i] before the submit button is
        // tapped.
        int[] ids = {R.id.editText_reg_tel, R.id.editText_reg_password, R.id.editText_re_password, R.id.editText_reg_habit, R.id.et_reg};
        String[] values = {phone, pwd, again, habit, code};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        click(a, R.id.btn_click);
    }

    private static MainActivity member(String phone) throws Exception {
        account(phone);
        return logIn(phone);
    }

    private static MainActivity logIn(String phone) {
        return logIn(enter(phone));
    }

    /** The login screen filled with the phone and PW. */
    private static EnterActivity enter(String phone) {
        Bundle b = new Bundle();
        b.putString("phone", phone);
        b.putString("password", PW);
        return open(EnterActivity.class, b);
    }

    /** Accepts the terms, taps login, and opens the home screen it starts. */
    private static MainActivity logIn(EnterActivity e) {
        click(e, R.id.ch_protocal);
        click(e, R.id.btn_login);
        // Success is read from the stored login state, and the login screen must then be
        // finishing.
        waitFor(() -> SpUtils.getLoginState(e));
        assertTrue(e.isFinishing());
        return next(e, MainActivity.class);
    }

    private static SetActivity settings(MainActivity m) {
        tab(m, R.id.rb_my);
        click(m, R.id.index_set);
        return next(m, SetActivity.class);
    }

    private static HangongExam first(int course) {
        return MyApplication.getDaoSession().getHangongExamDao().queryBuilder()
                .where(HangongExamDao.Properties.Course.eq(course)).limit(1).list().get(0);
    }

    /** A string resource by name, or the text itself when it names none. */
    private static String msg(String name) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        int id = c.getResources().getIdentifier(name, "string", c.getPackageName());
        // getIdentifier returns 0 for an unknown name, so literal expected texts pass through
        // unchanged.
        return id == 0 ? name : c.getString(id);
    }

    /** A phone login straight on the server, as another device makes it. */
    private static String login(String phone) throws IOException {
        // Sends the MD5 of PW, as account() did when it registered the password.
        return http("api/user/login", "phone", phone, "password", MD5Utils.getMd5(PW));
    }
}
