/*
 * Carries one wrong-answer-book entry: a question's text, options, analysis, reference answer,
 * note and four classification ints, plus the user's wrong answer and the time it was saved. It is
 * Serializable with a fixed serialVersionUID, so instances can be written to a stream and read
 * back, for example inside the list that ErrorArrayMode holds. Each field has a plain getter and
 * setter pair that stores or returns the value as is, with no checks.
 */
package com.welnevia.app.kwmhg.bean;

import java.io.Serializable;

public class BugExam implements Serializable {

    /**
     * Fixing this value lets previously serialized entries be read again after the class is
     * recompiled. Changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8940196742313994740L;
    /**
     * This is a boxed Long, so it can be null, which is how the no-argument constructor leaves it.
     * By contrast, hgid is a primitive and defaults to 0.
     */
    private Long id;//错题本的主键id

    private long hgid;//数据库的题目id
    private String content;
    private String option;
    private String analysis;
    private String reference_answer;
    private int kind;
    private int course;
    private String note;
    private int number_exercises;
    private int dense_volume_type;
    private String erroranswer;//用户的错误回答
    private String date;//题目的加入错题本的时间
    /**
     * Each new BugExam gets its own eight-slot array, with every slot starting at 0. setSelectPos
     * stores the caller's array itself, and getSelectPos hands out this same array, so writes
     * through either side are shared.
     */
    private Integer[] selectPos = new Integer[]{0,0,0,0,0,0,0,0};
    public BugExam() {

    }

    /**
     * selectPos keeps its zeroed default.
     */
    public BugExam(Long id,long hgid, String content, String option, String analysis, String reference_answer, int kind, int course, String note, int number_exercises, int dense_volume_type
    ,String erroranswer,String date) {
        this.id = id;
        this.hgid = hgid;
        this.content = content;
        this.option = option;
        this.analysis = analysis;
        this.reference_answer = reference_answer;
        this.kind = kind;
        this.course = course;
        this.note = note;
        this.number_exercises = number_exercises;
        this.dense_volume_type = dense_volume_type;
        this.erroranswer = erroranswer;
        this.date = date;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getHgid() {
        return hgid;
    }

    public void setHgid(long hgid) {
        this.hgid = hgid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getReference_answer() {
        return reference_answer;
    }

    public void setReference_answer(String reference_answer) {
        this.reference_answer = reference_answer;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getNumber_exercises() {
        return number_exercises;
    }

    public void setNumber_exercises(int number_exercises) {
        this.number_exercises = number_exercises;
    }

    public int getDense_volume_type() {
        return dense_volume_type;
    }

    public void setDense_volume_type(int dense_volume_type) {
        this.dense_volume_type = dense_volume_type;
    }

    public String getErroranswer() {
        return erroranswer;
    }

    public void setErroranswer(String erroranswer) {
        this.erroranswer = erroranswer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

}
