/*
 * Shows OverviewModel entries as titled figures in item_overview rows. The constructor picks the
 * text color and row background from its mode flag, and fixes positive and negative colors that,
 * unlike OpenOrderAdapter's, do not depend on MyApplication.appMode. onBindViewHolder runs the
 * base bind, which calls convert, and then sets the row background and a circle by adapter
 * position. convert formats the content by the item's own getPosition value.
 */
package com.caltalor.androidapp.app.futures.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.futures.model.OverviewModel;

import app.format.NumberFormatter;

public class OverviewItemAdapter extends BaseQuickAdapter<OverviewModel, BaseViewHolder> {


    public int textColor ;

    public int backgroundRes ;

    public int positiveColor;

    public int negativeColor;

    public OverviewItemAdapter(boolean mode) {
        super( R.layout.item_overview);

        if(mode) {
            textColor = R.color.white5;
            backgroundRes = R.drawable.rect_fff_4;
        }else {
            textColor = R.color.fff;
            backgroundRes = R.drawable.rect_414c5b_4;
        }
        positiveColor = R.color.color_00c576;
        negativeColor = R.color.color_ef4770;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setBackgroundResource(R.id.root_view, backgroundRes);
        // Only positions 0 to 3 set a circle, so a row at a higher position keeps whatever
        // background its view already had.
        switch (position) {
            case 0:
                holder.setBackgroundResource(R.id.item_root_view,R.drawable.yel_circle);
                break;
            case 1:
                holder.setBackgroundResource(R.id.item_root_view,R.drawable.blue_circle);
                break;
            case 2:
                holder.setBackgroundResource(R.id.item_root_view,R.drawable.green_circle);
                break;
            case 3:
                holder.setBackgroundResource(R.id.item_root_view,R.drawable.purple_circle);
                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OverviewModel item) {
        try {
            holder.setText(R.id.title, item.getName());
            // This switches on the model's position field, not the adapter position, so an item's
            // format follows the item wherever it sits in the list. Values other than 0 to 3 set
            // only the title.
            switch (item.getPosition()){
                case 0:
                case 1:
                {
                    // Signed amount: 12.5 shows as +$ followed by formatDecimal(12.5) in
                    // positiveColor. -3 shows as -$ followed by formatDecimal(3) in negativeColor.
                    // Exactly 0 shows as $0 in textColor.
                    if (item.getValue()>0){
                        holder.setText(R.id.content, "+" + "$" + NumberFormatter.formatDecimal(item.getValue()));
                        holder.setTextColorRes(R.id.content, positiveColor);
                    }else if (item.getValue()<0){
                        holder.setText(R.id.content, "-" + "$" + NumberFormatter.formatDecimal(Math.abs(item.getValue())));
                        holder.setTextColorRes(R.id.content, negativeColor);
                    }else{
                        holder.setText(R.id.content, "$" + "0");
                        holder.setTextColorRes(R.id.content, textColor);
                    }

                }
                break;
                case 2:
                {
                    // There is no sign handling here, so a negative value goes to formatDecimal
                    // unchanged and is shown in textColor.
                    holder.setText(R.id.content, "$" + NumberFormatter.formatDecimal(item.getValue()));
                    holder.setTextColorRes(R.id.content, textColor);
                }
                break;
                // The int cast truncates toward zero, so 7.9 shows as 7 and -2.5 as -2.
                case 3:
                {
                    // shown as a whole count, without currency
                    holder.setText(R.id.content, String.valueOf((int) item.getValue()));
                    holder.setTextColorRes(R.id.content, textColor);
                }
                break;

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
