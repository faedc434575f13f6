/*
 * Shows open futures orders from EntrustOrdersModel in item_future_open_order rows. The
 * constructor picks a text color and row background from its mode flag, loads label strings once
 * from resources, and calls updateColors to set buy and sell colors from MyApplication.appMode.
 * convert fills each row's texts and status color. onBindViewHolder runs the base bind, which
 * calls convert, and then applies the background and text color on top.
 */
package com.caltalor.androidapp.app.futures.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.futures.model.EntrustOrdersModel;
import com.caltalor.androidapp.base.MyApplication;

import app.format.DateUtil;
import app.format.FixedDecimalFormatter;

public class OpenOrderAdapter extends BaseQuickAdapter<EntrustOrdersModel, BaseViewHolder> {


    /**
     * The color fields hold resource ids, not resolved colors, which is why they go to
     * setTextColorRes.
     */
    public int sellColor ;

    public int buyColor ;

    public Context context;

    public int backgroundRes ;

    public int textColor ;

    public String openSellLabel;

    public String closeBuyLabel;

    public String openBuyLabel;

    public String closeSellLabel;

    public String priceLabel;

    public String amountLabel;

    public OpenOrderAdapter(Context context,boolean mode) {
        super(R.layout.item_future_open_order);
        this.context = context;

        // true gives white5 text on rect_fff_4, and false gives fff text on rect_414c5b_4. Only
        // these two results are kept; mode itself is not stored.
        if(mode) {
            textColor = R.color.white5;
            backgroundRes = R.drawable.rect_fff_4;
        }else {
            textColor = R.color.fff;
            backgroundRes = R.drawable.rect_414c5b_4;
        }
        // The labels are read once here, so rows keep these texts for the adapter's lifetime.
        openSellLabel = context.getResources().getString(R.string.futures_open_sell);
        closeBuyLabel = this.context.getResources().getString(R.string.futures_close_buy);
        openBuyLabel = this.context.getResources().getString(R.string.open_buy);
        closeSellLabel = this.context.getResources().getString(R.string.close_sell);
        priceLabel = this.context.getResources().getString(R.string.futures_stop_price);
        amountLabel = this.context.getResources().getString(R.string.futures_order_amount);
        updateColors();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base call runs convert first, so the colors set below override any color convert
        // gave these three views. The status view keeps its buy or sell color.
        super.onBindViewHolder(holder, position);

        try {
            holder.setBackgroundResource(R.id.root_view, backgroundRes);
            if (holder.getView(R.id.deal_count) != null) {
                holder.setTextColorRes(R.id.deal_count, textColor);
            }
            if (holder.getView(R.id.content) != null) {
                holder.setTextColorRes(R.id.content, textColor);
            }
            if (holder.getView(R.id.currency_name) != null) {
                holder.setTextColorRes(R.id.currency_name, textColor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EntrustOrdersModel item) {
        try {
            holder.setText(R.id.currency_name, item.getInstrumentId() + "");
            // side 2 selects the sell labels and sellColor, and any other side selects the buy
            // ones. positionSide 1 then picks the close label, otherwise the open one. For
            // example, side 2 with positionSide 1 shows closeSellLabel, and side 1 with
            // positionSide 0 shows openBuyLabel.
            if (item.getSide() == 2) {
                if (item.getPositionSide() == 1) {
                    holder.setText(R.id.status, closeSellLabel);
                } else {
                    holder.setText(R.id.status, openSellLabel);
                }
                holder.setTextColorRes(R.id.status, sellColor);
            } else {
                if (item.getPositionSide() == 1) {
                    holder.setText(R.id.status, closeBuyLabel);
                } else {
                    holder.setText(R.id.status, openBuyLabel);
                }
                holder.setTextColorRes(R.id.status, buyColor);
            }
            holder.setText(R.id.deal_created_time, DateUtil.timestampToDateTime(item.getTime()) + "");
            holder.setText(R.id.content, FixedDecimalFormatter.formatFixed20(item.getEntrustPrice()) + "");
            holder.setText(R.id.deal_price_title, priceLabel + "(" + item.getQuoteCurrency() + ")");
            // Shows the filled quantity over the ordered quantity, for example 0.5 / 2.
            holder.setText(R.id.deal_count, item.getExecutedQty() + " / " +item.getOrigQty());
            holder.setText(R.id.deal_amount_title, amountLabel + "(" + item.getBaseCurrency() + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * appMode 0 maps sell to color_00c576 and buy to color_ef4770, and any other value swaps them.
     * Rows already bound keep their old status color until they are bound again after this runs.
     */
    public void updateColors(){
        if (MyApplication.appMode == 0) {
            sellColor =R.color.color_00c576;
            buyColor =R.color.color_ef4770;
        } else {
            sellColor =R.color.color_ef4770;
            buyColor =R.color.color_00c576;
        }
    }
}
