package com.caltalor.androidapp.app.home.model;

/**
 * The data of Api.assetBalance, which nothing calls; no member is read.
 */
public class AssetBalanceModel {
}
