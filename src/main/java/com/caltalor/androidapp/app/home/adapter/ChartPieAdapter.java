/*
 * Binds the legend rows of a pie chart. Each row gets an asset name, its ratio with a percent
 * sign, and a coloured marker chosen by row position.
 */
package com.caltalor.androidapp.app.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.home.model.BalanceRatioListModel;

import app.format.FixedDecimalFormatter;

public class ChartPieAdapter extends BaseQuickAdapter<BalanceRatioListModel, BaseViewHolder> {


    public ChartPieAdapter() {
        super(R.layout.item_chart_pie_list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // convert runs inside super, and the marker colour is set afterwards.
        super.onBindViewHolder(holder, position);
        // The first five positions get blue, yellow, red, green and purple. Position 5 and beyond
        // all share the gray marker, so colour follows row order, not the asset.
        if (position == 0) {
            holder.setBackgroundResource(R.id.pointer, R.drawable.asset_blue);
        } else if (position == 1) {
            holder.setBackgroundResource(R.id.pointer, R.drawable.asset_yellow);
        } else if (position == 2) {
            holder.setBackgroundResource(R.id.pointer, R.drawable.asset_red);
        } else if (position == 3) {
            holder.setBackgroundResource(R.id.pointer, R.drawable.asset_green);
        } else if (position == 4) {
            holder.setBackgroundResource(R.id.pointer, R.drawable.asset_purple);
        } else {
            holder.setBackgroundResource(R.id.pointer, R.drawable.asset_grayness);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BalanceRatioListModel item) {
        try {
            helper.setText(R.id.text_silver, item.getAsset());
            // The ratio is printed as given, not multiplied by 100, and is followed by a literal
            // percent sign.
            helper.setText(R.id.text4, FixedDecimalFormatter.formatFixed2(item.getRadio()) + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
