/*
 * Holds a set of account summary figures as doubles, on top of whatever ApiResponse carries, with
 * getters and setters and no computation.
 */
package com.caltalor.androidapp.app.home.model;

import app.net.rx.ApiResponse;

public class StaModel extends ApiResponse {
    /**
     * Every field defaults to 0.0, so an unset figure cannot be told apart from a real zero.
     */
    private double assetsBalance;
    /**
     * Held apart from assetsBalance; no method here applies it to the balance.
     */
    private double assetsBalance24HChange;
    private double futuresPnl;
    private double overallPnl;
    /**
     * Stored separately from overallPnl and never derived from it, so if overallPnl is 50 and the
     * percent is never set, the percent still reads 0.0.
     */
    private double overallPnlPercent;
    private double totalDeposit;
    /**
     * Each total has a paired BtcValuation field that is set on its own; the class never converts
     * between them.
     */
    private double totalDepositBtcValuation;
    private double totalWithdraw;
    private double totalWithdrawBtcValuation;

    public double getAssetsBalance() {
        return assetsBalance;
    }

    public double getAssetsBalance24HChange() {
        return assetsBalance24HChange;
    }

    public double getFuturesPnl() {
        return futuresPnl;
    }

    public double getOverallPnl() {
        return overallPnl;
    }

    public double getOverallPnlPercent() {
        return overallPnlPercent;
    }

    public double getTotalDeposit() {
        return totalDeposit;
    }

    public double getTotalDepositBtcValuation() {
        return totalDepositBtcValuation;
    }

    public double getTotalWithdraw() {
        return totalWithdraw;
    }

    public double getTotalWithdrawBtcValuation() {
        return totalWithdrawBtcValuation;
    }

    /**
     * Setters keep any double, including NaN, infinities and negatives.
     */
    public void setAssetsBalance(double assetsBalance) {
        this.assetsBalance = assetsBalance;
    }

    public void setAssetsBalance24HChange(double assetsBalance24HChange) {
        this.assetsBalance24HChange = assetsBalance24HChange;
    }

    public void setFuturesPnl(double futuresPnl) {
        this.futuresPnl = futuresPnl;
    }

    public void setOverallPnl(double overallPnl) {
        this.overallPnl = overallPnl;
    }

    public void setOverallPnlPercent(double overallPnlPercent) {
        this.overallPnlPercent = overallPnlPercent;
    }

    public void setTotalDeposit(double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public void setTotalDepositBtcValuation(double totalDepositBtcValuation) {
        this.totalDepositBtcValuation = totalDepositBtcValuation;
    }

    public void setTotalWithdraw(double totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public void setTotalWithdrawBtcValuation(double totalWithdrawBtcValuation) {
        this.totalWithdrawBtcValuation = totalWithdrawBtcValuation;
    }
}
