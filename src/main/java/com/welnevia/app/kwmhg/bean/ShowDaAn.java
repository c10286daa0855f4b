package com.welnevia.app.kwmhg.bean;

/** Event: show the answer of the question with this id. */
public class ShowDaAn {
    private long id;
    private boolean show;

    public ShowDaAn(long id, boolean show) {
        this.id = id;
        this.show = show;
    }

    public long getId() {
        return id;
    }
}
