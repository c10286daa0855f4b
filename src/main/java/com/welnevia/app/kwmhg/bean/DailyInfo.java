/*
 * Holds a nullable row key and one date string; the no-arg constructor leaves both null for
 * filling by setters.
 */
package com.welnevia.app.kwmhg.bean;

/**
 * One row per app start; day is "yyyy-MM-dd".
 */
public class DailyInfo {

    private Long id;
    private String day;

    public DailyInfo(Long id, String day) {
        this.id = id;
        this.day = day;
    }

    public DailyInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
