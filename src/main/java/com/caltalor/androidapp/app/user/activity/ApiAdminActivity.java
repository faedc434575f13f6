/*
 * Shows the user's API keys grouped in a list and lets the user pick an exchange or clear the
 * current selection. onResume asks the presenter for the list. onList fills the adapter, shows the
 * total key count and asks for the refresh state of every API id saved in config. Each onRefresh
 * answer then flags the matching key as syncing or drops its id from config. The title-bar icon
 * opens the exchange dialog and calls loadExchanges, whose answer arrives in onExList and is
 * stored in ServiceRegistry. Tapping the "all" row clears the selected API id and finishes with
 * result code 888.
 */
package com.caltalor.androidapp.app.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.UserListCallback;
import app.common.AppConfig;
import app.format.ServiceRegistry;
import app.presenter.api.ApiPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.common.widget.TitleView;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.user.adapter.ApiAdminAdapter;
import com.caltalor.androidapp.app.user.dialog.SelectExchangeDialog;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.app.user.model.ApiRefreshModel;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.utils.MyGridLayoutManager;

import java.util.List;

/**
 * 用户api列表界面
 */
public class ApiAdminActivity extends BaseActivity<ApiPresenter> implements UserListCallback {
    /**
     * Bound as optional: the binder leaves the field null when the layout has no view with this
     * id.
     */
    @BindView(R.id.api_admin_recycler_view)
    @Nullable
    RecyclerView apiAdminRecyclerView;
    @BindView(R.id.tv_all_time)
    @Nullable
    TextView tv_all_time;
    @BindView(R.id.tv_all_ex)
    @Nullable
    TextView tv_all_ex;
    @BindView(R.id.rl_all)
    @Nullable
    RelativeLayout rl_all;
    //适配器
    public ApiAdminAdapter adapter;
    //弹出框
    public SelectExchangeDialog exchangeDialog = new SelectExchangeDialog();
    /**
     * Drawable for the title-bar button, picked by night mode in initViews.
     */
    public int titleResId;

    @Override
    public void initViews() {
        titleView.setTitle(getResources().getString(R.string.tab_user), isNightMode);
        // Night mode pairs the light-corner card with white text; day mode pairs the dark-corner
        // card with the night font colour.
        if (isNightMode) {
            rl_all.setBackgroundResource(R.drawable.corner_white_light);
            tv_all_ex.setTextColor(getResources().getColor(R.color.white));
            titleResId = R.drawable.icon_okx_white;
        } else {
            rl_all.setBackgroundResource(R.drawable.corner_white_dark);
            tv_all_ex.setTextColor(getResources().getColor(R.color.night_font_color));
            titleResId = R.drawable.icon_okx_day;
        }
        tv_all_ex.setText("API " + getResources().getString(R.string.all));

        // The dialog is shown first and the exchanges are then requested; the result comes back
        // through onExList.
        titleView.showBar(titleResId, new TitleView.OnBarClickListener() {
            @Override
            public void onClick(View view) {
                exchangeDialog.show(ApiAdminActivity.this, 0);
                presenter.loadExchanges();
            }
        });
        // The adapter is created here, after the theme is known, because onList and onRefresh both
        // work on it.
        initRecyclerView();
    }

    /**
     * 是否正在同步
     */
    @Override
    public void onRefresh(ApiRefreshModel model) {
        // Walks every key of every group. A key whose id matches the refreshed id is flagged as
        // syncing when the state is 0; any other state removes that id from config, so later
        // onList calls no longer ask about it. Exceptions are printed and swallowed.
        try {
            String apiId = model.getApiId();
            List<ApiListModel> apiListModels = adapter.getData();
            for (int i = 0; i < apiListModels.size(); i++) {
                List<ApiListModel.ApisBean> list = apiListModels.get(i).getApis();
                for (int j = 0; j < list.size(); j++) {
                    String id = list.get(j).getId();
                    if (id.equals(apiId)) {
                        if (model.getState() == 0) {
                            list.get(j).setSynchronization(true);
                        } else {
                            config.removeApiId(id);
                        }
                    }
                }
            }
            // The adapter's own list is changed in place, set again, and fully redrawn so the new
            // sync flags show.
            adapter.setList(apiListModels);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onList(List<ApiListModel> models) {
        try {
            adapter.setList(models);
            // Counts the keys across all groups; two groups holding 3 and 2 keys show "5 API".
            int size = 0;
            for (int i = 0; i < models.size(); i++) {
                List<ApiListModel.ApisBean> list = models.get(i).getApis();
                for (int j = 0; j < list.size(); j++) {
                    size++;
                }
            }
            tv_all_time.setText(size + " " + "API");
            // One refresh request goes out per saved id, and each answer returns through
            // onRefresh.
            List<String> apiIds = config.getApiIdList();
            if (apiIds.size() != 0) {
                for (int i = 0; i < apiIds.size(); i++) {
                    presenter.loadRefreshState(apiIds.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_api_admin);
    }

    @Override
    public ApiPresenter createPresenter(ApiPresenter presenter) {
        return new ApiPresenter();
    }

    public final void initRecyclerView() {
        adapter = new ApiAdminAdapter(this, isNightMode);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        apiAdminRecyclerView.setLayoutManager(layoutManager);
        apiAdminRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onExList(List<ApiExListModel> models) {
        // The exchange list is kept in ServiceRegistry, not in this activity.
        ServiceRegistry.setUserExList(models);
    }

    @OnClick(R.id.rl_all)
    public void onAllClicked(View view) {
        // Result code 888 with an empty intent tells the caller that "all" was chosen. The
        // selected id is cleared in both AppConfig and config before finishing.
        setResult(888, new Intent());
        AppConfig.setApiId("");
        config.setApiId("");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so counts and sync flags refresh when the user
        // comes back to this screen.
        presenter.loadApiList();
    }
}
