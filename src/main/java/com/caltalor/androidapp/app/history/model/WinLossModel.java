/*
 * Holds win/loss figures in three parallel groups (overall, long and short), each with a win/loss
 * amount, a count, a position and a time. Unlike the response models, it extends nothing, and its
 * setters store values unchanged.
 */
package com.caltalor.androidapp.app.history.model;

public class WinLossModel {
    /**
     * The capitalised field names differ from the setter parameters only in case, so those setters
     * assign without this. and still reach the field.
     */
    private double WinLoss;
    private double longWinLoss;
    private double ShortWinLoss;
    /**
     * Counts and win/loss amounts are primitives and read as 0 when never set, so an unset group
     * cannot be told apart from a real zero.
     */
    private int Count;
    private int longCount;
    private int ShortCount;
    /**
     * Position and time fields are boxed, so they stay null until set. Unboxing a getter result
     * into double or long before then throws NullPointerException.
     */
    private Double Position;
    private Double longPosition;
    private Double ShortPosition;
    private Long Time;
    private Long longTime;
    private Long ShortTime;

    public void setCount(int count) {
        Count = count;
    }

    public void setLongCount(int longCount) {
        this.longCount = longCount;
    }

    public void setShortCount(int shortCount) {
        ShortCount = shortCount;
    }

    public void setLongPosition(Double longPosition) {
        this.longPosition = longPosition;
    }

    public void setLongTime(Long longTime) {
        this.longTime = longTime;
    }

    public void setLongWinLoss(double longWinLoss) {
        this.longWinLoss = longWinLoss;
    }

    public void setPosition(Double position) {
        Position = position;
    }

    public void setShortPosition(Double shortPosition) {
        ShortPosition = shortPosition;
    }

    public void setShortTime(Long shortTime) {
        ShortTime = shortTime;
    }

    public void setShortWinLoss(double shortWinLoss) {
        ShortWinLoss = shortWinLoss;
    }

    public void setTime(Long time) {
        Time = time;
    }

    public void setWinLoss(double winLoss) {
        WinLoss = winLoss;
    }

    public int getCount() {
        return Count;
    }

    public int getLongCount() {
        return longCount;
    }

    public Double getLongPosition() {
        return longPosition;
    }

    public Long getLongTime() {
        return longTime;
    }

    public double getLongWinLoss() {
        return longWinLoss;
    }

    public Double getPosition() {
        return Position;
    }

    public int getShortCount() {
        return ShortCount;
    }

    public Double getShortPosition() {
        return ShortPosition;
    }

    public Long getShortTime() {
        return ShortTime;
    }

    public double getShortWinLoss() {
        return ShortWinLoss;
    }

    public Long getTime() {
        return Time;
    }

    public double getWinLoss() {
        return WinLoss;
    }
}
