/*
 * Holds one contract position as a plain data object extending ApiResponse. The fragment receives
 * a list of these in showPositions. There is no logic, only private fields with matching getter
 * and setter pairs. Some values are typed Object and the rest are doubles, ints or Strings.
 */
package com.caltalor.androidapp.app.futures.model;

import app.net.rx.ApiResponse;

public class ContractPositionModel extends ApiResponse {

    /**
     * If a numeric field is never set it stays 0 (0.0 for doubles), so a zero cannot be told apart
     * from a missing value.
     */
    private double achievedProfitUsd;
    private double amt;
    private String baseCurrency;
    /**
     * Typed Object, so it may hold any value type or null. Callers must check its type and cast
     * before doing any arithmetic with it.
     */
    private Object effectiveLeverage;
    private double entryPrice;
    private int exApiId;
    private String exApiName;
    private String exchangeName;
    private double incomeRate;
    private String instrumentId;
    /**
     * Held as a String, unlike effectiveLeverage; parse it before using it as a number.
     */
    private String leverage;
    private double liqPrice;
    private String marginAsset;
    private double markPrice;
    /**
     * Object-typed like effectiveLeverage; it stays null until set.
     */
    private Object mode;
    private double positionMargin;
    /**
     * positionSide and side are raw ints with no checks on their range, and both default to 0. The
     * meaning of each value is not defined in this class.
     */
    private int positionSide;
    /**
     * Object here, while entryPrice, markPrice and liqPrice are doubles, so only this price field
     * can be null.
     */
    private Object price;
    private double qty;
    private String quoteCurrency;
    /**
     * Another Object field; it is not derived from any of the profit or margin doubles.
     */
    private Object roe;
    private String settleCurrency;
    private int side;
    private Object type;
    /**
     * The amount and quantity forms of unrealised profit are Object-typed. The USD form below is a
     * double, so each must be read in its own way.
     */
    private Object unrealisedProfitAmt;
    private Object unrealisedProfitQty;
    private double unrealisedProfitUsd;
    /**
     * Stored as given. Nothing here links it to qty, amt or the prices.
     */
    private double usd;
    private int userId;

    /**
     * Each getter returns the stored field unchanged, with no rounding, conversion or null check.
     */
    public double getAchievedProfitUsd() {
        return achievedProfitUsd;
    }

    public double getAmt() {
        return amt;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    /**
     * Returns Object, so the caller must cast; a cast to the wrong type throws ClassCastException.
     */
    public Object getEffectiveLeverage() {
        return effectiveLeverage;
    }

    public double getEntryPrice() {
        return entryPrice;
    }

    public int getExApiId() {
        return exApiId;
    }

    public String getExApiName() {
        return exApiName;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public double getIncomeRate() {
        return incomeRate;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public String getLeverage() {
        return leverage;
    }

    public double getLiqPrice() {
        return liqPrice;
    }

    public String getMarginAsset() {
        return marginAsset;
    }

    public double getMarkPrice() {
        return markPrice;
    }

    public Object getMode() {
        return mode;
    }

    public double getPositionMargin() {
        return positionMargin;
    }

    public int getPositionSide() {
        return positionSide;
    }

    public Object getPrice() {
        return price;
    }

    public double getQty() {
        return qty;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public Object getRoe() {
        return roe;
    }

    public String getSettleCurrency() {
        return settleCurrency;
    }

    public int getSide() {
        return side;
    }

    public Object getType() {
        return type;
    }

    public Object getUnrealisedProfitAmt() {
        return unrealisedProfitAmt;
    }

    public Object getUnrealisedProfitQty() {
        return unrealisedProfitQty;
    }

    public double getUnrealisedProfitUsd() {
        return unrealisedProfitUsd;
    }

    public double getUsd() {
        return usd;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Each setter stores its argument without checks, so negative values, NaN and null (for the
     * reference types) are kept exactly as passed.
     */
    public void setAchievedProfitUsd(double achievedProfitUsd) {
        this.achievedProfitUsd = achievedProfitUsd;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    /**
     * Takes any Object, so the type the getter later returns depends entirely on what was passed
     * here.
     */
    public void setEffectiveLeverage(Object effectiveLeverage) {
        this.effectiveLeverage = effectiveLeverage;
    }

    public void setEntryPrice(double entryPrice) {
        this.entryPrice = entryPrice;
    }

    public void setExApiId(int exApiId) {
        this.exApiId = exApiId;
    }

    public void setExApiName(String exApiName) {
        this.exApiName = exApiName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setIncomeRate(double incomeRate) {
        this.incomeRate = incomeRate;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setLiqPrice(double liqPrice) {
        this.liqPrice = liqPrice;
    }

    public void setMarginAsset(String marginAsset) {
        this.marginAsset = marginAsset;
    }

    public void setMarkPrice(double markPrice) {
        this.markPrice = markPrice;
    }

    public void setMode(Object mode) {
        this.mode = mode;
    }

    public void setPositionMargin(double positionMargin) {
        this.positionMargin = positionMargin;
    }

    /**
     * Any int is accepted, and no other field changes when this one is set.
     */
    public void setPositionSide(int positionSide) {
        this.positionSide = positionSide;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public void setRoe(Object roe) {
        this.roe = roe;
    }

    public void setSettleCurrency(String settleCurrency) {
        this.settleCurrency = settleCurrency;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setUnrealisedProfitAmt(Object unrealisedProfitAmt) {
        this.unrealisedProfitAmt = unrealisedProfitAmt;
    }

    public void setUnrealisedProfitQty(Object unrealisedProfitQty) {
        this.unrealisedProfitQty = unrealisedProfitQty;
    }

    public void setUnrealisedProfitUsd(double unrealisedProfitUsd) {
        this.unrealisedProfitUsd = unrealisedProfitUsd;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
