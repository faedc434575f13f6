/*
 * A mutable name and selection flag for one entry of a filter list; the flag starts false, so a
 * new entry is unselected.
 */
package com.caltalor.androidapp.app.history.model;

/**
 * One instrument in the filter list; state is true when it is selected.
 */
public class HistorySelectModel {
    private String name;
    private boolean state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
