/*
 * Finishes a WeChat login after the WeChat app returns with an auth result. onCreate passes the
 * launch intent to the shared IWXAPI, which calls back into onResp. On success, the auth code goes
 * through three chained async requests. First it is exchanged for an access token and openid, then
 * the WeChat profile is fetched, then that profile is posted to the app's own login endpoint. When
 * that endpoint returns status 1, the login state, profile, phone and token are saved to
 * preferences and a LoSucsInfo event is posted. Failure paths show a toast and close the activity
 * with no transition animation.
 */
package com.welnevia.app.kwmhg.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.bean.LoSucsInfo;
import com.welnevia.app.kwmhg.bean.User;
import com.welnevia.app.kwmhg.bean.WeixinToken;
import com.welnevia.app.kwmhg.bean.WeixinUser;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.MD5Utils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Not a visible screen: it lives only as long as it takes to handle one WeChat callback and its
 * follow-up requests, then finishes itself.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Taken from the application singleton rather than created here, so it shares whatever
     * registration the application did.
     */
    private IWXAPI msgApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        msgApi = MyApplication.getInstance().getWxApi();
        // handleIntent parses the extras WeChat put on the intent and calls onReq or onResp on
        // this activity synchronously.
        msgApi.handleIntent(getIntent(), this);
    }


    /**
     * Requests started from the WeChat side are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void onResp(BaseResp resp) {
        // Share responses also come back to this activity; they are closed here before the cast to
        // SendAuth.Resp below, which would fail for them.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 用户同意
                String code = ((SendAuth.Resp) resp).code;//即为所需的code
                // The code is single-use, so it goes straight into the token exchange.
                getAccessToken(code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                WXEntryActivity.this.finish();
                // Passing 0, 0 after finish removes the exit animation, so the user seems to stay
                // on the screen that started the login.
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                WXEntryActivity.this.finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                // 不支持
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                WXEntryActivity.this.finish();
                overridePendingTransition(0, 0);
                break;
            // Each non-OK code gets the same toast and close as the named cases above, so any new
            // error code also ends the login.
            default:
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                WXEntryActivity.this.finish();
                overridePendingTransition(0, 0);
                break;
        }
    }


    /**
     * First network step: a GET carrying the app id, app secret, auth code and grant_type
     * "authorization_code". Control continues in getUserInfo only from the success callback.
     */
    private void getAccessToken(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        final String url = URL.WX_ACCESS_TOKEN_URL;

        PostUtil.get(this, url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                WXEntryActivity.this.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                // Only access_token and openid are read from the token response, and both go to
                // the profile request.
                WeixinToken weixinToken = JsonUtils.getJson(response, WeixinToken.class);
                String accessToken = weixinToken.getAccess_token();
                String openId = weixinToken.getOpenid();
                getUserInfo(accessToken, openId);
            }
        });
    }

    /**
     * Second step: a GET with the token and openid that returns the WeChat profile. The parsed
     * WeixinUser is handed on to wxLogin.
     */
    private void getUserInfo(String accessToken, String openId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        String url = URL.WX_USER_INFO_URL;
        PostUtil.get(this, url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                WXEntryActivity.this.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                WeixinUser user = JsonUtils.getJson(response, WeixinUser.class);
                wxLogin(user);
            }
        });
    }

    /**
     * Last step: maps the WeChat profile onto the app's login form. The nickname goes in as
     * "habit", the unionid as "phone", the MD5 of the unionid as "password" and the avatar URL as
     * "userImg", with a fixed type of "10".
     */
    public void wxLogin(final WeixinUser mWeixinUser) {
        HashMap<String, String> params = new HashMap<>();
        params.put("habit", mWeixinUser.getNickname());
        params.put("phone", mWeixinUser.getUnionid());
        // The empty check runs after the first puts, but on an empty or null unionid it returns
        // before any request is sent.
        if (TextUtils.isEmpty(mWeixinUser.getUnionid())) {
            Toast.makeText(this, "登陆失败", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // The password is derived only from the unionid, so the same WeChat account sends the same
        // password on every login.
        params.put("password", MD5Utils.getMd5(mWeixinUser.getUnionid()));
        params.put("userImg", mWeixinUser.getHeadimgurl());
        params.put("type", "10");
        PostUtil.post(WXEntryActivity.this, URL.WX_LOGIN_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                WXEntryActivity.this.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                // Only a status of exactly 1 counts as success; any other value gets the "register
                // with an account" message.
                if (status == 1) {
                    SpUtils.saveLoginState(true, WXEntryActivity.this);
                    SpUtils.saveUserHead(mWeixinUser.getHeadimgurl(), WXEntryActivity.this);
                    SpUtils.saveNickName(mWeixinUser.getNickname(), WXEntryActivity.this);
                    // The user record sits in the response's data part rather than at the top
                    // level; its token and phone are what later calls rely on.
                    User userBean = JsonUtils.getJson(JsonUtils.getData(response), User.class);
                    String token = userBean.getToken();
                    SpUtils.savePhone(userBean.getPhone(), WXEntryActivity.this);
                    SpUtils.saveToken(token, WXEntryActivity.this);
                    SpUtils.saveOtherLogin(false, WXEntryActivity.this);
                    // Screens subscribed to LoSucsInfo learn of the login through this event,
                    // because this activity finishes without returning a result.
                    EventBus.getDefault().post(new LoSucsInfo(true));
                    Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    WXEntryActivity.this.finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(WXEntryActivity.this, "登录失败，请使用账号注册登录！", Toast.LENGTH_SHORT).show();
                    WXEntryActivity.this.finish();
                    overridePendingTransition(0, 0);

                }
            }
        }, WXEntryActivity.this);

    }
}
