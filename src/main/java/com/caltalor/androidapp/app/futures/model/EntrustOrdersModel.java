/*
 * Holds one order as a plain data object extending ApiResponse, with private fields and a getter
 * and setter for each. Quantities are kept as Strings and the USD size as a double. Identifiers
 * are split between an Object id and the String orderId and clientOrderId.
 */
package com.caltalor.androidapp.app.futures.model;

import app.net.rx.ApiResponse;

public class EntrustOrdersModel extends ApiResponse {

    /**
     * Typed Object, so it may be null or any value type; entrustPrice is a double by contrast.
     */
    private Object avgPrice;
    private String baseCurrency;
    private String clientOrderId;
    private double entrustPrice;
    private int exApiId;
    private String exApiName;
    private String exchangeName;
    /**
     * executedQty and origQty are Strings, so comparing them or computing a fill ratio needs
     * parsing first.
     */
    private String executedQty;
    /**
     * Object-typed and separate from the String orderId and clientOrderId; nothing here keeps the
     * three in step.
     */
    private Object id;
    private String instrumentId;
    private String orderId;
    private String origQty;
    /**
     * This double is stored independently; it is not derived from origQty or entrustPrice.
     */
    private double origQtyUsd;
    /**
     * positionSide and side are plain ints that default to 0 with no range check; their values are
     * not given meaning here.
     */
    private int positionSide;
    private String quoteCurrency;
    private String settleCurrency;
    private int side;
    /**
     * Held as an unparsed String, so this class does not sort or compare orders by time.
     */
    private String time;
    private int userId;

    /**
     * Returns Object; callers must cast it and handle null.
     */
    public Object getAvgPrice() {
        return avgPrice;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getClientOrderId() {
        return clientOrderId;
    }

    public double getEntrustPrice() {
        return entrustPrice;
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

    public String getExecutedQty() {
        return executedQty;
    }

    public Object getId() {
        return id;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrigQty() {
        return origQty;
    }

    public double getOrigQtyUsd() {
        return origQtyUsd;
    }

    public int getPositionSide() {
        return positionSide;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public String getSettleCurrency() {
        return settleCurrency;
    }

    public int getSide() {
        return side;
    }

    public String getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Setters store values without validation, so inconsistent combinations, such as executedQty
     * above origQty, are kept as given.
     */
    public void setAvgPrice(Object avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setClientOrderId(String clientOrderId) {
        this.clientOrderId = clientOrderId;
    }

    public void setEntrustPrice(double entrustPrice) {
        this.entrustPrice = entrustPrice;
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

    public void setExecutedQty(String executedQty) {
        this.executedQty = executedQty;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrigQty(String origQty) {
        this.origQty = origQty;
    }

    public void setOrigQtyUsd(double origQtyUsd) {
        this.origQtyUsd = origQtyUsd;
    }

    public void setPositionSide(int positionSide) {
        this.positionSide = positionSide;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public void setSettleCurrency(String settleCurrency) {
        this.settleCurrency = settleCurrency;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
