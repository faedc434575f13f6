/*
 * Shows a row of time-range buttons from a list of strings. The button at selectedIndex is
 * highlighted, and the text at position 4 is replaced with label.
 */
package com.caltalor.androidapp.app.calender.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

public class CalenderTimeBtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedIndex = 0;
    public String label = "";
    /**
     * These hold resource IDs, not resolved colors, which is why binding uses setTextColorRes.
     */
    public int textColor, selectedTextColor, selectedBackground;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index. The caller must refresh the list for the highlight to move.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public CalenderTimeBtnAdapter(Context context) {
        super(R.layout.item_time_base_btn);

        // The night-mode flag is read once here, so switching mode afterwards needs a new adapter.
        if (MyApplication.nightMode){
            textColor = R.color.text_light_b2_color;
            selectedTextColor = R.color.text_background_color;
            selectedBackground = R.drawable.select_btn_shape;
        }else{
            textColor = R.color.text_light_255_color;
            selectedTextColor = R.color.piechart_1;
            selectedBackground = R.drawable.hcalendar_week_list_item_selected_bg;
        }

        label = context.getResources().getString(R.string.more_label);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        try {
            helper.setText(R.id.tv_base_time, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The superclass binding calls convert, which writes the item text. The styling and the
        // position-4 override below must run after it or they would be overwritten.
        super.onBindViewHolder(holder, position);

        try{
            if (position == getSelectedIndex()){

                holder.setTextColorRes(R.id.tv_base_time, selectedTextColor);
                holder.setBackgroundResource(R.id.tv_base_time, selectedBackground);
            }else{
                holder.setTextColorRes(R.id.tv_base_time, textColor);
                holder.setBackgroundResource(R.id.tv_base_time, R.drawable.base_time_item_bg);
            }

            // Position 4 always shows label (by default the more_label string) in place of its
            // item text, whatever the list holds there.
            if (position == 4) {
                holder.setText(R.id.tv_base_time, label);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
