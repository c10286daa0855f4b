/*
 * Gson fills the fields by name, so they keep the JSON's snake_case keys.
 */
package com.welnevia.app.kwmhg.bean;

/** WeChat OAuth access-token answer (Gson). */
public class WeixinToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
