/*
 * Binds one asset row per item: name, price, 24-hour change, total value, available amount,
 * 24-hour profit with its rate, and logo. A share progress bar can optionally replace the price
 * block. Two adapter-wide flags steer every bind: amountVisible masks the money figures with
 * asterisks while still colouring by sign, and showProgress swaps which of two containers is
 * shown. setAmountVisible refreshes the whole list itself, but setShowProgress only stores the
 * flag, so it applies to rows bound afterwards.
 */
package com.caltalor.androidapp.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.home.model.AssetBalanceListModel;

import app.format.CompactNumberFormatter;
import app.format.FixedDecimalFormatter;

import com.bumptech.glide.Glide;

public class AssetsAdapter extends BaseQuickAdapter<AssetBalanceListModel, BaseViewHolder> {
    public Context context;
    /**
     * Read during each convert call. It is changed through setAmountVisible so that the list is
     * redrawn.
     */
    public boolean amountVisible = true;
    public boolean showProgress = false;
    /**
     * Stores a colour resource id, not a resolved colour, chosen by the isDark flag.
     */
    public int progressColor;

    public AssetsAdapter(Context context, boolean isDark) {
        super(R.layout.item_assets_list);
        this.context = context;
        if (isDark) {
            progressColor = R.color.title_font_color_wh;
        } else {
            progressColor = R.color.title_font_color;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // super binds the row through convert first, so the progress drawable set next is applied
        // after the data and replaces the drawable on every bind.
        super.onBindViewHolder(holder, position);
        ProgressBar progressBar = holder.getView(R.id.progressBar_activity_main);
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.dk_draw_progess_style));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AssetBalanceListModel item) {
        // Any exception while binding is only printed, leaving the row partly filled with whatever
        // had been set before the failure.
        try {
            //币种名称
            helper.setText(R.id.text_silver, item.getAsset() + "");
            if (amountVisible) {
                //USDT价值
                helper.setText(R.id.textview_usdt_proce, "$" + FixedDecimalFormatter.formatFixed20(item.getPrice()));
                //涨跌幅
                if (item.getPriceChangePercent24H() >= 0) {
                    helper.setText(R.id.text_diff, "+" + CompactNumberFormatter.formatCountLocalized(item.getPriceChangePercent24H()) + "%");
                    helper.setTextColorRes(R.id.text_diff, R.color.fontUpRatioColor);
                } else {
                    helper.setText(R.id.text_diff, "-" + CompactNumberFormatter.formatCountLocalized(Math.abs(item.getPriceChangePercent24H())) + "%");
                    helper.setTextColorRes(R.id.text_diff, R.color.fontDownRatioColor);
                }
                //总计
                helper.setText(R.id.text_totle, "$" + CompactNumberFormatter.formatPriceLocalized(item.getUsdValuation()));
                //可用
                helper.setText(R.id.text_exchangable, CompactNumberFormatter.formatPriceLocalized(item.getAmount()));
                //24H盈亏
                // The rate is the 24h USD change against the USD valuation 24 h earlier (the current one
                // less the change), in percent; no earlier valuation gives 0.
                double earlier = item.getUsdValuation() - item.getAssetUsdChange24H();
                // Worked example: a valuation of 110 with a change of 10 gives earlier 100 and
                // rate 10. A change of -20 on a valuation of 80 gives earlier 100 and rate -20.
                double rate = earlier == 0 ? 0 : item.getAssetUsdChange24H() / earlier * 100;
                if (item.getAssetUsdChange24H() >= 0) {
                    helper.setText(R.id.text_margin, "+$" + CompactNumberFormatter.formatCountLocalized(item.getAssetUsdChange24H()));
                    helper.setTextColorRes(R.id.text_margin, R.color.fontUpRatioColor);
                    helper.setText(R.id.text_mrate, "+" + FixedDecimalFormatter.formatFixed2(rate) + "%");
                    helper.setTextColorRes(R.id.text_mrate, R.color.fontUpRatioColor);
                } else {
                    helper.setText(R.id.text_margin, "-$" + CompactNumberFormatter.formatCountLocalized(Math.abs(item.getAssetUsdChange24H())));
                    helper.setTextColorRes(R.id.text_margin, R.color.fontDownRatioColor);
                    // No sign is prepended here, unlike the margin text, which writes its own
                    // minus before the absolute value. The rate string is whatever formatFixed2
                    // gives for the negative number.
                    helper.setText(R.id.text_mrate, FixedDecimalFormatter.formatFixed2(rate) + "%");
                    helper.setTextColorRes(R.id.text_mrate, R.color.fontDownRatioColor);
                }
            } else {
                //隐藏真实资金
                //USDT价值
                helper.setText(R.id.textview_usdt_proce, "******");
                //涨跌幅
                helper.setText(R.id.text_diff, "");
                //总计
                helper.setText(R.id.text_totle, "******");
                //可用
                helper.setText(R.id.text_exchangable, "******");
                //24H盈亏
                helper.setText(R.id.text_margin, "******");
                helper.setText(R.id.text_mrate, "******");
                // The masked figures still take the up or down colour from the sign of the 24-hour
                // change.
                if (item.getAssetUsdChange24H() >= 0) {
                    helper.setTextColorRes(R.id.text_margin, R.color.fontUpRatioColor);
                    helper.setTextColorRes(R.id.text_mrate, R.color.fontUpRatioColor);
                } else {
                    helper.setTextColorRes(R.id.text_margin, R.color.fontDownRatioColor);
                    helper.setTextColorRes(R.id.text_mrate, R.color.fontDownRatioColor);
                }
            }

            // A null or empty logo clears the icon (and a load still pending for the recycled row).
            if (!TextUtils.isEmpty(item.getSymbolLogo())) {
                Glide.with(context).load(item.getSymbolLogo()).into((ImageView) helper.getView(R.id.image_left_icon));
            } else {
                Glide.with(context).clear((ImageView) helper.getView(R.id.image_left_icon));
            }

            LinearLayout priceAndChartContainer = helper.findView(R.id.price_and_chart_container);
            LinearLayout progressBarContainer = helper.findView(R.id.progressbar_container);
            // Only one of the two containers is visible at a time.
            if (showProgress) {
                priceAndChartContainer.setVisibility(View.GONE);
                progressBarContainer.setVisibility(View.VISIBLE);

                ProgressBar progressBar = helper.getView(R.id.progressBar_activity_main);
                // The cast truncates the ratio, so 45.7 fills the bar to 45 while the label shows
                // 45.7%.
                progressBar.setProgress((int) item.getRadio());
                helper.setText(R.id.text_mrate_pross, item.getRadio()
                        + "%");

            } else {
                priceAndChartContainer.setVisibility(View.VISIBLE);
                progressBarContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示和隐藏余额
     */
    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
        // Redraws every row so the mask or the figures appear at once.
        notifyDataSetChanged();
    }

    /**
     * 显示进度条
     */
    public void setShowProgress(boolean showProgress) {
        // Does not refresh the list; rows take the new mode at their next bind.
        this.showProgress = showProgress;
    }
}
