/*
 * Holds one exchange credential record as plain mutable state. It has thirteen fields, each with
 * its own getter and setter, and there is no validation, conversion or derived value. Every
 * numeric field except userId is a double, so a caller that needs an integer id, state or time
 * must convert it. An unset double reads as 0.0 and an unset String reads as null.
 */
package com.caltalor.androidapp.app.user.model;

import app.net.rx.ApiResponse;

public class ApiBindModel extends ApiResponse{

    private String apiKey;
    private double binanceUnified;
    /**
     * A double holds whole numbers exactly only up to 2^53 (9,007,199,254,740,992), so a larger
     * createTime loses its low digits. Integer use needs a cast, for example (long) 1.0E12 gives
     * 1000000000000.
     */
    private double createTime;
    private double exchangeId;
    private String id;
    private double initState;
    private String name;
    private String passphrase;
    private String secretKey;
    private double star;
    private double status;
    private double type;
    /**
     * userId is the only int field in this class. It reads as 0 when never set, so an unset value
     * looks the same as a real 0.
     */
    private int userId;

    public String getApiKey() {
        return apiKey;
    }

    public double getBinanceUnified() {
        return binanceUnified;
    }

    public double getCreateTime() {
        return createTime;
    }

    public double getExchangeId() {
        return exchangeId;
    }

    public String getId() {
        return id;
    }

    public double getInitState() {
        return initState;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored reference unchanged. It is null if setPassphrase was never called or was
     * given null, and the same holds for the apiKey and secretKey getters.
     */
    public String getPassphrase() {
        return passphrase;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public double getStar() {
        return star;
    }

    public double getStatus() {
        return status;
    }

    public double getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBinanceUnified(double binanceUnified) {
        this.binanceUnified = binanceUnified;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    public void setExchangeId(double exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitState(double initState) {
        this.initState = initState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public void setType(double type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
