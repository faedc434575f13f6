/*
 * Holds profit figures for four periods (today, seven days, thirty days and all time), each paired
 * with a change percentage, as plain fields with getters and setters. It extends ApiResponse, so
 * it also carries whatever that base type defines. Every field is a primitive double, so a value
 * that was never set reads as 0.0 rather than null, and a missing figure cannot be told apart from
 * a real zero.
 */
package com.caltalor.androidapp.app.calender.model;

import app.net.rx.ApiResponse;

public class AssetChangeStatModel extends ApiResponse {

    /**
     * Each ChangePercent field pairs with the amount of the same period. This class does not fix
     * whether the percentage is a fraction or a whole percent.
     */
    private double profit30DChangePercent;
    private double profit30Day;
    private double profit7DChangePercent;
    private double profit7Day;
    private double todayProfit;
    private double todayProfitChangePercent;
    private double totalProfit;
    private double totalProfitChangePercent;

    public double getProfit30DChangePercent() {
        return profit30DChangePercent;
    }

    public double getProfit30Day() {
        return profit30Day;
    }

    public double getProfit7DChangePercent() {
        return profit7DChangePercent;
    }

    public double getProfit7Day() {
        return profit7Day;
    }

    public double getTodayProfit() {
        return todayProfit;
    }

    public double getTodayProfitChangePercent() {
        return todayProfitChangePercent;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public double getTotalProfitChangePercent() {
        return totalProfitChangePercent;
    }

    public void setProfit30DChangePercent(double profit30DChangePercent) {
        this.profit30DChangePercent = profit30DChangePercent;
    }

    public void setProfit30Day(double profit30Day) {
        this.profit30Day = profit30Day;
    }

    public void setProfit7DChangePercent(double profit7DChangePercent) {
        this.profit7DChangePercent = profit7DChangePercent;
    }

    public void setProfit7Day(double profit7Day) {
        this.profit7Day = profit7Day;
    }

    public void setTodayProfit(double todayProfit) {
        this.todayProfit = todayProfit;
    }

    public void setTodayProfitChangePercent(double todayProfitChangePercent) {
        this.todayProfitChangePercent = todayProfitChangePercent;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalProfitChangePercent(double totalProfitChangePercent) {
        this.totalProfitChangePercent = totalProfitChangePercent;
    }
}
