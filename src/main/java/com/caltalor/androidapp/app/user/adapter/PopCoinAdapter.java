/*
 * Binds a list of strings as text rows and colors only the row at selectedPosition with the theme
 * color, drawing all other rows in home_date. selectedPosition starts at -1, which matches no row,
 * so nothing is highlighted until a caller sets it. The theme color is read from the static
 * MyApplication.nightMode once, at construction.
 */
package com.caltalor.androidapp.app.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

import java.util.List;

public class PopCoinAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 never equals a valid adapter position, so it means no selection.
     */
    public int selectedPosition = -1;

    public int selectedColor;
    public int normalColor;

    public PopCoinAdapter() {
        super(R.layout.item_pop_coin);
        if (MyApplication.nightMode) {
            selectedColor = R.color.color_next;
        } else {
            selectedColor = R.color.color_normal;
        }
        normalColor = R.color.home_date;


    }


    /**
     * Overriding the payloads overload means partial payload updates recolor rows as well as full
     * binds.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);


        holder.setTextColorRes(R.id.text, normalColor);

        // Example: with selectedPosition 2, row 2 gets selectedColor and rows 0, 1 and 3 get
        // normalColor.
        if (position == getSelectedPosition()) {
            holder.setTextColorRes(R.id.text, selectedColor);
        } else {
            holder.setTextColorRes(R.id.text, normalColor);
        }
    }


    @Override
    public void convert(BaseViewHolder holder, String text) {
        holder.setText(R.id.text, text);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * Only stores the index; the caller must notify the adapter for the new highlight to show.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
