/*
 * Carries three fee totals, each a double that is set and read back unchanged. The class computes
 * no relation between them, so netFee is not kept in step with the other two.
 */
package com.caltalor.androidapp.app.history.model;

import app.net.rx.ApiResponse;

public class TradeFeeModel extends ApiResponse {
    private double netFee;
    private double paidFee;
    private double receivedFee;

    public double getNetFee() {
        return netFee;
    }

    public double getPaidFee() {
        return paidFee;
    }

    public double getReceivedFee() {
        return receivedFee;
    }

    public void setNetFee(double netFee) {
        this.netFee = netFee;
    }

    public void setPaidFee(double paidFee) {
        this.paidFee = paidFee;
    }

    public void setReceivedFee(double receivedFee) {
        this.receivedFee = receivedFee;
    }

}
