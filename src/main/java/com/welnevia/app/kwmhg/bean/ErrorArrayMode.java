/*
 * Pairs a text string with a list of BugExam entries, so a group of wrong-answer entries travels
 * as one Serializable object. The list is stored and returned by reference, not copied.
 */
package com.welnevia.app.kwmhg.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorArrayMode implements Serializable {
    private List<BugExam> errorList;
    private String content;

    public ErrorArrayMode() {

    }

    public ErrorArrayMode(String content, List<BugExam> errorList) {
        this.content = content;
        this.errorList = errorList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<BugExam> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<BugExam> errorList) {
        this.errorList = errorList;
    }
}
