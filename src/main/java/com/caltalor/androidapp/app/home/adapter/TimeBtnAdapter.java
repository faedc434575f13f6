/*
 * Renders a row of text labels as time-range buttons. The item at the selected position gets the
 * theme's selected text color and background, and every other item gets the normal text color and
 * a fixed background. Colors are read once in the constructor from the application-wide night-mode
 * flag, so a theme change only shows in a newly created adapter. Callers move the highlight with
 * setSelectedPosition and must refresh the adapter themselves.
 */
package com.caltalor.androidapp.app.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

public class TimeBtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //选中项位置
    public int selectedPosition = 0;
    /**
     * Holds color resource ids, not resolved color values; they are passed to setTextColorRes when
     * a row is bound.
     */
    public int normalTextColor;
    public int selectedTextColor;
    /**
     * Drawable resource id for the highlighted item, fixed at construction because it is final.
     */
    public final int selectedBackground;
    /**
     * Picks every color and background id from MyApplication.nightMode at this moment, so they
     * stay fixed for the adapter's lifetime.
     */
    public TimeBtnAdapter() {
        super(R.layout.adapter_time_btn_layout);
        if (MyApplication.nightMode) {
            normalTextColor = R.color.c_777E90;
            selectedTextColor = R.color.c_ffffff;
            selectedBackground = R.drawable.shape_bg_5_212532;
        }else {
            normalTextColor = R.color.c_2b2f36;
            selectedTextColor = R.color.c_9e42ff;
            selectedBackground = R.drawable.shape_bg_5_ffffff;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The superclass bind runs convert first, which sets the label text, and the styling below
        // is then applied on top of it.
        super.onBindViewHolder(holder, position);
        try {
            // Compares the raw adapter position, so a selection of 0 highlights the first label.
            if (position == getSelectedPosition()) {
                holder.setTextColorRes(R.id.tv_type,selectedTextColor);
                holder.setBackgroundResource(R.id.tv_type, selectedBackground);
            }else {
                holder.setTextColorRes(R.id.tv_type,normalTextColor);
                holder.setBackgroundResource(R.id.tv_type, R.drawable.shape_bg_5_1789ff);
            }
        }catch (Exception e){
            // A styling failure is only logged, and the row keeps whatever colors it had before.
            e.printStackTrace();
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        try {
            baseViewHolder.setText(R.id.tv_type,item);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * Only stores the index and does not redraw; without a following notify call, the old
     * highlight stays on screen.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
