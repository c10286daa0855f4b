package com.welnevia.app.kwmhg.bean;

/** Server settings (Gson): free uses and whether the limit is on (1). */
public class SetInfo {
    private int times;
    private int isLimit;

    public int getTimes() {
        return times;
    }

    public int getIsLimit() {
        return isLimit;
    }
}
