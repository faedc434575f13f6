/*
 * Shows closed trade records as list rows, one record per row. The constructor resolves the theme
 * colour resource IDs and the localized long and short labels once. convert writes each field of a
 * record into its row: ID, instrument, signed and coloured realized profit, direction badge,
 * quantity with USD value, and close time. onBindViewHolder runs the base binding, which calls
 * convert, and then forces the neutral colour onto the ID and symbol texts.
 */
package com.caltalor.androidapp.app.history.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.model.TradeListFragmentModel;
import com.caltalor.androidapp.base.MyApplication;

import app.format.DateUtil;
import app.format.FixedDecimalFormatter;
import app.format.NumberFormatter;

public class TradeListAdapter extends BaseQuickAdapter<TradeListFragmentModel.ListBean, BaseViewHolder> {

    /**
     * Read once in the constructor, so rows don't look up string resources on every bind.
     */
    public final String shortLabel;
    public final String longLabel;
    public Context context ;
    /**
     * These three hold colour resource IDs, not resolved colour values, so they are only passed to
     * setTextColorRes and setBackgroundResource.
     */
    public int neutralColor ;
    public int profitColor ;
    public int lossColor ;

    public TradeListAdapter(Context context, boolean isNightMode) {
        super(R.layout.adapter_trade_list_item);
        this.context = context ;

        // 根据主题模式设置颜色
        if (isNightMode) {
            neutralColor = R.color.colorTextWhite;
        } else {
            neutralColor = R.color.colorTextDark;
        }

        //涨跌色
        if(MyApplication.appMode == 0) {
            profitColor = R.color.colorGreen;
            lossColor = R.color.colorRed;
        } else {
            profitColor = R.color.colorRed;
            lossColor = R.color.colorGreen;
        }
        // 读取本地化文字
        shortLabel = context.getResources().getString(R.string.label_short);
        longLabel = this.context.getResources().getString(R.string.label_long);
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
        // The base call binds the row through convert first, so the neutral colours set afterwards
        // win over anything convert wrote to these two views.
        super.onBindViewHolder(helper, position);

        try {
            helper.setTextColorRes(R.id.holding_position_pos_id, neutralColor);
            helper.setTextColorRes(R.id.holding_position_symbol, neutralColor);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TradeListFragmentModel.ListBean item) {

        try {
            // 1. Position ID
            helper.setText(R.id.holding_position_pos_id, item.getId()+"");

            // 2. Symbol
            helper.setText(R.id.holding_position_symbol, item.getInstrumentId()+"");

            // 3. 盈亏
            double profit = item.getRealizedProfitUsd();
            // Small gains get a fixed three-decimal format and larger gains the general format:
            // 3.2 goes to formatFixed3, while 12.5 (at least 10) goes to formatDecimal. Both get a
            // "+$" prefix.
            if (profit > 0) {
                if (profit >= 10) {
                    helper.setText(R.id.holding_position_money_view, "+$" + NumberFormatter.formatDecimal(profit));
                } else {
                    helper.setText(R.id.holding_position_money_view, "+$" + FixedDecimalFormatter.formatFixed3(profit));
                }
                helper.setTextColorRes(R.id.holding_position_money_view, profitColor);
            } else if (profit < 0) {
                // Losses use the general format for any size. The magnitude is formatted and the
                // minus sign is written by hand, so -3.2 becomes "-$" plus the formatDecimal
                // result for 3.2.
                helper.setText(R.id.holding_position_money_view, "-$" + NumberFormatter.formatDecimal(Math.abs(profit)));
                helper.setTextColorRes(R.id.holding_position_money_view, lossColor);
            } else {
                // Exactly zero shows a literal "$0" in the neutral colour, without calling a
                // formatter.
                helper.setText(R.id.holding_position_money_view, "$0");
                helper.setTextColorRes(R.id.holding_position_money_view, neutralColor);
            }

            // 4. 多空方向（带背景色）
            if(item.getSide()==1){
                helper.setText(R.id.trading_kind_tv, longLabel);
                helper.setBackgroundResource(R.id.trading_kind_tv, profitColor);
            }else{
                helper.setText(R.id.trading_kind_tv, shortLabel);
                helper.setBackgroundResource(R.id.trading_kind_tv, lossColor);
            }
            
            // The quantity is shown as its absolute value with five fixed decimals. The USD value
            // is passed through as is, so its sign is left to formatDecimal.
            helper.setText(R.id.closeing_number_tv, FixedDecimalFormatter.formatFixed5(Math.abs(item.getPositionQty()))+" ≈ $" + NumberFormatter.formatDecimal(item.getPositionUsd()));

            // 6. 平仓时间
            helper.setText(R.id.p_set_bonus_tv, DateUtil.timestampToDateTime(item.getCloseTime()+""));

        }catch (Exception e){
            // A failure part way through leaves the later views of this row with whatever they
            // held from an earlier bind.
            e.printStackTrace();
        }

    }


}
