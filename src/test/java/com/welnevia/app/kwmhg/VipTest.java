package com.welnevia.app.kwmhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.welnevia.app.kwmhg.activity.MainActivity;
import com.welnevia.app.kwmhg.activity.PayActivity;
import com.welnevia.app.kwmhg.activity.PracticeActivity;
import com.welnevia.app.kwmhg.activity.SecretActivity;
import com.welnevia.app.kwmhg.adapter.MyFragmentAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.utlis.PayUtils;
import com.welnevia.app.kwmhg.utlis.RSAUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.welnevia.app.kwmhg.wxapi.WXEntryActivity;
import com.welnevia.app.kwmhg.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;

import server.VipAccounts;
import wechat.WeChatApp;

/** Jobs 17 (WeChat login), 20 (VIP purchase), 8 (secret papers), 22 (free-use limit); the limit before the settings, RSA order. */
public class VipTest extends AppHarness {
    private static final Bundle NONE = null;

    @Test
    public void weChatLoginFromMineTab_cancelFailsThenCodeLogsInWithNicknameAndHead() {
        List<BaseReq> sent = recordWxApi();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        tab(main, R.id.rb_my);
        main.findViewById(R.id.rl_user).performClick();
        tapLogin(R.id.dialog_left);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        home.pause(); // WeChat is in front

        WXEntryActivity cancelled = weChat(WXEntryActivity.class, WeChatApp::cancelLogin);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertFalse(SpUtils.getLoginState(app()));
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp(); // a share's answer only closes the screen
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(weChat(WXEntryActivity.class, c -> reply(c, "WXEntryActivity", shared)).isFinishing());
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().noneMatch(l -> l.msg.startsWith("handleIntent fail")));
        assertFalse(SpUtils.getLoginState(app()));

        weChatLogin("vt17");
        assertEquals("微信用户vt17", SpUtils.getNickName(app()));
        assertEquals("UNION_vt17", SpUtils.getPhone(app()));
        assertTrue(SpUtils.getUserHead(app()).matches("http://127\\.0\\.0\\.1:\\d+/sns/head/-?\\d+\\.png"));
        home.resume();
        idle();
        assertEquals("微信用户vt17", text(main, R.id.tv_user_phone));
    }

    @Test
    public void payScreenSwitchesPlans_orderAnsweredUnpaid_cancelAndFailKeepVipOff_paidShowsVip() {
        PayActivity pay = open(PayActivity.class, NONE);
        assertEquals("58.0元", text(pay, R.id.tv_money));
        click(pay, R.id.ll_ygy);
        assertEquals("38.0元", text(pay, R.id.tv_money));
        click(pay, R.id.ll_yn);
        assertEquals("88.0元", text(pay, R.id.tv_money));
        assertTrue(shown(pay, R.id.img_choose_yn) && !shown(pay, R.id.img_choose_lgy));
        click(pay, R.id.tv_pay);
        waitFor(() -> "获取订单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtils.getVip(app()));

        WXPayEntryActivity result = weChat(WXPayEntryActivity.class, WeChatApp::cancelPay);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        weChat(WXPayEntryActivity.class, WeChatApp::failPay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.getVip(app()));
        assertFalse(pay.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        result = weChat(WXPayEntryActivity.class, c -> reply(c, "WXPayEntryActivity", paid));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(result, R.id.rl_vip));
        assertTrue(SpUtils.getVip(app()));
        assertTrue(pay.isFinishing());
        PayActivity vip = open(PayActivity.class, NONE);
        assertTrue(shown(vip, R.id.rl_vip) && !shown(vip, R.id.rl_pay));
        assertEquals("VIP", text(vip, R.id.title_texts));
    }

    @Test
    public void secretPapers_loginDialogThenPayScreenThenVipOpensTheVolume() {
        SecretActivity secret = open(SecretActivity.class, NONE);
        click(secret, R.id.rl_secret1);
        tapLogin(R.id.dialog_left);
        weChatLogin("vt8");
        click(secret, R.id.rl_secret1);
        assertTrue(shown(next(secret, PayActivity.class), R.id.rl_pay));

        VipAccounts.pay(SERVER, "UNION_vt8", "2099-12-31");
        MainActivity main = open(MainActivity.class, NONE);
        tab(main, R.id.rb_my);
        waitFor(() -> SpUtils.getVip(app()));
        assertEquals("2099-12-31", text(main, R.id.tv_vip_time));

        click(secret, R.id.rl_secret1); // course 20: paper 1 is volume 9
        Intent intent = nextIntent(secret);
        assertEquals(6, intent.getIntExtra("type", 0));
        assertEquals(9, intent.getIntExtra("num", 0));
        List<OperationExam> paper = questions(open(PracticeActivity.class, intent));
        int judgesOfVolume = 0;
        for (OperationExam q : paper) {
            assertEquals(20, q.getCourse());
            if (q.getKind() == 1) assertEquals(9, q.getDense_volume_type());
            else if (q.getDense_volume_type() == 9) judgesOfVolume++;
            else assertEquals(0, q.getDense_volume_type()); // judges topped up from the general pool
        }
        assertEquals(6, judgesOfVolume);
        assertEquals(60, paper.size());
    }

    @Test
    public void limitFromSettings_dialogClosesOrLeadsToLoginThenVipScreen() {
        SERVER.setTimes(1);
        open(MainActivity.class, NONE);
        waitFor(() -> SpUtils.getLimitTimes(app()) == 1);
        PracticeActivity practice = open(PracticeActivity.class, sequential());
        click(practice, R.id.tv_answer);
        assertNull(limitDialog());
        click(practice, R.id.tv_answer);
        limitDialog().findViewById(R.id.dialog_right).performClick();
        tapLogin(R.id.dialog_left);
        weChatLogin("vt22");

        practice = open(PracticeActivity.class, sequential()); // the spent limit stops it at once
        limitDialog().findViewById(R.id.dialog_right).performClick();
        idle();
        next(practice, PayActivity.class);
        practice = open(PracticeActivity.class, sequential());
        Dialog d = limitDialog();
        d.findViewById(R.id.dialog_left).performClick();
        assertFalse(d.isShowing());
        assertTrue(practice.isFinishing());
    }

    @Test
    public void limitHoldsBeforeTheSettingsArrive_firstUseRefused_oneDialogAtATime() {
        Dialog first;
        synchronized (SERVER) { // the stand-in answers nothing while this is held
            MainActivity main = open(MainActivity.class, NONE);
            click(main, R.id.index_sxlx);
            PracticeActivity practice = next(main, PracticeActivity.class);
            first = limitDialog();
            click(practice, R.id.tv_answer);
        }
        assertFalse(first.isShowing());
        assertNotNull(limitDialog());
        assertEquals(0, SpUtils.getUsedTimes(app()));
    }

    @Test
    public void rsaOrderDecryptsBlockByBlock_andPayUtilsSendsItAsPayReq() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String order = "{\"appid\":\"wx1\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx2024\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1700000000\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}";
        byte[] plain = order.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPublic());
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream(); // 117 plain bytes a block
        for (int i = 0; i < plain.length; i += 117) encrypted.write(cipher.doFinal(plain, i, Math.min(117, plain.length - i)));
        assertEquals(2 * 128, encrypted.size());
        String decrypted = new String(RSAUtils.decryptByPrivateKey2(encrypted.toByteArray(),
                Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded())), StandardCharsets.UTF_8);
        assertEquals(order, decrypted);

        List<BaseReq> sent = recordWxApi();
        PayUtils.weiXinPay(open(PayActivity.class, NONE), decrypted);
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wx1 1900000109 wx2024 Sign=WXPay 5K8264ILTKCH16CQ 1700000000 C380BEC2BFD727A4B6845133519F3AD6", String.join(" ",
                req.appId, req.partnerId, req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign));
    }

    @After
    public void defaultTimes() {
        SERVER.setTimes(10); // the server stand-in outlives the test
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Records what the app sends through its WeChat API; every call still reaches the SDK. */
    private static List<BaseReq> recordWxApi() {
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI real = MyApplication.getInstance().getWxApi();
        MyApplication.getInstance().setMsgApi((IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.invoke(real, args);
                }));
        return sent;
    }

    /** What the WeChat app sends back, opened as the wxapi screen it starts. */
    private static <T extends Activity> T weChat(Class<T> type, Predicate<Context> send) {
        shadowOf(app()).clearNextStartedActivities();
        assertTrue(send.test(app()));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The WeChat app agrees to the login with this code; ends logged in. */
    private static void weChatLogin(String code) {
        weChat(WXEntryActivity.class, c -> WeChatApp.login(c, code));
        waitFor(() -> SpUtils.getLoginState(app()));
    }

    /** A tap on the login dialog's button, which closes it. */
    private static void tapLogin(int button) {
        Dialog d = tapDialog(button);
        assertTrue(d instanceof LoginDialog && !d.isShowing());
    }

    /** The WeChat app answers the wxapi screen through the SDK's channel; only test code reports a payment paid. */
    private static boolean reply(Context context, String entryActivity, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi." + entryActivity;
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }

    /** The limit's dialog if it is showing. */
    private static Dialog limitDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_msg);
        return msg != null && msg.getText().toString().startsWith("免费练习次数已用完") ? d : null;
    }

    private static Bundle sequential() {
        Bundle b = new Bundle();
        b.putString("title", "顺序练习");
        b.putInt("type", 3);
        b.putInt("type_item", 3);
        return b;
    }

    private static List<OperationExam> questions(PracticeActivity practice) {
        ViewPager pager = practice.findViewById(R.id.my_view_page);
        List<OperationExam> list = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            list.add(exam(((MyFragmentAdapter) pager.getAdapter()).getItem(i)));
        }
        return list;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
