/*
 * Describes one answer choice as shown: its selection text, an image status int, a mode int and a
 * font-size flag. The constructor sets the first three. isSettingFontSize starts false and changes
 * only through setSettingFontSize.
 */
package com.welnevia.app.kwmhg.bean;

import java.io.Serializable;

public class SelectionInfo implements Serializable {
    private String selection;
    private int imgStatus;
    private int mode;
    /**
     * The accessors follow the boolean naming pattern isSettingFontSize and setSettingFontSize,
     * which bean tools map to a property named settingFontSize.
     */
    private boolean isSettingFontSize;//用于点击动态选择题目后字体修改

    public SelectionInfo(String selection, int imgStatus, int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isSettingFontSize() {
        return isSettingFontSize;
    }

    public void setSettingFontSize(boolean settingFontSize) {
        isSettingFontSize = settingFontSize;
    }
}
