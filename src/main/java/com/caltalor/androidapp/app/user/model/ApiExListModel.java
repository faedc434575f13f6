/*
 * Describes one entry in a list of exchanges: its id, name, logo, status and two timestamps, kept
 * as plain fields behind getters and setters with no logic. Unlike the credential models, the
 * times and status here are Strings, and passphrase is a boolean rather than a stored String. The
 * class implements Serializable, and its own fields are Strings, an int and a boolean, all of
 * which Java serialization writes directly.
 */
package com.caltalor.androidapp.app.user.model;

import java.io.Serializable;

import app.net.rx.ApiResponse;

public class ApiExListModel extends ApiResponse implements Serializable {

    private String createTime;
    private String exchangeLogo;
    private String exchangeName;
    private int id;
    private boolean passphrase;
    private String status;
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * This boolean getter uses the is prefix, so the bean property name stays passphrase and
     * matches the field.
     */
    public boolean isPassphrase() {
        return passphrase;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPassphrase(boolean passphrase) {
        this.passphrase = passphrase;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
