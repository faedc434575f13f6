/*
 * Describes one page of a trade list response: page number, page size, total count and the records
 * of that page. Only the nested record class declares Serializable, so a single record can be
 * placed in an Intent or Bundle; the page wrapper itself does not add that interface. Every field
 * is a plain stored value with no derivation or validation. Unset numbers read as zero and unset
 * references as null.
 */
package com.caltalor.androidapp.app.history.model;

import java.io.Serializable;
import java.util.List;

import app.net.rx.ApiResponse;

public class TradeListFragmentModel extends ApiResponse {

    /**
     * Paging values are stored exactly as set, and nothing here relates pageNum, pageSize and
     * total. A caller working out whether more pages remain does that arithmetic itself; for
     * example, a total of 45 with a pageSize of 20 gives three pages.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * The records of this page. The field is null until setList is called, and the getter returns
     * this same list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record of the list. Because it is Serializable, every field type must stay serializable
     * too. The List<?> tags and Object avgClosePrice fields only serialize if the objects stored
     * in them do; otherwise writing the record throws NotSerializableException.
     */
    public static class ListBean implements Serializable {

        /**
         * Typed as Object, so it takes any value the setter is given, such as a number, a string
         * or null. A reader must check the type before using it.
         */
        private Object avgClosePrice;
        /**
         * Prices here are kept as strings, unlike positionUsd and the other doubles. Any
         * arithmetic needs parsing first, and the reader must handle an empty or null value.
         */
        private String avgOpenPrice;
        private String closePrice;
        /**
         * The open and close times are longs, while createTime and updateTime are strings, so the
         * two pairs need different handling when shown.
         */
        private long closeTime;
        private String createTime;
        private int exApiId;
        private String exApiName;
        private String exContractTradeIds;
        private double feeUsd;
        private int id;
        private String instrumentId;
        /**
         * An int code rather than a boolean; this class gives no meaning to its values.
         */
        private int isClose;
        private String openPrice;
        private long openTime;
        private double positionQty;
        /**
         * positionSide and side are separate int codes, and this class defines no mapping for
         * them.
         */
        private int positionSide;
        private double positionUsd;
        private String realizedProfitQty;
        private double realizedProfitUsd;
        private String settleCurrency;
        private int side;
        private String updateTime;
        private int userId;
        /**
         * The element type is unknown here, so readers get List<?> and can only treat entries as
         * Object.
         */
        private List<?> tags;

        public Object getAvgClosePrice() {
            return avgClosePrice;
        }

        public String getAvgOpenPrice() {
            return avgOpenPrice;
        }

        public String getClosePrice() {
            return closePrice;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getExApiId() {
            return exApiId;
        }

        public String getExApiName() {
            return exApiName;
        }

        public String getExContractTradeIds() {
            return exContractTradeIds;
        }

        public double getFeeUsd() {
            return feeUsd;
        }

        public int getId() {
            return id;
        }

        public String getInstrumentId() {
            return instrumentId;
        }

        public int getIsClose() {
            return isClose;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public long getOpenTime() {
            return openTime;
        }

        public double getPositionQty() {
            return positionQty;
        }

        public int getPositionSide() {
            return positionSide;
        }

        public double getPositionUsd() {
            return positionUsd;
        }

        public String getRealizedProfitQty() {
            return realizedProfitQty;
        }

        public double getRealizedProfitUsd() {
            return realizedProfitUsd;
        }

        public String getSettleCurrency() {
            return settleCurrency;
        }

        public int getSide() {
            return side;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public List<?> getTags() {
            return tags;
        }

        public void setAvgClosePrice(Object avgClosePrice) {
            this.avgClosePrice = avgClosePrice;
        }

        public void setAvgOpenPrice(String avgOpenPrice) {
            this.avgOpenPrice = avgOpenPrice;
        }

        public void setClosePrice(String closePrice) {
            this.closePrice = closePrice;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExApiId(int exApiId) {
            this.exApiId = exApiId;
        }

        public void setExApiName(String exApiName) {
            this.exApiName = exApiName;
        }

        public void setExContractTradeIds(String exContractTradeIds) {
            this.exContractTradeIds = exContractTradeIds;
        }

        public void setFeeUsd(double feeUsd) {
            this.feeUsd = feeUsd;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }

        public void setOpenPrice(String openPrice) {
            this.openPrice = openPrice;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public void setPositionQty(double positionQty) {
            this.positionQty = positionQty;
        }

        public void setPositionSide(int positionSide) {
            this.positionSide = positionSide;
        }

        public void setPositionUsd(double positionUsd) {
            this.positionUsd = positionUsd;
        }

        public void setRealizedProfitQty(String realizedProfitQty) {
            this.realizedProfitQty = realizedProfitQty;
        }

        public void setRealizedProfitUsd(double realizedProfitUsd) {
            this.realizedProfitUsd = realizedProfitUsd;
        }

        public void setSettleCurrency(String settleCurrency) {
            this.settleCurrency = settleCurrency;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }
    }
}
