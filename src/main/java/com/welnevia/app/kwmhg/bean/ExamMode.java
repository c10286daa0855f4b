/*
 * Records one finished exam attempt: a display time string, the score, a course code, a Date and
 * the elapsed time in scends. Only the all-arguments constructor exists, so every field must be
 * supplied up front. The setters can later overwrite fields one at a time.
 */
package com.welnevia.app.kwmhg.bean;

import java.util.Date;

public class ExamMode {
    private String timeStr;
    private int gradeScore;
    private int course;
    /**
     * Date is mutable, and this object stores and returns the same Date instance. Changing the
     * Date elsewhere therefore also changes this record.
     */
    private Date date;
    private int scends;//用时

    public ExamMode(String timeStr, int gradeScore, int course, Date date, int scends) {
        this.timeStr = timeStr;
        this.gradeScore = gradeScore;
        this.course = course;
        this.date = date;
        this.scends = scends;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(int gradeScore) {
        this.gradeScore = gradeScore;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getScends() {
        return scends;
    }

    public void setScends(int scends) {
        this.scends = scends;
    }
}
