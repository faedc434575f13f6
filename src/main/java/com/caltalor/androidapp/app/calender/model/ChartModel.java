/*
 * Describes one named chart series as a list of numeric values and a separate list of date labels.
 */
package com.caltalor.androidapp.app.calender.model;

import java.util.List;

public class ChartModel {
    /**
     * Pairing value and date entries by index relies on both lists having the same length.
     */
    private List<Number> value;
    private List<String> date;
    private String name;

    public List<String> getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public List<Number> getValue() {
        return value;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(List<Number> value) {
        this.value = value;
    }
}
