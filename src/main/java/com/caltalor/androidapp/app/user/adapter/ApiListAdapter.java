/*
 * Binds the API entries of a single exchange. For each entry convert shows its name, its creation
 * time formatted by DateUtil, and a header label that is visible only when the entry is
 * synchronized. Text color, row background and edit icon are chosen from nightMode in the
 * constructor and reapplied in onBindViewHolder after the base class has filled the row. Any
 * exception during binding is printed and swallowed.
 */
package com.caltalor.androidapp.app.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.model.ApiListModel;

import app.format.DateUtil;

/**
 * Rows of API entries for one exchange. Text color, background and edit icon are fixed by
 * nightMode when the adapter is built.
 */
public class ApiListAdapter extends BaseQuickAdapter<ApiListModel.ApisBean, BaseViewHolder> {

    public Context context;
    public int textColor;
    public final int iconRes;
    public final int backgroundRes;


    /**
     * The three resource ids are fixed here, so switching theme needs a new adapter instance.
     */
    public ApiListAdapter(Context context, boolean nightMode) {
        super(R.layout.item_api);
        this.context = context;
        if(nightMode){
            textColor=R.color.color_next;
            backgroundRes=R.drawable.bg_api_dark;
            iconRes=R.drawable.ic_edit_dark;
        }else {
            textColor=R.color.color_normal;
            backgroundRes=R.drawable.bg_api_normal;
            iconRes=R.drawable.ic_edit_white;
        }
    }


    /**
     * Runs the base bind, which calls convert, before applying theme resources to the text, the
     * content background and the edit icon.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.setTextColorRes(R.id.text,textColor);
        holder.setBackgroundResource(R.id.item_content,backgroundRes);

        holder.setImageResource(R.id.edit,iconRes);
    }



    @Override
    public void convert(@NonNull BaseViewHolder holder, ApiListModel.ApisBean itemBean) {

        try {




            holder.setText(R.id.text, itemBean.getName());
            // createTime is treated as a timestamp and turned into a date-time string by DateUtil.
            holder.setText(R.id.time, DateUtil.timestampToDateTime(itemBean.getCreateTime()));

            TextView header = holder.getView(R.id.header);


            // Visibility is set in both branches because holders are recycled; otherwise a row
            // reused from a synchronized entry would keep showing the header.
            if (itemBean.isSynchronization()){
                header.setVisibility(View.VISIBLE);
            }else {
                header.setVisibility(View.GONE);
            }






        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
