/*
 * Renders trade-execution cards from TradeAnalySisModel.ListBean items. convert writes side, order
 * type, fee, size, time, price, id and signed profit. The onBindViewHolder override then applies
 * theme text colors and the card background. Every row shows the same title passed to the
 * constructor. The buy, sell, taker and market labels are read once in the constructor.
 */
package com.caltalor.androidapp.app.history.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.model.TradeAnalySisModel;
import com.caltalor.androidapp.base.MyApplication;

import app.format.DateUtil;
import app.format.FixedDecimalFormatter;

public class TradeExcutionsAdapter extends BaseQuickAdapter<TradeAnalySisModel.ListBean, BaseViewHolder> {

    public int textColor;
    public int backgroundRes;
    /**
     * Sign colors are resource ids: appMode 0 uses color_positive for gains, and any other mode
     * swaps the pair. Side colors ignore this swap and use color_sell and color_buy directly.
     */
    public int positiveColor, negativeColor;
    public Context context;
    public String buyLabel, sellLabel, takerLabel, marketLabel, title;

    public TradeExcutionsAdapter(Context context, boolean nightMode, String title) {
        super(R.layout.app_adapter_trade_execution);
        this.context = context;
        this.title = title;
        if (nightMode) {
            textColor = R.color.palette_color_6;
            backgroundRes = R.drawable.app_card_gradient_night;
        } else {
            textColor = R.color.palette_color_8;
            backgroundRes = R.drawable.app_card_gradient_light;
        }

        if (MyApplication.appMode == 0) {
            positiveColor = R.color.color_positive;
            negativeColor = R.color.color_negative;
        } else {
            negativeColor = R.color.color_positive;
            positiveColor = R.color.color_negative;
        }

        buyLabel = context.getResources().getString(R.string.trade_buy);
        sellLabel = this.context.getResources().getString(R.string.trade_sell);
        takerLabel = this.context.getResources().getString(R.string.text_Taker);
        marketLabel = this.context.getResources().getString(R.string.text_market);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // Runs after convert, so these theme colors replace any color convert set on the same
        // views; item_loss and item_sell are not touched here, so they keep their profit and side
        // colors.
        holder.setTextColorRes(R.id.item_title, textColor);

        holder.setTextColorRes(R.id.item_No, textColor);
        holder.setTextColorRes(R.id.item_price, textColor);
        holder.setTextColorRes(R.id.item_id, textColor);
        holder.setTextColorRes(R.id.item_fee, textColor);
        holder.setTextColorRes(R.id.item_size, textColor);
        holder.setTextColorRes(R.id.item_time, textColor);

        holder.setBackgroundResource(R.id.item_container, backgroundRes);


    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TradeAnalySisModel.ListBean item) {
        try {
            holder.setText(R.id.item_title, title);
            // The side check is exact and case-sensitive: only "SELL" takes the sell branch, and
            // any other value, such as "Sell", shows the buy label. A null side throws, and the
            // catch below absorbs it.
            if (item.getSide().equals("SELL")) {
                holder.setTextColorRes(R.id.item_sell, R.color.color_sell);
                holder.setText(R.id.item_sell, sellLabel);
            } else {
                holder.setTextColorRes(R.id.item_sell, R.color.color_buy);
                holder.setText(R.id.item_sell, buyLabel);
            }
            // Known types map to localized labels, and any other type is shown as its raw text. A
            // null type throws at the first equals call.
            if(item.getType().equals("Market")){
                holder.setText(R.id.item_No,marketLabel);
            }else if(item.getType().equals("Taker")){
                holder.setText(R.id.item_No,takerLabel);
            }else{
                holder.setText(R.id.item_No,""+item.getType());
            }
            // Fee and profit use formatFixed4 and price uses formatFixed20; size and id are shown
            // as plain concatenated values.
            holder.setText(R.id.item_fee, "" + FixedDecimalFormatter.formatFixed4(item.getCommission()));
            holder.setText(R.id.item_size, "" + item.getSize());
            holder.setText(R.id.item_time, DateUtil.timestampToDateTime(item.getDate()));
            holder.setText(R.id.item_price, "" + FixedDecimalFormatter.formatFixed20(item.getAvgFillPrice()));
            holder.setText(R.id.item_id, "" + item.getId());

            // Example: a profit of -0.25 shows "-$" followed by formatFixed4 of 0.25 in
            // negativeColor, and exactly zero shows "$0" in the neutral color.
            if (item.getProfitUsd() > 0) {
                holder.setText(R.id.item_loss, "+$" + FixedDecimalFormatter.formatFixed4(item.getProfitUsd()));
                holder.setTextColorRes(R.id.item_loss, positiveColor);
            } else if (item.getProfitUsd() < 0) {
                holder.setText(R.id.item_loss, "-$" + FixedDecimalFormatter.formatFixed4(Math.abs(item.getProfitUsd())));
                holder.setTextColorRes(R.id.item_loss, negativeColor);
            } else {
                holder.setText(R.id.item_loss, "$0");
                holder.setTextColorRes(R.id.item_loss, textColor);
            }
        } catch (Exception e) {
            // A failure is printed and swallowed, so the fields after the failing step keep the
            // recycled holder's old contents.
            e.printStackTrace();
        }
    }
}
