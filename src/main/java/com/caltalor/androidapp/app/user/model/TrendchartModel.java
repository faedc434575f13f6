/*
 * Holds one dated entry: a date kept as a String and three doubles, amount, asset and winLoss,
 * with plain accessors and no logic. An unset double reads as 0.0, so a missing value looks the
 * same as a real zero.
 */
package com.caltalor.androidapp.app.user.model;

import app.net.rx.ApiResponse;

public class TrendchartModel extends ApiResponse{

    private double amount;
    private double asset;
    private String date;
    private double winLoss;

    public double getAmount() {
        return amount;
    }

    public double getAsset() {
        return asset;
    }

    public String getDate() {
        return date;
    }

    public double getWinLoss() {
        return winLoss;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAsset(double asset) {
        this.asset = asset;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWinLoss(double winLoss) {
        this.winLoss = winLoss;
    }
}
