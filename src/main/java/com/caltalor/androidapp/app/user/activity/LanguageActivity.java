/*
 * Lets the user choose English, Simplified Chinese or Traditional Chinese. initViews fills the
 * list and marks the entry that matches the code saved in config ("US", "CN" or "TW"). A tap is
 * handled only when the network is connected: it saves the new code, records in config's finals
 * map which language is active, and applies the locale, which restarts the activity through
 * ActivityRestarter. Without a connection the tap shows only a toast.
 */
package com.caltalor.androidapp.app.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.format.ActivityRestarter;
import app.locale.LocaleHelper;
import app.util.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.adapter.NewLanguageAdapter;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.base.MyApplication;
import com.caltalor.androidapp.utils.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LanguageActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    @Nullable
    RecyclerView recyclerView;
    /**
     * Hex colour for the dividers: darker in night mode, light grey by day.
     */
    public String backgroundColor;

    @Override
    public void initViews() {
        if (isNightMode) {
            backgroundColor = "#23252E";
        } else {
            backgroundColor = "#EBEBEB";
        }
        titleView.setTitle(R.string.language, isNightMode);
        // The list order must match the positions used by setSelectedPosition below: 0 English, 1
        // Simplified, 2 Traditional.
        List<String> list = new ArrayList<>();
        list.add("English");
        list.add("简体中文");
        list.add("繁體中文");
        NewLanguageAdapter languageAdapter = new NewLanguageAdapter(MyApplication.nightMode);
        MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(this, 1);
        DividerDecoration decoration = new DividerDecoration(Color.parseColor(backgroundColor), 1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setList(list);
        // A saved code other than the three known ones leaves no row selected.
        String language = config.getLanguage();
        if (language.equals("CN")) {
            languageAdapter.setSelectedPosition(1);
        } else if (language.equals("US")) {
            languageAdapter.setSelectedPosition(0);
        } else if (language.equals("TW")) {
            languageAdapter.setSelectedPosition(2);
        }
        try {
            languageAdapter.setOnItemClickListener(new OnItemClickListener() {
                // Key set to true in the finals map: "zh", "en" or "zhjw". It starts as "en".
                public String language = "en";

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean isConnected = NetworkUtils.isNetworkConnected(LanguageActivity.this);
                    if (isConnected == true) {
                        // The selection moves and redraws before the locale is applied.
                        languageAdapter.setSelectedPosition(position);
                        languageAdapter.notifyDataSetChanged();
                        if (list.get(position).equals("简体中文")) {
                            config.setLanguage("CN");
                            this.language = "zh";
                            applyLocale("zh", "CN");
                        } else if (list.get(position).equals("English")) {
                            config.setLanguage("US");
                            this.language = "en";
                            applyLocale("en", "US");
                        } else if (list.get(position).equals("繁體中文")) {
                            applyLocale("zh", "TW");
                            config.setLanguage("TW");
                            this.language = "zhjw";
                        }
                        // The three keys are reset to false and the chosen one is then set true,
                        // so exactly one of them is true. Choosing Traditional gives zh=false,
                        // en=false, zhjw=true.
                        Map<String, Boolean> map = config.getFinals();
                        map.put("zh", false);
                        map.put("en", false);
                        map.put("zhjw", false);
                        map.put(this.language, true);
                        config.setFinals(map);
                        Set<String> set = new HashSet<>();
                        for (String lang : map.keySet()) {
                            if (!map.get(lang)) {
                                set.add(lang);
                            }
                        }
                    } else {
                        Context context = LanguageActivity.this;
                        Toast.makeText(context, context.getString(R.string.server_request_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_language);
    }

    /**
     * Builds a Locale from language and country, for example ("zh","TW"), passes it to
     * LocaleHelper with true, then restarts this activity.
     */
    public final void applyLocale(String lang, String country) {
        Locale locale = new Locale(lang, country);
        LocaleHelper.setLocale(locale,true);
        ActivityRestarter.restart( this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
