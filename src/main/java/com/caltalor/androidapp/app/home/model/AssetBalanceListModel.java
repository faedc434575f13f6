/*
 * Holds one asset's balance as plain fields with getters and setters, with no logic beyond storing
 * and returning values. The top-level object carries the asset's totals and keeps a list of
 * ExAssetProApiVosBean entries, each giving an amount, valuation and radio for one exchange entry.
 * Both classes implement Serializable, so an instance and its nested entries can go through Java
 * serialization together.
 */
package com.caltalor.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

public class AssetBalanceListModel implements Serializable {
    /**
     * Primitive double fields start at 0.0 and String fields at null, so a field never assigned
     * reads the same as a real zero or an absent value.
     */
    private double amount;
    private String asset;
    private double assetUsdChange24H;
    private double assetUsdChange30D;
    private double assetUsdChange7D;
    private double assetUsdChange90D;
    private String exApiId;
    /**
     * Null until setExAssetProApiVos is called; the setter stores the given list reference itself,
     * so later changes to that list show through getExAssetProApiVos.
     */
    private List<ExAssetProApiVosBean> exAssetProApiVos;
    private double price;
    private double priceChange24H;
    private double priceChangePercent24H;
    /**
     * Stored and returned as given; nothing here checks its range or ties it to the entries' radio
     * values.
     */
    private double radio;
    private String symbolLogo;
    private String type;
    private String updateTime;
    /**
     * Set independently of amount and price; the class never computes it from them, so all three
     * can disagree.
     */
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

    public List<ExAssetProApiVosBean> getExAssetProApiVos() {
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

    public Object getType() {
        return type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public double getUsdValuation() {
        return usdValuation;
    }

    /**
     * Setters assign without checks, so NaN or negative values are kept exactly as given.
     */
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

    public void setExApiId(String exApiId) {
        this.exApiId = exApiId;
    }

    public void setExAssetProApiVos(List<ExAssetProApiVosBean> exAssetProApiVos) {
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsdValuation(double usdValuation) {
        this.usdValuation = usdValuation;
    }

    /**
     * One entry of exAssetProApiVos; it must stay Serializable, or serializing a parent whose list
     * holds entries fails with NotSerializableException.
     */
    public static class ExAssetProApiVosBean implements Serializable {
        private double amount;
        /**
         * Here exApiId is an int, while the parent's exApiId is a String, so comparing the two
         * needs a conversion; an entry never given one reads 0.
         */
        private int exApiId;
        private String exApiName;
        private int exchangeId;
        private String exchangeLogo;
        private String exchangeName;
        /**
         * Stored per entry as given; nothing here makes the entries' values add up to any total.
         */
        private double radio;
        private double usdValuation;

        public double getAmount() {
            return amount;
        }

        public int getExApiId() {
            return exApiId;
        }

        public String getExApiName() {
            return exApiName;
        }

        public int getExchangeId() {
            return exchangeId;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getRadio() {
            return radio;
        }

        public double getUsdValuation() {
            return usdValuation;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setExApiId(int exApiId) {
            this.exApiId = exApiId;
        }

        public void setExApiName(String exApiName) {
            this.exApiName = exApiName;
        }

        public void setExchangeId(int exchangeId) {
            this.exchangeId = exchangeId;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setRadio(double radio) {
            this.radio = radio;
        }

        public void setUsdValuation(double usdValuation) {
            this.usdValuation = usdValuation;
        }
    }
}
