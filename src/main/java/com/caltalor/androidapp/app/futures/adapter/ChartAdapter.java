/*
 * Lists RatioFutureModel.FUTURESBean entries in item_futures_chart rows, each showing an asset
 * name and its ratio as a percentage. convert fills the texts. onBindViewHolder makes the base
 * call, which runs convert, and then picks a colored circle by row position.
 */
package com.caltalor.androidapp.app.futures.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.futures.model.RatioFutureModel;

import app.format.FixedDecimalFormatter;

public class ChartAdapter extends BaseQuickAdapter<RatioFutureModel.FUTURESBean, BaseViewHolder> {

    public ChartAdapter (){
        super(R.layout.item_futures_chart);

    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The color follows the row index, not the item, so reordering the data recolors entries.
        // Rows 0 to 4 each get their own circle, and every row from 5 on shares the grey one.
        if (position == 0){
            //蓝
            holder.setBackgroundResource(R.id.item_root_view,R.drawable.blue_circle);
        }else if (position == 1){
            //黄
            holder.setBackgroundResource(R.id.item_root_view,R.drawable.yel_circle);
        }else if (position == 2){

            //紫
            holder.setBackgroundResource(R.id.item_root_view,R.drawable.purple_circle);
        }else if (position == 3){
            //绿色
            holder.setBackgroundResource(R.id.item_root_view,R.drawable.green_circle);
        }else if (position == 4){
            //红
            holder.setBackgroundResource(R.id.item_root_view,R.drawable.red_circle);
        }else{
            //灰色
            holder.setBackgroundResource(R.id.item_root_view,R.drawable.grey_circle);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RatioFutureModel.FUTURESBean item) {

        // The ratio goes through formatFixed2 before the percent sign is added. An exception is
        // only printed, so a recycled row may keep text from an earlier bind.
        try {
            holder.setText(R.id.item_bb_name,item.getAsset());
            holder.setText(R.id.item_bb_count, FixedDecimalFormatter.formatFixed2(item.getRadio()) + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
