/*
 * Renders a row of time-range labels in which at most one position is highlighted with a
 * theme-dependent text color and background. convert sets only the label text. The
 * onBindViewHolder override runs after it and chooses highlighted or plain styling by comparing
 * the position with selectedPosition.
 */
package com.caltalor.androidapp.app.history.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

public class HistoryTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int normalTextColor;
    public int selectedTextColor;
    public int selectedBackgroundRes;
    /**
     * Starts at 0, so the first label is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = 0;

    public HistoryTimeAdapter() {
        super(R.layout.app_histroy_adapter_time);
        // The theme is read from the global MyApplication.nightMode only at construction, so a
        // later change needs a new adapter.
        if (MyApplication.nightMode) {
            normalTextColor = R.color.palette_color_103;
            selectedTextColor = R.color.palette_color_8;
            selectedBackgroundRes = R.drawable.app_textview_selected_night;
        } else {
            normalTextColor = R.color.palette_color_98;
            selectedBackgroundRes = R.drawable.app_textview_selected_light;
            selectedTextColor = R.color.palette_color_6;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        try {
            if (i == getSelectedPosition()) {
                holder.setTextColorRes(R.id.item_title, selectedTextColor);
                holder.setBackgroundResource(R.id.item_title, selectedBackgroundRes);
            } else {
                holder.setTextColorRes(R.id.item_title, normalTextColor);
                // Non-selected rows get app_null_default explicitly, so a recycled view that was
                // highlighted loses its background.
                holder.setBackgroundResource(R.id.item_title, R.drawable.app_null_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, String entity) {
        try {
            helper.setText(R.id.item_title, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index. Rows show the new highlight once the caller triggers a refresh,
        // such as notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }
}
