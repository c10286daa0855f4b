package com.welnevia.app.kwmhg.bean;

/** Event: the user is logged out; kind 1 means the account logged in on another device. */
public class LogOutEvent {
    private boolean logOut;
    private int kind;

    public LogOutEvent(boolean logOut) {
        this.logOut = logOut;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public boolean isLogOut() {
        return logOut;
    }

    public int getKind() {
        return kind;
    }
}
