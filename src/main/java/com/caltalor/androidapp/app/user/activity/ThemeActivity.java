/*
 * Lets the user pick the light or dark theme and shows a marker on the current choice. initViews
 * picks marker drawables that suit the current night mode, gets the ThemeManager instance and
 * marks the stored choice. A click on the other option sets AppCompat's default night mode,
 * records the choice in ThemeManager, starts SplashActivity in a new task and kills the current
 * process, so the app starts again in the new mode. A click on the current option only redraws the
 * marker.
 */
package com.caltalor.androidapp.app.user.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import theme.ThemeManager;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.base.SplashActivity;

public class ThemeActivity extends BaseActivity {

    @BindView(R.id.iv_Light)
    @Nullable
    ImageView iv_Light;

    @BindView(R.id.iv_Dark)
    @Nullable
    ImageView iv_Dark;

    /**
     * Set in initViews and read by onViewClicked, so clicks rely on initViews having run first.
     */
    public ThemeManager themeConfig;

    /**
     * Markers for the two options, chosen in initViews from the current night mode so they suit
     * its background.
     */
    public Drawable lightDrawable;
    public Drawable darkDrawable;


    @BindView(R.id.rlLight)
    @Nullable
    RelativeLayout rlLight;
    @BindView(R.id.rlDark)
    @Nullable
    RelativeLayout rlDark;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_theme);
    }


    @Override
    public void initViews() {
        titleView.setTitle(R.string.theme_title, isNightMode);

        if (isNightMode) {
            lightDrawable = getResources().getDrawable(R.mipmap.icon_exchange_select_1);
            darkDrawable = getResources().getDrawable(R.mipmap.icon_exchange_select);
        } else {
            lightDrawable = getResources().getDrawable(R.mipmap.icon_exchange_select_2);
            darkDrawable = getResources().getDrawable(R.mipmap.icon_exchange_select_night);
        }

        themeConfig = ThemeManager.getInstance();


        // Marks the option that matches the mode ThemeManager reports: 1 for dark, 0 for light.
        if (themeConfig.isDarkMode()) {
            updateThemeSelection(1);

        } else {
            updateThemeSelection(0);

        }
    }

    /**
     * 0 selects light and 1 selects dark. Both markers are cleared first, so at most one shows.
     * Any other value clears both.
     */
    public final void updateThemeSelection(int flag) {
        iv_Dark.setImageDrawable(null);
        iv_Light.setImageDrawable(null);
        switch (flag) {
            case 0:
                iv_Light.setImageDrawable(lightDrawable);
                break;
            case 1:
                iv_Dark.setImageDrawable(darkDrawable);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.rlDark, R.id.rlLight})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlDark: //深色
                try {
                    updateThemeSelection(1);
                    // Switches only when the app is not already dark; otherwise the marker update
                    // above is the whole effect of the click.
                    if (!themeConfig.isDarkMode()) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        // The choice is recorded and the splash screen started before killProcess,
                        // because nothing after that call runs.
                        themeConfig.setDarkMode(true);
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Process.killProcess(Process.myPid());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlLight:  //浅色
                try {
                    updateThemeSelection(0);
                    // Mirror of the dark branch: switches only when the app is currently dark.
                    if (themeConfig.isDarkMode()) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                        themeConfig.setDarkMode(false);
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Process.killProcess(Process.myPid());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }
}
