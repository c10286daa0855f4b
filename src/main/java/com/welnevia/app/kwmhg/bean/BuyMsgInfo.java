/*
 * Plain data holder that can be filled by setters after the no-arg constructor, or all at once
 * through the four-argument one; the no-arg path leaves every field null.
 */
package com.welnevia.app.kwmhg.bean;

/**
 * A purchase message from the server's list (JSON keys userName, timeStr, userImg), cached
 * locally under its own id.
 */
public class BuyMsgInfo {

    /**
     * Boxed Long so a message can exist without a local key, as the no-arg constructor leaves it.
     */
    private Long id;
    private String userName;
    private String timeStr;
    private String userImg;

    public BuyMsgInfo(Long id, String userName, String timeStr, String userImg) {
        this.id = id;
        this.userName = userName;
        this.timeStr = timeStr;
        this.userImg = userImg;
    }

    public BuyMsgInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
