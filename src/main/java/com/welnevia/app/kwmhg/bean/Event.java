/*
 * Carries a position index together with a selectPos array, so one object holds both an item's
 * place and its per-slot 0/1 display flags.
 */
package com.welnevia.app.kwmhg.bean;

public class Event {
    private int position;
    private Integer[] selectPos;//卡住对错结果是否显示的情况,0是默认值卡住结果不显示,1是显示点击结果

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

}
