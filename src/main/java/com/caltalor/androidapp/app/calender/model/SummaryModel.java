/*
 * Holds a trading summary of day count, realised PnL, trades, volume and start date, plus a list
 * of per-day entries of the nested TradeStatsBean type, extending ApiResponse. The top level
 * matches SummaryCalenderModel. The per-day type differs: it carries identifiers and String
 * timestamps where ChangeDateModel has long dates and asset figures.
 */
package com.caltalor.androidapp.app.calender.model;

import java.util.List;

import app.net.rx.ApiResponse;

public class SummaryModel extends ApiResponse{

    /**
     * Every summary total is a String and is null when unset, so numeric use needs parsing and a
     * null check.
     */
    private String days;
    private String totalPNLRealised;
    private String totalTrades;
    private String totalTradingVolume;
    private String tradeBeginDate;
    /**
     * This list is null until it is set, so callers need to check it before iterating.
     */
    private List<TradeStatsBean> tradeStats;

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

    public List<TradeStatsBean> getTradeStats() {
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

    public void setTradeStats(List<TradeStatsBean> tradeStats) {
        this.tradeStats = tradeStats;
    }

    /**
     * Static nested type, so it can be created without an enclosing SummaryModel. Each instance
     * carries a dayDate, several identifiers, and its profit, trade and volume figures.
     */
    public static class TradeStatsBean {

        /**
         * Times and dates are Strings here, not the long values ChangeDateModel uses, so their
         * format is whatever the setter was given.
         */
        private String createTime;
        /**
         * Numeric fields are boxed Doubles and can be null. trades is a Double too, so a count is
         * held as a floating value such as 3.0.
         */
        private Double dayAccrueProfit;
        private String dayDate;
        /**
         * dayProfit and dayAccrueProfit are separate fields here, unlike ChangeDateModel, whose
         * getDayAccrueProfit returns its dayProfit field.
         */
        private Double dayProfit;
        private String exApiId;
        private String id;
        private String instrumentId;
        private Double totalProfit;
        private Double trades;
        private String updateTime;
        private String userId;
        private Double volume;

        public String getCreateTime() {
            return createTime;
        }

        public Double getDayAccrueProfit() {
            return dayAccrueProfit;
        }

        public String getDayDate() {
            return dayDate;
        }

        public Double getDayProfit() {
            return dayProfit;
        }

        public String getExApiId() {
            return exApiId;
        }

        public String getId() {
            return id;
        }

        public String getInstrumentId() {
            return instrumentId;
        }

        public Double getTotalProfit() {
            return totalProfit;
        }

        public Double getTrades() {
            return trades;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public Double getVolume() {
            return volume;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDayAccrueProfit(Double dayAccrueProfit) {
            this.dayAccrueProfit = dayAccrueProfit;
        }

        public void setDayDate(String dayDate) {
            this.dayDate = dayDate;
        }

        public void setDayProfit(Double dayProfit) {
            this.dayProfit = dayProfit;
        }

        public void setExApiId(String exApiId) {
            this.exApiId = exApiId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setTotalProfit(Double totalProfit) {
            this.totalProfit = totalProfit;
        }

        public void setTrades(Double trades) {
            this.trades = trades;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVolume(Double volume) {
            this.volume = volume;
        }
    }
}
