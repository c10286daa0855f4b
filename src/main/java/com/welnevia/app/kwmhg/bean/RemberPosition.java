/*
 * Holds a nullable row key and three ints; with the no-arg constructor the ints start at 0 and id
 * at null until setters run.
 */
package com.welnevia.app.kwmhg.bean;

/**
 * Last page seen in sequential practice, one row per course (level) and question kind (type).
 */
public class RemberPosition {

    /**
     * Boxed so a row not yet saved can carry no key.
     */
    private Long id;
    private int level;
    private int type;
    private int position;

    public RemberPosition(Long id, int level, int type, int position) {
        this.id = id;
        this.level = level;
        this.type = type;
        this.position = position;
    }

    public RemberPosition() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
