/*
 * Binds exchanges for the exchange picker. convert sets each exchange's name and loads its logo
 * with Glide, then onBindViewHolder applies the theme text color to the name and description and
 * the theme background to the description. The theme colors and background are chosen once from
 * nightMode in the constructor. selectedPosition is stored through setSelectedPosition by the
 * dialog that shows this list.
 */
package com.caltalor.androidapp.app.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.model.ApiExListModel;

import com.bumptech.glide.Glide;

/**
 * Exchange rows for the exchange picker. Colors and the description background follow nightMode
 * at construction, and selectedPosition starts at 0.
 */
public class ExchangeAdapter extends BaseQuickAdapter<ApiExListModel, BaseViewHolder> {

    public int textColor;
    public Context context;
    /**
     * Defaults to 0 until the dialog passes its own position.
     */
    public int selectedPosition = 0;

    public int backgroundRes;

    public ExchangeAdapter(boolean nightMode,Context context) {
        super(R.layout.item_mining_ex);
        this.context = context;
        if(nightMode){
            textColor=R.color.color_next;
            backgroundRes=R.drawable.ex_dark_bg;
        }else {
            textColor=R.color.color_normal;
            backgroundRes=R.drawable.ex_home_bg;
        }
    }


    /**
     * Theme resources are applied after the base bind so they apply on top of what convert set.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.setTextColorRes(R.id.des,textColor);
        holder.setTextColorRes(R.id.text,textColor);
        holder.setBackgroundResource(R.id.des,backgroundRes);

    }


    @Override
    public void convert(BaseViewHolder holder, ApiExListModel model) {

        // Any failure while binding is printed and the row may stay partly bound.
        try {
            holder.setText(R.id.text, model.getExchangeName());

            ImageView image = holder.findView(R.id.exchange_icon);
            // Glide loads the logo asynchronously, so the image may appear after the row is shown.
            Glide.with(context).load(model.getExchangeLogo()).into(image);



        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
