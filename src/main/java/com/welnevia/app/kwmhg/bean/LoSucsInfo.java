package com.welnevia.app.kwmhg.bean;

/** Event: a login finished (win = succeeded). */
public class LoSucsInfo {
    private boolean win;

    public LoSucsInfo(boolean win) {
        this.win = win;
    }

    public boolean isWin() {
        return win;
    }
}
