/*
 * Holds one record of trading statistics on top of ApiResponse: identifiers, counts, totals,
 * averages, ratios, durations, fee figures and dates. The class computes nothing. Each setter
 * stores its argument and each getter returns the stored value, so any relation between fields,
 * such as counts adding up or averages matching totals, depends entirely on whoever fills the
 * object. Numeric fields read zero and Object or String fields read null until set. The duration
 * accessors and the short-side win ratio accessors use boxed types over primitive fields, so Java
 * autoboxing runs between callers and storage on those members.
 */
package com.caltalor.androidapp.app.history.model;

import app.net.rx.ApiResponse;

/**
 * Adds its fields to whatever ApiResponse already carries. No inherited member is overridden or
 * read here, so the statistics below are independent of the response state in the superclass.
 */
public class AnalysisStatModel extends ApiResponse {

    /**
     * id, userId and exApiId are declared as Object, so a stored value comes back with its runtime
     * type unchanged. Callers must check or cast before treating one as a number or text, and each
     * is null until set.
     */
    private Object id;
    private Object userId;
    private Object exApiId;
    /**
     * totalDays and avgOfTradesDay are stored separately. The class never divides a trade count by
     * totalDays, so for example tradeCount 20 and totalDays 4 leave avgOfTradesDay at whatever was
     * set, not 5.
     */
    private int totalDays;
    private double avgOfTradesDay;
    /**
     * All duration fields are primitive long, so they can never hold null and read 0 until set,
     * even though their getters and setters use the boxed Long type.
     */
    private long avgShortTradeDuration;
    private long avgLongTradeDuration;
    private long avgTradeDuration;
    /**
     * The price figures are split into total, long and short variants for wins, losses and their
     * averages. Nothing checks that a total equals its two parts: winLongPrice 5.0 and
     * winShortPrice 3.0 can sit beside any winTotalPrice, not only 8.0.
     */
    private double avgWinTotalPrice;
    private double avgWinLongPrice;
    private double avgWinShortPrice;
    private double lossLongPrice;
    private double lossShortPrice;
    private double lossTotalPrice;
    private double avgLossTotalPrice;
    private double winTotalPrice;
    private double winLongPrice;
    private double winShortPrice;
    private double avgLossLongPrice;
    private double avgLossShortPrice;
    private long avgLossShortTradeDuration;
    private long avgWinShortTradeDuration;
    private long avgLossLongTradeDuration;
    private long avgWinLongTradeDuration;
    private long avgWinTradeDuration;
    private long avgLossTradeDuration;
    /**
     * Daily and overall aggregates are plain stored doubles. For example, avgDailyGain is not
     * derived from totalProfit and totalDays, so totalProfit 300 over totalDays 10 yields
     * avgDailyGain 30 only if a caller sets it that way.
     */
    private double avgDailyVolume;
    private double avgDailyGain;
    private double totalTradesVolume;
    private double totalProfit;
    private double largestGain;
    private double largestLosses;
    private double avgWinProfit;
    private double avgLossProfit;
    /**
     * The three counts are independent ints. setWinCount(3), setLossCount(2) and setTradeCount(10)
     * are all accepted as given, and no getter reconciles them.
     */
    private int winCount;
    private int lossCount;
    private int tradeCount;
    /**
     * winRatio and the three fee fields are kept as String, unlike the numeric ratios elsewhere in
     * the class. Reading them as numbers needs parsing, and each is null until set.
     */
    private String winRatio;
    private String feePaid;
    private String feeReceived;
    private String netFee;
    /**
     * longRatio and shortRatio are separate doubles with no rule that they sum to a fixed value or
     * match longCount and shortCount.
     */
    private double longRatio;
    private double shortRatio;
    /**
     * Per-side counts and profits mirror the overall ones but are not linked to them. longCount
     * plus shortCount need not equal tradeCount, and longTotalProfit plus shortTotalProfit need
     * not equal totalProfit.
     */
    private int longCount;
    private int shortCount;
    private double longTotalProfit;
    private double shortTotalProfit;
    private int longLossCount;
    private int shortLossCount;
    private int longWinCount;
    private int shortWinCount;
    /**
     * Both win ratios are float, narrower than the double ratios around them. A double must be
     * cast to float before it can be stored, which keeps only about seven significant digits.
     */
    private float shortWinRatio;
    private float longWinRatio;
    /**
     * Above and below ratios are held per side as doubles, each stored as given with no bound to
     * the range 0 to 1 or to each other.
     */
    private double shortWinAboveRatio;
    private double shortWinBelowRatio;
    private double longWinAboveRatio;
    private double longWinBelowRatio;
    private double longAvgWinProfit;
    private double longAvgLossProfit;
    private double shortAvgWinProfit;
    private double shortAvgLossProfit;
    /**
     * Order counts are grouped as market, limit and both, each with a win counterpart. No check
     * keeps a win count at or below its total, so marketWinOrder 7 with marketOrder 5 is stored as
     * is.
     */
    private int marketOrder;
    private int limitOrder;
    private int bothOrder;
    private int marketWinOrder;
    private int limitWinOrder;
    private int bothWinOrder;

    /**
     * Streak lengths are plain ints, read 0 until set, and are not checked against winCount or
     * lossCount.
     */
    private int maxConsecutiveWin;
    private int maxConsecutiveLoss;
    /**
     * First and last trade dates are raw longs with no ordering check, so tradeFirstDate can
     * exceed tradeLastDate if set that way.
     */
    private long tradeFirstDate;
    private long tradeLastDate;
    private double tradeExpectancy;
    /**
     * createTime, updateTime and instrumentId are Object like id, so their runtime type is
     * whatever was stored. Each is null until set.
     */
    private Object createTime;
    private Object updateTime;
    private Object instrumentId;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getExApiId() {
        return exApiId;
    }

    public void setExApiId(Object exApiId) {
        this.exApiId = exApiId;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public double getAvgOfTradesDay() {
        return avgOfTradesDay;
    }

    public void setAvgOfTradesDay(double avgOfTradesDay) {
        this.avgOfTradesDay = avgOfTradesDay;
    }

    /**
     * Boxes the primitive field into a Long. Because the field cannot be null, the result is never
     * null: an unset field yields a Long holding 0.
     */
    public Long getAvgShortTradeDuration() {
        return avgShortTradeDuration;
    }

    /**
     * Unboxes the argument into the primitive field. Passing null throws NullPointerException at
     * the assignment instead of storing null.
     */
    public void setAvgShortTradeDuration(Long avgShortTradeDuration) {
        this.avgShortTradeDuration = avgShortTradeDuration;
    }

    public Long getAvgLongTradeDuration() {
        return avgLongTradeDuration;
    }

    public void setAvgLongTradeDuration(Long avgLongTradeDuration) {
        this.avgLongTradeDuration = avgLongTradeDuration;
    }

    /**
     * The overall average duration has the same boxing as the side-specific ones. It is kept on
     * its own and not averaged from avgLongTradeDuration and avgShortTradeDuration.
     */
    public Long getAvgTradeDuration() {
        return avgTradeDuration;
    }

    /**
     * As with the other Long setters, a null argument fails on unboxing, and any non-null value
     * replaces the previous one.
     */
    public void setAvgTradeDuration(Long avgTradeDuration) {
        this.avgTradeDuration = avgTradeDuration;
    }

    public double getAvgWinTotalPrice() {
        return avgWinTotalPrice;
    }

    public void setAvgWinTotalPrice(double avgWinTotalPrice) {
        this.avgWinTotalPrice = avgWinTotalPrice;
    }

    public double getAvgWinLongPrice() {
        return avgWinLongPrice;
    }

    public void setAvgWinLongPrice(double avgWinLongPrice) {
        this.avgWinLongPrice = avgWinLongPrice;
    }

    public double getAvgWinShortPrice() {
        return avgWinShortPrice;
    }

    public void setAvgWinShortPrice(double avgWinShortPrice) {
        this.avgWinShortPrice = avgWinShortPrice;
    }

    public double getLossLongPrice() {
        return lossLongPrice;
    }

    public void setLossLongPrice(double lossLongPrice) {
        this.lossLongPrice = lossLongPrice;
    }

    public double getLossShortPrice() {
        return lossShortPrice;
    }

    public void setLossShortPrice(double lossShortPrice) {
        this.lossShortPrice = lossShortPrice;
    }

    public double getLossTotalPrice() {
        return lossTotalPrice;
    }

    public void setLossTotalPrice(double lossTotalPrice) {
        this.lossTotalPrice = lossTotalPrice;
    }

    public double getAvgLossTotalPrice() {
        return avgLossTotalPrice;
    }

    public void setAvgLossTotalPrice(double avgLossTotalPrice) {
        this.avgLossTotalPrice = avgLossTotalPrice;
    }

    public double getWinTotalPrice() {
        return winTotalPrice;
    }

    public void setWinTotalPrice(double winTotalPrice) {
        this.winTotalPrice = winTotalPrice;
    }

    public double getWinLongPrice() {
        return winLongPrice;
    }

    public void setWinLongPrice(double winLongPrice) {
        this.winLongPrice = winLongPrice;
    }

    public double getWinShortPrice() {
        return winShortPrice;
    }

    public void setWinShortPrice(double winShortPrice) {
        this.winShortPrice = winShortPrice;
    }

    public double getAvgLossLongPrice() {
        return avgLossLongPrice;
    }

    public void setAvgLossLongPrice(double avgLossLongPrice) {
        this.avgLossLongPrice = avgLossLongPrice;
    }

    public double getAvgLossShortPrice() {
        return avgLossShortPrice;
    }

    public void setAvgLossShortPrice(double avgLossShortPrice) {
        this.avgLossShortPrice = avgLossShortPrice;
    }

    /**
     * The win and loss durations per side use the same Long-over-long pattern. Every getter here
     * returns a non-null Long, and every matching setter rejects null through unboxing.
     */
    public Long getAvgLossShortTradeDuration() {
        return avgLossShortTradeDuration;
    }

    public void setAvgLossShortTradeDuration(Long avgLossShortTradeDuration) {
        this.avgLossShortTradeDuration = avgLossShortTradeDuration;
    }

    public Long getAvgWinShortTradeDuration() {
        return avgWinShortTradeDuration;
    }

    public void setAvgWinShortTradeDuration(Long avgWinShortTradeDuration) {
        this.avgWinShortTradeDuration = avgWinShortTradeDuration;
    }

    public Long getAvgLossLongTradeDuration() {
        return avgLossLongTradeDuration;
    }

    public void setAvgLossLongTradeDuration(Long avgLossLongTradeDuration) {
        this.avgLossLongTradeDuration = avgLossLongTradeDuration;
    }

    public Long getAvgWinLongTradeDuration() {
        return avgWinLongTradeDuration;
    }

    public void setAvgWinLongTradeDuration(Long avgWinLongTradeDuration) {
        this.avgWinLongTradeDuration = avgWinLongTradeDuration;
    }

    /**
     * avgWinTradeDuration and avgLossTradeDuration are stored apart from avgTradeDuration. Setting
     * the two does not update the overall value.
     */
    public Long getAvgWinTradeDuration() {
        return avgWinTradeDuration;
    }

    public void setAvgWinTradeDuration(Long avgWinTradeDuration) {
        this.avgWinTradeDuration = avgWinTradeDuration;
    }

    public Long getAvgLossTradeDuration() {
        return avgLossTradeDuration;
    }

    public void setAvgLossTradeDuration(Long avgLossTradeDuration) {
        this.avgLossTradeDuration = avgLossTradeDuration;
    }

    public double getAvgDailyVolume() {
        return avgDailyVolume;
    }

    public void setAvgDailyVolume(double avgDailyVolume) {
        this.avgDailyVolume = avgDailyVolume;
    }

    public double getAvgDailyGain() {
        return avgDailyGain;
    }

    public void setAvgDailyGain(double avgDailyGain) {
        this.avgDailyGain = avgDailyGain;
    }

    public double getTotalTradesVolume() {
        return totalTradesVolume;
    }

    public void setTotalTradesVolume(double totalTradesVolume) {
        this.totalTradesVolume = totalTradesVolume;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    /**
     * Storing totalProfit leaves longTotalProfit, shortTotalProfit and avgDailyGain unchanged, so
     * a caller changing one profit figure has to set any related ones itself.
     */
    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public double getLargestGain() {
        return largestGain;
    }

    public void setLargestGain(double largestGain) {
        this.largestGain = largestGain;
    }

    public double getLargestLosses() {
        return largestLosses;
    }

    /**
     * largestLosses is stored with whatever sign the caller supplies, and the class applies no
     * sign rule to losses.
     */
    public void setLargestLosses(double largestLosses) {
        this.largestLosses = largestLosses;
    }

    public double getAvgWinProfit() {
        return avgWinProfit;
    }

    public void setAvgWinProfit(double avgWinProfit) {
        this.avgWinProfit = avgWinProfit;
    }

    public double getAvgLossProfit() {
        return avgLossProfit;
    }

    public void setAvgLossProfit(double avgLossProfit) {
        this.avgLossProfit = avgLossProfit;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getLossCount() {
        return lossCount;
    }

    public void setLossCount(int lossCount) {
        this.lossCount = lossCount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    /**
     * Returns the ratio as stored text, or null if never set. No formatting or percent conversion
     * happens here.
     */
    public String getWinRatio() {
        return winRatio;
    }

    public void setWinRatio(String winRatio) {
        this.winRatio = winRatio;
    }

    public String getFeePaid() {
        return feePaid;
    }

    public void setFeePaid(String feePaid) {
        this.feePaid = feePaid;
    }

    public String getFeeReceived() {
        return feeReceived;
    }

    public void setFeeReceived(String feeReceived) {
        this.feeReceived = feeReceived;
    }

    /**
     * netFee is not calculated from feePaid and feeReceived. For example, feePaid "5" and
     * feeReceived "2" leave netFee as whatever string was last set.
     */
    public String getNetFee() {
        return netFee;
    }

    public void setNetFee(String netFee) {
        this.netFee = netFee;
    }

    public double getLongRatio() {
        return longRatio;
    }

    public void setLongRatio(double longRatio) {
        this.longRatio = longRatio;
    }

    public double getShortRatio() {
        return shortRatio;
    }

    public void setShortRatio(double shortRatio) {
        this.shortRatio = shortRatio;
    }

    public int getLongCount() {
        return longCount;
    }

    public void setLongCount(int longCount) {
        this.longCount = longCount;
    }

    public int getShortCount() {
        return shortCount;
    }

    public void setShortCount(int shortCount) {
        this.shortCount = shortCount;
    }

    public double getLongTotalProfit() {
        return longTotalProfit;
    }

    public void setLongTotalProfit(double longTotalProfit) {
        this.longTotalProfit = longTotalProfit;
    }

    public double getShortTotalProfit() {
        return shortTotalProfit;
    }

    public void setShortTotalProfit(double shortTotalProfit) {
        this.shortTotalProfit = shortTotalProfit;
    }

    public int getLongLossCount() {
        return longLossCount;
    }

    public void setLongLossCount(int longLossCount) {
        this.longLossCount = longLossCount;
    }

    public int getShortLossCount() {
        return shortLossCount;
    }

    public void setShortLossCount(int shortLossCount) {
        this.shortLossCount = shortLossCount;
    }

    public int getLongWinCount() {
        return longWinCount;
    }

    public void setLongWinCount(int longWinCount) {
        this.longWinCount = longWinCount;
    }

    public int getShortWinCount() {
        return shortWinCount;
    }

    public void setShortWinCount(int shortWinCount) {
        this.shortWinCount = shortWinCount;
    }

    /**
     * Boxes the primitive float into a Float, so the result is never null. longWinRatio returns a
     * plain float, so the two sides come back in different types.
     */
    public Float getShortWinRatio() {
        return shortWinRatio;
    }

    /**
     * Unboxes into the float field, so passing null throws NullPointerException.
     */
    public void setShortWinRatio(Float shortWinRatio) {
        this.shortWinRatio = shortWinRatio;
    }

    /**
     * Returns the primitive directly with no boxing, unlike getShortWinRatio.
     */
    public float getLongWinRatio() {
        return longWinRatio;
    }

    public void setLongWinRatio(float longWinRatio) {
        this.longWinRatio = longWinRatio;
    }

    public double getShortWinAboveRatio() {
        return shortWinAboveRatio;
    }

    public void setShortWinAboveRatio(double shortWinAboveRatio) {
        this.shortWinAboveRatio = shortWinAboveRatio;
    }

    public double getShortWinBelowRatio() {
        return shortWinBelowRatio;
    }

    public void setShortWinBelowRatio(double shortWinBelowRatio) {
        this.shortWinBelowRatio = shortWinBelowRatio;
    }

    public double getLongWinAboveRatio() {
        return longWinAboveRatio;
    }

    public void setLongWinAboveRatio(double longWinAboveRatio) {
        this.longWinAboveRatio = longWinAboveRatio;
    }

    public double getLongWinBelowRatio() {
        return longWinBelowRatio;
    }

    public void setLongWinBelowRatio(double longWinBelowRatio) {
        this.longWinBelowRatio = longWinBelowRatio;
    }

    public double getLongAvgWinProfit() {
        return longAvgWinProfit;
    }

    public void setLongAvgWinProfit(double longAvgWinProfit) {
        this.longAvgWinProfit = longAvgWinProfit;
    }

    public double getLongAvgLossProfit() {
        return longAvgLossProfit;
    }

    public void setLongAvgLossProfit(double longAvgLossProfit) {
        this.longAvgLossProfit = longAvgLossProfit;
    }

    public double getShortAvgWinProfit() {
        return shortAvgWinProfit;
    }

    public void setShortAvgWinProfit(double shortAvgWinProfit) {
        this.shortAvgWinProfit = shortAvgWinProfit;
    }

    public double getShortAvgLossProfit() {
        return shortAvgLossProfit;
    }

    public void setShortAvgLossProfit(double shortAvgLossProfit) {
        this.shortAvgLossProfit = shortAvgLossProfit;
    }

    public int getMarketOrder() {
        return marketOrder;
    }

    public void setMarketOrder(int marketOrder) {
        this.marketOrder = marketOrder;
    }

    public int getLimitOrder() {
        return limitOrder;
    }

    public void setLimitOrder(int limitOrder) {
        this.limitOrder = limitOrder;
    }

    public int getBothOrder() {
        return bothOrder;
    }

    public void setBothOrder(int bothOrder) {
        this.bothOrder = bothOrder;
    }

    public int getMarketWinOrder() {
        return marketWinOrder;
    }

    public void setMarketWinOrder(int marketWinOrder) {
        this.marketWinOrder = marketWinOrder;
    }

    public int getLimitWinOrder() {
        return limitWinOrder;
    }

    public void setLimitWinOrder(int limitWinOrder) {
        this.limitWinOrder = limitWinOrder;
    }

    public int getBothWinOrder() {
        return bothWinOrder;
    }

    public void setBothWinOrder(int bothWinOrder) {
        this.bothWinOrder = bothWinOrder;
    }

    public int getMaxConsecutiveWin() {
        return maxConsecutiveWin;
    }

    public void setMaxConsecutiveWin(int maxConsecutiveWin) {
        this.maxConsecutiveWin = maxConsecutiveWin;
    }

    public int getMaxConsecutiveLoss() {
        return maxConsecutiveLoss;
    }

    public void setMaxConsecutiveLoss(int maxConsecutiveLoss) {
        this.maxConsecutiveLoss = maxConsecutiveLoss;
    }

    /**
     * Returns the raw long as stored. The class does no time-zone or unit conversion.
     */
    public long getTradeFirstDate() {
        return tradeFirstDate;
    }

    public void setTradeFirstDate(long tradeFirstDate) {
        this.tradeFirstDate = tradeFirstDate;
    }

    public long getTradeLastDate() {
        return tradeLastDate;
    }

    public void setTradeLastDate(long tradeLastDate) {
        this.tradeLastDate = tradeLastDate;
    }

    public double getTradeExpectancy() {
        return tradeExpectancy;
    }

    public void setTradeExpectancy(double tradeExpectancy) {
        this.tradeExpectancy = tradeExpectancy;
    }

    /**
     * Returns whatever object was stored, or null. Callers decide how to interpret its type.
     */
    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Object instrumentId) {
        this.instrumentId = instrumentId;
    }
}
