/*
 * Groups the credentials held for one exchange. The outer object carries the exchange id, name,
 * logo and an int exSize, and the nested ApisBean type describes each credential in the apis list.
 * Both levels are plain getter and setter holders with no logic. Both implement Serializable, so
 * Java serialization can write an instance as long as the List assigned to apis is itself
 * serializable. exSize is stored on its own and is never computed from the list here, so the two
 * values can differ.
 */
package com.caltalor.androidapp.app.user.model;

import java.io.Serializable;
import java.util.List;

import app.net.rx.ApiResponse;

public class ApiListModel extends ApiResponse implements Serializable{
    /**
     * apis is null until setApis is called. The getter returns this same List rather than a copy,
     * so changes made through it show in this object.
     */
    private List<ApisBean> apis;

    private int exSize;
    private int exchangeId;
    private String exchangeName;
    private String exchangeLogo;

    public List<ApisBean> getApis() {
        return apis;
    }

    public int getExSize() {
        return exSize;
    }

    public int getExchangeId() {
        return exchangeId;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    /**
     * The ExchangeNameLogo getter and setter read and write the field exchangeLogo, so the bean
     * property name differs from the field name.
     */
    public String getExchangeNameLogo() {
        return exchangeLogo;
    }

    public void setApis(List<ApisBean> apis) {
        this.apis = apis;
    }

    public void setExSize(int exSize) {
        this.exSize = exSize;
    }

    public void setExchangeId(int exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setExchangeNameLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }
    /**
     * Describes one credential within the exchange group. Its exchangeId, exchangeName and
     * exchangeNameLogo fields are separate from the outer object's fields, and this code does not
     * copy them across.
     */
    public static class ApisBean implements Serializable{

        private String createTime;
        private int exchangeId;
        private String exchangeName;
        private String exchangeNameLogo;
        private String id;
        private String name;
        /**
         * refreshRatio is a String here, unlike the int ratio in ApiRefreshModel, so a caller that
         * needs a number must parse it. Parsing throws on null or non-numeric text.
         */
        private String refreshRatio;
        private int star;
        private int status;
        /**
         * synchronization defaults to false and is read through isSynchronization.
         */
        private boolean synchronization;
        private int type;
        private String updateTime;
        private int userId;

        public String getCreateTime() {
            return createTime;
        }

        public int getExchangeId() {
            return exchangeId;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public String getExchangeNameLogo() {
            return exchangeNameLogo;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRefreshRatio() {
            return refreshRatio;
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

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isSynchronization() {
            return synchronization;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExchangeId(int exchangeId) {
            this.exchangeId = exchangeId;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setExchangeNameLogo(String exchangeNameLogo) {
            this.exchangeNameLogo = exchangeNameLogo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRefreshRatio(String refreshRatio) {
            this.refreshRatio = refreshRatio;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSynchronization(boolean synchronization) {
            this.synchronization = synchronization;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
