/*
 * Holds target prices for one symbol. The outer object has exchangeName, symbol and symbolLogo
 * plus a list of ListBean entries. Each entry has an id, a symbol, a numeric price and a priceStr
 * text, two boolean flags, and create and update times. Every field in both classes is public and
 * most also have accessors, so values can be read or changed either way with no checks. Neither
 * class declares Serializable itself, unlike ApiListModel and ApiExListModel.
 */
package com.caltalor.androidapp.app.user.model;

import java.util.List;

import app.net.rx.ApiResponse;

public class TargetPriceV2ListModel extends ApiResponse {

    /**
     * exchangeName has no getter or setter and is read and written through the public field
     * itself.
     */
    public String exchangeName;
    /**
     * list is null until set. The getter returns this same List rather than a copy, so edits
     * through it change this object.
     */
    public List<ListBean> list;
    public String symbol;
    public String symbolLogo;

    public List<ListBean> getList() {
        return list;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public static class ListBean {
        public long createTime;
        public int id;
        public String symbol;
        /**
         * price and priceStr are separate fields with separate setters, and this class does not
         * derive either one from the other.
         */
        public double price;
        public int userId;
        /**
         * Both flags are booleans read through isStatus() and isType(), and both default to false.
         */
        public boolean status;
        public boolean type;
        public long updateTime;
        public String priceStr;

        public boolean isStatus() {
            return status;
        }

        public boolean isType() {
            return type;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getSymbol() {
            return symbol;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
