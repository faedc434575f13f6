/*
 * Holds a trading summary, extending ApiResponse: day count, realised PnL, trade count, volume and
 * start date, plus a list of per-day ChangeDateModel records. Its top-level fields are the same as
 * SummaryModel's, but it uses ChangeDateModel for the per-day entries.
 */
package com.caltalor.androidapp.app.calender.model;

import java.util.List;

import app.net.rx.ApiResponse;

public class SummaryCalenderModel extends ApiResponse{

    /**
     * The totals are kept as Strings, so any arithmetic or sorting on them needs parsing first,
     * and each of them is null when unset.
     */
    private String days;
    private String totalPNLRealised;
    private String totalTrades;
    private String totalTradingVolume;
    private String tradeBeginDate;
    private List<ChangeDateModel> tradeStats;

    public String getDays() {
        return days;
    }

    public String getTotalPNLRealised() {
        return totalPNLRealised;
    }

    public String getTotalTrades() {
        return totalTrades;
    }

    public String getTotalTradingVolume() {
        return totalTradingVolume;
    }

    public String getTradeBeginDate() {
        return tradeBeginDate;
    }

    public List<ChangeDateModel> getTradeStats() {
        return tradeStats;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setTotalPNLRealised(String totalPNLRealised) {
        this.totalPNLRealised = totalPNLRealised;
    }

    public void setTotalTrades(String totalTrades) {
        this.totalTrades = totalTrades;
    }

    public void setTotalTradingVolume(String totalTradingVolume) {
        this.totalTradingVolume = totalTradingVolume;
    }

    public void setTradeBeginDate(String tradeBeginDate) {
        this.tradeBeginDate = tradeBeginDate;
    }

    public void setTradeStats(List<ChangeDateModel> tradeStats) {
        this.tradeStats = tradeStats;
    }
}
