package com.welnevia.app.kwmhg.constant;

/**
 * Server addresses. HOST (property app.server) and WX (property wx.server) are settings, so runs and
 * tests can point them at this machine's stand-in (stubs/server/AppServer).
 */
public class URL {
    public static String HOST = System.getProperty("app.server", "http://127.0.0.1:8089/");
    public static String WX = System.getProperty("wx.server", "https://api.weixin.qq.com/");

    public static String GET_VALIDATE_CODE = HOST + "api/captcha";
    public static String USER_REGISTER_URL = HOST + "api/user/register";
    public static String USER_LOGIN_URL = HOST + "api/user/login";
    public static String USER_FIND_PASSWORD_URL = HOST + "api/user/findPassword";
    public static String GET_USER_INFO = HOST + "api/user/info";
    public static String USER_LOGOUT_URL = HOST + "api/user/delete";
    public static String WX_LOGIN_URL = HOST + "api/user/wxLogin";
    public static String GET_SETTING_URL = HOST + "api/setting";
    public static String GET_USER_MGGLIST = HOST + "api/messages";
    public static String CREATE_WX_ORDER = HOST + "api/order/wx";
    public static String FEEDBACK_URL = HOST + "api/feedback";

    /** WeChat OAuth; PostUtil.get appends the query parameters. */
    public static String WX_ACCESS_TOKEN_URL = WX + "sns/oauth2/access_token";
    public static String WX_USER_INFO_URL = WX + "sns/userinfo";
}
