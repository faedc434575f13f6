/*
 * Renders long/short performance cards from LsModel items. The constructor caches the suffix and
 * format strings and the theme colors. convert fills counts, ratios, durations and amounts. The
 * onBindViewHolder override then applies backgrounds, colors, progress-bar drawables and row
 * captions. Row 0 is styled as the profit side in color_buy, and any other row as the loss side in
 * color_sell.
 */
package com.caltalor.androidapp.app.history.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.model.LsModel;
import com.caltalor.androidapp.view.CircleProgressBar;

import app.format.DateUtil;
import app.format.FixedDecimalFormatter;

public class LongShortAdapter extends BaseQuickAdapter<LsModel, BaseViewHolder> {

    public int cardBackgroundRes;
    /**
     * Holds a resolved color value from getColor, unlike neutralColor, which is a resource id
     * passed to setTextColorRes; the two kinds of value are not interchangeable.
     */
    public int circleColor;
    public int neutralColor;
    public Context context;
    public String ratioFormat;
    public String winSuffix;
    public String lossSuffix;

    /**
     * nightMode is a boxed Boolean and must be non-null, because the if statement unboxes it.
     */
    public LongShortAdapter(Context context, Boolean nightMode) {
        super(R.layout.app_trade_adapter_ls);
        this.context = context;
        // Suffixes are appended directly to the win and loss counts; for example, a count of 7
        // shows as 7 followed by text_win_suffix.
        winSuffix = context.getResources().getString(R.string.text_win_suffix);
        lossSuffix = this.context.getResources().getString(R.string.text_loss_suffix);
        if (nightMode) {
            cardBackgroundRes = R.drawable.app_card_gradient_night;
            circleColor = this.context.getResources().getColor(R.color.color_sell);
            neutralColor = R.color.palette_color_6;
        } else {
            cardBackgroundRes = R.drawable.app_card_gradient_light;
            circleColor = this.context.getResources().getColor(R.color.color_sell);
            neutralColor = R.color.palette_color_8;
        }
        ratioFormat = context.getResources().getString(R.string.text_ratio_format);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        holder.setBackgroundResource(R.id.item_line_1, cardBackgroundRes);
        holder.setBackgroundResource(R.id.item_line_2, cardBackgroundRes);
        holder.setBackgroundResource(R.id.item_line_3, cardBackgroundRes);
        holder.setBackgroundResource(R.id.item_line_4, cardBackgroundRes);
        holder.setTextColorRes(R.id.item_count, neutralColor);
        holder.setTextColorRes(R.id.item_win_rate_value, neutralColor);
        holder.setTextColorRes(R.id.item_stay_trade_time, neutralColor);
        // 找到圆形进度条并设置颜色
        CircleProgressBar circleProgressBar = holder.getView(R.id.item_circle_progress);
        // In both themes the ring's base color is color_sell and its progress color is color_buy;
        // the progress value itself is the win ratio, set in convert.
        circleProgressBar.setCircleColor(circleColor);
        circleProgressBar.setProgressColor(context.getResources().getColor(R.color.color_buy));


        ProgressBar progressBar = holder.getView(R.id.item_progress);

        // Position alone decides the captions and the progress drawable: row 0 gets the long
        // drawable and any other row the short one.
        if (i == 0) {
            holder.setText(R.id.item_name, context.getResources().getString(R.string.text_profit_1));
            holder.setText(R.id.item_ratio_title, context.getResources().getString(R.string.text_profit_2));
            holder.setText(R.id.item_tv_1, context.getResources().getString(R.string.text_profit_3));
            holder.setText(R.id.item_tv_2, context.getResources().getString(R.string.text_profit_4));
            holder.setTextColorRes(R.id.item_ratio_title, R.color.color_buy);
            progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.base_progress_bar_long));
        } else {
            holder.setText(R.id.item_name, context.getResources().getString(R.string.text_loss_1));
            holder.setText(R.id.item_ratio_title, context.getResources().getString(R.string.text_loss_2));
            holder.setText(R.id.item_tv_1, context.getResources().getString(R.string.text_loss_3));
            holder.setText(R.id.item_tv_2, context.getResources().getString(R.string.text_loss_4));
            holder.setTextColorRes(R.id.item_ratio_title, R.color.color_sell);
            progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.base_progress_bar_short));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LsModel item) {
        try {
            TextView itemRatioTitle = holder.getView(R.id.item_ratio_title);
            // onBindViewHolder sets this title only after convert, so this position's title is set
            // here first.
            itemRatioTitle.setText(holder.getLayoutPosition() == 0 ? R.string.text_profit_2 : R.string.text_loss_2);

            // Counts and percentages are joined by plain string concatenation, so no rounding is
            // applied.
            holder.setText(R.id.item_count, "" + item.getCount());
            // Appends the title set above for this position.
            holder.setText(R.id.item_ratio, String.format(ratioFormat, item.getRatio() + "% ") + itemRatioTitle.getText());
            holder.setText(R.id.item_win_rate_value, item.getWinRatio() + "%");
            holder.setText(R.id.item_win_rate_count, item.getWinCount() + winSuffix);
            holder.setText(R.id.item_close_count, item.getLossCount() + lossSuffix);
            holder.setText(R.id.item_stay_trade_time, "" + DateUtil.formatDuration(context, item.getAvgTradeDuration()));


            // A ratio of exactly 50 counts as favourable: 50 shows in color_buy, while 49.9 shows
            // in color_sell.
            if (item.getWinAboveRatio() >= 50) {
                holder.setTextColorRes(R.id.item_aboverate, R.color.color_buy);
            } else {
                holder.setTextColorRes(R.id.item_aboverate, R.color.color_sell);
            }
            if (item.getWinBelowRatio() >= 50) {
                holder.setTextColorRes(R.id.item_belowrate, R.color.color_buy);
            } else {
                holder.setTextColorRes(R.id.item_belowrate, R.color.color_sell);
            }
            holder.setText(R.id.item_aboverate, item.getWinAboveRatio() + "%");
            holder.setText(R.id.item_belowrate, item.getWinBelowRatio() + "%");
            // The win-long amount uses the signed three-way rule with formatFixed2. For example,
            // -3.456 shows "-$" followed by formatFixed2 of 3.456 in color_sell, and zero shows
            // "$0" in the neutral color.
            if (item.getWinLongPrice() > 0) {
                holder.setText(R.id.item_total_asset_benefit, "+$" + FixedDecimalFormatter.formatFixed2(item.getWinLongPrice()));
                holder.setTextColorRes(R.id.item_total_asset_benefit, R.color.color_buy);
            } else if (item.getWinLongPrice() < 0) {
                holder.setText(R.id.item_total_asset_benefit, "-$" + FixedDecimalFormatter.formatFixed2(Math.abs(item.getWinLongPrice())));
                holder.setTextColorRes(R.id.item_total_asset_benefit, R.color.color_sell);
            } else {
                holder.setText(R.id.item_total_asset_benefit, "$0");
                holder.setTextColorRes(R.id.item_total_asset_benefit, neutralColor);
            }
            // Average win and loss are shown as unsigned magnitudes, so a value and its negation
            // render the same text. Below, the linear bar gets the ratio cast to int, so 62.9
            // becomes 62.
            holder.setText(R.id.item_winrate, "$" + Math.abs(item.getAvgWinProfit()));
            holder.setText(R.id.item_lossrate, "$" + Math.abs(item.getAvgLossProfit()));
            ((CircleProgressBar) holder.getView(R.id.item_circle_progress)).setProgress(item.getWinRatio());
            ((ProgressBar) holder.getView(R.id.item_progress)).setProgress((int) item.getRatio());
        } catch (Exception e) {
            // A failure at any step above is printed and skipped, so later fields, including both
            // progress bars, keep the recycled holder's values.
            e.printStackTrace();
        }
    }
}
