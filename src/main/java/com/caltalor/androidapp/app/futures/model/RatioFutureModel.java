/*
 * Wraps a list of per-asset entries, kept under the FUTURES property, in an ApiResponse subclass.
 * Each entry is a FUTURESBean holding amounts, prices, change figures and labels for one asset.
 * There is no logic, only getters and setters.
 */
package com.caltalor.androidapp.app.futures.model;

import java.util.List;

import app.net.rx.ApiResponse;

public class RatioFutureModel extends ApiResponse {

    /**
     * Stays null until set; callers should check for null before iterating.
     */
    private List<FUTURESBean> FUTURES;

    /**
     * Returns the stored list reference itself, so changes the caller makes to the list show up in
     * this object.
     */
    public List<FUTURESBean> getFUTURES() {
        return FUTURES;
    }

    public void setFUTURES(List<FUTURESBean> FUTURES) {
        this.FUTURES = FUTURES;
    }

    /**
     * A static nested class, so entries can be created without an outer RatioFutureModel instance.
     */
    public static class FUTURESBean {

        private double amount;
        private String asset;
        /**
         * The four assetUsdChange fields are independent doubles; none is computed from another or
         * from price.
         */
        private double assetUsdChange24H;
        private double assetUsdChange30D;
        private double assetUsdChange7D;
        private double assetUsdChange90D;
        /**
         * A String here, while the other futures models hold exApiId as an int, so values from the
         * two cannot be compared directly.
         */
        private String exApiId;
        /**
         * Held as a single double; the name is used as it stands.
         */
        private double exAssetProApiVos;
        private double price;
        private double priceChange24H;
        private double priceChangePercent24H;
        /**
         * A double that defaults to 0.0 when absent; nothing here computes it from amount or
         * usdValuation.
         */
        private double radio;
        private String symbolLogo;
        /**
         * Declared as a String, but the getter below exposes it as Object.
         */
        private String type;
        /**
         * Kept as an unparsed String.
         */
        private String updateTime;
        private double usdValuation;

        public double getAmount() {
            return amount;
        }

        public String getAsset() {
            return asset;
        }

        public double getAssetUsdChange24H() {
            return assetUsdChange24H;
        }

        public double getAssetUsdChange30D() {
            return assetUsdChange30D;
        }

        public double getAssetUsdChange7D() {
            return assetUsdChange7D;
        }

        public double getAssetUsdChange90D() {
            return assetUsdChange90D;
        }

        public String getExApiId() {
            return exApiId;
        }

        public double getExAssetProApiVos() {
            return exAssetProApiVos;
        }

        public double getPrice() {
            return price;
        }

        public double getPriceChange24H() {
            return priceChange24H;
        }

        public double getPriceChangePercent24H() {
            return priceChangePercent24H;
        }

        public double getRadio() {
            return radio;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        /**
         * Returns Object even though the field is a String. Callers must cast it before using any
         * String methods.
         */
        public Object getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Returned exactly as stored; the class does not recompute it from amount and price.
         */
        public double getUsdValuation() {
            return usdValuation;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAsset(String asset) {
            this.asset = asset;
        }

        public void setAssetUsdChange24H(double assetUsdChange24H) {
            this.assetUsdChange24H = assetUsdChange24H;
        }

        public void setAssetUsdChange30D(double assetUsdChange30D) {
            this.assetUsdChange30D = assetUsdChange30D;
        }

        public void setAssetUsdChange7D(double assetUsdChange7D) {
            this.assetUsdChange7D = assetUsdChange7D;
        }

        public void setAssetUsdChange90D(double assetUsdChange90D) {
            this.assetUsdChange90D = assetUsdChange90D;
        }

        /**
         * Takes a String, matching the field; an int id from the other models must be converted
         * before it is passed in.
         */
        public void setExApiId(String exApiId) {
            this.exApiId = exApiId;
        }

        public void setExAssetProApiVos(double exAssetProApiVos) {
            this.exAssetProApiVos = exAssetProApiVos;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceChange24H(double priceChange24H) {
            this.priceChange24H = priceChange24H;
        }

        public void setPriceChangePercent24H(double priceChangePercent24H) {
            this.priceChangePercent24H = priceChangePercent24H;
        }

        public void setRadio(double radio) {
            this.radio = radio;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        /**
         * Accepts only a String, so anything read back through getType is either a String or null.
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUsdValuation(double usdValuation) {
            this.usdValuation = usdValuation;
        }
    }
}
