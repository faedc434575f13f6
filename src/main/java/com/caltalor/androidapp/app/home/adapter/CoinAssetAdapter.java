/*
 * Binds one row per exchange holding of an asset: exchange name, amount with a currency unit and
 * USD value, share percent, exchange logo, and a progress bar set from the share. Theme choices
 * are fixed at construction. The currency unit is set later through setCurrencyUnit, which redraws
 * all rows.
 */
package com.caltalor.androidapp.app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.home.model.AssetBalanceListModel;

import app.format.FixedDecimalFormatter;
import app.format.NumberFormatter;

import com.bumptech.glide.Glide;

public class CoinAssetAdapter extends BaseQuickAdapter<AssetBalanceListModel.ExAssetProApiVosBean, BaseViewHolder> {
    public Context context;
    public int textColorRes;
    /**
     * Null until setCurrencyUnit is called; until then, string concatenation writes the text null
     * after the amount.
     */
    public String currencyUnit;
    public final int backgroundRes;
    public Drawable progressDrawable;

    public CoinAssetAdapter(Context context, boolean isDark) {
        super(R.layout.item_coin_assert_list);
        this.context = context;
        if (isDark) {
            textColorRes = R.color.title_font_color_wh;
            backgroundRes = R.drawable.rectangle_asset_coin_dark;
            progressDrawable = context.getResources().getDrawable(R.drawable.progress_bg_dark);
        } else {
            textColorRes = R.color.title_font_color;
            backgroundRes = R.drawable.rectangle_asset_coin;
            progressDrawable = context.getResources().getDrawable(R.drawable.dk_draw_progess_style);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Runs after convert, which super triggers, so the theme background, text colour and a
        // freshly loaded progress drawable are applied on each bind.
        super.onBindViewHolder(holder, position);
        // The background goes on the row's content view.
        holder.setBackgroundResource(R.id.content, backgroundRes);
        holder.setTextColorRes(R.id.text4, textColorRes);
        ProgressBar progressBar = holder.getView(R.id.progressBar_activity_main);
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.dk_draw_progess_style));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AssetBalanceListModel.ExAssetProApiVosBean item) {
        try {
            helper.setText(R.id.text_silver, item.getExApiName() + "");
            // The amount and the USD value both use formatDecimal. The unit sits directly after
            // the amount with no space, and two spaces precede the dollar value.
            helper.setText(R.id.text_tips, NumberFormatter.formatDecimal(item.getAmount()) + currencyUnit + "  $" + NumberFormatter.formatDecimal(item.getUsdValuation()));
            helper.setText(R.id.text4, FixedDecimalFormatter.formatFixed2(item.getRadio()) + "%");
            // A null or empty logo leaves the image view as it was, because no clear call is made.
            if (!TextUtils.isEmpty(item.getExchangeLogo())) {
                Glide.with(context).load(item.getExchangeLogo()).into(((ImageView) helper.getView(R.id.image_left_icon)));
            }
            ProgressBar progressBar = helper.getView(R.id.progressBar_activity_main);
            // The cast truncates, so a ratio of 33.9 fills the bar to 33.
            progressBar.setProgress((int) item.getRadio());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置货币单位
     */
    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
        notifyDataSetChanged();
    }

}
