/*
 * Renders profit/loss summary cards from WinLossModel items, each with a long block, a short block
 * and a total block. convert writes counts, average holding durations, position values and
 * profit/loss for each block. The onBindViewHolder override runs after convert: it resets text
 * colors and backgrounds, then sets the period caption by position, with row 0 for the last seven
 * days and any later row for the last thirty. The profit/loss color comes from the row position,
 * not from the sign of the amount.
 */
package com.caltalor.androidapp.app.history.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.model.WinLossModel;
import com.caltalor.androidapp.base.MyApplication;

import app.format.DateUtil;

public class ProfitLossAdapter extends BaseQuickAdapter<WinLossModel, BaseViewHolder> {
    public int textColor;
    public int backgroundRes;
    public int altBackgroundRes;
    /**
     * Row colors are resource ids. With appMode 0, row 0 uses color_positive and later rows use
     * color_negative; any other mode swaps them.
     */
    public int firstRowColor, secondRowColor;
    public Context context;
    public Resources resources;
    /**
     * Shown for any duration that is null or zero, so a zero time never reaches
     * DateUtil.formatDuration.
     */
    public String emptyTimeLabel;

    /**
     * Resources are cached once from the given context and used for every caption lookup in
     * onBindViewHolder.
     */
    public ProfitLossAdapter(Context context, boolean nightMode) {
        super(R.layout.app_trade_adapter_profit_loss);
        this.context = context;
        resources = context.getResources();
        if (nightMode) {
            textColor = R.color.palette_color_6;
            backgroundRes = R.drawable.app_card_gradient_night;
            // In both themes the long and short sub-blocks get a plain color resource as
            // background, while the outer card gets a gradient drawable.
            altBackgroundRes = R.color.palette_color_96;
        } else {
            textColor = R.color.palette_color_8;
            backgroundRes = R.drawable.app_card_gradient_light;
            altBackgroundRes = R.color.palette_color_97;
        }

        if (MyApplication.appMode == 0) {
            firstRowColor = R.color.color_positive;
            secondRowColor = R.color.color_negative;
        } else {
            secondRowColor = R.color.color_positive;
            firstRowColor = R.color.color_negative;
        }
        emptyTimeLabel = resources.getString(R.string.text_base_null_default);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        holder.setTextColorRes(R.id.item_name, textColor);

        holder.setTextColorRes(R.id.item_ratio_title, textColor);
        holder.setTextColorRes(R.id.item_total_count, textColor);
        holder.setTextColorRes(R.id.item_stay_trading_time, textColor);
        holder.setTextColorRes(R.id.item_opening_position, textColor);
        // The three profit-loss fields get textColor here but are overwritten below with the row
        // color, so the row color is what those views end up showing.
        holder.setTextColorRes(R.id.item_profit_loss, textColor);
        holder.setTextColorRes(R.id.item_long_count, textColor);
        holder.setTextColorRes(R.id.item_short_stay_trading_time, textColor);
        holder.setTextColorRes(R.id.item_short_opening_position, textColor);
        holder.setTextColorRes(R.id.item_short_profit_loss, textColor);
        holder.setTextColorRes(R.id.item_short_count, textColor);
        holder.setTextColorRes(R.id.item_long_stay_trading_time, textColor);
        holder.setTextColorRes(R.id.item_long_opening_position, textColor);
        holder.setTextColorRes(R.id.item_long_profit_loss, textColor);

        holder.setBackgroundResource(R.id.item_container, backgroundRes);
        holder.setBackgroundResource(R.id.item_short_container, altBackgroundRes);
        holder.setBackgroundResource(R.id.item_long_container, altBackgroundRes);
        // item_no_1 to item_no_3 get the same string within a row, and which string they get
        // depends only on position.
        if (i == 0) {
            holder.setText(R.id.item_name, resources.getString(R.string.text_last_seven_days));
            holder.setTextColorRes(R.id.item_name, firstRowColor);
            holder.setText(R.id.item_no_1, resources.getString(R.string.text_base_null_default_2));
            holder.setText(R.id.item_no_2, resources.getString(R.string.text_base_null_default_2));
            holder.setText(R.id.item_no_3, resources.getString(R.string.text_base_null_default_2));
            holder.setTextColorRes(R.id.item_profit_loss, firstRowColor);
            holder.setTextColorRes(R.id.item_short_profit_loss, firstRowColor);
            holder.setTextColorRes(R.id.item_long_profit_loss, firstRowColor);
            holder.setTextColorRes(R.id.item_profit_loss, firstRowColor);
        } else {
            holder.setText(R.id.item_name, resources.getString(R.string.text_last_thirty_days));
            holder.setTextColorRes(R.id.item_name, secondRowColor);
            holder.setText(R.id.item_no_1, resources.getString(R.string.text_base_null_default_3));
            holder.setText(R.id.item_no_2, resources.getString(R.string.text_base_null_default_3));
            holder.setText(R.id.item_no_3, resources.getString(R.string.text_base_null_default_3));
            holder.setTextColorRes(R.id.item_profit_loss, secondRowColor);
            holder.setTextColorRes(R.id.item_short_profit_loss, secondRowColor);
            holder.setTextColorRes(R.id.item_long_profit_loss, secondRowColor);
            holder.setTextColorRes(R.id.item_profit_loss, secondRowColor);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WinLossModel item) {
        try {
            // Each block applies the same rules: a null or zero time shows the empty label, and
            // amounts are split by their sign.
            holder.setText(R.id.item_long_count, "" + item.getLongCount());
            // The time is a boxed number, so it is null-checked before the zero comparison unboxes
            // it.
            if (item.getLongTime() == null || item.getLongTime() == 0) {
                holder.setText(R.id.item_long_stay_trading_time, emptyTimeLabel);
            } else {
                holder.setText(R.id.item_long_stay_trading_time, DateUtil.formatDuration(context, item.getLongTime()));
            }
            // A positive opening position shows as "$" followed by the value, with no plus sign. A
            // negative one shows as "-$" followed by its magnitude. The raw value is appended
            // without formatting.
            if (item.getLongPosition() > 0) {
                holder.setText(R.id.item_long_opening_position, "$" + item.getLongPosition());
            } else if (item.getLongPosition() < 0) {
                holder.setText(R.id.item_long_opening_position, "-$" + Math.abs(item.getLongPosition()));
            } else {
                holder.setText(R.id.item_long_opening_position, "$0");
            }
            // Profit/loss differs from position only in that positive values get the "+$" prefix.
            if (item.getLongWinLoss() > 0) {
                holder.setText(R.id.item_long_profit_loss, "+$" + item.getLongWinLoss());
            } else if (item.getLongWinLoss() < 0) {
                holder.setText(R.id.item_long_profit_loss, "-$" + Math.abs(item.getLongWinLoss()));
            } else {
                holder.setText(R.id.item_long_profit_loss, "$0");
            }
            holder.setText(R.id.item_short_count, "" + item.getShortCount());
            // The short block repeats the long block's rules on its own fields.
            if (item.getShortTime() == null || item.getShortTime() == 0) {
                holder.setText(R.id.item_short_stay_trading_time, emptyTimeLabel);
            } else {
                holder.setText(R.id.item_short_stay_trading_time, DateUtil.formatDuration(context, item.getShortTime()));
            }
            if (item.getShortPosition() > 0) {
                holder.setText(R.id.item_short_opening_position, "$" + item.getShortPosition());
            } else if (item.getShortPosition() < 0) {
                holder.setText(R.id.item_short_opening_position, "-$" + Math.abs(item.getShortPosition()));
            } else {
                holder.setText(R.id.item_short_opening_position, "$0");
            }
            if (item.getShortWinLoss() > 0) {
                holder.setText(R.id.item_short_profit_loss, "+$" + item.getShortWinLoss());
            } else if (item.getShortWinLoss() < 0) {
                holder.setText(R.id.item_short_profit_loss, "-$" + Math.abs(item.getShortWinLoss()));
            } else {
                holder.setText(R.id.item_short_profit_loss, "$0");
            }


            // 总计
            holder.setText(R.id.item_total_count, "" + item.getCount());
            // Totals come directly from the model's count, time, position and winLoss fields; they
            // are not summed here from the two blocks.
            if (item.getTime() == null || item.getTime() == 0) {
                holder.setText(R.id.item_stay_trading_time, emptyTimeLabel);
            } else {
                holder.setText(R.id.item_stay_trading_time, DateUtil.formatDuration(context, item.getTime()));
            }
            if (item.getPosition() > 0) {
                holder.setText(R.id.item_opening_position, "$" + item.getPosition());
            } else if (item.getPosition() < 0) {
                holder.setText(R.id.item_opening_position, "-$" + Math.abs(item.getPosition()));
            } else {
                holder.setText(R.id.item_opening_position, "$0");
            }

            if (item.getWinLoss() > 0) {
                holder.setText(R.id.item_profit_loss, "+$" + item.getWinLoss());
            } else if (item.getWinLoss() < 0) {
                holder.setText(R.id.item_profit_loss, "-$" + Math.abs(item.getWinLoss()));
            } else {
                holder.setText(R.id.item_profit_loss, "$0");
            }


        } catch (Exception e) {
            // Any exception stops binding at that step; it is printed, and the remaining views
            // keep their recycled values.
            e.printStackTrace();
        }
    }

}
