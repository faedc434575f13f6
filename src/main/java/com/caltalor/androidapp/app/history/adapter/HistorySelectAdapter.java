/*
 * Shows a list of named options with a check icon that is visible only on selected entries, plus
 * selection helpers that work on a separate models list. setModels must be called before
 * clearSelection, getSelectedPositions or toggleSelection, because they read models directly and a
 * null list throws. setModels stores the caller's list reference, so toggling changes those same
 * model objects.
 */
package com.caltalor.androidapp.app.history.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.model.HistorySelectModel;

import java.util.ArrayList;
import java.util.List;

public class HistorySelectAdapter extends BaseQuickAdapter<HistorySelectModel, BaseViewHolder> {

    public int textColor;
    public int checkIconRes;
    /**
     * Positions passed to toggleSelection and returned by getSelectedPositions index this list,
     * not the adapter's own data list.
     */
    public List<HistorySelectModel> models;

    public HistorySelectAdapter(boolean nightMode) {
        super(R.layout.app_adapter_comman_select);

        if (nightMode) {
            textColor = R.color.palette_color_6;
            checkIconRes = R.mipmap.list_pitch_up;
        } else {
            textColor = R.color.palette_color_8;
            checkIconRes = R.mipmap.list_pitch_down;
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // The icon and text color depend only on the theme, so they are reapplied after convert on
        // each bind; convert only toggles visibility.
        holder.setImageResource(R.id.item_selected, checkIconRes);
        holder.setTextColorRes(R.id.item_select_name, textColor);
    }

    @Override
    public void convert(BaseViewHolder helper, HistorySelectModel entity) {
        try {
            helper.setText(R.id.item_select_name, entity.getName());
            if (entity.isState()) {
                helper.setVisible(R.id.item_selected, true);
            } else {
                helper.setVisible(R.id.item_selected, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        // Resets each model, then redraws all rows so every check icon is hidden.
        for (int i = 0; i < models.size(); i++) {
            models.get(i).setState(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取名称
     */
    public List<String> getSelectedNames() {
        List<String> selectedNames = new ArrayList<>();
        try {
            // Names come out in list order. A null models list is caught here and yields an empty
            // list, unlike the other helpers.
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).isState()) {
                    selectedNames.add(models.get(i).getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedNames;
    }

    /**
     * 获取索引
     */
    public ArrayList<Integer> getSelectedPositions() {
        ArrayList<Integer> selectedIndices = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).isState()) {
                selectedIndices.add(i);
            }
        }
        return selectedIndices;
    }

    /**
     * 更改选中状态
     */
    public void toggleSelection(int position) {
        // Flips a single entry, so several entries can be selected at once. An out-of-range
        // position throws IndexOutOfBoundsException. A full refresh follows, not a single-item
        // one.
        models.get(position).setState(!models.get(position).isState());
        notifyDataSetChanged();
    }

    public void setModels(List<HistorySelectModel> models) {
        this.models = models;
    }
}
