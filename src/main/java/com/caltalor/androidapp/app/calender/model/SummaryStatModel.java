/*
 * Holds aggregate statistics over a span of days, with getters and setters, extending ApiResponse.
 * The figures are win, loss and flat day counts, total win, total loss, net profit, volume and win
 * ratio. Its fields match ChangeDateStatModel one for one.
 */
package com.caltalor.androidapp.app.calender.model;

import app.net.rx.ApiResponse;

public class SummaryStatModel extends ApiResponse {

    /**
     * Every field is a primitive, so an unset value reads as 0 or 0.0, and no field is computed
     * from the others here.
     */
    private int flatDays;
    private int lossDays;
    private double netProfit;
    private double totalLoss;
    private double totalWin;
    private double volume;
    private int winDays;
    private double winRatio;

    public int getFlatDays() {
        return flatDays;
    }

    public int getLossDays() {
        return lossDays;
    }

    public double getNetProfit() {
        return netProfit;
    }

    public double getTotalLoss() {
        return totalLoss;
    }

    public double getTotalWin() {
        return totalWin;
    }

    public double getVolume() {
        return volume;
    }

    public int getWinDays() {
        return winDays;
    }

    public double getWinRatio() {
        return winRatio;
    }

    public void setFlatDays(int flatDays) {
        this.flatDays = flatDays;
    }

    public void setLossDays(int lossDays) {
        this.lossDays = lossDays;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }

    public void setTotalLoss(double totalLoss) {
        this.totalLoss = totalLoss;
    }

    public void setTotalWin(double totalWin) {
        this.totalWin = totalWin;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setWinDays(int winDays) {
        this.winDays = winDays;
    }

    public void setWinRatio(double winRatio) {
        this.winRatio = winRatio;
    }
}
