/*
 * Holds one performance summary over ApiResponse. Identifiers, counts, profit and duration are
 * kept as String, the three ratios as double, and the win count, loss count and user id as int.
 * All getters come first and all setters after, and each one only reads or writes its own field.
 */
package com.caltalor.androidapp.app.history.model;

import app.net.rx.ApiResponse;

public class PerformanceModel extends ApiResponse {

    /**
     * These seven fields are String, so tradeCount, longCount, shortCount or totalProfit must be
     * parsed before any arithmetic. All seven are null until set.
     */
    private String avgTradeDuration;
    private String instrumentId;
    private String exApiId;
    private String longCount;
    private String shortCount;
    private String totalProfit;
    private String tradeCount;

    /**
     * The ratios are stored, not computed. longCount "6" and shortCount "4" do not set longRatio
     * to 0.6.
     */
    private double longRatio;
    private double shortRatio;
    private double winRatio;

    /**
     * lossCount and winCount are int while tradeCount is String, so comparing their sum with
     * tradeCount needs a conversion first, for example "10" to 10.
     */
    private int lossCount;
    private int winCount;
    private int userId;

    public String getAvgTradeDuration() {
        return avgTradeDuration;
    }
    public String getExApiId() {
        return exApiId;
    }
    public String getInstrumentId() {
        return instrumentId;
    }
    public String getLongCount() {
        return longCount;
    }
    public String getShortCount() {
        return shortCount;
    }
    public String getTotalProfit() {
        return totalProfit;
    }
    public String getTradeCount() {
        return tradeCount;
    }
    public double getLongRatio() {
        return longRatio;
    }
    public double getShortRatio() {
        return shortRatio;
    }
    /**
     * winRatio is a double here, whereas AnalysisStatModel stores it as String and LsModel as
     * float.
     */
    public double getWinRatio() {
        return winRatio;
    }

    public int getLossCount() {
        return lossCount;
    }
    public int getWinCount() {
        return winCount;
    }
    public int getUserId() {
        return userId;
    }

    public void setAvgTradeDuration(String avgTradeDuration) {
        this.avgTradeDuration = avgTradeDuration;
    }
    public void setExApiId(String exApiId) {
        this.exApiId = exApiId;
    }
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }
    public void setLongCount(String longCount) {
        this.longCount = longCount;
    }
    public void setShortCount(String shortCount) {
        this.shortCount = shortCount;
    }
    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }
    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }
    public void setLongRatio(double longRatio) {
        this.longRatio = longRatio;
    }
    public void setShortRatio(double shortRatio) {
        this.shortRatio = shortRatio;
    }
    public void setWinRatio(double winRatio) {
        this.winRatio = winRatio;
    }
    public void setLossCount(int lossCount) {
        this.lossCount = lossCount;
    }
    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

}
