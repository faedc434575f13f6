package com.caltalor.androidapp.app.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;

/**
 * Language list where only the row at selectedPosition (0 by default) shows the check mark. The
 * check icon's look follows nightMode.
 */
public class NewLanguageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final int imageRes;
    public int selectedPosition = 0;

    public NewLanguageAdapter(boolean nightMode) {
        super(R.layout.item_new_lan);
        if(nightMode){
            imageRes=R.mipmap.ic_check_dark;
        }else {
            imageRes=R.mipmap.ic_check_white;
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);


        holder.setImageResource(R.id.check,imageRes);


        // Only the selected language shows the check mark
        if (position == getSelectedPosition()) {
            holder.setVisible(R.id.check, true);
        } else {
            holder.setVisible(R.id.check, false);
        }

    }


    @Override
    public void convert(BaseViewHolder holder, String language) {
        holder.setText(R.id.language, language);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * The check mark only changes during binding, so callers must refresh the list after setting
     * this.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
