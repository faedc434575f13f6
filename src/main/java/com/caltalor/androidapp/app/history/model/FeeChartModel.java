/*
 * Holds one day's net fee entry, with a date string, a long day time, a net fee and an int user
 * id, as plain stored values over ApiResponse.
 */
package com.caltalor.androidapp.app.history.model;

import app.net.rx.ApiResponse;

public class FeeChartModel extends ApiResponse {
    /**
     * dayDate and dayTime are kept separately and never synchronised, so they can disagree if set
     * inconsistently.
     */
    private String dayDate;

    private long dayTime;

    private double netFee;

    private int userId;

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public double getNetFee() {
        return netFee;
    }

    public void setNetFee(double netFee) {
        this.netFee = netFee;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
