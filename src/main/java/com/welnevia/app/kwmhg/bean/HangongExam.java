/*
 * Holds one question's data: its text, option string, analysis, reference answer, a note, and four
 * ints for kind, course, exercise count and dense volume type. Unlike OperationExam and BugExam,
 * it keeps no answer-display state. It is not Serializable, so writing it with ObjectOutputStream
 * throws NotSerializableException.
 */
package com.welnevia.app.kwmhg.bean;

public class HangongExam {

    /**
     * This is a primitive long, so an object from the no-argument constructor has dg_id 0 rather
     * than null. That 0 cannot be told apart from a real id of zero.
     */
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
     * Assigns the ten values in order. The arguments are positional and several share a type, so
     * swapping kind and course, or content and note, compiles without error.
     */
    public HangongExam(long dg_id, String content, String option, String analysis, String reference_answer, int kind, int course, String note, int number_exercises, int dense_volume_type) {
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
    }

    /**
     * Leaves every String null and every number 0 until the setters fill them.
     */
    public HangongExam() {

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

}
