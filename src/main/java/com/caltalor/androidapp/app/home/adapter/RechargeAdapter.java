/*
 * Binds one deposit or withdrawal record per row: a type label with its own background, a signed
 * amount in the income or expense colour, the asset, the creation time and the USD value. The
 * labels are read from string resources once in the constructor.
 */
package com.caltalor.androidapp.app.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.home.model.DepositAndWithdrawModel;

import app.format.DateUtil;
import app.format.NumberFormatter;

public class RechargeAdapter extends BaseQuickAdapter<DepositAndWithdrawModel.RecordsBean, BaseViewHolder> {
    public Context context;
    public int textColorRes;
    public String depositLabel;
    public String withdrawLabel;
    /**
     * These hold resource ids, which convert applies with setTextColorRes and
     * setBackgroundResource.
     */
    public int incomeColor;
    public int expenseColor;
    public int incomeBackground;
    public int expenseBackground;


    public RechargeAdapter(Context context, boolean isDark) {
        super(R.layout.item_recharge_list);
        this.context = context;
        if (isDark) {
            textColorRes = R.color.title_font_color_wh;
        } else {
            textColorRes = R.color.title_font_color;
        }
        depositLabel = context.getResources().getString(R.string.activity_deposit_title);
        withdrawLabel = this.context.getResources().getString(R.string.activity_with_btn);
        incomeColor = R.color.income_color;
        expenseColor = R.color.expense_color;
        incomeBackground = R.drawable.rectangle_stoke_deposit;
        expenseBackground = R.drawable.rectangle_stoke_deposit_with;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DepositAndWithdrawModel.RecordsBean item) {
        try {
            // Type 1 is drawn as a deposit and type 2 as a withdrawal. Any other type skips the
            // label, its background, the amount and its colour, so those views keep what a
            // recycled row last showed.
            if (item.getType() == 1) {
                helper.setText(R.id.text_type, depositLabel);
                helper.setBackgroundResource(R.id.text_type, incomeBackground);
                helper.setTextColorRes(R.id.text_exchangable, incomeColor);
                // A zero amount shows a bare dash instead of +0.
                if (item.getAmount() != 0) {
                    helper.setText(R.id.text_exchangable, "+" + NumberFormatter.formatDecimal(item.getAmount()));
                } else {
                    helper.setText(R.id.text_exchangable, "-");
                }

            } else if (item.getType() == 2) {
                helper.setText(R.id.text_type, withdrawLabel);
                helper.setBackgroundResource(R.id.text_type, expenseBackground);
                helper.setTextColorRes(R.id.text_exchangable, expenseColor);
                if (  item.getAmount() != 0) {
                    // The minus is written before whatever formatDecimal returns for the amount.
                    helper.setText(R.id.text_exchangable, "-" + NumberFormatter.formatDecimal(item.getAmount()));
                } else {
                    helper.setText(R.id.text_exchangable, "-");
                }

            }
            //币种
            helper.setText(R.id.textview_usdt_proce, item.getAsset() + "");
            // createTime is checked for null, so a missing time shows a dash rather than reaching
            // timestampToDateTime.
            if (item.getCreateTime() != null) {
                helper.setText(R.id.text_time_date, DateUtil.timestampToDateTime(item.getCreateTime()));
            } else {
                helper.setText(R.id.text_time_date, "-");
            }
            if (item.getUsdValuation() != 0) {
                helper.setText(R.id.text_totle, "$" + NumberFormatter.formatDecimal(item.getUsdValuation()));
            } else {
                // A zero valuation prints the literal $0 rather than going through formatDecimal.
                helper.setText(R.id.text_totle, "$" + 0);
            }

        } catch (Exception e) {
            // A failure part-way leaves the earlier fields of the row set and the rest as they
            // were.
            e.printStackTrace();
        }
    }
}
