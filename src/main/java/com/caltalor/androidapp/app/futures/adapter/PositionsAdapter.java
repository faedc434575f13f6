/*
 * Renders each ContractPositionModel as one item_futures_position_open row in a BaseQuickAdapter
 * list. The constructor reads the night-mode flag once to fix the color and drawable resource IDs,
 * and it resolves all label strings up front, so per-row work is only formatting and
 * concatenation. convert fills one item's values, signs and profit/loss colors. onBindViewHolder
 * lets the superclass bind first, then reapplies the row background and the neutral text color to
 * six fixed views.
 */
package com.caltalor.androidapp.app.futures.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.futures.model.ContractPositionModel;

import app.format.FixedDecimalFormatter;

public class PositionsAdapter extends BaseQuickAdapter<ContractPositionModel, BaseViewHolder> {
    private Context context;

    // 颜色和背景
    private int neutralTextColor;
    /**
     * Drawable resource ID for the row root. It is chosen only in the constructor, so a theme
     * change needs a new adapter instance.
     */
    private int rowBackground;
    /**
     * The side-badge drawables are the same in both themes; only the text color and the row
     * background differ by theme.
     */
    private int shortBackground;
    private int longBackground;

    // 标签文字
    private String costLabel,sizeLabel, marginLabel, realisedLabel,unrealisedLabel, entryLabel, shortLabel,longLabel;

    public PositionsAdapter(Context context, boolean isNightMode) {
        super(R.layout.item_futures_position_open);
        this.context = context;

        if (isNightMode){
            // This is a color resource ID, not a resolved color, which is why it is always applied
            // through setTextColorRes.
            neutralTextColor = R.color.c_eaecef;
            rowBackground = R.drawable.item_open_position_background_n;
        } else {
            neutralTextColor = R.color.c_20202C;
            rowBackground = R.drawable.item_open_position_background_d;
        }

        shortBackground = R.drawable.item_position_short_label_background;
        longBackground = R.drawable.item_position_long_label_background;

        // The labels are resolved once here, and convert appends a currency suffix to them on
        // every row.
        Resources res = context.getResources();

        costLabel = res.getString(R.string.futures_position_cost);
        sizeLabel = res.getString(R.string.futures_position_size);
        marginLabel = res.getString(R.string.futures_position_margin);
        realisedLabel = res.getString(R.string.futures_position_realised);
        unrealisedLabel = res.getString(R.string.futures_position_unrealised);
        entryLabel = res.getString(R.string.futures_position_entry);

        shortLabel = res.getString(R.string.futures_position_short);
        longLabel = res.getString(R.string.futures_position_long);

    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The superclass bind runs first, so the theme colors below land after whatever it set on
        // these views.
        super.onBindViewHolder(holder, position);
        // An exception is only printed, and the row keeps whatever styling was already applied.
        try {
            holder.setBackgroundResource(R.id.root, rowBackground);

            holder.setTextColorRes(R.id.tv_inst_id, neutralTextColor);
            holder.setTextColorRes(R.id.tv_size, neutralTextColor);
            // 保证金
            holder.setTextColorRes(R.id.tv_margin, neutralTextColor);
            // 开仓均价
            holder.setTextColorRes(R.id.tv_open_price, neutralTextColor);
            // 标记价格
            holder.setTextColorRes(R.id.tv_mark_price, neutralTextColor);
            holder.setTextColorRes(R.id.tv_liq_price, neutralTextColor);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every sign branch below sets both the text and the color, because holders are recycled: a
     * view last tinted for a loss must be reset when it is reused for a gain or a zero.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, ContractPositionModel item) {
        try {
            helper.setText(R.id.tv_inst_id, item.getInstrumentId());

            helper.setText(R.id.tv_cost, ""+ FixedDecimalFormatter.formatFixed2(item.getUsd()));

            // A positive rate gets an explicit plus and c_03C087, and a negative rate keeps its
            // own minus and gets c_F65B5B. For example, a rate printing as 12.5 shows "+12.5%",
            // and an exact zero shows the literal "0%".
            if (item.getIncomeRate() > 0){
                helper.setText(R.id.tv_income_rate, "+"+item.getIncomeRate()+"%");
                helper.setTextColorRes(R.id.tv_income_rate, R.color.c_03C087);
            } else if(item.getIncomeRate() <0){
                helper.setText(R.id.tv_income_rate,item.getIncomeRate()+"%");
                helper.setTextColorRes(R.id.tv_income_rate, R.color.c_F65B5B);
            } else {
                helper.setText(R.id.tv_income_rate,"0%");
                helper.setTextColorRes(R.id.tv_income_rate, neutralTextColor);
            }

            // Only side 1 counts as long; every other value, including unknown codes, is shown as
            // short.
            if(item.getSide() == 1){
                helper.setText(R.id.tv_side, longLabel);
                helper.setBackgroundResource(R.id.tv_side, longBackground);
            } else {
                helper.setText(R.id.tv_side, shortLabel);
                helper.setBackgroundResource(R.id.tv_side, shortBackground);
            }

            // The sign is written by hand and the formatter only receives the absolute value, so
            // -0.5 becomes "-" plus formatFixed5(0.5). An exact zero skips the formatter and shows
            // "0.00".
            if (item.getUnrealisedProfitUsd() > 0){
                helper.setText(R.id.tv_unrealised_profit_usd, "+"+FixedDecimalFormatter.formatFixed5(item.getUnrealisedProfitUsd()));
                helper.setTextColorRes(R.id.tv_unrealised_profit_usd, R.color.c_03C087);
            }else if(item.getUnrealisedProfitUsd() < 0){
                helper.setText(R.id.tv_unrealised_profit_usd, "-"+FixedDecimalFormatter.formatFixed5(Math.abs(item.getUnrealisedProfitUsd())));
                helper.setTextColorRes(R.id.tv_unrealised_profit_usd, R.color.c_F65B5B);
            }else {
                helper.setText(R.id.tv_unrealised_profit_usd, "0.00");
                helper.setTextColorRes(R.id.tv_unrealised_profit_usd, neutralTextColor);
            }

            // Size is shown unsigned through Math.abs, so direction is conveyed only by the
            // tv_side badge.
            helper.setText(R.id.tv_size, FixedDecimalFormatter.formatFixed3(Math.abs(item.getAmt())));
            helper.setText(R.id.tv_margin, FixedDecimalFormatter.formatFixed2(item.getPositionMargin()));

            // Realised profit follows the same three-way sign and color rule as unrealised profit
            // above.
            if (item.getAchievedProfitUsd() > 0){
                helper.setText(R.id.tv_achieved_usd, "+"+FixedDecimalFormatter.formatFixed5(item.getAchievedProfitUsd()));
                helper.setTextColorRes(R.id.tv_achieved_usd, R.color.c_03C087);
            }else if(item.getAchievedProfitUsd() < 0){
                helper.setText(R.id.tv_achieved_usd, "-"+FixedDecimalFormatter.formatFixed5(Math.abs(item.getAchievedProfitUsd())));
                helper.setTextColorRes(R.id.tv_achieved_usd, R.color.c_F65B5B);
            }else {
                helper.setText(R.id.tv_achieved_usd, "0.00");
                helper.setTextColorRes(R.id.tv_achieved_usd, neutralTextColor);
            }


            helper.setText(R.id.tv_open_price, ""+FixedDecimalFormatter.formatFixed20(item.getEntryPrice()));

            helper.setText(R.id.tv_mark_price, ""+FixedDecimalFormatter.formatFixed20(item.getMarkPrice()));

            // A liquidation price of zero or below is shown as a dash instead of a number.
            if (item.getLiqPrice() > 0){
                helper.setText(R.id.tv_liq_price, ""+FixedDecimalFormatter.formatFixed20(item.getLiqPrice()));
            }else {
                helper.setText(R.id.tv_liq_price, "-");
            }

            // For example, leverage 20 renders as "20X".
            helper.setText(R.id.tv_leverage, item.getLeverage()+"X");

            // Size is labelled in the base currency, for example sizeLabel followed by "(BTC)".
            String baseSuffix = "(" + item.getBaseCurrency() + ")";
            helper.setText(R.id.tv_size_name, sizeLabel+baseSuffix);

            // One quote-currency suffix is shared by the five money and price labels below.
            String quoteSuffix = "(" + item.getQuoteCurrency() + ")";
            helper.setText(R.id.tv_cost_name, costLabel+quoteSuffix);
            helper.setText(R.id.tv_margin_name, marginLabel+quoteSuffix);
            helper.setText(R.id.tv_realised_name, realisedLabel+quoteSuffix);
            helper.setText(R.id.tv_unrealised_name, unrealisedLabel+quoteSuffix);
            helper.setText(R.id.tv_open_price_name, entryLabel+quoteSuffix);

        } catch (Exception ex) {
            // Any exception leaves the row partly filled; it is printed, not rethrown.
            ex.printStackTrace();
        }
    }

}
