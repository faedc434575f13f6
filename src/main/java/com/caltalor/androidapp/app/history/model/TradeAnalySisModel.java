/*
 * Holds a trade-analysis response: a table of numeric rows, an interval string and a list of
 * per-trade records. Each is stored as given by its setter and handed back by the matching getter.
 * Nothing is derived or checked here, and every field starts null or zero until set.
 */
package com.caltalor.androidapp.app.history.model;

import java.util.List;

import app.net.rx.ApiResponse;

public class TradeAnalySisModel extends ApiResponse {

    /**
     * Each inner list is one row of numbers. The getter returns this same list object, so changes
     * a caller makes to it show up in the model.
     */
    private List<List<Number>> kline;

    /**
     * Kept as the raw string it was set to; no format is checked.
     */
    private String interval;
    /**
     * The same list instance is returned by getList; it is null until setList is called.
     */
    private List<ListBean> list;


    public String getInterval() {
        return interval;
    }

    public List<List<Number>> getKline() {
        return kline;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setKline(List<List<Number>> kline) {
        this.kline = kline;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One trade record with plain setters and getters and no validation, so unset numbers read as
     * 0 and unset strings as null.
     */
    public static class ListBean {

        private double avgFillPrice;
        private double commission;
        private String date;
        private int id;
        private double profitUsd;
        private String side;
        private double size;
        private String type;
        private double value;

        public double getAvgFillPrice() {
            return avgFillPrice;
        }

        public double getCommission() {
            return commission;
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public double getProfitUsd() {
            return profitUsd;
        }

        public String getSide() {
            return side;
        }

        public double getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public double getValue() {
            return value;
        }

        public void setAvgFillPrice(double avgFillPrice) {
            this.avgFillPrice = avgFillPrice;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProfitUsd(double profitUsd) {
            this.profitUsd = profitUsd;
        }

        public void setSide(String side) {
            this.side = side;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
