/*
 * Binds trend-chart records into list rows, each showing a shared title, the record's formatted
 * time, a signed profit-or-loss amount and the total asset value. The profit and loss colors are
 * fixed, and the title starts as a string resource. setTitleAndHideMode later replaces the title
 * and the hide flag, which take effect on the next bind because the setter does not refresh the
 * list. Any exception while binding a row is logged and leaves that row partly filled.
 */
package com.caltalor.androidapp.app.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.model.TrendchartModel;

import app.format.DateUtil;
import app.format.NumberFormatter;

public class WinLossAdapter extends BaseQuickAdapter<TrendchartModel, BaseViewHolder>{

    public Context context;
    public  int highlightColor;
    public int profitColor;
    public int lossColor;
    public String title;
    /**
     * When 0, total values are shown; any other value blanks them.
     */
    public int hideAssets;
    public WinLossAdapter(Context cxt, boolean isNightMode) {
        super(R.layout.adapter_win_loss_layout);
        context = cxt;
        if (isNightMode) {
            highlightColor = R.color.c_ffffff;
        }else {
            highlightColor = R.color.c_168ffe;
        }
        profitColor = R.color.c_green;
        lossColor = R.color.c_77818f;
        // The default title read from resources, shown on every row until setTitleAndHideMode
        // replaces it.
        title = context.getResources().getString(R.string.Home_text_4);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TrendchartModel item) {
        try {
            helper.setText(R.id.tv_type,title);
            // A missing timestamp is shown as "-" instead of being formatted.
            if (item.getDate()!=null){
                helper.setText(R.id.tv_time,DateUtil.timestampToDateTime(item.getDate()));
            }else{
                helper.setText(R.id.tv_time,"-");
            }
            // Zero counts as a profit and is shown as "+$" with the profit color. A negative value
            // such as -12.5 has its sign removed by Math.abs before formatting and is shown after
            // "-$" in the loss color.
            if (item.getWinLoss()>=0){
                helper.setText(R.id.tv_win_loss,"+$"+ NumberFormatter.formatDecimal(item.getWinLoss()));
                helper.setTextColorRes(R.id.tv_win_loss,profitColor);
            }else {
                helper.setText(R.id.tv_win_loss,"-$"+NumberFormatter.formatDecimal(Math.abs(item.getWinLoss())));
                helper.setTextColorRes(R.id.tv_win_loss,lossColor);
            }
            // Hiding blanks the text instead of hiding the view, so the row keeps its layout.
            if (hideAssets == 0) {
                helper.setText(R.id.tv_total_value, "$" + NumberFormatter.formatDecimal(item.getAsset()));
            } else {
                helper.setText(R.id.tv_total_value, "");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Stores both values without notifying the adapter, so callers must refresh the list to see
     * the change.
     */
    public  void setTitleAndHideMode(String title,int hideMode){
        this.title = title;
        this.hideAssets = hideMode;
    }
}
