/*
 * Runs the history filter dialog: a start and end date, preset day ranges and a multi-select list
 * of instrument names. showDialog must run first, because it sets the context, the settings store,
 * the views and the adapters that every other method uses. Tapping a date builds a fresh picker
 * through showDatePicker; its confirm button goes through ButtonStyler to ConfirmClickListener,
 * which checks the order of the dates and syncs the preset highlight. The filter button converts
 * the dates to millisecond strings, saves them with the names in AppConfig, notifies the shared
 * ViewModel and closes the dialog.
 */
package com.caltalor.androidapp.app.history.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.adapter.HistorySelectAdapter;
import com.caltalor.androidapp.app.history.adapter.HistoryTimeAdapter;
import com.caltalor.androidapp.app.history.model.HistorySelectModel;
import com.caltalor.androidapp.app.history.model.SharedViewModel;
import com.caltalor.androidapp.base.MyApplication;
import com.caltalor.androidapp.utils.MyGridLayoutManager;

import app.data.account.PrefsStore;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.common.AppConfig;
import com.bigkoo.pickerview.view.TimePickerView;
import app.format.DateUtil;
import app.format.ServiceRegistry;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import popup.ResetPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fragment's own dialog machinery is not used; the visible window is the plain Dialog built in
 * showDialog.
 */
public class CenteredDialog extends DialogFragment implements View.OnClickListener {
    public Dialog dialog;
    public Context context;
    public TextView startDateView;
    public TextView endDateView;

    public TimePickerView pickerView;
    public HistorySelectAdapter selectAdapter ;
    public HistoryTimeAdapter timeAdapter ;
    public TextView summaryView ;
    public int pickerColor;
    public PrefsStore settings;
    /**
     * Holds the date last scrolled to or confirmed in the picker, as yyyy-MM-dd.
     * ConfirmClickListener copies it into the date view.
     */
    public String pickedDate;
    /**
     * Days covered by the selected preset; the reset button restores the matching 180-day default.
     */
    public int rangeDays = 180 ;
    /**
     * Set only by the picker's select callback. ConfirmClickListener compares it with the other
     * date to keep start before end.
     */
    public long selectedTimeMillis = 0 ;

    public SharedViewModel sharedViewModel;

    @Override
    public void dismiss() {
        // Closes the inner Dialog created in showDialog instead of the fragment, so calling this
        // before showDialog fails on a null field.
        dialog.dismiss();
    }

    /**
     * convert YYYY-MM-DD to EndOfDayMillis
     */
    public final String toEndOfDayMillis(String dateStr) {
        // Uses the device's default time zone, so the result is local end of day. On a day without
        // a daylight-saving shift it is start of day plus 86,399,999 ms.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endOfDayMillisStr = "";
        try {
            // 将字符串解析为 Date 对象
            Date date = sdf.parse(dateStr);

            // 使用 Calendar 设置当天的最后时间：23:59:59.999
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);

            // 获取毫秒数
            long endOfDayMillis = calendar.getTimeInMillis();
            endOfDayMillisStr = String.valueOf(endOfDayMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns an empty string when the text is not yyyy-MM-dd, because the ParseException is
        // only printed.
        return endOfDayMillisStr;
    }

    /**
     * convert YYYY-MM-DD to StartOfDayMillis
     */
    public final String toStartOfDayMillis(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startOfDayMillisStr = "";
        try {
            // 将字符串解析为 Date 对象
            Date date = sdf.parse(dateStr);
            // The format has no time part, so the parsed Date is already local midnight of that
            // day.
            long startOfDayMillis = date.getTime();
            startOfDayMillisStr = String.valueOf(startOfDayMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startOfDayMillisStr;
    }


    public final String formatDate(Date date) {
        // Format date to "YYYY-MM-DD"
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
    /**
     * Builds a new picker and stores it in pickerView without showing it. The caller must call
     * show. which is "start" or "end" and is passed to ButtonStyler.
     */
    public final void showDatePicker(String dateStr, final TextView dateView, final String which) {
        // 解析日期字符串（格式：YYYY-MM-DD）
        Calendar calendar = Calendar.getInstance();
        try {
            // A text that does not split into three numeric parts jumps to the catch before
            // calendar.set runs, so the picker opens on the current date.
            String[] parts = dateStr.split("-");
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]) - 1; // 月份从0开始
            int day = Integer.parseInt(parts[2]);
            calendar.set(year, month, day);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置可以查询日期的范围
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from a fixed earliest day up to the current moment, so future
        // dates can't be picked.
        startDate.set(2007, 0, 1); // 起始日期设为2007年1月1日
        Calendar endDate = Calendar.getInstance(); // 结束日期为当前日期

        pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // 选中日期后更新 TextView 显示
                pickedDate = formatDate(date);
                dateView.setText(pickedDate);
                selectedTimeMillis = DateUtil.parseDateToMillis(pickedDate);
            }
        })
                .setDate(calendar)
                // 设置日期选择范围
                .setRangDate(startDate, endDate)
                // 使用自定义布局
                .setLayoutRes(R.layout.custom_day_cell, new ButtonStyler(this, which, dateView))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Tracks the wheel while it scrolls, so pickedDate can hold a date that
                        // was never confirmed.
                        pickedDate = formatDate(date);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(context.getResources().getColor(R.color.colorToday))
                .setTextColorCenter(pickerColor)
                .isDialog(true)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3f)
                .isCyclic(false)
                // 设置标签
                .setLabel(context.getResources().getString(R.string.text_date_style_a),
                        context.getResources().getString(R.string.text_date_style_c),
                        context.getResources().getString(R.string.text_date_style_b),
                        "",
                        "",
                        "")
                // 构建对话框
                .build();
    }



    /**
     * Share the style
     * **/
    public final void styleTextView(TextView tv, int backgroundRes,  int textColor) {
        // Every styled view routes its taps to onClick, which dispatches on the view ID; a
        // background ID of 0 clears the background.
        tv.setOnClickListener(this);
        tv.setBackgroundResource(backgroundRes);
        tv.setTextColor(textColor);
    }

    public final void setupTimeList(View view) {

        RecyclerView timeListView = view.findViewById(R.id.select_time_rv);
        timeAdapter = new HistoryTimeAdapter();
        // Four columns, so the four preset options sit on one row.
        MyGridLayoutManager gridLayout = new MyGridLayoutManager(context, 4);
        gridLayout.setOrientation(GridLayoutManager.VERTICAL);
        timeListView.setLayoutManager(gridLayout);
        timeListView.setAdapter(timeAdapter);

        // Restores the preset highlight saved the last time the filter was confirmed.
        timeAdapter.setSelectedPosition(settings.getHistoryPosition());
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // 根据点击的位置设置对应的天数
                    switch (position) {
                        case 0:
                            rangeDays = 30;
                            break;
                        case 1:
                            rangeDays = 90;
                            break;
                        case 2:
                            rangeDays = 180;
                            break;
                        case 3:
                            rangeDays = 365;
                            break;
                    }

                    // 更新UI并设置选中状态
                    startDateView.setText(DateUtil.getDateDaysAgo(rangeDays));
                    endDateView.setText(DateUtil.getTodayDate());
                    timeAdapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        List<String> timeList = new ArrayList<String>() ;
        timeList.add(context.getResources().getString(R.string.text_select_time_one));
        timeList.add(context.getResources().getString(R.string.text_select_time_two));
        timeList.add(context.getResources().getString(R.string.text_select_time_three));
        timeList.add(context.getResources().getString(R.string.text_select_time_four));
        // The order of these four labels must match the position switch above and the preset
        // mapping in ConfirmClickListener.
        timeAdapter.setNewData(timeList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_view:
                // A new picker is built on each tap, seeded with the current text of the tapped
                // view, and replaces the previous pickerView.
                showDatePicker(startDateView.getText().toString(), startDateView, "start");
                pickerView.show();
                break;

            case R.id.end_time_view:
                showDatePicker(endDateView.getText().toString(), endDateView, "end");
                pickerView.show();
                break;

            case R.id.closed_history_btn:
                try {
                    // The preset is saved first, so it persists even if a later step throws.
                    settings.setHistoryPosition(timeAdapter.getSelectedPosition());

                    List<String> selectedNames = selectAdapter.getSelectedNames();
                    // The names are joined with commas; an empty selection gives an empty string.
                    String name = String.join(",",selectedNames) ;
                    String startTime = startDateView.getText().toString() ;
                    String endTime = endDateView.getText().toString() ;

                    // The display texts are replaced by millisecond strings, start at local
                    // midnight and end at 23:59:59.999. A text that fails to parse becomes an
                    // empty string.
                    startTime = toStartOfDayMillis(startTime) ;       //转存毫秒
                    endTime = toEndOfDayMillis(endTime) ;        //转存毫秒

                    //保存后续的使用参数
                    AppConfig.setStartTime(startTime);
                    AppConfig.setEndTime(endTime);
                    AppConfig.setInstrumentId(name);

                    // The raw date texts are saved too, so the next showDialog can restore them
                    // without converting back from milliseconds.
                    AppConfig.setStartDateText(startDateView.getText().toString());
                    AppConfig.setEndDateText(endDateView.getText().toString());
                    AppConfig.setInstrumentNames(selectedNames);                                //历史记录选中的品种信息

                    // 当对话框消失时，通知 ViewModel 对话框已经消失
                    sharedViewModel.notifyDialogDismissed();

                    ServiceRegistry.reportEvent(startTime, endTime, name);

                    dismiss();
                    // Any exception before this point leaves the dialog open with whatever
                    // AppConfig values were already written.
                    break;
                    
                }catch (Exception e){
                    e.printStackTrace(); 
                }
                break;


            case R.id.reset_history_btn:
                try { 
                    //更改开始和结束时间
                    startDateView.setText(DateUtil.getDate180DaysAgo());
                    endDateView.setText(DateUtil.getTodayDate());
                    selectAdapter.clearSelection();

                    // The count is reset to 0 to match clearSelection, because the summary text is
                    // not refreshed by the adapter.
                    summaryView.setText(context.getResources().getString(R.string.text_system_selected)+":"+0);
                    // Position 2 is the 180-day preset, which matches the default start date set
                    // above.
                    timeAdapter.setSelectedPosition(2);
                    timeAdapter.notifyDataSetChanged();
                    break;
                    
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
                 

            case R.id.text_close:
                dismiss();
                break;
        }
    }

    public void showDialog(Context context, SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        this.context = context;
        dialog = new Dialog(context, R.style.CustomDialog);

        settings = PrefsStore.getInstance(context);

        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null parent means the layout's root size attributes are dropped; the window size is
        // set explicitly below.
        View layout = inflater.inflate(R.layout.dialog_center_selected, null);

        RecyclerView selectListView = layout.findViewById(R.id.select_list);
        selectListView.setLayoutManager(new LinearLayoutManager(context));

        LinearLayout pickLayout = layout.findViewById(R.id.picker_layout);
        RelativeLayout leftLayout = layout.findViewById(R.id.text_left_button);
        RelativeLayout rightLayout = layout.findViewById(R.id.text_right_button);
        // This runs before the date views are looked up, which works only because its listener
        // reads them later, on a click.
        setupTimeList(layout) ;

        int resFrame;
        selectAdapter = new HistorySelectAdapter(MyApplication.nightMode);
        selectListView.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 处理点击事件
                selectAdapter.toggleSelection(position);
                // The summary is recomputed from the adapter after each toggle, in the form
                // label:count.
                summaryView.setText(context.getResources().getString(R.string.text_system_selected)+":"+selectAdapter.getSelectedPositions().size());
            }
        });


        summaryView = layout.findViewById(R.id.closeing_number_tv);
        startDateView = layout.findViewById(R.id.start_time_view);
        endDateView = layout.findViewById(R.id.end_time_view);
        TextView resetBtn = layout.findViewById(R.id.reset_history_btn);
        TextView closePl = layout.findViewById(R.id.closed_history_btn);
        TextView expired = layout.findViewById(R.id.text_title_expired);
        TextView closeDialog = layout.findViewById(R.id.text_close);

        // A saved date text wins over the defaults of 180 days ago for the start and today for the
        // end.
        if(TextUtils.isEmpty(AppConfig.getStartDateText())){
            startDateView.setText(DateUtil.getDate180DaysAgo());
        }else {
            startDateView.setText(AppConfig.getStartDateText());
        }

        if(TextUtils.isEmpty(AppConfig.getEndDateText())){
            endDateView.setText(DateUtil.getTodayDate());
        }else {
            endDateView.setText(AppConfig.getEndDateText());
        }

        View separateStart = layout.findViewById(R.id.separate_for_start);
        View separateEnd = layout.findViewById(R.id.separate_for_end);
        ImageView iconStart = layout.findViewById(R.id.icon_start_time);
        ImageView iconEnd = layout.findViewById(R.id.icon_end_time);

        if (MyApplication.nightMode) {
            resFrame = R.drawable.asstes_list_bg_n;
            pickLayout.setBackgroundResource(R.drawable.frame_dialog_white_theme);
            pickerColor = context.getResources().getColor(R.color.colorTextWhite);

            separateStart.setBackgroundResource(R.color.colorDivider);
            separateEnd.setBackgroundResource(R.color.colorDivider);

            iconStart.setImageResource(R.drawable.ic_history_calendar_white_theme) ;
            iconEnd.setImageResource(R.drawable.ic_history_calendar_white_theme) ;

        } else {
            resFrame = R.drawable.asstes_list_bg_w;
            pickerColor = context.getResources().getColor(R.color.colorTextDark);
            pickLayout.setBackgroundResource(R.drawable.frame_dialog_theme);

            separateStart.setBackgroundResource(R.color.colorProfileDivider);
            separateEnd.setBackgroundResource(R.color.colorProfileDivider);

            iconStart.setImageResource(R.drawable.ic_history_calendar_night_theme) ;
            iconEnd.setImageResource(R.drawable.ic_history_calendar_night_theme) ;
        }
        rightLayout.setBackgroundResource(resFrame);
        leftLayout.setBackgroundResource(resFrame);
        // All text colours use pickerColor, which is resolved in the theme branch just above, so
        // this styling must follow it.
        styleTextView(startDateView, 0,  pickerColor);
        styleTextView(endDateView, 0,  pickerColor);
        styleTextView(resetBtn, resFrame, pickerColor);
        styleTextView(closePl, resFrame,  pickerColor);
        styleTextView(expired, 0,  pickerColor);
        styleTextView(closeDialog, 0,  pickerColor);


        // 显示对话框
        dialog.setContentView(layout);
        // getWindow is only usable here because setContentView has attached the layout to the
        // Dialog.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.show();
    }

    public final void showResetPopup(String which) {
        ResetPopup popup = new ResetPopup(context);
        popup.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹窗确认操作
                if(which.equals("start")) {
                    endDateView.setText(startDateView.getText());
                }else{
                    startDateView.setText(endDateView.getText());
                }
                popup.dismiss(); // 关闭弹窗
            }
        });
        popup.show(); // 显示弹窗
    }


    /**
     * Requires showDialog first, because selectAdapter and summaryView are set there. Names
     * previously saved through setInstrumentNames are pre-selected by exact string match. A repeated
     * name is selected at every occurrence.
     */
    public void populateSelectList(List<String> mNames) {

            // Every model starts unselected; the saved names then switch matches on.
            List<HistorySelectModel> models = new ArrayList<>();
            for (int i = 0; i < mNames.size(); i++) {
                HistorySelectModel listModel = new HistorySelectModel();
                listModel.setName(mNames.get(i));
                listModel.setState(false); // 设置初始状态
                models.add(listModel);
            }
            //赋值记录选中
            if(AppConfig.getInstrumentNames()!=null && AppConfig.getInstrumentNames().size()>0){
                for(int i=0; i<models.size(); i++){
                    for(int j=0; j<AppConfig.getInstrumentNames().size(); j++){
                        if(models.get(i).getName().equals(AppConfig.getInstrumentNames().get(j))){
                            models.get(i).setState(true);
                        }
                    }
                }
            }
            // Both the data and the adapter's model list are set, presumably because selection is
            // tracked through the models while display goes through setNewData.
            selectAdapter.setNewData(models);
            selectAdapter.setModels(models);
            summaryView.setText(context.getResources().getString(R.string.text_system_selected)+":"+selectAdapter.getSelectedPositions().size());

    }


}
