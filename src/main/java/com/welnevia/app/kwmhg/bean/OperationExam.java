/*
 * Holds one question prepared for answering: the same question fields as HangongExam plus two
 * pieces of answer state, an eight-slot selectPos flag array and a list of SelectionInfo items. It
 * is Serializable, which also requires each SelectionInfo to be Serializable, and it is. The full
 * constructor takes the question fields and the selection list, while selectPos keeps its zeroed
 * default.
 */
package com.welnevia.app.kwmhg.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationExam implements Serializable {
    private long dg_id;
    private String content;
    private String option;
    private String analysis;
    private String reference_answer;
    private int kind;
    private int course;
    private String note;
    private int number_exercises;
    private int dense_volume_type;
    /**
     * Each instance gets a fresh array. setSelectPos replaces it with the caller's array and
     * getSelectPos returns the stored array itself, so a caller that changes slots changes this
     * object's state.
     */
    private Integer[] selectPos = new Integer[]{0,0,0,0,0,0,0,0};//卡住对错结果是否显示的情况,0是默认值卡住结果不显示,1是显示点击结果
    /**
     * Starts as an empty ArrayList, so the no-argument constructor never leaves it null. However,
     * the full constructor and setSelectionInfos store whatever list is given, including null.
     */
    private List<SelectionInfo> selectionInfos = new ArrayList<>();

    public OperationExam() {

    }

    /**
     * The list argument is kept by reference, so later additions to the caller's list also appear
     * here.
     */
    public OperationExam(long dg_id, String content, String option, String analysis, String reference_answer, int kind, int course, String note, int number_exercises, int dense_volume_type,List<SelectionInfo> selectionInfos) {
        this.dg_id = dg_id;
        this.content = content;
        this.option = option;
        this.analysis = analysis;
        this.reference_answer = reference_answer;
        this.kind = kind;
        this.course = course;
        this.note = note;
        this.number_exercises = number_exercises;
        this.dense_volume_type = dense_volume_type;
        this.selectPos = selectPos;
        this.selectionInfos = selectionInfos;
    }


    public long getDg_id() {
        return dg_id;
    }

    public void setDg_id(long dg_id) {
        this.dg_id = dg_id;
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

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    public void setSelectionInfos(List<SelectionInfo> selectionInfos) {
        this.selectionInfos = selectionInfos;
    }
}
