/*
 * Carries one page of record rows plus paging counters, on top of whatever ApiResponse holds. The
 * paging fields and the records list are plain storage; nothing here checks that records matches
 * size, or that pages agrees with total and size.
 */
package com.caltalor.androidapp.app.home.model;

import java.util.List;

import app.net.rx.ApiResponse;

public class DepositAndWithdrawModel extends ApiResponse {
    /**
     * Paging counters default to 0 when never set, and no setter validates them, so current can
     * exceed pages.
     */
    private int current;
    private int maxLimit;
    /**
     * Stored as given; the class does not sum the records' usdValuation to produce it.
     */
    private double totalUsdValue;

    public double getTotalUsdValue() {
        return totalUsdValue;
    }

    public void setTotalUsdValue(double totalUsdValue) {
        this.totalUsdValue = totalUsdValue;
    }

    private int pages;
    private boolean searchCount;
    private int size;
    /**
     * Typed Object, so it is null until set and keeps any value assigned.
     */
    private Object countId;
    private int total;
    private boolean optimizeCountSql;
    /**
     * Through the wildcard, elements can only be read as Object, and nothing but null can be added
     * via this field's type.
     */
    private List<?> orders;
    /**
     * Null until setRecords is called; callers iterating it should check for null first to avoid a
     * NullPointerException.
     */
    private List<RecordsBean> records;

    public Object getCountId() {
        return countId;
    }

    public int getCurrent() {
        return current;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCountId(Object countId) {
        this.countId = countId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record row holding amount, asset, creation time text, price, an int type and a
     * valuation, all stored as given.
     */
    public static class RecordsBean {
        private double amount;
        private String asset;
        private String createTime;
        private double price;
        /**
         * An int code with no meaning defined in this class; it reads 0 when never set.
         */
        private int type;
        private double usdValuation;

        public double getAmount() {
            return amount;
        }

        public String getAsset() {
            return asset;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public double getUsdValuation() {
            return usdValuation;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAsset(String asset) {
            this.asset = asset;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsdValuation(double usdValuation) {
            this.usdValuation = usdValuation;
        }
    }
}
