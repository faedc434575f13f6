/*
 * A mutable holder for one overview tile, with plain getters and setters for its name, value and
 * position.
 */
package com.caltalor.androidapp.app.futures.model;

/**
 * One tile of the futures overview: its label, its value and its fixed position (0 to 3).
 */
public class OverviewModel {

    private String name;
    private double value;
    /**
     * The setter does not check the range.
     */
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
