/*
 * Holds one row of balance-ratio data as fields with getters and setters and no other logic. Only
 * amount and asset are Strings and only price, radio and usdValuation are doubles; every other
 * field is typed Object, so it holds whatever value is assigned, and unlike AssetBalanceListModel
 * the class is not Serializable.
 */
package com.caltalor.androidapp.app.home.model;

public class BalanceRatioListModel {
    /**
     * Kept as a String here, unlike the double amount in AssetBalanceListModel, so arithmetic
     * needs parsing first; Double.parseDouble throws NumberFormatException on text that is not a
     * number and NullPointerException on null.
     */
    private String amount;
    private String asset;
    /**
     * The Object-typed fields are null until set, and readers must test the runtime type with
     * instanceof before casting, since a wrong cast throws ClassCastException.
     */
    private Object assetUsdChange24H;
    private Object assetUsdChange30D;
    private Object assetUsdChange7D;
    private Object assetUsdChange90D;
    private Object exApiId;
    /**
     * Typed Object rather than a list, so any list a caller stores here comes back untyped and
     * needs an unchecked cast.
     */
    private Object exAssetProApiVos;
    private double price;
    private Object priceChange24H;
    private Object priceChangePercent24H;
    /**
     * The doubles default to 0.0 when never set, so a missing value and a real zero look the same.
     */
    private double radio;
    private Object symbolLogo;
    private Object type;
    private Object updateTime;
    private double usdValuation;

    public String getAmount() {
        return amount;
    }

    public String getAsset() {
        return asset;
    }

    public Object getAssetUsdChange24H() {
        return assetUsdChange24H;
    }

    public Object getAssetUsdChange30D() {
        return assetUsdChange30D;
    }

    public Object getAssetUsdChange7D() {
        return assetUsdChange7D;
    }

    public Object getAssetUsdChange90D() {
        return assetUsdChange90D;
    }

    public Object getExApiId() {
        return exApiId;
    }

    public Object getExAssetProApiVos() {
        return exAssetProApiVos;
    }

    public double getPrice() {
        return price;
    }

    public Object getPriceChange24H() {
        return priceChange24H;
    }

    public Object getPriceChangePercent24H() {
        return priceChangePercent24H;
    }

    public double getRadio() {
        return radio;
    }

    public Object getSymbolLogo() {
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setAssetUsdChange24H(Object assetUsdChange24H) {
        this.assetUsdChange24H = assetUsdChange24H;
    }

    public void setAssetUsdChange30D(Object assetUsdChange30D) {
        this.assetUsdChange30D = assetUsdChange30D;
    }

    public void setAssetUsdChange7D(Object assetUsdChange7D) {
        this.assetUsdChange7D = assetUsdChange7D;
    }

    public void setAssetUsdChange90D(Object assetUsdChange90D) {
        this.assetUsdChange90D = assetUsdChange90D;
    }

    public void setExApiId(Object exApiId) {
        this.exApiId = exApiId;
    }

    public void setExAssetProApiVos(Object exAssetProApiVos) {
        this.exAssetProApiVos = exAssetProApiVos;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceChange24H(Object priceChange24H) {
        this.priceChange24H = priceChange24H;
    }

    public void setPriceChangePercent24H(Object priceChangePercent24H) {
        this.priceChangePercent24H = priceChangePercent24H;
    }

    public void setRadio(double radio) {
        this.radio = radio;
    }

    public void setSymbolLogo(Object symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsdValuation(double usdValuation) {
        this.usdValuation = usdValuation;
    }
}
