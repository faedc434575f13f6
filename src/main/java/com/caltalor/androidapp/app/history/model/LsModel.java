/*
 * Holds one side's trade statistics: a win ratio, win, loss and total counts, average win and loss
 * profit, a ratio, a duration and above and below ratios. Unlike the other models here it does not
 * extend ApiResponse. Each setter stores its argument and each getter returns it unchanged, and no
 * field is derived from another.
 */
package com.caltalor.androidapp.app.history.model;

public class LsModel {

    /**
     * winRatio is float, while ratio and the above and below ratios are double, so values moved
     * between them may need a cast.
     */
    private float winRatio;

    /**
     * The setter can assign LossCount without this. because the lowercase parameter lossCount is a
     * different identifier from the field.
     */
    private int LossCount;

    /**
     * count, winCount and LossCount are not linked. For example, winCount 4, LossCount 1 and count
     * 7 are all kept as given.
     */
    private int count;

    private double avgWinProfit;

    private double avgLossProfit;

    private double ratio;

    private int winCount;

    private double winLongPrice;

    /**
     * avgTradeDuration uses primitive long in both accessors, so unlike the Long-typed durations
     * in AnalysisStatModel, null can never be passed in.
     */
    private long avgTradeDuration;

    private double winBelowRatio;

    private double winAboveRatio;

    public double getAvgLossProfit() {
        return avgLossProfit;
    }

    public void setAvgLossProfit(double avgLossProfit) {
        this.avgLossProfit = avgLossProfit;
    }

    public long getAvgTradeDuration() {
        return avgTradeDuration;
    }

    public void setAvgTradeDuration(long avgTradeDuration) {
        this.avgTradeDuration = avgTradeDuration;
    }

    public double getAvgWinProfit() {
        return avgWinProfit;
    }

    public void setAvgWinProfit(double avgWinProfit) {
        this.avgWinProfit = avgWinProfit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLossCount() {
        return LossCount;
    }

    public void setLossCount(int lossCount) {
        LossCount = lossCount;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getWinAboveRatio() {
        return winAboveRatio;
    }

    public void setWinAboveRatio(double winAboveRatio) {
        this.winAboveRatio = winAboveRatio;
    }

    public double getWinBelowRatio() {
        return winBelowRatio;
    }

    public void setWinBelowRatio(double winBelowRatio) {
        this.winBelowRatio = winBelowRatio;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public double getWinLongPrice() {
        return winLongPrice;
    }

    public void setWinLongPrice(double winLongPrice) {
        this.winLongPrice = winLongPrice;
    }

    public float getWinRatio() {
        return winRatio;
    }

    public void setWinRatio(float winRatio) {
        this.winRatio = winRatio;
    }
}
