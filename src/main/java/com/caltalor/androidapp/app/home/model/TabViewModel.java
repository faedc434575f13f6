/*
 * Keeps the selected tab index in LiveData, caching it as an int for plain reads.
 */
package com.caltalor.androidapp.app.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TabViewModel extends ViewModel {
    private MutableLiveData<Integer> data = new MutableLiveData<>();

    // Last known tab; returned unchanged when no value has been set yet
    private int currentTab = 0;

    /**
     * A null stored value makes intValue throw; the catch then leaves currentTab as it was.
     */
    public Integer getData() {
        try {
            currentTab = data.getValue().intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTab;
    }

    /**
     * Off the main thread setValue throws IllegalStateException, which is swallowed, leaving the
     * stored value unchanged.
     */
    public void setData(Integer value) {
        try {
            data.setValue(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
