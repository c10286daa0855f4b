/*
 * Pairs a notification text with an int pos. These start as null and 0 and change only through the
 * setters.
 */
package com.welnevia.app.kwmhg.bean;

public class Notification {
    private String notifStr;
    private int pos;

    public String getNotifStr() {
        return notifStr;
    }

    public void setNotifStr(String notifStr) {
        this.notifStr = notifStr;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
