/*
 * Home screen with four pager tabs (home, futures, history, calendar) and a title bar whose
 * buttons open API management, the profile screen, an exchange picker and a time-range dialog.
 * initViews runs from BaseActivity.onCreate once the layout is bound. It seeds a default 180-day
 * range, clears the selected API id, requests user info, builds the pager and restores the last
 * saved tab. Every tab change goes through selectTab, which updates the bar highlight and
 * TabViewModel, and updateTimeBar, which shows the time bar only on the history tab. Presenter
 * callbacks update AppConfig, ServiceRegistry or the time-range dialog.
 */
package com.caltalor.androidapp.base;

import app.callback.StringListCallback;
import app.callback.UserInfoCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.common.AppConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.common.view.NoScrollViewPager;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.calender.fragment.BaseCalenderFragment;
import com.caltalor.androidapp.app.futures.fragment.BaseFuturesFragment;
import com.caltalor.androidapp.app.history.dialog.CenteredDialog;
import com.caltalor.androidapp.app.history.fragment.BaseHistoryFragment;
import com.caltalor.androidapp.app.history.model.SharedViewModel;
import com.caltalor.androidapp.app.home.adapter.MyFragmentPagerAdapter;
import com.caltalor.androidapp.app.home.fragment.HomeFragment;
import com.caltalor.androidapp.app.home.model.TabViewModel;
import com.caltalor.androidapp.app.user.activity.ApiAdminActivity;
import com.caltalor.androidapp.app.user.activity.MeActivity;
import com.caltalor.androidapp.app.user.dialog.SelectExchangeDialog;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.app.user.model.UserInfoModel;
import app.format.ClickThrottle;
import app.format.DateUtil;
import app.format.ServiceRegistry;
import app.presenter.api.UserPresenter;
import app.view.callback.ThreeStringView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<UserPresenter> implements  UserInfoCallback, StringListCallback, ThreeStringView {
    /**
     * Both dialogs are created once with the activity and reused on every click that opens them.
     */
    public SelectExchangeDialog exchangeDialog= new SelectExchangeDialog();
    public CenteredDialog centeredDialog=new CenteredDialog();
    @Nullable
    @BindView(R.id.gif_home)
    ImageView gif_home;
    @Nullable
    @BindView(R.id.gif_futures)
    ImageView gif_futures;
    @Nullable
    @BindView(R.id.gif_history)
    ImageView gif_history;
    @Nullable
    @BindView(R.id.gif_calendar)
    ImageView gif_calendar;
    /**
     * Array order fixes the tab positions 0 to 3 that selectTab, updateTimeBar and the click
     * handler rely on.
     */
    public  Fragment[] fragments;
    public MyFragmentPagerAdapter pagerAdapter;
    @Nullable
    @BindView(R.id.btn_time)
    TextView btn_time;
    @Nullable
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @Nullable
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_alert)
    ImageView iv_alert;
    @Nullable
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    /**
     * Not bound by ButterKnife. It is looked up in initViews before initFragments sets its
     * adapter.
     */
    public NoScrollViewPager viewPager;
    @Nullable
    @BindView(R.id.ll_main_tab)
    LinearLayout ll_main_tab;
    @Nullable
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @Nullable
    @BindView(R.id.ll_futures)
    LinearLayout ll_futures;
    @Nullable
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @Nullable
    @BindView(R.id.ll_calendar)
    LinearLayout ll_calendar;
    @Nullable
    @BindView(R.id.tv_home)
    TextView tv_home;
    @Nullable
    @BindView(R.id.tv_futures)
    TextView tv_futures;
    @Nullable
    @BindView(R.id.tv_history)
    TextView tv_history;
    @Nullable
    @BindView(R.id.tv_calendar)
    TextView tv_calendar;
    public TabViewModel tabViewModel;
    /**
     * Every handled click saves this value as the home page, and initFragments reads it back on
     * the next start.
     */
    public int currentTab = 0;
    public boolean calendarModel1;
    public SharedViewModel sharedViewModel;
    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    public long lastBackPressTime = 0;

    @Override
    public void initViews() {
        // Scoped to this activity, so the same instance survives configuration changes. It is
        // handed to centeredDialog when the time bar is tapped.
        sharedViewModel = ViewModelProviders.of(this).get(SharedViewModel.class);
        String currentTimeStamp = DateUtil.currentTimeMillisString();
        // The long literal keeps the product in long arithmetic: 180 × 24 × 60 × 60 × 1000 =
        // 15,552,000,000 ms, which is more than an int can hold.
        long periodTimeStamp = 180L * 24 * 60 * 60 * 1000;
        // The current millisecond string is parsed, reduced by 15,552,000,000 (180 days) and
        // turned back into a string for AppConfig.
        String beforeTimeStamp = (Long.parseLong(currentTimeStamp) - periodTimeStamp) + "";
        // The start and end timestamps are stored through setStartTime and setEndTime. onResult
        // later overwrites both.
        AppConfig.setStartTime(beforeTimeStamp);
        AppConfig.setEndTime(currentTimeStamp);
        String startDate = DateUtil.timestampToSlashDate(beforeTimeStamp);
        String endDate = DateUtil.timestampToSlashDate(currentTimeStamp);
        // The default range is shown as the two slash-formatted dates joined by "~".
        btn_time.setText(startDate + "~" + endDate);
         // The API id is cleared in both preferences and AppConfig, so each start begins with no
         // API selected.
         config.setApiId("");
         AppConfig.setApiId("");
        // presenter is set here because createPresenter is overridden to return a new
        // UserPresenter.
        presenter.loadUserInfo();

        viewPager = findViewById(R.id.view_pager);
        // Must exist before selectTab(0), which passes the position to tabViewModel; otherwise the
        // exception is swallowed inside selectTab.
        tabViewModel = ViewModelProviders.of(this).get(TabViewModel.class);
        selectTab(0);
         initFragments();

        ServiceRegistry.setReportService(this);
        // With four pages and a limit of 3, every page lies within reach of any other, so all four
        // fragments stay alive.
        viewPager.setOffscreenPageLimit(3); // 设置缓存左右两边 3 个页面
        if (isNightMode){
            gif_home.setImageResource(R.drawable.home_s_icon_night);
            gif_futures.setImageResource(R.drawable.home_s_icon2_night);
            gif_history.setImageResource(R.drawable.home_s_icon3_night);
            gif_calendar.setImageResource(R.drawable.home_s_icon4_night);
            iv_search.setImageResource(R.drawable.home_icon_search_night);
            iv_all.setBackground(getResources().getDrawable(R.drawable.bg_main_gray_night));
            iv_all.setImageResource(R.drawable.home_icon_all_night);
            iv_add.setImageResource(R.drawable.home_icon_all_add_night);
            iv_alert.setImageResource(R.drawable.home_icon_alert_night);
            iv_alert.setBackgroundResource(R.drawable.bg_title_item_blue_night);
            ll_time.setBackgroundResource(R.drawable.bg_main_gray_night);
        }else{
            gif_home.setImageResource(R.drawable.home_s_icon);
            gif_futures.setImageResource(R.drawable.home_s_icon2);
            gif_history.setImageResource(R.drawable.home_s_icon3);
            gif_calendar.setImageResource(R.drawable.home_s_icon4);
            iv_search.setImageResource(R.drawable.home_icon_search);
            iv_all.setBackground(getResources().getDrawable(R.drawable.ic_bg_gray_dark));
            iv_all.setImageResource(R.drawable.home_icon_all_dark);
            iv_add.setImageResource(R.drawable.home_icon_all_add);
            iv_alert.setImageResource(R.drawable.home_icon_alert_light);
            iv_alert.setBackgroundResource(R.drawable.bg_title_item_blue_light);
            ll_time.setBackgroundResource(R.drawable.ic_bg_gray_dark);
         }
        // Read last, after the pager and icons are set up.
        calendarModel1 = config.getCalendarModel1();
     }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }


    @Override
    public UserPresenter createPresenter(UserPresenter presenter) {
        return new UserPresenter();
    }



    public final void initFragments() {
        fragments = new Fragment[]{HomeFragment.newInstance(),
             BaseFuturesFragment.newInstance(),
             BaseHistoryFragment.newInstance(),
             BaseCalenderFragment.newInstance()};
        // The adapter gets the fragments array in tab order.
        pagerAdapter= new MyFragmentPagerAdapter( getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Page 0 is the pager's default, so only a saved non-zero page schedules a switch, 100 ms
        // later, run on the UI thread with its tab and time bar.
        currentTab = config.getHomePage();
        if (currentTab != 0) {
            Timer timer = new Timer();
            // The TimerTask runs on the timer's own thread after 100 ms, so the pager and tab
            // updates are posted back with runOnUiThread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel(); // one run only, so its thread ends
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The static helpers read viewPager and currentTab through an explicit
                            // activity reference from inside the anonymous classes.
                            getViewPager(MainActivity.this).setCurrentItem(getCurrentTab(MainActivity.this));
                            selectTab(currentTab);
                            updateTimeBar(currentTab);
                        }
                    });
                }
            }, 100);
        }
    }

    public static NoScrollViewPager getViewPager(MainActivity activity){
        return activity.viewPager;
    }

    public static int getCurrentTab(MainActivity activity){
        return activity.currentTab;
    }

    /**
     * Clears the selected state and restores clickability on all four tabs, then marks one. A
     * position outside 0 to 3 leaves no tab marked but is still passed to tabViewModel. Any
     * exception, such as an optional view missing from the layout, is only printed.
     */
    public final void selectTab(int position) {
        try {
            tv_home.setSelected(false);
            tv_futures.setSelected(false);
            tv_history.setSelected(false);
            tv_calendar.setSelected(false);
            ll_home.setClickable(true);
            ll_futures.setClickable(true);
            ll_history.setClickable(true);
            ll_calendar.setClickable(true);
            gif_home.setSelected(false);
            gif_futures.setSelected(false);
            gif_history.setSelected(false);
            gif_calendar.setSelected(false);
            switch (position) {
                case 0:
                    setTabSelected(ll_home,gif_home,tv_home);
                    break;
                case 1:
                    setTabSelected(ll_futures,gif_futures,tv_futures);
                    break;
                case 2:
                    setTabSelected(ll_history,gif_history,tv_history);
                    break;
                case 3:
                    setTabSelected(ll_calendar,gif_calendar,tv_calendar);
                    break;
            }
            tabViewModel.setData(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The active tab is made non-clickable so tapping it again does nothing; the next selectTab
     * call makes it clickable again.
     */
    public final void setTabSelected(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        textView.setSelected(true);
        linearLayout.setClickable(false);
        imageView.setSelected(true);
    }

    @Override
    public void onUserInfo(UserInfoModel userInfoModel) {

    }

    @Override
    public void onResult(String startTime, String endTime, String names) {
        AppConfig.setStartTime(startTime);
        AppConfig.setEndTime(endTime);
        AppConfig.setInstrumentId(names);
        // The button text is built from getStartDateText and getEndDateText, not from the three
        // values stored just above.
        btn_time.setText(AppConfig.getStartDateText() + "~" + AppConfig.getEndDateText());
    }
    /**
     * Both title-bar entry points start ApiAdminActivity with this code, so onActivityResult
     * handles them alike.
     */
    public static final int REQUEST_CODE_ADD_API = 666;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_ADD_API) {
            try {
                // Result 999 reads the ApisBean extra, stores its id in preferences and AppConfig,
                // shows its name as the title and sets the three ServiceRegistry states to true
                // for that id. Result 888 resets the id to empty and restores the default title.
                // Any other code changes nothing, and an exception such as a missing extra is only
                // printed.
                if (resultCode == 999) {
                    ApiListModel.ApisBean apisBean  = (ApiListModel.ApisBean) intent.getSerializableExtra("ApisBean");
                    String id = apisBean.getId();
                    config.setApiId(id);
                    tv_title_text.setText(apisBean.getName());
                    ServiceRegistry.setCollectState(true, id);
                    ServiceRegistry.setFollowState(true, id);
                    ServiceRegistry.setWatchState(true, id);
                    AppConfig.setApiId(id);
                } else if (resultCode == 888) {
                    config.setApiId("");
                    tv_title_text.setText(getResources().getString(R.string.cherry_blossom));
                    ServiceRegistry.setCollectState(true, "");
                    ServiceRegistry.setFollowState(true, "");
                    ServiceRegistry.setWatchState(true, "");
                    AppConfig.setApiId("");
                 }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.ll_time, R.id.tv_title_text, R.id.iv_alert, R.id.iv_add, R.id.iv_all, R.id.ll_home, R.id.ll_futures, R.id.ll_history, R.id.ll_calendar})
    public void onViewClicked(View view) {
        try {
            // A throttled click returns before the switch, so it also skips the time-bar refresh
            // and the saved page below.
            if (ClickThrottle.isRapidClick(view.getId())) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_time:
                    // The dialog opens first, then the presenter is asked for instruments for the
                    // stored API id; that list later arrives through onStringList.
                    centeredDialog.showDialog(this, sharedViewModel);
                    String apiId = config.getApiId();
                    presenter.applyInstrumentId(apiId);
                    break;
                case R.id.iv_add:
                    presenter.loadExchanges();
                    // The exchange dialog opens at once, without waiting for loadExchanges to
                    // finish.
                    exchangeDialog.show(this, 0);
                    break;
                case R.id.tv_title_text:
                    Intent intent_1 = new Intent(this, ApiAdminActivity.class);
                    startActivityForResult(intent_1, REQUEST_CODE_ADD_API);
                    break;
                case R.id.iv_alert:
                    startTargetActivity(MeActivity.class);
                    break;
                case R.id.iv_all:
                    Intent intent = new Intent(this, ApiAdminActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_ADD_API);
                    break;
                case R.id.ll_home:
                    currentTab = 0;
                    // Passing false switches pages without a smooth scroll.
                    viewPager.setCurrentItem(currentTab, false);
                    selectTab(currentTab);
                    break;
                case R.id.ll_futures:
                    currentTab = 1;
                    viewPager.setCurrentItem(currentTab, false);
                    selectTab(currentTab);
                    break;
                case R.id.ll_history:
                    currentTab = 2;
                    viewPager.setCurrentItem(currentTab, false);
                    selectTab(currentTab);
                    break;
                case R.id.ll_calendar:
                    currentTab = 3;
                    viewPager.setCurrentItem(currentTab, false);
                    selectTab(currentTab);
                    break;
            }
            // Runs after every handled click, including the non-tab buttons. It refreshes the time
            // bar and saves currentTab as the page to restore at the next start.
            updateTimeBar(currentTab);
            config.setHomePage(currentTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 2 (history) shows the time range and hides the user area; every other position does
     * the reverse.
     */
    public final void updateTimeBar(int currentTab) {
        if (currentTab==2){
            ll_time.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
        }else{
            ll_time.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExList(List<ApiExListModel> list) {
        ServiceRegistry.setUserExList(list);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero animations turns off the exit transition; onCreate does the same for entry.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStringList(List<String> stringList) {
        // Fills the time-range dialog with the instrument names requested when the time bar was
        // tapped.
        centeredDialog.populateSelectList(stringList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
     }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Double-press exit with a 2000 ms window. For example, a press at 10,000 ms shows the
            // toast; a press at 11,500 ms then finishes and ends the process. A press at 12,500 ms
            // instead shows the toast again and restarts the window. Returning true consumes the
            // event, so the default back handling never runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastBackPressTime > 2000) {
                    Toast.makeText(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                    lastBackPressTime = currentTime;
                } else {
                    finish();
                    System.exit(0);
                }
                return true;
            }
         } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }
}
