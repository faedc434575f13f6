/*
 * Holds a summary of futures account figures as a plain data object extending ApiResponse. It has
 * only fields, getters and setters. Every value is stored independently: none is computed from
 * another, such as the change from the balance or the percent from the change.
 */
package com.caltalor.androidapp.app.futures.model;

import app.net.rx.ApiResponse;

public class FutureOverviewModel extends ApiResponse {

    private double futuresPnl;
    private double marginBalance;
    private double marginBalanceChange;
    private double marginBalanceChangePercent;
    /**
     * A boolean that defaults to false; its getter follows the isX naming form instead of getX.
     */
    private boolean marginShowFlag;
    /**
     * An int count that defaults to 0, and nothing here ties it to any list of positions.
     */
    private int positionCount;
    private double positionInitUsdValue;
    private double positionUsdValue;
    /**
     * Separate from futuresPnl; neither is computed from the other in this class.
     */
    private double unrealizedProfit;

    public double getFuturesPnl() {
        return futuresPnl;
    }

    public double getMarginBalance() {
        return marginBalance;
    }

    public double getMarginBalanceChange() {
        return marginBalanceChange;
    }

    /**
     * Returns the stored value as it is; the class does not say whether it is scaled by 100.
     */
    public double getMarginBalanceChangePercent() {
        return marginBalanceChangePercent;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public double getPositionInitUsdValue() {
        return positionInitUsdValue;
    }

    public double getPositionUsdValue() {
        return positionUsdValue;
    }

    public double getUnrealizedProfit() {
        return unrealizedProfit;
    }

    public boolean isMarginShowFlag() {
        return marginShowFlag;
    }

    /**
     * Setters assign directly without checks, so the summary fields can disagree with one another.
     */
    public void setFuturesPnl(double futuresPnl) {
        this.futuresPnl = futuresPnl;
    }

    public void setMarginBalance(double marginBalance) {
        this.marginBalance = marginBalance;
    }

    public void setMarginBalanceChange(double marginBalanceChange) {
        this.marginBalanceChange = marginBalanceChange;
    }

    public void setMarginBalanceChangePercent(double marginBalanceChangePercent) {
        this.marginBalanceChangePercent = marginBalanceChangePercent;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public void setPositionInitUsdValue(double positionInitUsdValue) {
        this.positionInitUsdValue = positionInitUsdValue;
    }

    public void setPositionUsdValue(double positionUsdValue) {
        this.positionUsdValue = positionUsdValue;
    }

    public void setUnrealizedProfit(double unrealizedProfit) {
        this.unrealizedProfit = unrealizedProfit;
    }

    public void setMarginShowFlag(boolean marginShowFlag) {
        this.marginShowFlag = marginShowFlag;
    }
}
