/*
 * Holds one credential record with the same field names as ApiBindModel plus updateTime, but with
 * integer types. The ids, flags and star are int, and the two times are long. Every member is a
 * plain getter or setter with no checks, so values come back exactly as last set. Unset numbers
 * read as 0 and unset Strings read as null. Moving data between this class and ApiBindModel needs
 * explicit casts, because Java does not narrow a double to an int or a long implicitly.
 */
package com.caltalor.androidapp.app.user.model;

import app.net.rx.ApiResponse;

public class ApiFindModel extends ApiResponse{

    private String apiKey;
    private int binanceUnified;
    /**
     * A long holds values beyond int's limit of 2,147,483,647, so a 13-digit value such as
     * 1700000000000 fits here but would overflow an int.
     */
    private long createTime;
    private int exchangeId;
    private String id;
    private int initState;
    private String name;
    private String passphrase;
    private String secretKey;
    private int star;
    private int status;
    private int type;
    /**
     * updateTime exists in this model but not in ApiBindModel. It stays 0 until setUpdateTime is
     * called.
     */
    private long updateTime;
    private int userId;

    public String getApiKey() {
        return apiKey;
    }

    public int getBinanceUnified() {
        return binanceUnified;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getExchangeId() {
        return exchangeId;
    }

    public String getId() {
        return id;
    }

    public int getInitState() {
        return initState;
    }

    public String getName() {
        return name;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getStar() {
        return star;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBinanceUnified(int binanceUnified) {
        this.binanceUnified = binanceUnified;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExchangeId(int exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitState(int initState) {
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

    public void setStar(int star) {
        this.star = star;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
