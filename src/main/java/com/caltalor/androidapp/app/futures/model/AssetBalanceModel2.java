/*
 * An answer envelope whose data maps each account category to a PageData that holds one page of
 * balances and an integer total.
 */
package com.caltalor.androidapp.app.futures.model;

import com.caltalor.androidapp.app.home.model.AssetBalanceListModel;

import java.util.List;
import java.util.Map;

import app.net.rx.ApiResponse;

/**
 * Balances by account category (the map key, "ALL" first), one page of assets each.
 */
public class AssetBalanceModel2 extends ApiResponse<Map<String, AssetBalanceModel2.PageData>> {

    public static class PageData {
        /**
         * These are private and have no setters, so only a reflection-based JSON converter fills
         * them.
         */
        private List<AssetBalanceListModel> list;
        private int total;

        public List<AssetBalanceListModel> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
