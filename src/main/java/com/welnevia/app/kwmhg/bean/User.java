/*
 * Holds a user's phone, token, an isPay membership flag, a habit string, an expiry string and
 * vipTime. Getters exist for phone, token, isPay and outOfDate, and there are no setters.
 */
package com.welnevia.app.kwmhg.bean;

public class User {
    private String phone;
    private String token;
    private int isPay;//isPay = 1 是VIP会员
    private String habit;//习惯弹窗是否显示的判断
    private String outOfDate;
    private String vipTime;

    public String getOutOfDate() {
        return outOfDate;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getIsPay() {
        return isPay;
    }
}
