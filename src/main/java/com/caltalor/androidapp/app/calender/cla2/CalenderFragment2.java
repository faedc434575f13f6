/*
 * Shows a scrollable calendar grid covering ten years of months, with per-day figures for one
 * chosen statistic and a summary of the highest day, lowest day and total, either for the shown
 * month or for a selected range of days. Every month change goes through setMonthRange, which
 * stores the start and end epoch strings and calls requestData on the presenter; the change can
 * come from scrolling, the Today button or the year-month picker. The load callbacks run
 * computeStats, which fills the extreme fields through updateExtremes, writes the summary views
 * and returns per-day copies marked as max, min or neither. Those copies are then merged into the
 * adapter by date. When the adapter reports a range selection, refreshStats recomputes the summary
 * over only the selected days. statType, chosen from a popup, decides both which request is sent
 * and which field is measured, so it must be set before requestData.
 */
package com.caltalor.androidapp.app.calender.cla2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.calender.model.AssetChangeStatModel;
import com.caltalor.androidapp.app.calender.model.CalendarDay;
import com.caltalor.androidapp.app.calender.model.ChangeDateModel;
import com.caltalor.androidapp.app.calender.model.SummaryStatModel;
import com.caltalor.androidapp.app.user.adapter.PopCoinAdapter;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.AppConfig;

import app.format.ClickThrottle;
import app.format.CompactNumberFormatter;
import app.format.DateUtil;
import app.format.ServiceRegistry;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import presenter.CalendarPresenter;

import callback.CalendarDataCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.callback2.ActionCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for CalendarPresenter and as the listener for the adapter's range selection.
 * The data callbacks left with empty bodies here have no effect on the screen.
 */
public class CalenderFragment2 extends BaseFragment<CalendarPresenter> implements ActionCallback, CalendarAdapter.CalendarSelectionListener, CalendarDataCallback {


    /**
     * The value also picks which presenter call requestData makes and which field updateExtremes
     * reads. It equals the index of the chosen label in typeLabels, so it stays within 0 to 4
     * while the labels keep their order.
     */
    public int statType = 0;// Statistics type: 0 asset change 1 change ratio 2 daily profit 3 trading volume 4 number of transactions
    /**
     * year and month hold the displayed month, with month running 1 to 12; -1 means none has been
     * set yet, which refreshCurrentMonth checks before reusing them.
     */
    public int year = -1;
    public int month = -1;

    /**
     * computeStats resets both before each updateExtremes pass.
     */
    public double maxValue = Double.MIN_VALUE;
    public double minValue = Double.MAX_VALUE;


    /**
     * Copies of maxValue and minValue as last moved by updateExtremes, with the dates of those
     * days in maxWinTime and maxLossTime. A time of 0 means no day moved that extreme, and the
     * summary then shows "-".
     */
    public double maxWin = 0;
    public double maxLoss = 0;
    public long maxWinTime = 0;
    public long maxLossTime = 0;

    /**
     * Bounds of the requested month as epoch milliseconds written out as decimal strings;
     * setMonthRange writes them and requestData sends them.
     */
    public String startTime;
    public String endTime;
    /**
     * Sum of whichever field statType selects over the days passed to updateExtremes, so for
     * traded volume it is total volume and for trade count the total count.
     */
    public double totalProfit = 0; // Total profit
    /**
     * Filled by initType in statType order, so a label's index is the statType it selects when
     * picked in the popup.
     */
    public List<String> typeLabels;

    @BindView(R.id.ll_1)
    @Nullable
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    @Nullable
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    @Nullable
    LinearLayout ll_3;

    @Nullable
    @BindView(R.id.tv_WinLoss_time)
    TextView tv_WinLoss_time;

    @Nullable
    @BindView(R.id.tv_loss_time)
    TextView tv_loss_time;

    @Nullable
    @BindView(R.id.tv_win_time)
    TextView tv_win_time;


    @Nullable
    @BindView(R.id.tv_WinLoss)
    TextView tv_WinLoss;

    /**
     * Handle returned by ButterKnife.bind in onCreateView; unbinding through it releases the bound
     * views.
     */
    public Unbinder unbinder;

    @Nullable
    @BindView(R.id.tv_loss)
    TextView tv_loss;

    @Nullable
    @BindView(R.id.tv_win)
    TextView tv_win;

    @Nullable
    @BindView(R.id.tv_type)
    TimeSelectButton tv_type;


    @Nullable
    @BindView(R.id.tv_timeSelect)
    TextView tv_timeSelect;

    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Nullable
    @BindView(R.id.titleMax)
    TextView titleMax;
    @Nullable
    @BindView(R.id.titleMin)
    TextView titleMin;
    @Nullable
    @BindView(R.id.titleAll)
    TextView titleAll;


    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Nullable
    @BindView(R.id.ll_calender)
    LinearLayout calenderll;

    @Nullable
    @BindView(R.id.tv_Today)
    TextView tv_Today;


    @Nullable
    @BindView(R.id.img)
    ImageView img;

    @Nullable
    @BindView(R.id.ll_cell_container)
    RelativeLayout relativeLayout;


    /**
     * Replaced with a new picker by each showDatePicker call; the confirm button's listener reads
     * this field to return data and dismiss, so it must point at the picker that is showing.
     */
    public TimePickerView datePicker;

    /**
     * Built once by createItems in initView and handed to the adapter; the scroll listener and
     * both scroll methods index this same list, so their positions match the adapter's.
     */
    public List<Object> items;// Month headers, leading blanks and days
    public String selectedMonth;// Month chosen in the date picker (yyyy-MM)
    /**
     * Stored without zero padding, such as "2025-7", and null until the first confirm in the
     * picker; showDatePicker parses it to open the wheels on that month.
     */
    public String yearMonth;// Year-month last confirmed in the date picker

    /**
     * Set by onDateRangeSelected and cleared by refreshCurrentMonth. While it is set, every
     * finished load ends with refreshStats, so the summary reflects the selected range rather than
     * the whole month.
     */
    public boolean needsRefresh = false;// Whether the data needs to be refreshed
    /**
     * Neutral text color chosen in initView by night mode; used for zero totals, for all volume
     * and trade count figures and for the picker's center text.
     */
    public int textColorDefault;
    public CalendarAdapter adapter;

    
    /**
     * Repeat clicks on the same view id in quick succession are dropped by ClickThrottle before
     * the switch runs.
     */
    @OnClick({R.id.tv_Today, R.id.tv_type, R.id.tv_timeSelect})
    public void onViewClicked(@NonNull View v) {
        if (ClickThrottle.isRapidClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_Today // Jump to the current month
                    :
                scrollToCurrentMonth(items);
                break;

            case R.id.tv_timeSelect // Currently selected year month
                    :
                showDatePicker(yearMonth);
                // show must come after showDatePicker, which replaces datePicker with a new picker
                // opened on yearMonth.
                datePicker.show();
                break;
            // The popup lists typeLabels under the type button; picking one changes statType,
            // resets the titles and reloads the current month.
            case R.id.tv_type // Choose statistic type
                    :
                showTypePopup(getActivity(), tv_type, typeLabels);
                break;
            default:
                break;
        }
    }

    /**
     * The start and end days passed in are not read; refreshStats takes the selected days from
     * adapter.getDatesInRange instead.
     */
    @Override
    public void onDateRangeSelected(CalendarDay startTime, CalendarDay endTime) {
        needsRefresh = true;
        refreshStats();
    }

    /**
     * Does nothing unless a range selection set needsRefresh. With a non-null range it recomputes
     * the summary over only the selected days through computeStats. The marked list computeStats
     * returns is not used here, so the day marks in the adapter keep their month-wide values.
     */
    public final void refreshStats() {

        if (needsRefresh) {
            List<ChangeDateModel> filterList;

            if (adapter.getDatesInRange() == null) {
                return;
            }

            filterList = adapter.getDatesInRange();
            // An empty selection shows "-" in the summary views; tv_WinLoss_time is not touched
            // and keeps its last text.
            if (filterList == null || filterList.size() == 0) {
                tv_win.setText("-");
                tv_loss.setText("-");
                tv_win_time.setText("-");
                tv_loss_time.setText("-");
                tv_WinLoss.setText("-");
                return;
            }
            computeStats(filterList);
        }

    }

    /**
     * Required by CalendarDataCallback; this screen takes no action on these callbacks.
     */
    @Override
    public void showSummary(SummaryStatModel model) {

    }

    @Override
    public void onAssetStatLoaded(AssetChangeStatModel model) {

    }

    /**
     * Computes the summary over the loaded days, then merges the marked copies into the adapter's
     * current data by date. Afterwards refreshStats reapplies an active range selection. Any
     * exception is printed, and the steps after the failing one are skipped.
     */
    @Override
    public void onChartListLoaded(List<ChangeDateModel> changeDates) {
        try {
            // 0 asset change 1 change ratio 2 daily profit 3 traded volume 4 number of trades
            if (changeDates == null || changeDates.size() == 0) {
                // In this callback an empty or null load only blanks the summary; the adapter's
                // data is left as it was.
                tv_win.setText("-");
                tv_loss.setText("-");
                tv_win_time.setText("-");
                tv_loss_time.setText("-");
                tv_WinLoss.setText("-");
                tv_WinLoss_time.setText("-");
                return;
            }
            // computeStats both writes the summary views and returns new per-day copies carrying
            // state marks for the current statType.
            List<ChangeDateModel> filterList = computeStats(changeDates);

            // Existing entries go first so that, after the stable sort in dedupeAndSort, a newly
            // loaded day with the same date replaces the old one.
            if (adapter.getChangeDates() != null) {
                List<ChangeDateModel> existingList = adapter.getChangeDates();// existing data
                List<ChangeDateModel> updatedList = new ArrayList<>();
                // Add existing data
                updatedList.addAll(existingList);
                // Add new data
                updatedList.addAll(filterList);

                // Remove duplicates and sort
                List<ChangeDateModel> finalList = dedupeAndSort(updatedList);

                // Update adapter
                adapter.setChangeData(finalList, statType);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setChangeData(filterList, statType);
                adapter.notifyDataSetChanged();
            }
            // finishRefresh(true) ends the pull-to-refresh indicator and reports the load as
            // successful.
            refreshLayout.finishRefresh(true);

            refreshStats();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroll to the specified month
     *
     * @param items Data source
     */
    public void scrollToMonth(List<Object> items, int year, int month) {
        // Format: "2025-7"
        String targetMonth = year + "-" + month;
        // Puts the header string "year-month" (month 1-based, unpadded) at the top of the list.
        // setMonthRange runs before the lookup, so the range is set and a request goes out even
        // when no header matches. A year outside the ten built by createItems has no header, and
        // the list then does not move.
        setMonthRange(year, month);
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof String && ((String) item).equals(targetMonth)) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            // The GridLayoutManager set in initView is a subclass of LinearLayoutManager, so this
            // cast holds.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Scroll to the specified position and align the item header at the top
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }



    /**
     * Walks the days in order, reading the field chosen by statType, and keeps a running max, min
     * and sum on top of the values computeStats reset. The comparisons are strict, so on a tie the
     * earliest day keeps the time. Example for statType 0 with changes 3, -2, 5, -4 and both
     * extremes starting at 0: maxValue goes to 3 then 5, minValue goes to -2 then -4, totalProfit
     * ends at 2, and the two times are the dates of the 5 and -4 days.
     */
    public final void updateExtremes(List<ChangeDateModel> changeDateModelList) {
        // Declared outside the loop; with a statType outside 0 to 4 no case assigns it, so it
        // stays 0 for every day.
        double value = 0;

        for (ChangeDateModel item : changeDateModelList) {
            switch (statType) {
                case 0:
                    value = item.getAssetChange();
                    break;
                case 1:
                    value = item.getAssetChangePercent();
                    break;
                case 2:
                    value = item.getDayAccrueProfit();
                    break;
                case 3:
                    value = item.getVolume();
                    break;
                case 4:
                    value = item.getTrades();
                    break;
            }

            // Update the maximum value
            if (value > maxValue) {
                maxValue = value;
                // The time comes from getDate of the raw item. A day whose date is 0 leaves a time
                // of 0, which the summary shows as "-".
                maxWinTime = item.getDate();  // Update the time of the max value
                maxWin = maxValue;
            }

            // Update the minimum value
            if (value < minValue) {
                minValue = value;
                maxLossTime = item.getDate();  // Update the time of the min value
                maxLoss = minValue;
            }

            totalProfit += value;  // Add to total profit
        }
    }

    /**
     * Resets the running fields, runs updateExtremes over the raw list, then builds a marked copy
     * of each day and writes the win, loss, total and time views for the current statType. The
     * views must be bound before this is called, and statType must already hold the type the data
     * was loaded for.
     */
    public final List<ChangeDateModel> computeStats(List<ChangeDateModel> changeDates) {
        // Reset data
        maxWin = 0;
        maxLoss = 0;
        maxWinTime = 0;
        maxLossTime = 0;
        totalProfit = 0;


        // Both extremes reset to 0, except the minimum of traded volume and trade count (3 and 4),
        // which starts at the largest double so their smallest day is found. For the other types
        // maxValue only moves for a positive value and minValue only for a negative one. When every
        // value is zero or more, maxLoss and maxLossTime stay 0, and the display shows a zero
        // amount and "-".
        maxValue = 0;
        minValue = statType > 2 ? Double.MAX_VALUE : 0;

        List<ChangeDateModel> filterList = new ArrayList<>();
        // On a null or empty list the views keep their previous text and an empty list is
        // returned.
        if (changeDates == null || changeDates.isEmpty()) return filterList;
        updateExtremes(changeDates);
        for (ChangeDateModel changeDateModel : changeDates) {
            // Each day becomes a new ChangeDateModel, so the input items keep their own state
            // values.
            ChangeDateModel changeDate = new ChangeDateModel();
            // Daily-stat items carry createTime and asset items carry date. When both are nonzero,
            // date decides the copy's date because it is set second.
            if (changeDateModel.getCreateTime() != 0) {
                changeDate.setDate(changeDateModel.getCreateTime());
                changeDate.setDayAccrueProfit(changeDateModel.getDayAccrueProfit());
                changeDate.setVolume(changeDateModel.getVolume());
                changeDate.setTrades(changeDateModel.getTrades());
            }


            if (changeDateModel.getDate() != 0) {
                changeDate.setDate(changeDateModel.getDate());
                changeDate.setAsset(changeDateModel.getAsset());
                changeDate.setAssetChange(changeDateModel.getAssetChange());
                changeDate.setAssetChangePercent(changeDateModel.getAssetChangePercent());
            }


            // Marks use exact double equality with the extremes: 1 for a max day, 2 for a min day,
            // otherwise 0. The max check runs first, so a value equal to both gets 1, and every
            // tied day is marked, not only the one whose time is shown.
            switch (statType) {
                case 0:
                    if (changeDateModel.getAssetChange() == maxValue) {
                        changeDate.setState(1);
                    } else if (changeDateModel.getAssetChange() == minValue) {
                        changeDate.setState(2);
                    } else {
                        changeDate.setState(0);
                    }
                    break;
                case 1:
                    if (changeDateModel.getAssetChangePercent() == maxValue) {
                        changeDate.setState(1);
                    } else if (changeDateModel.getAssetChangePercent() == minValue) {
                        changeDate.setState(2);
                    } else {
                        changeDate.setState(0);
                    }
                    break;
                case 2:
                    if (changeDateModel.getDayAccrueProfit() == maxValue) {
                        changeDate.setState(1);
                    } else if (changeDateModel.getDayAccrueProfit() == minValue) {
                        changeDate.setState(2);
                    } else {
                        changeDate.setState(0);
                    }
                    break;
                case 3:
                    if (changeDateModel.getVolume() == maxValue) {
                        changeDate.setState(1);
                    } else if (changeDateModel.getVolume() == minValue) {
                        changeDate.setState(2);
                    } else {
                        changeDate.setState(0);
                    }
                    break;
                case 4:
                    if (changeDateModel.getTrades() == maxValue) {
                        changeDate.setState(1);
                    } else if (changeDateModel.getTrades() == minValue) {
                        changeDate.setState(2);
                    } else {
                        changeDate.setState(0);
                    }
                    break;
            }
            filterList.add(changeDate);
        }

        // Formatting depends on statType. Ratio gets a percent suffix and a leading plus on
        // positives, and the money types get a dollar prefix with the sign placed before it.
        // Volume gets a dollar prefix with no sign, and trade counts are whole numbers. Green and
        // red are applied only to the ratio and money types.
        switch (statType) {
            case 1: // change ratio
                if (maxWin != 0) {
                    tv_win.setText("+" + (CompactNumberFormatter.formatCountLocalized(maxWin) + "%"));
                    tv_win.setTextColor(getResources().getColor(R.color.color_00c26a));
                } else {
                    // The zero branches set no color, so the view keeps whatever color an earlier
                    // call gave it.
                    tv_win.setText("0%");
                }

                if (maxLoss != 0) {
                    tv_loss.setText((CompactNumberFormatter.formatCountLocalized(maxLoss) + "%"));
                    tv_loss.setTextColor(getResources().getColor(R.color.color_DD5A58));
                } else {
                    tv_loss.setText("0%");
                }

                if (totalProfit > 0) {
                    tv_WinLoss.setText("+" + (CompactNumberFormatter.formatCountLocalized(totalProfit) + "%"));
                    tv_WinLoss.setTextColor(getResources().getColor(R.color.color_00c26a));
                } else if (totalProfit < 0) {
                    tv_WinLoss.setText((CompactNumberFormatter.formatCountLocalized(totalProfit) + "%"));
                    tv_WinLoss.setTextColor(getResources().getColor(R.color.color_DD5A58));
                } else {
                    tv_WinLoss.setText("0%");
                    tv_WinLoss.setTextColor(textColorDefault);
                }
                break;

            case 0: // asset change
            case 2: // daily profit
                if (maxWin != 0) {
                    tv_win.setText("+$" + CompactNumberFormatter.formatCountLocalized(maxWin));
                    tv_win.setTextColor(getResources().getColor(R.color.color_00c26a));
                } else {
                    tv_win.setText("$0");
                }

                if (maxLoss != 0) {
                    // maxLoss is negative in this branch, because minValue starts at 0 for these
                    // types and only moves downward. Its absolute value is formatted after an
                    // explicit "-$", so -1234.5 shows as "-$" followed by the formatted 1234.5.
                    tv_loss.setText("-$" + CompactNumberFormatter.formatCountLocalized(Math.abs(maxLoss)));
                    tv_loss.setTextColor(getResources().getColor(R.color.color_DD5A58));
                } else {
                    tv_loss.setText("$0");
                }

                if (totalProfit > 0) {
                    tv_WinLoss.setText("+$" + CompactNumberFormatter.formatCountLocalized(totalProfit));
                    tv_WinLoss.setTextColor(getResources().getColor(R.color.color_00c26a));
                } else if (totalProfit < 0) {
                    tv_WinLoss.setText("-$" + CompactNumberFormatter.formatCountLocalized(Math.abs(totalProfit)));
                    tv_WinLoss.setTextColor(getResources().getColor(R.color.color_DD5A58));
                } else {
                    tv_WinLoss.setText("$0");
                    tv_WinLoss.setTextColor(textColorDefault);
                }

                break;

            case 3: // traded volume
                // Volume shows no sign and no win or loss color; the neutral color is applied to
                // all three views after their texts are set.
                if (maxWin != 0) {
                    tv_win.setText("$" + (CompactNumberFormatter.formatCountLocalized(maxWin)));
                } else {
                    tv_win.setText("$0");
                }

                if (maxLoss != 0) {
                    tv_loss.setText("$" + (CompactNumberFormatter.formatCountLocalized(Math.abs(maxLoss))));
                } else {
                    tv_loss.setText("$0");
                }

                if (totalProfit > 0) {
                    tv_WinLoss.setText("$" + CompactNumberFormatter.formatCountLocalized(totalProfit));
                } else {
                    tv_WinLoss.setText("$0");
                }

                tv_win.setTextColor(textColorDefault);
                tv_loss.setTextColor(textColorDefault);
                tv_WinLoss.setTextColor(textColorDefault);
                break;

            case 4: // number of deals
                if (maxWin != 0) {
                    // Counts are cast to int, dropping any fraction, so a total of 12.0 shows
                    // "12".
                    tv_win.setText((int) maxWin + "");
                } else {
                    tv_win.setText("0");
                }

                if (maxLoss != 0) {
                    tv_loss.setText((int) maxLoss + "");
                } else {
                    // A zero minimum shows "-" here, where the other types show a zero amount.
                    tv_loss.setText("-");
                }

                if (totalProfit > 0) {
                    tv_WinLoss.setText((int) totalProfit + "");
                } else {
                    tv_WinLoss.setText("0");
                }

                tv_win.setTextColor(textColorDefault);
                tv_loss.setTextColor(textColorDefault);
                tv_WinLoss.setTextColor(textColorDefault);
                break;
        }

        // Show timestamps
        if (maxWinTime != 0) {
            // A time of 0 means updateExtremes moved no extreme, so "-" is shown instead of a
            // date.
            tv_win_time.setText(DateUtil.timestampToSlashDate(String.valueOf(maxWinTime)));
        } else {
            tv_win_time.setText("-");
        }

        if (maxLossTime != 0) {
            tv_loss_time.setText(DateUtil.timestampToSlashDate(String.valueOf(maxLossTime)));
        } else {
            tv_loss_time.setText("-");
        }

        // Start and end time
        if (changeDates.size() > 1) {
            // The span uses the first and last entries in the order received, not a sorted order.
            // It is set only for two or more days; with a single day tv_WinLoss_time keeps its
            // previous text.
            String startStr = DateUtil.timestampToMonthDay(String.valueOf(changeDates.get(0).getDate()));
            String endStr = DateUtil.timestampToMonthDay(String.valueOf(changeDates.get(changeDates.size() - 1).getDate()));
            tv_WinLoss_time.setText(startStr + "~" + endStr);
        }
        return filterList;
    }

    @Override
    public void onChangeDataList(List<ChangeDateModel> changeDates) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar2;
    }

    /**
     * Sets colors by night mode, then builds the labels, the day grid and its layout manager,
     * scrolls to the current month and starts listening for scrolls. The layout manager must be
     * attached before scrollToCurrentMonth, which reads it and skips the scroll on null. That
     * scroll also calls setMonthRange, which sends the first request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        ServiceRegistry.setFollowService(this);
        if (isNightMode) {
            tv_timeSelect.setBackgroundResource(R.drawable.seletor_calender2_night);
            img.setImageResource(R.drawable.icon_left2);
            // textColorDefault must be set here because computeStats and the picker read it later.
            textColorDefault = getResources().getColor(R.color.color_14171C);
        } else {
            textColorDefault = getResources().getColor(R.color.color_1E1F24);
            img.setImageResource(R.drawable.icon_right2);
            tv_timeSelect.setBackgroundResource(R.drawable.seletor_calender2);

        }

        tv_type.resetBackground();

        initType();// Build the statistic type labels for the drop-down

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the current startTime to endTime range, and
                // finishRefresh(2000) closes the indicator after a 2000 ms delay.
                requestData();
                refreshLayout.finishRefresh(2000);

            }
        });

        // Initialize adapter
        items = createItems();
        // The fragment is passed in as the CalendarAdapter.CalendarSelectionListener, together
        // with the shared items list and the activity.
        adapter = new CalendarAdapter(this,items,getActivity());

        // Create grid layout manager and set span count to 7 (for 7 days in a week)
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);

        // Set span size lookup, month headers take up one full row (7 columns)
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter, which is why the adapter is created first. A
                // header takes a whole row, so each month's blanks and days start at column 0 and
                // Monday stays in the first column.
                int viewType = adapter.getItemViewType(position);
                // Month headers take a full row (7 columns), other items take 1 column
                return viewType == CalendarAdapter.headerViewType ? 7 : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Scroll to current month position
        scrollToCurrentMonth(items);

        // Scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Get the top item position
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {

                    // When scrolling down, the last visible item decides the month; when scrolling
                    // up or not moving vertically, the first visible item does. The shown month
                    // therefore follows the cells entering from the direction of travel.
                    int firstVisiblePosition;
                    if (dy > 0) {
                        firstVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    } else {
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    }

                    // Ensure the position is valid
                    if (firstVisiblePosition >= 0 && firstVisiblePosition < items.size()) {
                        // Get the current top item
                        Object currentItem = items.get(firstVisiblePosition);

                        // Check if it is a date
                        if (currentItem instanceof CalendarDay) {
                            // Only a day cell reaches this point; blanks (null) and header strings
                            // fail the instanceof check above and are skipped.
                            CalendarDay firstVisibleDate = (CalendarDay) currentItem;
                            int visibleMonth = firstVisibleDate.getMonth();
                            int visibleYear = firstVisibleDate.getYear();

                            // If the month or year changes, update the display
                            if (visibleMonth != month || visibleYear != year) {
                                // This runs only when the month actually differs from the fields,
                                // so setMonthRange and its request happen once per month change
                                // rather than on every scroll event.
                                year = visibleYear;
                                month = visibleMonth;
                                setMonthRange(visibleYear, visibleMonth);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Whatever the outcome, clears the adapter's data for the current statType and requests the
     * current range again; success and message are not read.
     */
    @Override
    public void onResult(Boolean success, String message) {
        try {
            adapter.setChangeData(null, statType);
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current startTime and endTime with the value from AppConfig.getEndTime as the
     * first argument. Types 2 to 4 use the daily stat chart and types 0 and 1 the asset change
     * chart. If setMonthRange has not run yet, both bounds are still null.
     */
    public final void requestData() {
        String myId = AppConfig.getEndTime();
        if (statType > 1) {// 2 daily profit 3 traded volume 4 number of trades
            presenter.loadDailyStatChart(myId, startTime, endTime);
        } else {
            presenter.loadAssetChangeChart(myId, startTime, endTime);
        }
    }


    /**
     * Initialize data, create 10 years of data, each month contains all days of the month
     *
     * @return list of data
     */
    public List<Object> createItems() {
        // For each of the last ten calendar years, the current one included, adds 12 months made
        // of a header string, leading null blanks and one CalendarDay per date. With a current
        // year of 2025 the years run 2016 through 2025, and the later months of the current year
        // are included.
        List<Object> items = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 first stops later month changes from rolling over: on the 31st, setting
        // the month to February would move the date into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);  // Ensure it starts from the 1st of the month
        int currentYear = calendar.get(Calendar.YEAR);
        for (int year = currentYear - 10 + 1; year <= currentYear; year++) {
            for (int month = 0; month < 12; ) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                // month becomes 1-based here, so the headers and CalendarDay months run 1 to 12,
                // matching scrollToCurrentMonth and setMonthRange.
                month += 1;
                // Add month position identifier
                items.add(year + "-" + month);

                // Get the total days of the month
                int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Get the day of the week for the first day of the month (Sunday=1, Monday=2, ..., Saturday=7)
                int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                // Convert to Monday as the start day (Monday=1, Tuesday=2, ..., Sunday=7)
                int mondayFirstDayOfWeek = firstDayOfWeek == Calendar.SUNDAY ?
                        Calendar.SATURDAY : firstDayOfWeek - 1;

                // Add empty data to the beginning of the month to ensure correct day positions
                for (int i = 0; i < mondayFirstDayOfWeek - 1; i++) {
                    // The number of blanks is the Monday-based weekday minus one. A month starting
                    // on Wednesday (DAY_OF_WEEK 4, Monday-based 3) gets 2 blanks, and one starting
                    // on Sunday (Monday-based 7) gets 6.
                    items.add(null); // Add empty slots
                }

                // Add all days of the month
                for (int day = 1; day <= daysInMonth; day++) {
                    // CalendarDay receives the 1-based month, which the scroll listener compares
                    // with the month field.
                    items.add(new CalendarDay(year, month, day));
                }
            }
        }
        return items;
    }


    /**
     * Scroll to the current month
     *
     * @param items Data source
     */
    public void scrollToCurrentMonth(List<Object> items) {
        // Sets year and month to today's month, loads its range through setMonthRange, then brings
        // its header to the top of the list. The header string uses the same unpadded format as
        // createItems, whose list includes every month of the year it was built in.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1; // Calender month starts from 0, so we need to add 1

        // Generate the target string, for example, "2025-7"
        String targetMonth = currentYear + "-" + currentMonth;
        year = currentYear;
        month = currentMonth;
        setMonthRange(currentYear, currentMonth);

        // Traverse the items array to find the index of the target month
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Check if it matches the target month string
            if (item instanceof String && ((String) item).equals(targetMonth)) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Scroll to the specified position and pin the item header
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds after the base class returns the view, so the @BindView fields are
        // null before this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Turns a 1-based month into local-time bounds, shows the month in tv_timeSelect and sends a
     * request, so every call costs one load. For 2025 and 7, the start is July 1 at 00:00:00.000
     * and the end is one millisecond before the instant set for August 1 at 00:00:00. For month 12
     * the end is built with month index 12, which Calendar rolls into January of the next year.
     */
    public final void setMonthRange(int year, int month) {
        // Calculate the start time of the month
        Calendar calendarStart = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1; the millisecond is cleared on the next
        // line because this set call leaves it as it was.
        calendarStart.set(year, month - 1, 1, 0, 0, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        startTime = calendarStart.getTimeInMillis() + "";

        // Calculate the end time of the month
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(year, month, 1, 0, 0, 0);
        calendarEnd.add(Calendar.MILLISECOND, -1); // One millisecond before the next month
        endTime = calendarEnd.getTimeInMillis() + "";
        // This text is unpadded, such as "2025-7"; after a picker confirm, tv_timeSelect is
        // overwritten with the padded selectedMonth.
        String yearMonth = year + "-" + month;
        tv_timeSelect.setText(yearMonth);

        requestData();// Request data
    }

    /**
     * Custom date picker
     *
     * @param yearMonth
     */
    public final void showDatePicker(String yearMonth) {


        // Month currently shown
        Calendar calendar = Calendar.getInstance();
        // The picker covers January 2010 through today and shows only the year and month wheels.
        // Each wheel change is stored in selectedMonth, and only the custom confirm button applies
        // it. If yearMonth is null or malformed, the parse fails inside this try and the picker
        // opens on today.
        try {
            String[] parts = yearMonth.split("-");
            int currentYear = Integer.parseInt(parts[0]);
            int currentMonth = Integer.parseInt(parts[1]);
            calendar.set(currentYear, currentMonth - 1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Earliest selectable date
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January.
        startDate.set(2010, 0, 1);

        datePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
            }
        }).setDate(calendar)
                .setRangDate(startDate, Calendar.getInstance())
                .setLayoutRes(R.layout.calendar_item_date_big, new CustomListener() {
                    @Override
                    public void customLayout(View customLayoutView) {
                        Button button = customLayoutView.findViewById(R.id.btnConfirm);
                        LinearLayout ll_all = customLayoutView.findViewById(R.id.ll_all);
                        if (isNightMode) {
                            ll_all.setBackgroundResource(R.drawable.shape_top_dark);
                            button.setBackgroundResource(R.drawable.button_crossvalidation_dark);
                            button.setTextColor(getResources().getColor(R.color.color_1E1F24));
                        } else {
                            ll_all.setBackgroundResource(R.drawable.shape_top);
                            button.setTextColor(getResources().getColor(R.color.color_14171C));
                            button.setBackgroundResource(R.drawable.button_crossvalidation);
                        }

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When selectedMonth is empty, which holds until the wheels first
                                // move, confirm only closes the picker.
                                datePicker.returnData();
                                datePicker.dismiss();

                                // Update the current year and month
                                if (!TextUtils.isEmpty(selectedMonth)) {
                                    String[] parts = selectedMonth.split("-");
                                    // parseInt reads "07" as 7, so the padded picker text yields
                                    // the 1-based month that scrollToMonth and setMonthRange
                                    // expect.
                                    int endYear = Integer.parseInt(parts[0]);
                                    int endMonth = Integer.parseInt(parts[1]);
                                    CalenderFragment2.this.year = endYear;
                                    CalenderFragment2.this.month = endMonth;
                                    // Scroll to the specified month
                                    scrollToMonth(items, year, month);
                                    // Update the monthly view
                                    setMonthRange(year, month);
                                    // Update the year and month text
                                    CalenderFragment2.this.yearMonth = year + "-" + month;
                                    // tv_timeSelect shows the padded selectedMonth, while
                                    // yearMonth keeps the unpadded form that showDatePicker parses
                                    // the next time.
                                    tv_timeSelect.setText(selectedMonth);
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // formatMonth gives a zero-padded year-month such as "2025-07".
                        selectedMonth = formatMonth(date);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.color_yellow_ffb703))
                .setTextColorCenter(textColorDefault)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3F)
                .isCyclic(false)
                .setLabel(getResources().getString(R.string.order_from), getResources().getString(R.string.order_to), "", "", "", "")
                .build();
    }

    /**
     * A new SimpleDateFormat is made on each call, using the default locale and time zone.
     */
    public final String formatMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }


    /**
     * Init the labels of the statistic type dropdown.
     */
    public final void initType() {
        // The order must match statType values, because the position chosen in the popup becomes
        // statType directly.
        Resources resources = getResources();
        typeLabels = new ArrayList<>();
        typeLabels.add(resources.getString(R.string.follow_favorite_text1));
        typeLabels.add(resources.getString(R.string.follow_favorite_text2));
        typeLabels.add(resources.getString(R.string.asset_balance));
        typeLabels.add(resources.getString(R.string.asset_trade));
        typeLabels.add(resources.getString(R.string.asset_trade_time));
    }

    /**
     * Initialize the title
     */
    public final void updateTitles(int state) {
        // 0, 1 and 2 share the win/lose titles
        switch (state) {
            case 0:
            case 1:
            case 2:
                titleMax.setText(getResources().getString(R.string.asset_win));
                titleMin.setText(getResources().getString(R.string.asset_lose));
                titleAll.setText(getResources().getString(R.string.total_profit));
                break;

            case 3:
                titleMax.setText(getResources().getString(R.string.traded_volume_max));
                titleMin.setText(getResources().getString(R.string.traded_volume_min));
                titleAll.setText(getResources().getString(R.string.traded_volume_cumulative));
                break;

            case 4:
                titleMax.setText(getResources().getString(R.string.trading_frequency_max));
                titleMin.setText(getResources().getString(R.string.trading_frequency_zui));
                titleAll.setText(getResources().getString(R.string.trading_frequency_sum));
                break;
        }
    }

    /**
     * Display the drop-down selection box for the statistic type
     */
    public final void showTypePopup(Activity context, TimeSelectButton anchor, List<String> labels) {
        // Returns at once if the activity is finishing. Otherwise shows a popup as wide as the
        // anchor, lists the labels and marks the one matching the anchor's current text. Choosing
        // an item updates the button text, the titles and statType, empties the adapter's data and
        // requests the current range again.
        if (context.isFinishing()) {
            return;
        }

        // Load the layout of the drop-down box
        View popupView = LayoutInflater.from(context).inflate(R.layout.loytab_dropdown, null);
        PopupWindow popupWindow = new PopupWindow(popupView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Obtain individual controls
        RecyclerView listView = popupView.findViewById(R.id.lsdp_account);
        LinearLayout llpopentrust = popupView.findViewById(R.id.llpopentrust);

        // Configure PopupWindow
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2]; // the coordinates of the anchor view
        // A background drawable together with outside touch and focus lets a touch outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        anchor.getLocationOnScreen(location);
        popupWindow.showAsDropDown(anchor);

        // Background customization according to night mode
        if (isNightMode) {
            llpopentrust.setBackground(getResources().getDrawable(R.drawable.shape_bottom_popentrust_dark));
        } else {
            llpopentrust.setBackground(getResources().getDrawable(R.drawable.shape_bottom_popentrust));
        }

        PopCoinAdapter popCoinAdapter;
        popCoinAdapter = new PopCoinAdapter();
        listView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        // Bind data to the adapter
        listView.setAdapter(popCoinAdapter);
        popCoinAdapter.setList(labels);
        try {
            // indexOf gives -1 when the anchor text is not one of the labels; the try only catches
            // exceptions thrown by the call.
            popCoinAdapter.setSelectedPosition(labels.indexOf(anchor.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listen for item clicks in the list
        popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // position indexes labels, which is typeLabels when the popup is opened from
                    // onViewClicked, so it maps to statType.
                    String text = labels.get(position);
                    tv_type.setText(text);
                    updateTitles(position);// Initialize the title
                    // The position is the index into the labels built by initType.
                    statType = position; //0 Asset change 1 Change rate 2 Daily profit 3 Trade volume 4 Trade times
                    CalenderFragment2.this.adapter.setChangeData(null, statType);
                    requestData();
                    popupWindow.dismiss();
                    popCoinAdapter.setSelectedPosition(position);
                    popCoinAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Listen for the dismiss event of the dropdown box
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void refreshCurrentMonth() {
        // Clearing the flag makes the next load show whole-month stats instead of a range. year
        // and month stay -1 until scrollToCurrentMonth, the scroll listener or the picker sets them.
        needsRefresh = false;
        // Load data for the previously selected month
        if (year != -1 && month != -1) {
            // Either branch calls setMonthRange, which sends a fresh request for that month.
            setMonthRange(year, month);
        } else {
            Calendar calendar = Calendar.getInstance();
            setMonthRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1); // Jan is 0
        }
    }

    /**
     * Sorts the given list in place by date, then keeps one item per date. Collections.sort is
     * stable, and a LinkedHashMap keeps a key's first position while put replaces its value, so
     * the last item for each date wins and ascending order is kept. Example: d1, old d2, new d2,
     * d3 becomes d1, new d2, d3.
     */
    public final List<ChangeDateModel> dedupeAndSort(List<ChangeDateModel> list) {
        // Sort by time ascending
        Collections.sort(list, new Comparator<ChangeDateModel>() {
            @Override
            public int compare(ChangeDateModel o1, ChangeDateModel o2) {
                // Long.compare avoids the overflow that subtracting two long values could cause.
                return Long.compare(o1.getDate(), o2.getDate());
            }
        });
        // Remove duplicates using LinkedHashMap
        Map<Long, ChangeDateModel> map = new LinkedHashMap<>();
        for (ChangeDateModel item : list) {
            map.put(item.getDate(), item); // Use Date as key to remove duplicates
        }
        return new ArrayList<>(map.values());
    }

    @Override
    public void onChangeDataLoaded(List<ChangeDateModel> data) {

    }

    /**
     * The presenter passed in is not used; each call returns a new CalendarPresenter.
     */
    @Override
    public CalendarPresenter createPresenter(CalendarPresenter presenter) {
        return new CalendarPresenter();
    }

    /**
     * Same flow as onChartListLoaded, except that an empty or null load is also passed to the
     * adapter as its data for the current statType.
     */
    @Override
    public void onChartDataLoaded(List<ChangeDateModel> changeDates) {
        try {
            // 0 asset change 1 change ratio 2 daily profit 3 traded volume 4 number of trades
            if (changeDates == null || changeDates.size() == 0) {
                tv_win.setText("-");
                tv_loss.setText("-");
                tv_win_time.setText("-");
                tv_loss_time.setText("-");
                tv_WinLoss.setText("-");
                tv_WinLoss_time.setText("-");
                adapter.setChangeData(changeDates, statType);
                return;
            }
            List<ChangeDateModel> filterList = computeStats(changeDates);

            if (adapter.getChangeDates() != null) {
                // Merge data, filter duplicate time and sort
                List<ChangeDateModel> existingList = adapter.getChangeDates();// existing data
                List<ChangeDateModel> updatedList = new ArrayList<>();
                // Add existing data
                updatedList.addAll(existingList);
                // Add new data
                updatedList.addAll(filterList);

                // Remove duplicates and sort
                List<ChangeDateModel> finalList = dedupeAndSort(updatedList);

                // Update adapter
                adapter.setChangeData(finalList, statType);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setChangeData(filterList, statType);
                adapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh(true);

            refreshStats();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
