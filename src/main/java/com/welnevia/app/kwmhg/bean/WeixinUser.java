/*
 * Only getters: Gson sets the three fields by their JSON names, and a key absent from the answer
 * leaves its field null.
 */
package com.welnevia.app.kwmhg.bean;

/** WeChat user-info answer (Gson). */
public class WeixinUser {
    private String nickname;
    private String unionid;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
