package com.welnevia.app.kwmhg.bean;

/** Event: WeChat pay result, 1 = paid. */
public class PayWin {
    private int isWin;

    public PayWin(int isWin) {
        this.isWin = isWin;
    }

    public int getIsWin() {
        return isWin;
    }
}
