/*
 * Three strings with getters and setters and only the default constructor, so each field stays
 * null until set.
 */
package com.welnevia.app.kwmhg.bean;

/** One daily-practice row of the home tab. */
public class TrematicInfo {
    private String title;
    private String nandu;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNandu() {
        return nandu;
    }

    public void setNandu(String nandu) {
        this.nandu = nandu;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
