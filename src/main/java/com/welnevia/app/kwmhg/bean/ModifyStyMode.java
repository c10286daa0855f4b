package com.welnevia.app.kwmhg.bean;

/** Event: the answer (0) or study (1) mode chosen on the question screen. */
public class ModifyStyMode {
    private int pos;

    public ModifyStyMode(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
