/*
 * Holds three funding fee figures, net, paid and received, as doubles over ApiResponse. Each reads
 * 0 until set.
 */
package com.caltalor.androidapp.app.history.model;

import app.net.rx.ApiResponse;

public class FundingFeeModel extends ApiResponse {

    /**
     * netFundingFee is stored independently. Setting paidFundingFee 5.0 and receivedFundingFee 2.0
     * does not change it, so its relation to the other two depends on the caller.
     */
    private double netFundingFee;

    private double paidFundingFee;

    private double receivedFundingFee;

    public double getNetFundingFee() {
        return netFundingFee;
    }

    public void setNetFundingFee(double netFundingFee) {
        this.netFundingFee = netFundingFee;
    }

    public double getPaidFundingFee() {
        return paidFundingFee;
    }

    public void setPaidFundingFee(double paidFundingFee) {
        this.paidFundingFee = paidFundingFee;
    }

    public double getReceivedFundingFee() {
        return receivedFundingFee;
    }

    public void setReceivedFundingFee(double receivedFundingFee) {
        this.receivedFundingFee = receivedFundingFee;
    }
}
