package com.welnevia.app.kwmhg.bean;

/** Event: size 0 = night mode switched to ifNight, otherwise the new font size in sp. */
public class ModifyMode {
    private int size;
    private boolean ifNight;

    public ModifyMode(int size, boolean ifNight) {
        this.size = size;
        this.ifNight = ifNight;
    }

    public int getSize() {
        return size;
    }

    public boolean isIfNight() {
        return ifNight;
    }
}
