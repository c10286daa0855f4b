/*
 * Carries one favourited question: the question text, options, analysis, reference answer, note
 * and four classification ints, plus the time it was saved. Its layout matches BugExam, except
 * that it has a single primitive id instead of a Long key and an hgid, and no wrong answer. It is
 * Serializable with its own fixed serialVersionUID. The eight-slot selectPos array gives it the
 * same per-slot display flags as the other question beans.
 */
package com.welnevia.app.kwmhg.bean;

import java.io.Serializable;

public class ShouChangExam implements Serializable {

    /**
     * Changing this value makes previously serialized ShouChangExam objects fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -8440196742313994740L;
    /**
     * This is a primitive long, so an object from the no-argument constructor has id 0 rather than
     * null.
     */
    private long id;//收藏id
    private String content;
    private String option;
    private String analysis;
    private String reference_answer;
    private int kind;
    private int course;
    private String note;
    private int number_exercises;
    private int dense_volume_type;
    private String date;//收藏的时间
    /**
     * The full constructor does not set this, so every new object begins with all eight slots at
     * 0. setSelectPos swaps in the caller's array by reference.
     */
    private Integer[] selectPos = new Integer[]{0,0,0,0,0,0,0,0};

    public ShouChangExam() {

    }

    /**
     * Takes eleven positional values. kind, course, number_exercises and dense_volume_type are
     * adjacent ints, so a swapped argument compiles without error.
     */
    public ShouChangExam(long id, String content, String option, String analysis, String reference_answer, int kind, int course, String note, int number_exercises, int dense_volume_type,String date) {
        this.id = id;
        this.content = content;
        this.option = option;
        this.analysis = analysis;
        this.reference_answer = reference_answer;
        this.kind = kind;
        this.course = course;
        this.note = note;
        this.number_exercises = number_exercises;
        this.dense_volume_type = dense_volume_type;
        this.date = date;

    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
