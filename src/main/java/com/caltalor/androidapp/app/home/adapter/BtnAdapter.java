/*
 * Binds a row of text buttons. convert puts each string into the row, and onBindViewHolder then
 * applies the theme background, the text colour and one of four icons chosen by position. The
 * theme is fixed at construction by the isDark flag.
 */
package com.caltalor.androidapp.app.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;

public class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds a resolved colour value, not a resource id, because getColor is called once in the
     * constructor.
     */
    public final int textColor;
    public int backgroundRes;
    /**
     * Icon resource ids for the first four positions, picked per theme.
     */
    public int firstIconRes;
    public int secondIconRes;
    public int thirdIconRes;
    public int fourthIconRes;

    public Context context;

    public BtnAdapter(Context context, boolean isDark) {
        super(R.layout.item_btn_list);
        this.context = context;
        if (isDark) {
            backgroundRes = R.drawable.rectangle_small_btn_dark;
            firstIconRes = R.mipmap.home_btn_deposit_n;
            secondIconRes = R.mipmap.home_btn_withdraw_n;
            thirdIconRes = R.mipmap.home_btn_spot_pnl_n;
            fourthIconRes = R.mipmap.home_btn_futures_pnl_n;
            textColor = context.getResources().getColor(R.color.title_font_color_wh);
        } else {
            backgroundRes = R.drawable.rectangle_small_btn;
            firstIconRes = R.mipmap.home_btn_deposit_w;
            secondIconRes = R.mipmap.home_btn_withdraw_w;
            thirdIconRes = R.mipmap.home_btn_spot_pnl_w;
            fourthIconRes = R.mipmap.home_btn_futures_pnl_w;

            textColor = context.getResources().getColor(R.color.title_font_color);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // super runs convert first, so the text is set before the colour and icon.
        super.onBindViewHolder(holder, position);
        //设置按钮背景和文字颜色
        holder.setBackgroundResource(R.id.image, backgroundRes);
        // convert uses the same text id, the text view in item_btn_list.
        holder.setTextColor(R.id.text, textColor);
        // Icons are tied to adapter position, not to the string, so reordering the texts leaves
        // the icons in place. Positions 4 and above get no icon set here.
        switch (position) {
            case 0:
                holder.setImageResource(R.id.image, firstIconRes);
                break;
            case 1:
                holder.setImageResource(R.id.image, secondIconRes);
                break;
            case 2:
                holder.setImageResource(R.id.image, thirdIconRes);
                break;
            case 3:
                holder.setImageResource(R.id.image, fourthIconRes);
                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String text) {
        // Exceptions while setting the text are only printed.
        try {
            holder.setText(R.id.text, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
