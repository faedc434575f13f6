/*
 * Renders funding-fee summary cards from FundingFeeModel items. The constructor picks theme and
 * sign colors once, and two bind hooks fill each row. The library's onBindViewHolder runs convert
 * first, which writes the three signed amounts. The override then applies theme colors,
 * backgrounds and position-based captions: row 0 gets the total-fee captions and any later row the
 * settlement captions. MyApplication.appMode decides which color resource is used for gains and
 * which for losses.
 */
package com.caltalor.androidapp.app.history.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.model.FundingFeeModel;
import com.caltalor.androidapp.base.MyApplication;

import app.format.FixedDecimalFormatter;

public class FeeAdapter  extends BaseQuickAdapter<FundingFeeModel, BaseViewHolder> {

    /**
     * Holds a color resource id, not a resolved color, because it is always applied through
     * setTextColorRes.
     */
    public int textColor;
    public int backgroundRes;
    public int accentBackgroundRes;
    public int positiveColor, negativeColor;
    public Context context;
    public Resources resources;

    public FeeAdapter(Context context, boolean nightMode) {
        super(R.layout.app_trade_adapter_fee);
        this.context = context;
        resources = context.getResources();
        if (nightMode) {
            textColor = R.color.palette_color_6;
            backgroundRes = R.drawable.app_card_gradient_night;
            accentBackgroundRes = R.drawable.app_textview_gradient_night;
        } else {
            textColor = R.color.palette_color_8;
            backgroundRes = R.drawable.app_card_gradient_light;
            accentBackgroundRes = R.drawable.app_textview_gradient_light;
        }


        // Any appMode other than 0 swaps the two sign colors, so a positive amount is then drawn
        // with color_negative.
        if (MyApplication.appMode == 0) {
            positiveColor = R.color.color_positive;
            negativeColor = R.color.color_negative;
        } else {
            negativeColor = R.color.color_positive;
            positiveColor = R.color.color_negative;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        // The base call binds the item through convert before the lines below run, so anything set
        // here overrides what convert wrote to the same view.
        super.onBindViewHolder(holder, i);
        holder.setTextColorRes(R.id.item_name, textColor);
        holder.setBackgroundResource(R.id.item_container, backgroundRes);

        holder.setTextColorRes(R.id.item_num, textColor);
        holder.setBackgroundResource(R.id.item_num, accentBackgroundRes);

        // Captions depend only on adapter position: the first row is labelled as the total and
        // every other row as a settlement row, whatever the item holds.
        if (i == 0) {
            holder.setText(R.id.item_name, resources.getString(R.string.trade_total_fee));
            holder.setText(R.id.item_recevie,resources.getString(R.string.text_fee_receive));
            holder.setText(R.id.item_have_paid,resources.getString(R.string.text_fee_have_paid));
            holder.setText(R.id.item_net_total_fee,resources.getString(R.string.text_fee_net));
        } else {
            holder.setText(R.id.item_name, resources.getString(R.string.text_long_fee_title));
            holder.setText(R.id.item_recevie,resources.getString(R.string.text_long_settle_receive));
            holder.setText(R.id.item_have_paid,resources.getString(R.string.text_long_settle_have_paid));
            holder.setText(R.id.item_net_total_fee,resources.getString(R.string.text_long_settle_net));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FundingFeeModel item) {
        try {

            // The received fee goes into the item_total_fee view. Example: -1.5 takes the second
            // branch and shows "-$" followed by formatFixed4 of 1.5, colored negativeColor.
            double total = item.getReceivedFundingFee();
            if (total > 0) {
                holder.setText(R.id.item_total_fee, "+$" + FixedDecimalFormatter.formatFixed4(total));
                holder.setTextColorRes(R.id.item_total_fee, positiveColor);
            } else if (total < 0) {
                holder.setText(R.id.item_total_fee, "-$" + FixedDecimalFormatter.formatFixed4(Math.abs(total)));
                holder.setTextColorRes(R.id.item_total_fee, negativeColor);
            } else {
                // Exactly zero shows "$0" with no sign, in the neutral text color; NaN fails both
                // comparisons and lands here too.
                holder.setText(R.id.item_total_fee, "$0");
                holder.setTextColorRes(R.id.item_total_fee, textColor);
            }

            // The paid fee follows the same rule, so a positive value still gets a plus sign and
            // the gain color.
            double paid = item.getPaidFundingFee();
            if (paid > 0) {
                holder.setText(R.id.item_have_paid_amount, "+$" + FixedDecimalFormatter.formatFixed4(paid));
                holder.setTextColorRes(R.id.item_have_paid_amount, positiveColor);
            } else if (paid < 0) {
                holder.setText(R.id.item_have_paid_amount, "-$" + FixedDecimalFormatter.formatFixed4(Math.abs(paid)));
                holder.setTextColorRes(R.id.item_have_paid_amount, negativeColor);
            } else {
                holder.setText(R.id.item_have_paid_amount, "$0");
                holder.setTextColorRes(R.id.item_have_paid_amount, textColor);
            }

            // The net fee is read from the model as given, not computed here from the two values
            // above.
            double net = item.getNetFundingFee();
            if (net > 0) {
                holder.setText(R.id.item_net_total_fee_amount, "+$" + FixedDecimalFormatter.formatFixed4(net));
                holder.setTextColorRes(R.id.item_net_total_fee_amount, positiveColor);
            } else if (net < 0) {
                holder.setText(R.id.item_net_total_fee_amount, "-$" + FixedDecimalFormatter.formatFixed4(Math.abs(net)));
                holder.setTextColorRes(R.id.item_net_total_fee_amount, negativeColor);
            } else {
                holder.setText(R.id.item_net_total_fee_amount, "$0");
                holder.setTextColorRes(R.id.item_net_total_fee_amount, textColor);
            }
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, and the remaining amount views
            // keep whatever the recycled holder last showed.
            e.printStackTrace();
        }

    }
}
