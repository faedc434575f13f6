/*
 * Pairs an instrument id string with a double USD profit on top of ApiResponse. The id is null and
 * the profit 0 until set, and both are returned unchanged.
 */
package com.caltalor.androidapp.app.history.model;

import app.net.rx.ApiResponse;

public class FeeInstrumentIdModel extends ApiResponse {

    private String instrumentId;

    private double profitUsd;

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public double getProfitUsd() {
        return profitUsd;
    }

    public void setProfitUsd(double profitUsd) {
        this.profitUsd = profitUsd;
    }
}
