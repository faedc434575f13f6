/*
 * Holds one dated record of asset value and its change, plus that record's profit, trade count and
 * volume, as fields behind getters and setters, extending ApiResponse. SummaryCalenderModel
 * carries a list of these as its per-day entries.
 */
package com.caltalor.androidapp.app.calender.model;

import app.net.rx.ApiResponse;

public class ChangeDateModel extends ApiResponse {

    private double asset;
    private double assetChange;
    private double assetChangePercent;
    private long createTime;
    private long date;
    /**
     * dayProfit, trades and volume are boxed, so each is null when unset, unlike the primitive
     * fields which default to zero. Unboxing one of them while it is null throws.
     */
    private Double dayProfit;
    private int state;
    private Integer trades;
    private Double volume;

    public double getAsset() {
        return asset;
    }

    public double getAssetChange() {
        return assetChange;
    }

    public double getAssetChangePercent() {
        return assetChangePercent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDate() {
        return date;
    }

    /**
     * Reads the dayProfit field, and the setter of the same name writes it, so the accessor names
     * and the field name differ.
     */
    public Double getDayAccrueProfit() {
        return dayProfit;
    }

    public int getState() {
        return state;
    }

    public Integer getTrades() {
        return trades;
    }

    public Double getVolume() {
        return volume;
    }

    public void setAsset(double asset) {
        this.asset = asset;
    }

    public void setAssetChange(double assetChange) {
        this.assetChange = assetChange;
    }

    public void setAssetChangePercent(double assetChangePercent) {
        this.assetChangePercent = assetChangePercent;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayAccrueProfit(Double dayProfit) {
        this.dayProfit = dayProfit;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTrades(Integer trades) {
        this.trades = trades;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }
}
