/*
 * Holds one symbol's long and short figures: symbol, logo, total, long and short volumes, price,
 * long and short rates, turnover, price change percent and timeType. Every one of these is a
 * String behind a getter and setter. Because the numbers are text, they keep the form they were
 * set with. Any arithmetic, such as comparing longRate with shortRate, needs parsing first:
 * Double.parseDouble("0.52") gives 0.52, and a null or non-numeric value makes the parse throw.
 */
package com.caltalor.androidapp.app.user.model;

import app.net.rx.ApiResponse;

public class PopLongsShortModel extends ApiResponse {

    private String symbol;
    private String symbolLogo;
    private String totalVolUsd;
    private String longVolUsd;
    private String shortVolUsd;
    private String price;
    private String longRate;
    private String shortRate;
    String time;

    /**
     * The turnoverNumber accessors appear above the field's declaration. Java resolves fields
     * anywhere in the class, so this order has no effect.
     */
    public String getTurnoverNumber() {
        return turnoverNumber;
    }

    public void setTurnoverNumber(String turnoverNumber) {
        this.turnoverNumber = turnoverNumber;
    }

    /**
     * turnoverNumber is null until setTurnoverNumber is called, like every String field in this
     * class.
     */
    private String turnoverNumber;
    private String priceChangePercent;
    private String timeType;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public String getTotalVolUsd() {
        return totalVolUsd;
    }

    public void setTotalVolUsd(String totalVolUsd) {
        this.totalVolUsd = totalVolUsd;
    }

    public String getLongVolUsd() {
        return longVolUsd;
    }

    public void setLongVolUsd(String longVolUsd) {
        this.longVolUsd = longVolUsd;
    }

    public String getShortVolUsd() {
        return shortVolUsd;
    }

    public void setShortVolUsd(String shortVolUsd) {
        this.shortVolUsd = shortVolUsd;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLongRate() {
        return longRate;
    }

    public void setLongRate(String longRate) {
        this.longRate = longRate;
    }

    public String getShortRate() {
        return shortRate;
    }

    public void setShortRate(String shortRate) {
        this.shortRate = shortRate;
    }

    public String getPriceChangePercent() {
        return priceChangePercent;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
