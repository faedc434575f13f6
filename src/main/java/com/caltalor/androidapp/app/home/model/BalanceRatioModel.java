/*
 * Wraps a map from String keys to lists of BalanceRatioListModel rows; getData returns null until
 * setData stores one.
 */
package com.caltalor.androidapp.app.home.model;

import java.util.List;
import java.util.Map;

public class BalanceRatioModel {
    private Map<String, List<BalanceRatioListModel>> data;

    public Map<String, List<BalanceRatioListModel>> getData() {
        return data;
    }

    public void setData(Map<String, List<BalanceRatioListModel>> data) {
        this.data = data;
    }
}
